/*
 * Lists the filters of one forum category on a single page and returns the tapped filter to the
 * caller. The adapter queries forumClassified with fid and sort_id. A click writes the item's id
 * and name into this screen's own intent, sets that intent as the OK result and closes. Backing
 * out instead sets no result, so the caller receives a cancel.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks a filter of a forum category ("fid", "sortid"); the pick comes back as "filter" and "name".
 */
@SchemeName("filter_activity")
public class FilterActivity extends MagBaseActivity {
    @Extra
    String fid;
    @Extra
    String sortid;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("筛选");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Forum.forumClassified, CircleSortItem.class, CircleSortView.class);
        adapter.param("fid", fid);
        adapter.param("sort_id", sortid);
        // Only one page is requested, so the list does not load more pages as the user scrolls.
        adapter.singlePage();
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                CircleSortItem item = (CircleSortItem) bean;
                // Because the incoming intent is reused, fid and sortid travel back with the
                // result as well.
                getIntent().putExtra("filter", item.id);
                getIntent().putExtra("name", item.getName());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        listView.setAdapter(adapter);
        // Starts the first load once the adapter is attached to the list.
        adapter.next();
    }
}
