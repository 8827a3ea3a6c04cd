/*
 * Binds one blocked user (BlackAlls) into a row with avatar, certification badge, name and sex
 * icon, and handles that row's delete button. Delete posts the user's id as black_id to
 * API.Chat.blackDelete and, on success, refreshes the whole DataPageAdapter so the row drops out;
 * on failure the list stays unchanged and no message is shown.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.BlackAlls;

/**
 * A blocked user of the black list; delete unblocks the user and reloads the list.
 */
public class UserBlackListDataView extends DataView<BlackAlls> {

    @BindView(R.id.avatar)
    FrescoImageView avatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    SimpleDraweeView sex;
    @BindView(R.id.black_item)
    ViewGroup blackItem;

    public UserBlackListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_black_list_data_view, null));
    }

    @Override
    public void bindView(BlackAlls black) {
        avatar.loadView(black.getHead(), R.drawable.default_avatar, true);
        // The badge and the sex icon are each hidden when their URL is empty, and visibility is
        // set on every bind, so a rebound row never keeps the previous user's image showing.
        headTag.setVisibility(TextUtils.isEmpty(black.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        headTag.loadView(black.getCertPicUrl(), R.color.image_def);
        name.setText(black.getName());
        sex.setVisibility(TextUtils.isEmpty(black.getSexIcon()) ? View.GONE : View.VISIBLE);
        sex.setImageURI(black.getSexIcon());
    }

    @OnClick(R.id.delete)
    public void onDelete() {
        Net net = Net.url(API.Chat.blackDelete);
        // getData() is read at tap time, so the id belongs to the user shown in the row now.
        net.param("black_id", getData().getUserId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    ((DataPageAdapter) getAdapter()).refresh();
                }
            }
        });
    }
}
