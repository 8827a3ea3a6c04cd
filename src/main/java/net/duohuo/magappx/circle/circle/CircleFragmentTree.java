/*
 * Builds a two-list circle browser from one server list. Every item goes to the right list, and
 * the items whose title is non-empty also become, in the same order, the entries of the left list.
 * Tapping left entry i scrolls the right list to the i-th titled row. refresh() reloads both lists
 * from API.Circle.circleTree, once on creation and again on every "circle_tree_change" event. That
 * listener is registered in onCreateView and removed in onDestroyView under the class's simple
 * name.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleListRightDataView;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * Circle tab as a tree: the circles of every category in one list on the right, each category
 * opened by its title row; the categories on the left scroll to their title. With type 1 a circle
 * is picked to post in. Reloads when a circle is joined or left ("circle_tree_change").
 */
public class CircleFragmentTree extends TabFragment {

    ListView leftList;

    ListView rightList;

    BeanAdapter<CircleListRightItem> rightAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_tree_fragment, container, false);
        leftList = view.findViewById(R.id.left_list);
        rightList = view.findViewById(R.id.listview);
        rightAdapter = new BeanAdapter<>(getActivity(), CircleListRightDataView.class);
        JSONObject catObj = new JSONObject();
        // isChoose is true only when the arguments exist and hold type "1". Both flags reach every
        // row view through the adapter's shared "catObj" value.
        catObj.put("isChoose", getArguments() != null && "1".equals(getArguments().getString("type")));
        catObj.put("isDirectPost", true);
        rightAdapter.set("catObj", catObj);
        rightList.setAdapter(rightAdapter);
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Walks the right list, counting titled rows up from -1, and stops at the row
                // whose count equals the tapped position. Example: with titles at rows 0 and 3 and
                // a tap on entry 1, row 0 makes titles 0 and row 3 makes it 1, so row 3 is
                // selected. If no such row exists, row ends equal to the item count.
                int row = 0;
                for (int titles = -1; row < rightAdapter.getCount(); row++) {
                    if (!TextUtils.isEmpty(rightAdapter.getValues().get(row).getTitle()) && ++titles == position) {
                        break;
                    }
                }
                rightList.setSelection(row);
            }
        });
        Ioc.get(EventBus.class).registerListener("circle_tree_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                refresh();
                return super.doInUI(event);
            }
        });
        refresh();
        return view;
    }

    @Override
    public void refresh() {
        Net net = Net.url(API.Circle.circleTree);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Stops when the request failed or when the fragment is no longer attached,
                // because getActivity() is needed as the context of the left adapter.
                if (!result.success() || getActivity() == null) {
                    return;
                }
                List<CircleListRightItem> items = result.getList().toJavaList(CircleListRightItem.class);
                List<String> names = new ArrayList<>();
                for (CircleListRightItem item : items) {
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        names.add(item.getTitle());
                    }
                }
                leftList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                // The right adapter's list is refilled in place rather than replaced by a new
                // adapter, so the adapter and its shared catObj stay the same across reloads.
                rightAdapter.getValues().clear();
                rightAdapter.getValues().addAll(items);
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Ioc.get(EventBus.class).unregisterListener("circle_tree_change", getClass().getSimpleName());
    }
}
