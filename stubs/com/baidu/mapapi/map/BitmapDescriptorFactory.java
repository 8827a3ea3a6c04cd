// Plain stand-in for the Baidu map marker icon factory, which no registry serves: nothing is drawn here.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
