/*
 * Shows recommended circles from API.Circle.circleRecommend as a paged, auto-loading list with no
 * request parameters. Each CircleItem row is drawn by JoinCircleDataView, so the list offers
 * joining.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Recommended circles to join.
 */
@SchemeName("recommend")
public class RecommendActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("推荐圈子");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.circleRecommend, CircleItem.class, JoinCircleDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // The adapter is attached to the list before next() asks for the first page, the same
        // order as the other list screens here.
        adapter.next();
    }
}
