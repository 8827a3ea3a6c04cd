/*
 * Plain data holder with public id, title and height fields.
 */
package net.duohuo.magappx.main.login;

/**
 * A made-up card of MagTestFragment's list.
 */
public class ItemModel {

    public int id;

    public String title;

    public int height;
}
