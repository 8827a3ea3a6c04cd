// Plain stand-in for the Qiniu short-video transcoder, which no registry serves: there is no encoder here, so "transcoding" copies the source file unchanged to the destination on a worker thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The size, bitrate, rotation and reverse arguments are ignored. The copy reports progress, then
 * success with the destination path; a failed copy reports ERROR_COPY_FAILED, and cancelTranscode
 * stops it with onSaveVideoCanceled. The duration comes from Android's MediaMetadataRetriever.
 */
public class PLShortVideoTranscoder {
    private static final int ERROR_COPY_FAILED = -1;
    private final String srcPath;
    private final String destPath;
    private volatile boolean canceled;

    public PLShortVideoTranscoder(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /** 0 when the source cannot be read. */
    public long getSrcDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(srcPath);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }
    }

    public boolean transcode(int width, int height, int bitrate, int rotateBy, boolean reverse, final PLVideoSaveListener listener) {
        canceled = false;
        new Thread() {
            @Override
            public void run() {
                File src = new File(srcPath);
                File dest = new File(destPath);
                dest.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[64 * 1024];
                    long copied = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (canceled) {
                            listener.onSaveVideoCanceled();
                            return;
                        }
                        out.write(buffer, 0, read);
                        copied += read;
                        listener.onProgressUpdate((float) copied / src.length());
                    }
                } catch (IOException e) {
                    listener.onSaveVideoFailed(ERROR_COPY_FAILED);
                    return;
                }
                listener.onSaveVideoSuccess(destPath);
            }
        }.start();
        return true;
    }

    public void cancelTranscode() {
        canceled = true;
    }
}
