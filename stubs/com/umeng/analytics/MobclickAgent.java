// Plain stand-in for the Umeng analytics SDK, which no registry serves: there is no analytics service here, so reports are dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void reportError(Context context, Throwable error) {
    }
}
