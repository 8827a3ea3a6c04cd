/*
 * Holds one latitude and longitude pair in private fields, reached only through the getters and
 * setters.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * A converted position: latitude and longitude.
 */
public class GpsItem {
    private double wgLat;
    private double wgLon;

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }
}
