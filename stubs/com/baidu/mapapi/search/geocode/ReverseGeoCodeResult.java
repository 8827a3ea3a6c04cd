// Stand-in for the Baidu reverse geocoding result (the SDK is served by no registry): the stand-in GeoCoder only makes empty, not-found ones.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public String getAddress() {
        return null;
    }

    public List<PoiInfo> getPoiList() {
        return Collections.emptyList();
    }
}
