/*
 * Shows a paged, auto-loading list of all circles from API.Circle.allCircle and returns the tapped
 * one to the caller. Each row is a CircleSortItem drawn by CircleSortView, and a tap ends the
 * screen with RESULT_OK.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks a circle to post the goods ("goods") in; the picked circle comes back as "circleId" and
 * "title".
 */
public class AllCircleActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择圈子");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.allCircle, CircleSortItem.class, CircleSortView.class);
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                CircleSortItem item = (CircleSortItem) bean;
                // The extras go onto the intent that started this screen, and that same intent is
                // handed back, so the caller gets its own extras plus the circle id and name.
                getIntent().putExtra("circleId", item.id);
                getIntent().putExtra("title", item.getName());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
