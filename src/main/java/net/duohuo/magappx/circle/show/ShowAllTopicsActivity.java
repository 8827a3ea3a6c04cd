package net.duohuo.magappx.circle.show;

import net.duohuo.core.annotation.SchemeName;

/**
 * The topics of a circle as the circle head opens them: the same list as ShowAllTopicActivity.
 */
@SchemeName("showAllTopics")
public class ShowAllTopicsActivity extends ShowAllTopicActivity {
}
