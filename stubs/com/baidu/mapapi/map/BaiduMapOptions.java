// Plain stand-in for the Baidu map view options, which no registry serves: the stand-in map has nothing to set up.
package com.baidu.mapapi.map;

public class BaiduMapOptions {

    public BaiduMapOptions mapStatus(MapStatus status) {
        return this;
    }
}
