/*
 * Maps one watched video to a row of the local database through @Entity and @Column.
 * WatchVideoRecordActivity filters rows by code and orders them by timestamp, newest first.
 */
package net.duohuo.magappx.video.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A watched video (观看记录), kept in the local database; videoTime is its length in seconds.
 */
@Entity
public class WatchVideoRecordBean {

    /**
     * A boxed Long, so it can hold null.
     */
    @Column(pk = true)
    public Long id;

    @Column
    public String code;

    @Column
    public String title;

    @Column
    public String picUrl;

    @Column
    public String desc;

    @Column
    public int videoTime;

    @Column
    public String link;

    @Column
    public long timestamp;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getVideoTime() {
        return videoTime;
    }
}
