/*
 * Plain fields read by InfoHeadDataView: pic as the image url, title, and link opened on tap.
 */
package net.duohuo.magappx.info.model;

/**
 * A top picture of a news category, opening its link.
 */
public class InfoHeadItem {
    public String title;
    public String pic;
    public String link;
}
