// Plain stand-in for the Tencent short-video recorder, which no registry serves: there is no camera here, so starting the preview reports event 3 (camera cannot be opened); recording takes no picture but runs its clock (on the main looper's time), each pause writes a section file beside the video asked for, and stopRecord joins the sections into that video.
package com.tencent.ugc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static final int EVENT_CAMERA_CANNOT_OPEN = 3;
    private static final int RESULT_FAILED = -1;
    private final Handler clock = new Handler(Looper.getMainLooper());
    private String videoPath;
    private long sectionStart = -1;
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
        this.videoPath = videoPath;
        sectionStart = SystemClock.uptimeMillis();
        clock.post(new Runnable() {
            @Override
            public void run() {
                if (sectionStart < 0) return;
                if (listener != null) listener.onRecordProgress(partsManager.getDuration() + SystemClock.uptimeMillis() - sectionStart);
                clock.postDelayed(this, 100);
            }
        });
        // Always 0 in this stub, even though no camera preview can run, while the Tencent recorder
        // returns a nonzero code when recording cannot start.
        return 0;
    }

    public void pauseRecord() {
        if (sectionStart < 0) return;
        String part = videoPath + ".part" + partsManager.getPartsPathList().size();
        try {
            new File(part).getParentFile().mkdirs();
            new FileOutputStream(part).close();
            partsManager.addPart(part, (int) (SystemClock.uptimeMillis() - sectionStart));
        } catch (IOException e) {
            // the section is lost
        }
        sectionStart = -1;
    }

    public void stopRecord() {
        pauseRecord();
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.videoPath = videoPath;
        try (FileOutputStream out = new FileOutputStream(videoPath)) {
            for (String part : partsManager.getPartsPathList()) out.write(Files.readAllBytes(new File(part).toPath()));
        } catch (IOException | RuntimeException e) {
            result.retCode = RESULT_FAILED;
        }
        if (listener != null) listener.onRecordComplete(result);
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    /**
     * Like the other methods below up to pauseBGM, this has an empty body in this stub, so
     * orientation, rotation, speed, aspect ratio, camera side and zoom never change, unlike the
     * Tencent recorder, which applies them.
     */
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
