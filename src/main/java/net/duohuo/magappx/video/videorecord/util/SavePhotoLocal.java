/*
 * Writes a bitmap as a JPEG named by the current time into the video storage folder. It returns
 * the absolute path, or null on failure.
 */
package net.duohuo.magappx.video.videorecord.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.magappx.video.util.Config;

/**
 * Saves a captured frame as a JPEG in the video folder.
 */
public class SavePhotoLocal {

    public static String savePicture(Bitmap bitmap) {
        File file = new File(Config.VIDEO_STORAGE_DIR, "photo_" + System.currentTimeMillis() + ".jpg");
        // The folder is created if it is missing, so the stream can open the file.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream on both paths. Any exception while opening or
        // writing returns null instead of a path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
