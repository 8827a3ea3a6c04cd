// Plain stand-in for the zxing QR scanner screen (this package is served by no registry): there is no camera scanning here, so it finishes at once with no result.
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
