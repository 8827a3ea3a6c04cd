/*
 * Lists the user's groups page by page. A DataPageAdapter loads GroupListBean items from the group
 * list endpoint and renders each with GroupListMemberDataView, which can read the parsed share
 * through the adapter's "shareInfo" value.
 */
package net.duohuo.magappx.openimui.group;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.openimui.group.dataview.GroupListMemberDataView;

/**
 * 选择群聊: the user's groups as targets of the share given as JSON in the "shareInfo" extra.
 */
@SchemeName("grouplistActivity")
public class GroupListActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择群聊");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.groupListV2, GroupListBean.class, GroupListMemberDataView.class);
        // The share is parsed once and set before the first page is requested, so every row can
        // read it.
        adapter.set("shareInfo", JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class));
        // Requests the first page before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
