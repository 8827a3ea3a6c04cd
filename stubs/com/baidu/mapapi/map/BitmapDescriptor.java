// Plain stand-in for a Baidu map marker icon, which no registry serves: nothing is drawn here.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
