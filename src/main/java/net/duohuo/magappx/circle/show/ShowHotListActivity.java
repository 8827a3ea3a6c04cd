/*
 * Shows a circle's hot posts as a paged list of ShowItem rows drawn by ShowItemDataView, loaded
 * from the contentHot2 endpoint for the given circle_id.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The hottest posts of a circle.
 */
@SchemeName("groupContentRank")
public class ShowHotListActivity extends MagBaseActivity {
    @Extra
    String circleId;
    @Extra
    String title;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // An empty or missing title falls back to the default heading.
        setTitle(TextUtils.isEmpty(title) ? "热门" : title);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.contentHot2, ShowItem.class, ShowItemDataView.class);
        adapter.param("circle_id", circleId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // The first page is requested only once the adapter is set on the list.
        adapter.next();
    }
}
