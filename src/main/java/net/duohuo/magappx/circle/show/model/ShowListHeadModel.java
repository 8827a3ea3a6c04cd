/*
 * Pairs a CircleItem with its list of IconName topic recommendations, both read through getters.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * Head of a show list: the circle and its recommended topics.
 */
public class ShowListHeadModel {
    public CircleItem circle;
    public List<IconName> topicRecommend;

    public CircleItem getCircle() {
        return circle;
    }

    public List<IconName> getTopicRecommend() {
        return topicRecommend;
    }
}
