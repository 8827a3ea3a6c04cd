package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The topics of a circle (opened from the circle head), or the user's own topics when "isMyTopic" is
 * "true".
 */
@SchemeName("showAllTopics")
public class ShowAllTopicsActivity extends MagBaseActivity {
    @Extra
    String circleId;
    @Extra
    String userId;
    @Extra
    String isAllTopic;
    @Extra
    String isMyTopic;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        boolean my = "true".equals(isMyTopic);
        setTitle(my ? "我的话题" : "全部话题");
        DataPageAdapter adapter = new DataPageAdapter(this, my ? API.Show.myTopic : API.Show.allTopic, IconName.class, TopicItemDataView.class);
        adapter.param("circle_id", circleId);
        adapter.param("user_id", userId);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
