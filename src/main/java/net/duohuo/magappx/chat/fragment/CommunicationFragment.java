/*
 * Builds the contacts page from one paged list. onCreateView puts the search and count header
 * above the list, sets this fragment as the adapter's DataBuilder and load callback, and starts
 * the first load. buildList turns each page into rows, and on page 1 only it adds the official
 * accounts and the row markers. onLoadSuccess copies page 1's counts into the header and the
 * adapter. One listener reloads the list on login and logout until onDestroy removes it.
 */
package net.duohuo.magappx.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.chat.dataview.FriendSearchHeaderDataView;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Contacts page: search and counts on top, then the official accounts and the followed users;
 * reloaded for the user who logs in or out.
 */
public class CommunicationFragment extends BaseFragment implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {

    MagListView listView;

    DataPageAdapter adapter;

    FriendSearchHeaderDataView headerDataView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        headerDataView = new FriendSearchHeaderDataView(getContext());
        // The header is added before setAdapter, because older Android versions reject
        // addHeaderView once an adapter is set.
        listView.addHeaderView(headerDataView.getRootView());
        adapter = new DataPageAdapter(getContext(), API.Chat.searchIndex, ConcernedUsers.class, ConcernedUsersDataView.class);
        adapter.param("step", 100);
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        // Asks the adapter for page 1, which comes back through buildList and onLoadSuccess.
        adapter.next();
        listView.setAdapter(adapter);
        // One listener object serves both events. It is registered under the class name, the same
        // tag onDestroy uses to remove it.
        OnEventListener reload = new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // After the work under way: "loginOut" fires before the user is cleared.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.refresh();
                    }
                });
                return super.doInUI(event);
            }
        };
        Ioc.get(EventBus.class).registerListener("loginSuccess", getClass().getSimpleName(), reload);
        Ioc.get(EventBus.class).registerListener("loginOut", getClass().getSimpleName(), reload);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same event names and tag as the registration, so both registrations are
        // removed.
        Ioc.get(EventBus.class).unregisterListener("loginSuccess", getClass().getSimpleName());
        Ioc.get(EventBus.class).unregisterListener("loginOut", getClass().getSimpleName());
    }

    @Override
    public void refresh() {
        // refresh can be called before onCreateView has made the adapter; in that case it does
        // nothing.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public List buildList(Result result, int page) {
        List<ConcernedUsers> data = new ArrayList<>();
        // A failed page gives an empty list instead of rows.
        if (!result.success()) {
            return data;
        }
        // Pages after the first hold only more followed users, with no official accounts and no
        // markers.
        if (page != 1) {
            return SafeJsonUtil.parseList(result.getList(), ConcernedUsers.class);
        }
        List<ConcernedUsers> officials = SafeJsonUtil.parseList(result.get("official_customer_arr"), ConcernedUsers.class);
        // Only the first official account gets officialTop, so that block has a single marked
        // first row.
        if (!officials.isEmpty()) {
            officials.get(0).setOfficialTop(true);
            data.addAll(officials);
        }
        List<ConcernedUsers> users = SafeJsonUtil.parseList(result.getList(), ConcernedUsers.class);
        // With no followed users, a placeholder with id -1 takes their place, so page 1 always has
        // a row carrying userTop. For example, 2 officials and 0 users give [official, official,
        // placeholder].
        if (users.isEmpty()) {
            ConcernedUsers placeholder = new ConcernedUsers();
            placeholder.setId(-1);
            users.add(placeholder);
        }
        users.get(0).setUserTop(true);
        data.addAll(users);
        return data;
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        Result result = task.getResult();
        // Counts are read from page 1 only; later pages leave the header as it was.
        if (result != null && result.success() && page == 1) {
            // Kept on the adapter, where row views read shared values through get.
            adapter.set("friend_count", result.json().getIntValue("friend_count"));
            OptionData optionData = new OptionData();
            optionData.setFans(result.json().getIntValue("fans_count"));
            optionData.setFollow(result.json().getIntValue("follow_count"));
            optionData.setGroup(result.json().getIntValue("group_count"));
            headerDataView.setData(optionData);
        }
    }
}
