// Stand-in for the Baidu geocoding result (the SDK is served by no registry); the stand-in GeoCoder never makes one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
