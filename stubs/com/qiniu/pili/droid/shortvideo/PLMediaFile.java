// Plain stand-in for the Qiniu short-video SDK's media file, which no registry serves: the stand-in transcoder copies files unchanged, so no size is read and it reports 0.
package com.qiniu.pili.droid.shortvideo;

public class PLMediaFile {

    public PLMediaFile(String path) {
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void release() {
    }
}
