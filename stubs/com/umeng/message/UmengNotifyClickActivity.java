// Plain stand-in for the Umeng push SDK's vendor-channel click activity, which no registry serves: a
// notification opened with the push message in the "body" extra hands it to onMessage on creation.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    /** Called with the push message in the "body" extra when a vendor-channel notification is opened. */
    public void onMessage(Intent intent) {
    }
}
