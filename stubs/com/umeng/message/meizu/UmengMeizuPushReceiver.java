// Plain stand-in for the Umeng Meizu push receiver, which no registry serves: there is no Meizu push channel here, so broadcasts are ignored.
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UmengMeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
