/*
 * Shows one circle member: an avatar drawn as a circle, and the name and sex, which go through a
 * nested UserNameDataView. A tap opens that member's user home page.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ForumMemberItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;

public class ForumMemeberDataView extends DataView<ForumMemberItem> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    /**
     * One User object is reused on every bind; only its name and sex are overwritten before it
     * goes to nameDataView.
     */
    User user = new User();
    UserNameDataView nameDataView;


    public ForumMemeberDataView(Context context) {
        super(context);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_member_item, null);
        setView(view);
        // The nested view works on the name_box subtree of this row's layout.
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }


    @Override
    public void bindView(ForumMemberItem forumMemberItem) {
        // A null item leaves the row showing whatever the previous bind put there.
        if (forumMemberItem == null) {
            return;
        }
        user.setName(forumMemberItem.getName());
        user.setSex(forumMemberItem.getSex());
        nameDataView.setData(user);

        // Called on every bind before loading, so the circle shape is set before the image
        // arrives.
        headV.asCircle(10);

        headV.loadView(forumMemberItem.getHead(), R.color.image_def);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        // Runs the touch feedback before navigating. The target user id is read from getData(),
        // the item last set on this view.
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
}
