/*
 * Holds what one video content page needs, grouped into nested types. Info describes the video and
 * carries ShareInfo for sharing, AlbumInfo describes its album, ListInfo describes each related
 * video, and User carries a name. Every field is public and every getter returns it as stored.
 * Lists and nested objects are therefore shared rather than copied, and any of them may be null.
 */
package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * One video content: its info, the album it belongs to (may be null) and the recommended videos.
 */
public class VideoDetailItem {
    public Info info;
    public AlbumInfo albumInfo;
    /**
     * Related videos, kept in the order they were set.
     */
    public List<ListInfo> list;
    public User user;

    public Info getInfo() {
        return info;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public List<ListInfo> getList() {
        return list;
    }

    public User getUser() {
        return user;
    }

    /**
     * The video itself. isIframe and isPraise are plain ints, so callers test them by value.
     */
    public static class Info {
        public String videoContentId;
        public String title;
        public String desc;
        public String source;
        public int playNum;
        public int duration;
        public String coverPicTburl;
        public String videoUrl;
        public int isIframe;
        public String iframeUrl;
        public int isPraise;
        /**
         * Nested share data; stays null unless set.
         */
        public ShareInfo shareInfo;

        public String getVideoContentId() {
            return videoContentId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getSource() {
            return source;
        }

        public int getPlayNum() {
            return playNum;
        }

        public int getDuration() {
            return duration;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getIsIframe() {
            return isIframe;
        }

        public String getIframeUrl() {
            return iframeUrl;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public ShareInfo getShareInfo() {
            return shareInfo;
        }
    }

    public static class ShareInfo {
        public String title;
        public String des;
        public String sharePic;
        public String shareUrl;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }

    /**
     * The album the video belongs to. albumId is an int here, while RecommendAlbumBean keeps it as
     * a String.
     */
    public static class AlbumInfo {
        public int albumId;
        public String title;
        public String coverPicTburl;
        public int videoNum;

        public int getAlbumId() {
            return albumId;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public int getVideoNum() {
            return videoNum;
        }
    }

    /**
     * A related video. Its fields match VideoAlbumListItem.AlbumItem, with duration as an int.
     */
    public static class ListInfo {
        public String videoContentId;
        public String title;
        public String coverPicTburl;
        public String videoUrl;
        public int duration;

        public String getVideoContentId() {
            return videoContentId;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * Holds only a name.
     */
    public static class User {
        public String name;

        public String getName() {
            return name;
        }
    }
}
