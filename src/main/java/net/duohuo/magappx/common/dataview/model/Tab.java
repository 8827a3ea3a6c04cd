/*
 * Plain data holder for one index channel tab, filled from parsed data.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A channel tab of the index page: its id, name and the link of its page.
 */
public class Tab {

    public String uniqid;
    public String name;
    public String link;
}
