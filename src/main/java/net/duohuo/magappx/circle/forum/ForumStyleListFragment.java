/*
 * Runs a forum's thread list under two header views, keeps the request parameters in the adapter
 * and refreshes it whenever a picker changes. The reply for the first page supplies the forum
 * object that fills both headers and the screen title. The pickers, reported through
 * ForumTabHeadView.OnAction, rewrite type_id, digest, sort_id, filter and order. The filter picker
 * opens FilterActivity and applies its answer when it returns. fid and sortId are kept in fields
 * because the filter screen needs them.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.ForumTabHeadView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.dataview.FroumListHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * Thread list of a forum ("fid", "circle_id" from the arguments or the screen's intent): the forum
 * head, the type / category / order pickers and the threads they filter.
 */
public class ForumStyleListFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack, ForumTabHeadView.OnAction {

    MagListView listView;

    DataPageAdapter adapter;

    FroumListHeadDataView headDataView;

    ForumTabHeadView tabHeadView;

    String fid;

    String sortId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        listView = view.findViewById(R.id.listview);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Intent intent = getActivity().getIntent();
        // Arguments win, and the activity's extras are the fallback; there the circle key is
        // circleId, not circle_id.
        fid = args.getString("fid", intent.getStringExtra("fid"));
        String circleId = args.getString("circle_id", intent.getStringExtra("circleId"));
        headDataView = new FroumListHeadDataView(getActivity());
        // Headers are added before setAdapter, in this order: the forum head first, then the
        // pickers.
        listView.addHeaderView(headDataView.getRootView());
        tabHeadView = new ForumTabHeadView(getActivity());
        tabHeadView.setOnAction(this);
        listView.addHeaderView(tabHeadView.getRootView());
        adapter = new DataPageAdapter(getActivity(), API.Forum.thread_list, ForumDataItem.class, FroumDataViewStyleNormal.class);
        adapter.param("fid", fid);
        adapter.param("circle_id", circleId);
        adapter.addOnLoadSuccessCallBack(this);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    /**
     * Page 1 carries the forum ("circle") for the head and the pickers.
     */
    @Override
    public void onLoadSuccess(Task task, int page) {
        // Read from the raw JSON of the reply, next to the threads that the adapter parses itself.
        JSONObject circle = task.getResult().json().getJSONObject("circle");
        // The circle object of later pages is ignored, so the headers are filled only from page 1
        // of each load.
        if (page == 1 && circle != null) {
            ThreadCircle threadCircle = circle.toJavaObject(ThreadCircle.class);
            headDataView.setData(threadCircle);
            tabHeadView.setData(threadCircle);
            getActivity().setTitle(threadCircle.getName());
        }
    }

    @Override
    public void refresh() {
        adapter.refresh();
    }

    @Override
    public void onTypeChange(ThreadCircle.TypesBeanX.TypesBean item) {
        adapter.param("type_id", item.getId());
        // Clears digest, so choosing a type also leaves the hot-only view.
        adapter.param("digest", null);
        adapter.refresh();
    }

    @Override
    public void onHotChange(boolean isHot) {
        // Hot and type exclude each other: turning hot on clears type_id, and turning hot off
        // sends digest as null.
        adapter.param("type_id", null);
        adapter.param("digest", isHot ? 1 : null);
        adapter.refresh();
    }

    @Override
    public void onSortChange(ThreadCircle.SortsBean.TypesBeanXX item) {
        // An id of -1 is sent as null; any other id is sent as text, so for example id 3 becomes
        // "3". sortId is kept so the filter screen can use it.
        sortId = item.getId() == -1 ? null : item.getId() + "";
        adapter.param("sort_id", sortId);
        // Filters are fetched per category, so changing the category drops the current filter.
        adapter.param("filter", null);
        adapter.refresh();
    }

    @Override
    public void onOrderChange(ThreadCircle.OrdersBean item) {
        // The other parameters stay as they are, so the order applies on top of the current type,
        // category and filter.
        adapter.param("order", item.value);
        adapter.refresh();
    }

    @Override
    public void onSortByFilter() {
        Intent intent = new Intent(getActivity(), FilterActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("sortid", sortId);
        // 0x1201 marks this request so onActivityResult can recognise its answer.
        startActivityForResult(intent, 0x1201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer is applied, so cancelling keeps the current filter. The filter's name
        // also comes back but is not used here.
        if (requestCode == 0x1201 && resultCode == Activity.RESULT_OK) {
            adapter.param("filter", data.getStringExtra("filter"));
            adapter.refresh();
        }
    }
}
