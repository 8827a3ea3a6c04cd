// Plain stand-in for the Baidu geocoder, which no registry serves: there is no address service here, so a reverse lookup answers,
// on the main thread, with the point's coordinates as its address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The answer is posted, so a listener set just after this call still gets it. */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                result.error = SearchResult.ERRORNO.NO_ERROR;
                // A point at (39.9, 116.4) gets the address "39.9,116.4".
                result.address = option.location.latitude + "," + option.location.longitude;
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Nothing native is held here, so there is nothing to free. */
    public void destroy() {
    }
}
