/*
 * Shows every discovery activity on one screen. onCreate inflates the empty-state stub and fills
 * it with a placeholder picture and text. It then binds a paging adapter on the all-activities
 * endpoint to the list and asks for the first page.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.find.dataview.FindItemDataView;
import net.duohuo.magappx.find.model.FindItem;

/**
 * 全部活动: every activity of the site, newest first.
 */
@SchemeName("activitylist")
public class AllFindActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部活动");
        // A ViewStub can be inflated only once, so this setup must run a single time. The inflated
        // view becomes the list's empty view.
        View emptyView = stub.inflate();
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.content_pic_default);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无活动");
        listView.setEmptyView(emptyView);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Find.find_act_all_list, FindItem.class, FindItemDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // The adapter and auto-load are attached before next(), so the first page lands in a list
        // that is ready for it. Later pages come from the list's auto-load.
        adapter.next();
    }
}
