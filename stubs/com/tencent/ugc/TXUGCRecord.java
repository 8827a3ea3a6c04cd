// Plain stand-in for the Tencent short-video recorder, which no registry serves: there is no camera here, so starting the preview reports event 3 (camera cannot be opened) and startRecord answers -4 (no picture yet).
package com.tencent.ugc;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static final int EVENT_CAMERA_CANNOT_OPEN = 3;
    private static final int RESULT_NO_PICTURE_YET = -4;
    private static TXUGCRecord instance;
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public void startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        if (listener != null) {
            listener.onRecordEvent(EVENT_CAMERA_CANNOT_OPEN, new Bundle());
        }
    }

    public void stopCameraPreview() {
    }

    public int startRecord(String videoPath, String coverPath) {
        return RESULT_NO_PICTURE_YET;
    }

    public void pauseRecord() {
    }

    public void stopRecord() {
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void setHomeOrientation(int homeOrientation) {
    }

    public void setRenderRotation(int renderRotation) {
    }

    public void setRecordSpeed(int recordSpeed) {
    }

    public void setAspectRatio(int aspectRatio) {
    }

    public void switchCamera(boolean front) {
    }

    /** 0: no zoom. */
    public int getMaxZoom() {
        return 0;
    }

    public void setZoom(int zoom) {
    }

    public void pauseBGM() {
    }

    public void release() {
        listener = null;
    }
}
