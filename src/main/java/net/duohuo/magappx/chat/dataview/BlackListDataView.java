/*
 * Shows one muted member of a group, reusing the group member row layout. The adapter supplies
 * "isManager", "is_master" and "group_id" as shared values read through get. bindView uses the
 * first two to allow swiping. onRemoveClick sends the third, with the member's id, to lift the
 * mute, then drops the row from the adapter on success.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupBlackBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

/**
 * Member of a group's black list; the owner and managers can swipe it open to let the member
 * speak again.
 */
public class BlackListDataView extends DataView<GroupBlackBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.panel_addBlack)
    View panelAddBlackV;
    @BindView(R.id.remove)
    TextView removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    public BlackListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null));
        // Hidden because the member is already on the list.
        panelAddBlackV.setVisibility(View.GONE);
        // The swipe menu's remove button gets the label for lifting the mute.
        removeV.setText("解除禁言");
    }

    @Override
    public void bindView(GroupBlackBean data) {
        headV.loadView(data.getHead(), R.color.image_def, true);
        // headTag's visibility follows the certification url; loadView still runs when that url is
        // empty, on a hidden view.
        headTag.setVisibility(TextUtils.isEmpty(data.getCertPicUrl()) ? View.GONE : View.VISIBLE);
        headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        nameV.setText(data.getName());
        // Both adapter values must be set before binding, since casting a missing (null) value to
        // boolean throws a NullPointerException on unboxing.
        swipeMenuLayoutV.setSwipeEnable((boolean) get("isManager") || (boolean) get("is_master"));
    }

    @OnClick(R.id.item)
    void onItemClick() {
        UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    }

    @OnClick(R.id.remove)
    public void onRemoveClick() {
        // Closes the menu before the request so the row is not left open while it waits.
        swipeMenuLayoutV.quickClose();
        Net net = Net.url(API.Chat.groupBlackRemove);
        net.param("groupid", get("group_id"));
        net.param("user_id", getData().getUser_id());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only on success; on failure the row and the mute stay as they were.
                if (result.success()) {
                    Ioc.get(IDialog.class).showToastShort(context, "已解除禁言");
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
