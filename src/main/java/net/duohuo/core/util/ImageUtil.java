/*
 * Bitmap helpers. getExifOrientation reads the rotation a photo needs, and rotateBitmap applies
 * it. zoomBitmap scales, toRoundCorner masks the corners, and saveBitmapFile writes a JPEG into
 * FileUtil's cache folder through PhotoUtil. The transforms build new bitmaps and never recycle
 * the source.
 */
package net.duohuo.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

import java.io.File;

/**
 * Bitmap transforms.
 */
public class ImageUtil {

    /**
     * The rotation in degrees (0, 90, 180 or 270) the picture's EXIF data asks for.
     */
    public static int getExifOrientation(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL. Flipped and transposed orientations fall
            // to the default branch, so they give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            // An unreadable file, or one without EXIF data, also gives 0, so the result can go
            // straight into rotateBitmap.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With filter set to true the rotated pixels are smoothed. For 90 or 270 degrees the sides
        // swap: 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap scaled to exactly width by height.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept: 400x300 zoomed to 200x200 shrinks the width by half but
        // the height only by a third.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A copy with corners rounded by the given radius in pixels.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        // ARGB_8888 gives the output the alpha channel that the transparent corners need.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Paints an opaque rounded rectangle first, as the mask.
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        // SRC_IN keeps the bitmap only where the mask is already drawn, so the cut-off corners
        // stay transparent. This only works because the mask is drawn before the bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Saves the bitmap as a JPEG in the cache folder and gives its path.
     */
    public static String saveBitmapFile(Bitmap bitmap) {
        // The file is named after the current milliseconds. compressImage writes at quality 100
        // and only logs a failed write, so the path is returned either way.
        File file = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
        PhotoUtil.compressImage(bitmap, file, 100);
        return file.getAbsolutePath();
    }
}
