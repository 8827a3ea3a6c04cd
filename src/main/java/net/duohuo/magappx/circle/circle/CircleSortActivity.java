/*
 * Shows one category's circles as a paged, auto-loading list from API.Circle.circleNormalList,
 * titled with the "title" extra. The "type" and "cateId" extras are sent as the "type" and
 * "cate_id" request parameters. They are set on the adapter before next() asks for the first page,
 * so that page already carries them.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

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
 * The circles of one category.
 */
@SchemeName("grouplist")
public class CircleSortActivity extends MagBaseActivity {
    @Extra
    String type;
    @Extra
    String cateId;
    @Extra
    String title;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle(title);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.circleNormalList, CircleSortItem.class, CircleSortView.class);
        adapter.param("type", type);
        adapter.param("cate_id", cateId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
