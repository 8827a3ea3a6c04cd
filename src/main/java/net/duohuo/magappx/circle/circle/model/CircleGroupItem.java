/*
 * Data for one row of the grouped circle list: an optional category title and the circles of that
 * row, each with a name, icon url, link and post_today count.
 */
package net.duohuo.magappx.circle.circle.model;

import java.util.List;

/**
 * One row of the grouped circle list: up to two circles, the first row of a category with its title.
 */
public class CircleGroupItem {
    public String title;
    public List<Item> item;

    public static class Item {
        public String name;
        public String iconUrl;
        public String link;
        public int post_today;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLink() {
            return link;
        }

        public int getPost_today() {
            return post_today;
        }
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItem() {
        return item;
    }
}
