/*
 * Shows the contact index: a header with fan, follow and group counts above one paged list of
 * users. setAdapter creates the header and adds it before the list gets its adapter, and registers
 * this class as both the list builder and the load callback before next() starts loading.
 * buildList shapes page 1 specially by putting official entries first and flagging the first entry
 * of each group. onLoadSuccess also handles page 1 only, filling the header counts and storing
 * friend_count on the adapter.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("contactIndex")
public class SearchPeopleIndexActivity extends MagBaseActivity implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.friend_listView)
    MagListView friendListView;
    DataPageAdapter adapter;
    /**
     * Created in setAdapter before the first request starts, so it exists by the time
     * onLoadSuccess fills it.
     */
    private FriendSearchHeaderDataView headerDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people_index);
        initView();
        setAdapter();


    }

    private void setAdapter() {
        adapter = new DataPageAdapter(this, "https://host.example/mag/user/v1/UserNotify/searchIndex", ConcernedUsers.class, ConcernedUsersDataView.class);
        headerDataView=new FriendSearchHeaderDataView(this);
        friendListView.addHeaderView(headerDataView.getRootView());
        adapter.cache();
        adapter.param("step", 100);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.setDataBuilder(this);
        adapter.next();

        friendListView.setAutoLoad();
        friendListView.setAdapter(adapter);
    }

    private void initView() {
        getNavigator().setTitle("找人");
        getNavigator().setNaviBackTitle("消息");
    }


    @Override
    public List buildList(Result result, int page) {
        if (!result.success()) {
            return null;
        }
        List<ConcernedUsers> data = new ArrayList<>();
        List<ConcernedUsers> list = JSON.parseArray(result.getList().toJSONString(), ConcernedUsers.class);
        // Only page 1 gets the official list and marker flags; later pages return only the
        // parsed list.
        if (page == 1) {
            List<ConcernedUsers> topList = JSON.parseArray(result.get("official_customer_arr").toString(), ConcernedUsers.class);
            if (topList != null && topList.size() > 0) {
                // The first official entry is flagged officialTop; for example, 2 official entries
                // and 3 users give 5 items, with index 0 as officialTop and index 2 as userTop.
                topList.get(0).setOfficialTop(true);
                ListUtil.addAll(data, topList);
            }
            if (list != null && list.size() > 0) {
                list.get(0).setUserTop(true);
                ListUtil.addAll(data, list);
            } else {
                // With no users, a placeholder with id -1 carries the userTop flag, so page 1
                // always holds at least one user-group item. For example, 1 official entry and no
                // users give 2 items.
                ConcernedUsers users = new ConcernedUsers();
                users.setUserTop(true);
                users.setId(-1);
                List<ConcernedUsers> adapterList = new ArrayList<>();
                adapterList.add(users);
                ListUtil.addAll(data, adapterList);
            }

        } else if (list != null) {
            ListUtil.addAll(data, list);
        }
        return data;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Counts are read only from a successful page 1; later pages leave the header unchanged.
        if(task.getResult().success()&&page==1){
            adapter.set("friend_count",task.getResult().get("friend_count"));
            OptionData optionData=new OptionData();
            // A missing count falls back to 0; otherwise its text is parsed, so "12" becomes 12.
            optionData.setFans(task.getResult().get("fans_count")!=null? Integer.valueOf(task.getResult().get("fans_count").toString()):0);
            optionData.setFollow(task.getResult().get("follow_count")!=null? Integer.valueOf(task.getResult().get("follow_count").toString()):0);
            optionData.setGroup(task.getResult().get("group_count")!=null? Integer.valueOf(task.getResult().get("group_count").toString()):0);
            headerDataView.setData(optionData);
        }
    }
}
