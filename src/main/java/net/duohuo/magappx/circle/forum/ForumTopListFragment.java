/*
 * Shows a forum's pinned threads in an auto-loading list of normal-style thread rows, paged from
 * the top-thread endpoint with the "fid" argument. The list and its adapter are built in
 * onCreateView, and refresh reloads the same adapter, so onCreateView must run before refresh.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The pinned threads of a forum ("fid" argument).
 */
public class ForumTopListFragment extends TabFragment {

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        MagListView listView = view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), API.Forum.threadTopList, ForumDataItem.class, FroumDataViewStyleNormal.class);
        // Without an argument bundle, fid is sent as null instead of failing.
        adapter.param("fid", getArguments() == null ? null : getArguments().getString("fid"));
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // next() starts loading the first page once the adapter is attached.
        adapter.next();
        return view;
    }

    @Override
    public void refresh() {
        // Depends on onCreateView having run, because the adapter is only created there.
        adapter.refresh();
    }
}
