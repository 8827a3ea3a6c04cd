// Stand-in for the Qiniu short-video SDK's save listener (the SDK is served by no registry); calls may come from a worker thread.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /** progress runs from 0 to 1. */
    void onProgressUpdate(float progress);
}
