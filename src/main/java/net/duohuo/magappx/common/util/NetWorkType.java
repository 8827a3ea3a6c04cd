/*
 * Reads the active network from ConnectivityManager and reduces it to a single code.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of the current connection: 1 WiFi, 2 another (mobile) network, -1 none.
 */
public class NetWorkType {

    public static int getNetWorkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one not yet connected, both give -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Every type other than WiFi counts as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
