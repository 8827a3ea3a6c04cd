/*
 * Binds a LabelSearchUserItem into label_search_user_item: round avatar, certification badge, name
 * and description. The click listener is set once in the constructor and reads getData() at tap
 * time, so it opens the home of the user bound at that moment, not of the first one bound.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

/**
 * A user of the tag's (or class's) list; a tap opens the user's home.
 */
public class LabelSearchUserDataView extends DataView<LabelSearchUserItem> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTagV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    public LabelSearchUserDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.label_search_user_item, null));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.userHome(getContext()).userId(getData().userId).go();
            }
        });
    }

    @Override
    public void bindView(LabelSearchUserItem user) {
        headV.loadView(user.head, R.drawable.default_avatar, true);
        // The badge is hidden when certPicUrl is empty, yet the URL is still passed to loadView,
        // so the image always matches the current item.
        headTagV.setVisibility(TextUtils.isEmpty(user.certPicUrl) ? View.GONE : View.VISIBLE);
        headTagV.loadView(user.certPicUrl, R.color.image_def);
        nameV.setText(user.name);
        desV.setText(user.des);
    }
}
