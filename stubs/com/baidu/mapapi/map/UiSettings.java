// Plain stand-in for the Baidu map gesture settings, which no registry serves: the stand-in map takes no gestures.
package com.baidu.mapapi.map;

public class UiSettings {

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
