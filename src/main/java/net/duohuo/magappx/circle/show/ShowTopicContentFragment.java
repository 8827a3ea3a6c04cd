/*
 * Shows a topic's newest posts as a paged list and reloads from the first page when the tab is
 * refreshed. The topic id is resolved once, when the view is created.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The newest posts of a topic ("topic_id" argument, or "topicId" of the screen).
 */
public class ShowTopicContentFragment extends TabFragment {

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        MagListView listView = view.findViewById(R.id.listview);
        String topicId = getArguments() == null ? null : getArguments().getString("topic_id");
        adapter = new DataPageAdapter(getActivity(), API.Show.contentTopicNew, ShowItem.class, ShowItemDataView.class);
        // The intent fallback applies only when the argument is null; an empty "topic_id" string
        // is sent as is.
        adapter.param("topic_id", topicId == null ? getActivity().getIntent().getStringExtra("topicId") : topicId);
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
