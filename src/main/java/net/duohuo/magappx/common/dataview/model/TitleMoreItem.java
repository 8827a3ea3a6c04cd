/*
 * Holds the settings of a component's title row; the constructor sets the title, the more link and
 * the three flags. The fields are package-private, so code outside the package reads them only
 * through the getters.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * The title line of a component: title, "more" link, which of them show, and whether "more" is a
 * follow button.
 */
public class TitleMoreItem {

    String title;
    String moreLink;
    boolean moreShow;
    boolean titleShow;
    boolean follow;
    String moreTitle;

    /**
     * Leaves moreTitle unset, so getMoreTitle returns null unless it is assigned within the
     * package.
     */
    public TitleMoreItem(String title, String moreLink, boolean moreShow, boolean titleShow, boolean follow) {
        this.title = title;
        this.moreLink = moreLink;
        this.moreShow = moreShow;
        this.titleShow = titleShow;
        this.follow = follow;
    }

    public String getTitle() {
        return title;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public boolean isMoreShow() {
        return moreShow;
    }

    public boolean isTitleShow() {
        return titleShow;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getMoreTitle() {
        return moreTitle;
    }
}
