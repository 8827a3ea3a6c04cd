/*
 * Shows a page-loaded list of the group's members and returns the chosen one to the caller through
 * the activity result. A manager also gets a header row that returns the all-members choice
 * instead. Both paths end in finishWith, which sets RESULT_OK, so the caller can treat any other
 * result code as a cancel.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks the group member to mention (@) in the group chat group_id; managers may also pick
 * everyone. The result holds "user_id" and "name", or "all" true.
 */
@SchemeName("groupMemberListActivity")
public class AtGroupMemberListActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Extra(name = "group_id")
    String groupId;

    @Extra
    String isManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择提醒的人");
        // Compared with the text "true", so any other value or a missing extra hides the everyone
        // row.
        if ("true".equals(isManager)) {
            View allV = View.inflate(this, R.layout.at_group_member_list_head, null);
            // The shared header layout carries a search row, which this screen hides; only the
            // all-members row stays visible.
            allV.findViewById(R.id.search_item).setVisibility(View.GONE);
            ((TextView) allV.findViewById(R.id.title)).setText("@所有人");
            allV.findViewById(R.id.allmember).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWith(new Intent().putExtra("all", true));
                }
            });
            listView.addHeaderView(allV);
        }
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupMembers, GroupMemberBean.class, MemberDataView.class);
        // The server parameter is named groupid, and its value comes from the group_id extra.
        adapter.param("groupid", groupId);
        // Starts loading the first page of members before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }

    /**
     * Ends the screen with RESULT_OK and the given extras; both the all-members header and each
     * member row finish through here.
     */
    void finishWith(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * A member's picture and name; a tap picks the member.
     */
    public static class MemberDataView extends DataView<GroupMemberBean> implements View.OnClickListener {

        @BindView(R.id.friend_fans_avatar)
        FrescoImageView avatarV;
        @BindView(R.id.friend_fans_name)
        TextView nameV;

        public MemberDataView(Context context) {
            super(context);
            setView(View.inflate(context, R.layout.dataview_fans_show, null));
            // The whole row is the tap target, not just the avatar or the name.
            getRootView().setOnClickListener(this);
        }

        @Override
        public void bindView(GroupMemberBean data) {
            avatarV.loadView(data.getHead(), R.drawable.default_avatar, true);
            nameV.setText(data.getName());
        }

        /**
         * Casts its context to this activity, so a MemberDataView only works when built with an
         * AtGroupMemberListActivity as its context; it returns the member's user_id and name.
         */
        @Override
        public void onClick(View v) {
            ((AtGroupMemberListActivity) context).finishWith(new Intent().putExtra("user_id", getData().getUser_id()).putExtra("name", getData().getName()));
        }
    }
}
