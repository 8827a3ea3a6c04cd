/*
 * Builds the video folder path once, when the class is first loaded, from Ioc's application
 * context. That context must exist before any field here is read.
 */
package net.duohuo.magappx.video.util;

import java.io.File;

import net.duohuo.core.ioc.Ioc;

/**
 * Where the video tools keep their files: a folder of the app's external (or internal) files.
 */
public class Config {

    /**
     * Ends with a slash, so file names such as trimmed.mp4 and transcoded.mp4 append directly.
     */
    public static final String VIDEO_STORAGE_DIR = dir() + "/magvideo/";

    public static final String TRANSCODE_FILE_PATH = VIDEO_STORAGE_DIR + "transcoded.mp4";

    private static String dir() {
        File dir = Ioc.getApplicationContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files dir is used then.
        return (dir == null ? Ioc.getApplicationContext().getFilesDir() : dir).getAbsolutePath();
    }
}
