/*
 * Shows a user's avatar with an optional certification badge and opens that user's home page when
 * the avatar is tapped. bindView loads both images from the User, and headClick reads the same
 * bound data. Both do nothing when no user is set.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.User;

public class HeadDataView extends DataView<User> {


    @BindView(R.id.head)
    FrescoImageView head;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;



    /**
     * Wraps an existing view instead of inflating a new one.
     */
    public HeadDataView(Context context, View view) {
        super(context, view);

    }


    @Override
    public void bindView(User data) {
        // Null data returns before any view is touched, leaving the previous user's images in
        // place.
        if (data == null)
            return;
        // The avatar URL goes through API.fixUrl, but the badge URL is loaded as given.
        head.loadView(API.fixUrl(data.getHead()), R.drawable.default_avatar,true);
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }

    }




    @OnClick(R.id.head)
    public void headClick() {
        // A tap made before any data is bound is ignored.
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context)
                .userId(getData().getId()).go();
    }

}
