// Plain stand-in for the Tongdun device-fingerprint SDK, which no registry serves: there is no fingerprint service here, so the black box is empty.
package cn.tongdun.android.shell;

import android.content.Context;

public class FMAgent {

    public static String onEvent(Context context) {
        return "";
    }
}
