/*
 * Lists the groups the user belongs to, page by page from the groupListV2 address, with each row
 * drawn by GroupListDataView.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.chat.dataview.GroupListDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 我的群聊: the groups the user has joined.
 */
@SchemeName("groupChatlist")
public class GroupListActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("我的群聊");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupListV2, GroupListBean.class, GroupListDataView.class);
        // Requests the first page before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
