/*
 * Plain data holder whose two public fields are set and read directly, without accessors.
 */
package net.duohuo.magappx.more.bean;

/**
 * A tool offered on the search page: its title and link.
 */
public class IndexSearchBean {
    public String title;
    public String link;
}
