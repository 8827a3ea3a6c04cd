// Plain stand-in for the Umeng push SDK's vendor-channel click activity, which no registry serves: no push arrives here, so onMessage is never called by it.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {

    /** Called with the push message in the "body" extra when a vendor-channel notification is opened. */
    public void onMessage(Intent intent) {
    }
}
