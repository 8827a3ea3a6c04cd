// Plain stand-in for the Qiniu short-video trimmer (the video editor), which no registry serves: there is no video engine here, so "trimming" copies the source file unchanged to the destination on a worker thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The range and mode are taken but not applied (no frames can be cut without an engine). The copy
 * reports success with the destination path, or ERROR_COPY_FAILED.
 */
public class PLShortVideoTrimmer {
    private static final int ERROR_COPY_FAILED = -1;
    private final String srcPath;
    private final String destPath;

    public enum TRIM_MODE { FAST, ACCURATE }

    public PLShortVideoTrimmer(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, final PLVideoSaveListener listener) {
        new Thread() {
            @Override
            public void run() {
                File dest = new File(destPath);
                dest.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[64 * 1024];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    listener.onSaveVideoFailed(ERROR_COPY_FAILED);
                    return;
                }
                // This stub never calls onProgressUpdate or onSaveVideoCanceled, while the Qiniu
                // trimmer reports progress through onProgressUpdate as it saves.
                listener.onSaveVideoSuccess(destPath);
            }
        }.start();
    }
}
