/*
 * Renders one followed-user row, optionally with a section header above it. Official-top rows and
 * user-top rows show the header; a user-top row whose id is -1 shows only the placeholder, with
 * the user entry hidden. Below that the avatar, badge, name, level and medal are filled. A tap on
 * the entry opens the home page of the bean saved at the last bind.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class ConcernedUsersDataView extends DataView<ConcernedUsers> implements View.OnClickListener {

    @BindView(R.id.friend_concerned_avatar)
    FrescoImageView friendConcernedAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.friend_concerned_name)
    TextView friendConcernedName;
    @BindView(R.id.friend_concerned_classify)
    TextView friendConcernedClassify;
    @BindView(R.id.friend_concerned_tip)
    LinearLayout friendConcernedTip;
    @BindView(R.id.concerned_item)
    LinearLayout concernedItem;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.item_placeholder)
    LinearLayout itemPlaceholder;

    @BindString(R.string.contact_each_other)
    String contactEachOther;

    /**
     * The last bound bean, read by onClick; it stays null until the first non-null bind.
     */
    private ConcernedUsers usersAll;

    public ConcernedUsersDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_concerned_users, null);
        setView(view);
        concernedItem.setOnClickListener(this);
    }

    @Override
    public void bindView(final ConcernedUsers users) {

        // A null bean returns early and leaves the views from the previous bind as they were.
        if (users == null) {
            return;
        }
        usersAll = new ConcernedUsers();

        usersAll = users;

        // The placeholder and item visibility are reset first because only the user-top branch
        // changes them again.
        itemPlaceholder.setVisibility(View.GONE);
        concernedItem.setVisibility(View.VISIBLE);
        // Official top is checked first, so a bean flagged as both official and user top gets the
        // official header.
        if (users.isOfficialTop()) {
            friendConcernedClassify.setText(R.string.contact_offical);
            friendConcernedTip.setVisibility(View.VISIBLE);
        } else if (users.isUserTop()) {
            // "friend_count" must have been stored on the view as an Integer: a missing value
            // unboxes null and throws, and another type throws ClassCastException. For example, 12
            // gives the contact_each_other text followed by "(12)".
            int friend_count = (int) get("friend_count");
            friendConcernedClassify.setText(contactEachOther + "(" + friend_count + ")");
            friendConcernedTip.setVisibility(View.VISIBLE);
            // This is overridden at once by the id check below.
            itemPlaceholder.setVisibility(View.VISIBLE);
            // Only id -1 hides the user entry and shows the placeholder; any other id shows the
            // entry.
            if (users.getId() == -1) {
                itemPlaceholder.setVisibility(View.VISIBLE);
                concernedItem.setVisibility(View.GONE);
            } else {
                itemPlaceholder.setVisibility(View.GONE);
                concernedItem.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows that are neither official nor user top show no header.
            friendConcernedTip.setVisibility(View.GONE);
        }

        friendConcernedAvatar.loadView(users.getUser_head(), R.drawable.default_avatar, true);
        if(TextUtils.isEmpty(users.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(users.getCertPicUrl(),R.color.image_def,true);
        }
        friendConcernedName.setText(users.getUser_name());
        // The level image is loaded only when the level is non-empty; its visibility is not
        // changed here.
        if (!TextUtils.isEmpty(users.getLevel())) {
            FrescoResizeUtil.loadPic(levelV, users.getLevel());
        }
        if (!TextUtils.isEmpty(users.getMedalPicPurl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, users.getMedalPicPurl());
        } else {
            medalV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        //item的点击，到个人主页
        switch (v.getId()) {
            // concerned_item is the only view this listener is registered on.
            case R.id.concerned_item:
                UrlSchemeProxy.userHome(context)
                        .userId(usersAll.getUser_id())
                        .go();
                break;
        }

    }
}
