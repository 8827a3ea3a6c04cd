// Stand-in for a Baidu search point of interest (the SDK is served by no registry).
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
}
