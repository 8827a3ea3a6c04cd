// Plain stand-in for a Baidu reverse geocoding request, which no registry serves: the stand-in GeoCoder looks nothing up, so the point is not kept.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
