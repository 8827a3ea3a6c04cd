/*
 * Shows a paged, auto-loading list of forum classes for the circle_id given in the arguments,
 * using the same endpoint and item view as the category filter screen. The adapter is created in
 * onCreateView and kept in a field, so that refresh can reload it.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The forum column: the forums of the site by class; a forum opens its thread list.
 */
public class ForumColumnFragment extends TabFragment {

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        MagListView listView = view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), API.Forum.forumClassified, CircleSortItem.class, CircleSortView.class);
        // Without arguments, circle_id is sent as null.
        adapter.param("circle_id", getArguments() == null ? null : getArguments().getString("circle_id"));
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    /**
     * Depends on onCreateView having run first; until then the adapter field is null.
     */
    @Override
    public void refresh() {
        adapter.refresh();
    }
}
