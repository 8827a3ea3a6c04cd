/*
 * Shows a topic's posts under a fixed title by hosting a ShowTopicContentFragment in its
 * container.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The posts of a topic ("topicId") as a screen.
 */
@SchemeName("topicContentList")
public class ShowTopicContentListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_navi_container);
        setTitle("话题");
        ShowTopicContentFragment fragment = new ShowTopicContentFragment();
        // All intent extras become the fragment's arguments, so a "topic_id" extra wins, and
        // "topicId" is read from the intent only when it is absent.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
