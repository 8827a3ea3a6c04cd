/*
 * Local media helpers. getLocalImage decodes a picture at a power-of-two reduction, compressImage
 * writes JPEGs, and onPhotoZoom chains the two to resize a file in place. The probes read a file's
 * first bytes or a video frame. Failures give null, false or a log line rather than exceptions.
 */
package net.duohuo.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reading, writing and probing of local pictures and videos.
 */
public class PhotoUtil {

    /**
     * Decodes the picture, halving it while both sides stay at least width by height; null
     * when it cannot be decoded.
     */
    public static Bitmap getLocalImage(File file, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles while one more halving still keeps both sides at or above the target. For
        // 4000x3000 with a 1000x750 target it goes 1, 2, 4; then 4000/8 = 500 falls below 1000, so
        // the decode is 1000x750. An undecodable file leaves the sizes negative, and the loop
        // never runs.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second pass decodes the pixels at that reduction; it gives null when the file is not
        // a picture.
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Writes the bitmap to the file as a JPEG of the given quality (0 to 100).
     */
    public static void compressImage(Bitmap bitmap, File file, int quality) {
        try {
            OutputStream out = new FileOutputStream(file);
            // JPEG has no alpha channel, so transparent areas lose their transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the picture at path to width by height and writes it back as a JPEG of the given
     * quality; gives that file.
     */
    public static File onPhotoZoom(String path, int width, int height, int quality) {
        File file = new File(path);
        Bitmap bitmap = getLocalImage(file, width, height);
        if (bitmap != null) {
            // The result overwrites the source path with JPEG data, whatever the file's extension.
            compressImage(ImageUtil.zoomBitmap(bitmap, width, height), file, quality);
        }
        // When decoding fails, the same File comes back holding the untouched original.
        return file;
    }

    /**
     * Whether the file starts with the GIF signature, whatever its name.
     */
    public static boolean isGifFile(File file) {
        try {
            InputStream in = new FileInputStream(file);
            byte[] head = new byte[4];
            int read = in.read(head);
            in.close();
            // GIF files begin with "GIF87a" or "GIF89a", so checking the first four bytes covers
            // both. ISO-8859-1 maps each byte to one char. A file shorter than four bytes gives
            // false.
            return read == 4 && new String(head, "ISO-8859-1").equals("GIF8");
        } catch (Exception e) {
            return false;
        }
    }

    public static Bitmap getVideoThumbnail(String path) {
        // MINI_KIND asks for a small thumbnail; the result is null when the video cannot be read.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * A frame of the video (its representative one); null when it cannot be read.
     */
    public static Bitmap getVideoAtTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
