/*
 * Embeds the activity list as a tab page. onCreateView builds a list from include_listview, binds
 * a paging adapter on the activity-list endpoint and requests page one. refresh lets the tab host
 * reload the same adapter.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.find.dataview.FindItemDataView;
import net.duohuo.magappx.find.model.FindItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The activity list as a page of a tab.
 */
@FragmentSchemeName(value = "activitylist")
public class AllFindActivityFragment extends TabFragment {

    /**
     * Kept as a field so refresh can reach it. It is set only in onCreateView, so refresh relies
     * on the view having been created first.
     */
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        MagListView listView = view.findViewById(R.id.listview);
        // This uses find_act_list, not the find_act_all_list endpoint of the full-screen list.
        adapter = new DataPageAdapter(getActivity(), API.Find.find_act_list, FindItem.class, FindItemDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    @Override
    public void refresh() {
        adapter.refresh();
    }
}
