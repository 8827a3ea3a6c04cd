/*
 * Plain data holder for one store of a business, read through getters: a display title, a text
 * description of its place, and its latitude and longitude as doubles.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * One store of a business with its place description and coordinates.
 */
public class StoreItem {
    public String title;
    public String placeDes;
    public double lat;
    public double lng;

    public String getTitle() {
        return title;
    }

    public String getPlaceDes() {
        return placeDes;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
