/*
 * Lets the user choose who receives a share. The share info comes from the intent and is attached
 * to a paged adapter that lists users from the search endpoint. A header row passes the same share
 * on to the group list screen. A custom data builder turns a successful first page into
 * ConcernedUsers items and inserts a placeholder item when that page is empty. Between onResume
 * and onStop the activity listens on the event bus for shareChat and finishes itself when that
 * event arrives.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.MutualConcernDataView;
import net.duohuo.magappx.openimui.group.GroupListActivity;

@SchemeName("mutualConcern")
public class MutualConcernActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;

    /**
     * Parsed in onCreate from the shareInfo extra, then handed to both the adapter and the group
     * list intent.
     */
    Share share;
    @BindView(R.id.toast)
    TextView toast;
    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);
        setTitle("选择联系人");
        // Clears earlier shareChat events before onResume registers its listener for them.
        bus.clearEvents("shareChat");
        toast.setVisibility(View.GONE);
        share = JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class);

        View searchHeadView = View.inflate(getActivity(), R.layout.at_group_member_list_head, null);

        // The search row of the shared header layout is hidden, so the header only works as the
        // entry to group chats.
        searchHeadView.findViewById(R.id.search_item).setVisibility(View.GONE);

        adapter = new DataPageAdapter(this,"https://app.sample.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, MutualConcernDataView.class);
        // The share is stored on the adapter under the key shareInfo, where the list's item views
        // can read it.
        adapter.set("shareInfo", share);

        ImageView iconV = (ImageView) searchHeadView.findViewById(R.id.image);
        TextView nameV = (TextView) searchHeadView.findViewById(R.id.title);
        TextView groupMemberV = (TextView) searchHeadView.findViewById(R.id.groupmember);

        ImageView toImageV = (ImageView) searchHeadView.findViewById(R.id.toImage);
        toImageV.setVisibility(View.VISIBLE);
        nameV.setText("选择群聊");
        groupMemberV.setText("互相关注");
        iconV.setImageResource(R.drawable.icon_group);
        // Wraps the share in a JSONObject and reads it back as JSON so it can be sent as a string
        // extra. If the share is null, no extra is added and the group list opens without share
        // info.
        searchHeadView.findViewById(R.id.allmember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(MutualConcernActivity.this.getActivity(), GroupListActivity.class);

                JSONObject result = new JSONObject();
                result.put("share", MutualConcernActivity.this.share);

                JSONObject data = new JSONObject();
                JSONObject shareJson = result.getJSONObject("share");
                if (shareJson != null) {
                    intent.putExtra("shareInfo", shareJson.toString());
                }
                startActivity(intent);
            }
        });

        adapter.cache();

        // step is sent as 100 with every page request.
        adapter.param("step", 100);
        adapter.next();

        listView.addHeaderView(searchHeadView);

        listView.setAdapter(adapter);

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {

                // A failed result returns null instead of a list.
                if (result.success()){
                    List<ConcernedUsers> list = new ArrayList();
                    List<ConcernedUsers> concernedUserList = com.alibaba.fastjson.JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);

                    // Only page 1 adds items; for any later page the empty list is returned, so
                    // the list only ever holds the first page's users.
                    if (page == 1){
                        if (concernedUserList != null && concernedUserList.size() >= 1){
                            list.addAll(concernedUserList);
                        }else{
                            // When the first page is null or empty, a single placeholder item is
                            // returned (userTop true, id -1). For example, zero users gives a list
                            // with one placeholder row instead of an empty list.
                            ConcernedUsers concernedUsers = new ConcernedUsers();
                            concernedUsers.setUserTop(true);
                            concernedUsers.setId(-1);
                            List<ConcernedUsers> arrayList = new ArrayList<>();
                            arrayList.add(concernedUsers);
                            ListUtil.addAll(list,arrayList);
                        }
                    }
                    return list;
                }
                return null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册监听
        bus.registerListener("shareChat", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The activity finishes first, and the return value is left to the superclass.
                MutualConcernActivity.this.finish();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        //销毁监听
        bus.unregisterListener("shareChat", getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
