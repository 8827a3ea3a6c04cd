// Stand-in for the Baidu reverse geocoding result (the SDK is served by no registry): the stand-in GeoCoder gives an address and no points of interest.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    String address;

    public String getAddress() {
        return address;
    }

    public List<PoiInfo> getPoiList() {
        return Collections.emptyList();
    }
}
