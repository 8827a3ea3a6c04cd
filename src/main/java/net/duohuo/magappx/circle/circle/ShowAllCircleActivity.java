package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All circles of a user (or all circles), marked by "mark".
 */
@SchemeName("showAllCircle")
public class ShowAllCircleActivity extends MagBaseActivity {
    @Extra
    String user_id;
    @Extra
    String mark;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("全部圈子");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.allCircle, CircleItem.class, CircleDataView.class);
        adapter.param("user_id", user_id);
        adapter.param("mark", mark);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
