/*
 * Pages through the group's members and stores on the adapter the chat id, group id and role flags
 * that the rows work with. After the first page loads, the title gains the member count.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupMemberDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 群成员 of a group (extras groupId, the chat id, and id, the group's id). The owner (is_master)
 * and managers (isManager) can swipe a member open to mute or remove the member.
 */
@SchemeName("groupMember")
public class GroupMemberActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("群成员");
        String groupId = getIntent().getStringExtra("groupId");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupMembers, GroupMemberBean.class, GroupMemberDataView.class);
        // groupid goes to the server as a request parameter; the set calls below only store values
        // on the adapter.
        adapter.param("groupid", groupId);
        adapter.set("group_id", groupId);
        adapter.set("id", getIntent().getStringExtra("id"));
        // Both flags default to false when the extra is absent.
        adapter.set("isManager", getIntent().getBooleanExtra("isManager", false));
        adapter.set("is_master", getIntent().getBooleanExtra("is_master", false));
        adapter.addOnLoadSuccessCallBack(this);
        adapter.next();
        listView.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only page 1 of a successful load renames the title; for example, members_number 30 gives
        // 群成员(30). Later pages leave the title as it is.
        if (page == 1 && task.getResult() != null && task.getResult().success()) {
            setTitle("群成员(" + task.getResult().json().getIntValue("members_number") + ")");
        }
    }
}
