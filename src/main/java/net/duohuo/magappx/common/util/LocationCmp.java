/*
 * Builds a new LocationClient on each call, set for GPS, bd09ll coordinates and addresses. It
 * wraps the caller's listener so the client stops at the first fix.
 */
package net.duohuo.magappx.common.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.ioc.Ioc;

/**
 * Asks the location client for one fix (Baidu coordinates, with the address) and hands it on.
 */
public class LocationCmp {

    public void getLocation(final BDLocationListener listener) {
        // The application context is used, so the client holds no activity.
        final LocationClient client = new LocationClient(Ioc.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping before forwarding makes this a one-shot request.
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        client.start();
    }
}
