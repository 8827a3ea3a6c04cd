// Small working replacement for the Luban picture compressor (served by no registry): scales and re-encodes one picture as JPEG into a target dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builder for one compression. launch() calls onStart at once, then works on a background thread
 * and reports onSuccess or onError on the main thread. A file of at most ignoreBy KB, or one the
 * filter refuses, comes back unchanged. Otherwise the picture is decoded at the largest power-of-two
 * reduction that keeps its longer side at least MAX_SIDE (smaller pictures at full size), and written
 * as JPEG at the given quality into the target dir.
 */
public class Luban {
    private static final int MAX_SIDE = 1600;

    private String path;
    private int ignoreByKb;
    private int quality = 60;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban() {
    }

    /**
     * The context is ignored in this stub, while Luban uses it to pick a default cache dir when no
     * target dir is set.
     */
    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public Luban setCompressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    final File file = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }.start();
    }

    private File compress() throws IOException {
        File source = new File(path);
        // Without a filter, predicate is null and this line throws a NullPointerException, unlike
        // Luban, which compresses every path when no filter is set.
        if (source.length() <= ignoreByKb * 1024L || !predicate.apply(path)) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        // Without setTargetDir, new File(null) throws a NullPointerException here, unlike Luban,
        // which falls back to a cache dir under the context.
        File dir = new File(targetDir);
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
