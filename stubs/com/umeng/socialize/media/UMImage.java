// Plain stand-in for the Umeng share SDK's image, which no registry serves: nothing is shared here, so the picture is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }
}
