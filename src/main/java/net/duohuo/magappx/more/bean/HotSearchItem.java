/*
 * Holder with a single public field, title, for one hot search word.
 */
package net.duohuo.magappx.more.bean;

/**
 * A hot search word.
 */
public class HotSearchItem {
    public String title;
}
