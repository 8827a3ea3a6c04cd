/*
 * BD-09 and GCJ-02 differ by a small shift and rotation, which the code applies or undoes in polar
 * form. GCJ-02 and WGS-84 differ by the polynomial shift in gcjOffset. convertLatLongFromBD
 * inverts that shift with a single reflection step, so its WGS-84 result is approximate. Both
 * public methods return a new GpsItem built by item().
 */
package net.duohuo.magappx.common.util;

import net.duohuo.magappx.circle.show.model.GpsItem;

/**
 * Converts map coordinates between Baidu's BD-09, China's GCJ-02 and GPS WGS-84 (the published
 * approximations). The result is put in the GpsItem's wgLat/wgLon.
 */
public class PositionUtil {

    static final double PI = Math.PI;

    /**
     * Used only in the small sine and cosine tweaks to the BD-09 radius and angle.
     */
    static final double X_PI = PI * 3000.0 / 180.0;

    /**
     * A and EE enter gcjOffset as an ellipsoid's semi-major axis and squared eccentricity, turning
     * the offsets into degrees.
     */
    static final double A = 6378245.0;

    static final double EE = 0.00669342162296594323;

    /**
     * BD-09 to GCJ-02, or on to WGS-84 when toWgs (a Google map key is set).
     */
    public static GpsItem convertLatLongFromBD(boolean toWgs, double lat, double lng) {
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Back to Cartesian form: x is longitude and y is latitude, so sine gives the latitude and
        // cosine the longitude.
        double[] point = {z * Math.sin(theta), z * Math.cos(theta)};
        if (toWgs) {
            double[] shifted = gcjOffset(point[0], point[1]);
            // gcjOffset(p) is about p plus a shift, so 2p minus gcjOffset(p) removes that shift as
            // measured at p instead of at the unknown WGS-84 point; the error stays small because
            // the shift changes slowly.
            point = new double[]{2 * point[0] - shifted[0], 2 * point[1] - shifted[1]};
        }
        return item(point[0], point[1]);
    }

    /**
     * GCJ-02 (or WGS-84 when fromWgs) to BD-09.
     */
    public static GpsItem convertLatLongFromGC(boolean fromWgs, double lat, double lng) {
        if (fromWgs) {
            double[] shifted = gcjOffset(lat, lng);
            lat = shifted[0];
            lng = shifted[1];
        }
        // Mirrors convertLatLongFromBD: the radius grows slightly, the angle turns slightly, and
        // then the fixed shift is added back.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return item(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    static GpsItem item(double lat, double lng) {
        GpsItem item = new GpsItem();
        item.setWgLat(lat);
        item.setWgLon(lng);
        return item;
    }

    /**
     * WGS-84 to GCJ-02.
     */
    static double[] gcjOffset(double lat, double lng) {
        // The polynomial and sine terms are taken relative to longitude 105 and latitude 35.
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Converts the offsets to degrees by dividing by the meridian and parallel radii of
        // curvature at this latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lng + dLng};
    }
}
