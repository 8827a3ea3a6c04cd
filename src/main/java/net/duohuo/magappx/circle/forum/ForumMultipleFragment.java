/*
 * Builds a paged thread list whose row view depends on the style_type argument, and loads
 * threadMultiple with fid and circle_id. For the waterfall style, a custom builder regroups each
 * page's threads into pairs, so one list row holds two threads. All other styles use the adapter's
 * default of one thread per row. refresh reloads through the same kept adapter.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleFriend;
import net.duohuo.magappx.circle.forum.dataview.FroumFriendsDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleWeiBo;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * Threads of a forum ("fid" argument) in the style the tab asks for ("style_type": weibo, friends,
 * friends_comment with the first comments, waterfall with two threads a row, or the normal list).
 */
public class ForumMultipleFragment extends TabFragment {

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        MagListView listView = view.findViewById(R.id.listview);
        // A missing argument bundle is replaced by an empty one, so every lookup below returns
        // null and the normal style is used.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String style = args.getString("style_type");
        // A style_type that is missing or not recognised falls back to FroumDataViewStyleNormal.
        Class dataView = "weibo".equals(style) ? FroumDataViewStyleWeiBo.class : "friends".equals(style) ? FroumDataViewStyleFriend.class
                : "friends_comment".equals(style) ? FroumFriendsDataView.class : "waterfall".equals(style) ? FroumDataView.class : FroumDataViewStyleNormal.class;
        adapter = new DataPageAdapter(getActivity(), API.Forum.threadMultiple, ForumDataItem.class, dataView);
        // Only the waterfall view takes a pair of threads per row, so only that style gets the
        // pairing builder.
        if (dataView == FroumDataView.class) {
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    // A failed reply gives null for the page instead of a list.
                    if (!result.success()) {
                        return null;
                    }
                    List<ForumDataItem> threads = result.getList().toJavaList(ForumDataItem.class);
                    List<List<ForumDataItem>> rows = new ArrayList<>();
                    // For example, five threads give the rows [0,1], [2,3] and [4]; Math.min stops
                    // the last row from running past the end.
                    for (int i = 0; i < threads.size(); i += 2) {
                        // subList returns views backed by the page's list, not copies.
                        rows.add(threads.subList(i, Math.min(i + 2, threads.size())));
                    }
                    return rows;
                }
            });
        }
        adapter.param("fid", args.getString("fid"));
        adapter.param("circle_id", args.getString("circle_id"));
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
