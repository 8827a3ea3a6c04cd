/*
 * Shows the follow, fans and group counts of an OptionData as three labelled rows, each with a 40
 * dp icon, and turns a tap on a row into navigation to the matching list. The constructor sizes
 * the icons and registers this object as the click listener of all three rows. bindView rewrites
 * the labels whenever new data arrives, and onClick reads the same data back through getData() to
 * pass the counts on.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FriendOptionDataView extends DataView<OptionData> implements View.OnClickListener{

    @BindView(R.id.friend_fans)
    @ClickAlpha
    LinearLayout friendFans;
    @BindView(R.id.friend_fans_tv)
    TextView friendFansTv;
    @BindView(R.id.friend_group)
    @ClickAlpha
    LinearLayout friendGroup;
    @BindView(R.id.friend_group_tv)
    TextView friendGroupTv;
    @BindView(R.id.friend_follow)
    LinearLayout friendFollow;
    @BindView(R.id.friend_follow_tv)
    TextView friendFollowTv;
    @BindString(R.string.contact_follow)
    String contactFollow;
    @BindString(R.string.contact_fans)
    String contactFans;
    @BindString(R.string.contact_group)
    String contactGroup;

    /**
     * Works on an existing view rather than inflating one. resizeIcon uses the bound TextViews, so
     * it relies on them being set by the time super returns.
     */
    public FriendOptionDataView(Context context, View view) {
        super(context, view);
        resizeIcon();
        getRootView().setVisibility(View.VISIBLE);
        friendFans.setOnClickListener(this);
        friendGroup.setOnClickListener(this);
        friendFollow.setOnClickListener(this);
    }
    @Override
    public void bindView(OptionData data) {
        // Each label is the bound string followed by the count in brackets, e.g. a follow string
        // "Follow" with getFollow() returning 12 gives "Follow(12)".
        friendFollowTv.setText(contactFollow + "(" + data.getFollow() + ")");
        friendFansTv.setText(contactFans + "(" + data.getFans() + ")");
        friendGroupTv.setText(contactGroup + "(" + data.getGroup() + ")");
    }

    /**
     * setCompoundDrawables draws each drawable at its current bounds, so the bounds are first set
     * to a square of 40 dp converted to pixels; the same size is reused for all three icons.
     */
    private void resizeIcon() {
        int padding = DimenUtils.dip2px(context, 40);
        Drawable consult = context.getResources().getDrawable(R.drawable.list_head_followers);
        consult.setBounds(0, 0, padding, padding);
        friendFollowTv.setCompoundDrawables(consult, null, null, null);
        Drawable take = context.getResources().getDrawable(R.drawable.message_icon_fans);
        take.setBounds(0, 0, padding, padding);
        friendFansTv.setCompoundDrawables(take, null, null, null);
        Drawable problem = context.getResources().getDrawable(R.drawable.list_head_group);
        problem.setBounds(0, 0, padding, padding);
        friendGroupTv.setCompoundDrawables(problem, null, null, null);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three rows fall through and do nothing.
        switch (view.getId()){
            case R.id.friend_fans:
                UrlSchemeProxy.fanslist(context).fans_count(getData().getFans()).
                        user_id(Ioc.get(UserPreference.class).getUserId()).action_name("fans").go();
                break;
            // The follow count goes through the same fans_count setter as the fans list, with
            // action_name telling the two apart.
            case R.id.friend_follow:
                UrlSchemeProxy.followlist(context).fans_count(getData().getFollow()).
                        user_id(Ioc.get(UserPreference.class).getUserId()).action_name("follow").go();
                break;
            case R.id.friend_group:
                UrlSchemeProxy.groupChatlist(context).go();
                break;
        }
    }
}
