// Plain stand-in for the Baidu map view, which no registry serves: an empty FrameLayout, as no map is drawn
// here; it spans the whole world flat, so a tap picks the point under the finger.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap at the view's centre gives LatLng(0, 0), and one at the top left corner gives
            // (90, -180).
            map.click(new LatLng(90 - 180 * event.getY() / getHeight(), 360 * event.getX() / getWidth() - 180));
        }
        return true;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
