/*
 * Lists circles from API.Circle.allCircle, paged and auto-loading, with the "user_id" and "mark"
 * extras as parameters. A custom DataBuilder turns each page's result into CircleItems. Before the
 * rows are drawn, it sets the update count from the local database for each circle that has a
 * stored CircleUpdateCount row.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleUserDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All circles of a user (or all circles), marked by "mark", each with its latest posts and the
 * count of posts that are new since it was last opened here.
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
        DataPageAdapter adapter = new DataPageAdapter(this, API.Circle.allCircle, CircleItem.class, CircleUserDataView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if (!result.success()) {
                    // A failed page yields null instead of a list.
                    return null;
                }
                List<CircleItem> circles = result.getList().toJavaList(CircleItem.class);
                // A circle opened before counts as new only the posts since then.
                for (CircleItem circle : circles) {
                    // Runs one database query per circle on every page, matching the stored catid
                    // against the circle id turned into a string.
                    CircleUpdateCount seen = Ioc.get(DhDB.class).queryFrist(CircleUpdateCount.class, "catid=?", "" + circle.getId());
                    if (seen != null) {
                        // Example: a total count of 120 and a stored count of 100 give 20. Without
                        // a stored row, the update count keeps the value parsed from the result.
                        circle.setUpdateCount(circle.getTotalcount() - seen.count);
                    }
                }
                return circles;
            }
        });
        adapter.param("user_id", user_id);
        adapter.param("mark", mark);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
