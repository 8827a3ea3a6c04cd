/*
 * One row of a table in the local database: a primary key id, a code, a title, a url and a
 * timestamp, mapped through the core db annotations, with getTitleSpannable preparing the title
 * for display.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A page the user opened (浏览记录), kept in the local database under the app's code.
 */
@Entity
public class BrowseRecordsDbBean {

    @Column(pk = true)
    public Long id;

    @Column
    public String code;

    @Column
    public String title;

    @Column
    public String url;

    @Column
    public long timestamp;

    /**
     * The title with its faces drawn; null without a title.
     */
    public CharSequence getTitleSpannable() {
        return title == null ? null : TextFaceUtil.parseFaceLink(title);
    }
}
