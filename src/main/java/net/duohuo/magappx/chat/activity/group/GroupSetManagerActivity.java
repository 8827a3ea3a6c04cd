/*
 * One class serves two screens, chosen by the add extra. The list screen loads the managers with
 * remove rows, offers 添加, and listens for the add_group_manager event to reload. The add screen is
 * a copy of the same intent with add set to true; it loads all members with rows that make a
 * member a manager. Only the list screen registers the listener, so only it unregisters in
 * onDestroy.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.ChatGroupMemberDataView;
import net.duohuo.magappx.chat.dataview.GroupSetManagerDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 群管理员 of a group (extras groupId, the chat id, and id, the group's id), for its owner: the
 * managers, each removed by its cancel, and 添加 to pick a member (this screen again, with "add"
 * true) who is made a manager.
 */
public class GroupSetManagerActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    boolean add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        add = getIntent().getBooleanExtra("add", false);
        setTitle(add ? "添加管理员" : "群管理员");
        // add picks both the address and the row view: all members with ChatGroupMemberDataView,
        // or the managers with GroupSetManagerDataView.
        final DataPageAdapter adapter = new DataPageAdapter(this, add ? API.Chat.groupMembers : API.Chat.getGroupsManagerInfo, GroupMemberBean.class, add ? ChatGroupMemberDataView.class : GroupSetManagerDataView.class);
        adapter.param("groupid", getIntent().getStringExtra("groupId"));
        adapter.param("id", getIntent().getStringExtra("id"));
        // group_id here holds the group's id extra, not the chat id.
        adapter.set("group_id", getIntent().getStringExtra("id"));
        adapter.next();
        listView.setAdapter(adapter);
        if (add) {
            return;
        }
        getNavigator().setActionText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies this intent, so the add screen keeps the groupId and id extras.
                startActivity(new Intent(getIntent()).putExtra("add", true));
            }
        });
        // Registered under the class's simple name, which onDestroy uses to remove it; each event
        // reloads the manager list.
        Ioc.get(EventBus.class).registerListener(API.Event.add_group_manager, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The add screen returns before registering, so it has nothing to unregister.
        if (!add) {
            Ioc.get(EventBus.class).unregisterListener(API.Event.add_group_manager, getClass().getSimpleName());
        }
    }
}
