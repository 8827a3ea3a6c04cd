/*
 * Lists topics page by page as IconName items drawn with TopicItemDataView rows, with the endpoint
 * and the title chosen from the "type" extra.
 */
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
 * All topics (type 0) or the user's topics (type 1).
 */
@SchemeName("topiclistnew")
public class TopicListNewActivity extends MagBaseActivity {
    @Extra(def = "0")
    String type;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // Only the exact string "1" selects the user's topics; the default "0" and any other value
        // list all topics.
        boolean my = "1".equals(type);
        setTitle(my ? "我的话题" : "全部话题");
        DataPageAdapter adapter = new DataPageAdapter(this, my ? API.Show.myTopic : API.Show.topicAll, IconName.class, TopicItemDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
