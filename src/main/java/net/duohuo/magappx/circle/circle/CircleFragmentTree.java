package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;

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
 * Circle tab as a tree: categories on the left, the circles of the picked category on the right.
 * Reloads when a circle is joined or left ("circle_tree_change").
 */
public class CircleFragmentTree extends TabFragment {

    ListView leftList;

    BeanAdapter<CircleListRightItem> rightAdapter;

    JSONArray categories;

    int selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_tree_fragment, container, false);
        leftList = view.findViewById(R.id.left_list);
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                showCategory(position);
            }
        });
        rightAdapter = new BeanAdapter<>(getActivity(), CircleListRightDataView.class);
        ((ListView) view.findViewById(R.id.listview)).setAdapter(rightAdapter);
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
                if (!result.success() || getActivity() == null) {
                    return;
                }
                categories = result.getList();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    names.add(categories.getJSONObject(i).getString("name"));
                }
                leftList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                showCategory(selected < categories.size() ? selected : 0);
            }
        });
    }

    void showCategory(int position) {
        selected = position;
        rightAdapter.getValues().clear();
        if (position < categories.size()) {
            JSONArray circles = categories.getJSONObject(position).getJSONArray("list");
            if (circles != null) {
                rightAdapter.getValues().addAll(circles.toJavaList(CircleListRightItem.class));
            }
        }
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Ioc.get(EventBus.class).unregisterListener("circle_tree_change", getClass().getSimpleName());
    }
}
