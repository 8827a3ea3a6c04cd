/*
 * Groups one day's posted media: a date string plus its list of items, each with a picture url and
 * an optional video url.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures and videos a user posted on one day (create_time_str).
 */
public class UserPhotoAlbumItem {

    public String create_time_str;

    public List<ItemsBean> items;

    public String getCreate_time_str() {
        return create_time_str;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Only the items are Serializable, not the outer day, so single items can go into an Intent as
     * extras but a whole day cannot.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Set for pictures and videos alike; video_url is what tells the two apart.
         */
        public String url;

        /**
         * Empty for a picture.
         */
        public String video_url;

        public String getUrl() {
            return url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
