/*
 * Pages through the pending join requests of one group, sending groupId as the groupid parameter,
 * with each request drawn by JoinGroupApplyDataView. The first page is requested before the list
 * is attached.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.chat.dataview.JoinGroupApplyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 入群申请: requests to join the group (groupId), for its managers to agree to or delete.
 */
@SchemeName("groupchatapplylist")
public class JoinGroupApplysActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Filled from the groupId extra, which the detail screen's apply-list link passes.
     */
    @Extra
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("入群申请");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.pageApplyJoinMember, GroupApplyBean.class, JoinGroupApplyDataView.class);
        adapter.param("groupid", groupId);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
