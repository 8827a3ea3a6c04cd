/*
 * Topic model registered under "icon_name_line" and drawn by TopicItemDataView. fastjson fills it
 * from JSON, and the setters let code build or adjust an entry itself.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.magappx.circle.show.model.NewsContentPics;

import java.util.List;

/**
 * A topic as listed: name, icon, texts, link, counts and latest pictures; createTopic marks a
 * topic the user is about to create.
 */
public class IconName {

    public String name;
    public String iconPath;
    public String link;
    public String des;
    public String info;
    /**
     * is_open_activity and the two counts arrive as text, so any numeric or flag check must parse
     * them first.
     */
    public String is_open_activity;
    public String participation_count;
    public String post_pic_count;
    /**
     * The latest pictures use NewsContentPics, not Pic.
     */
    public List<NewsContentPics> new_content_pics;
    /**
     * createTopic has a setter but no getter, so readers use the field directly. It is false
     * unless the JSON or setCreateTopic sets it.
     */
    public boolean createTopic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDes() {
        return des;
    }

    public String getInfo() {
        return info;
    }

    public String getIs_open_activity() {
        return is_open_activity;
    }

    public String getParticipation_count() {
        return participation_count;
    }

    public String getPost_pic_count() {
        return post_pic_count;
    }

    public List<NewsContentPics> getNew_content_pics() {
        return new_content_pics;
    }

    public void setCreateTopic(boolean createTopic) {
        this.createTopic = createTopic;
    }
}
