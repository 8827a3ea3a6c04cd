/*
 * Gives the app's folders. Each getter picks a base folder, appends a name and passes the result
 * through made, which creates the folder if needed and returns it. deleteDir removes a tree
 * depth-first, deleting children before their folder.
 */
package net.duohuo.core.util;

import android.content.Context;
import android.os.Environment;

import net.duohuo.core.ioc.Ioc;

import java.io.File;

/**
 * The app's folders (made when asked for) and recursive deletion.
 */
public class FileUtil {

    private static File made(File dir) {
        // The result of mkdirs is ignored, so a folder that could not be made is still returned.
        dir.mkdirs();
        return dir;
    }

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    private static File getRoot() {
        Context context = Ioc.getApplicationContext();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // internal fallback.
        return dir == null ? context.getFilesDir() : dir;
    }

    /**
     * The app's external cache folder, or its internal one when there is no external storage.
     */
    public static File getCacheDir() {
        Context context = Ioc.getApplicationContext();
        File dir = context.getExternalCacheDir();
        return made(dir == null ? context.getCacheDir() : dir);
    }

    /**
     * The named folder among the app's files, e.g. "audio" or "webview".
     */
    public static File getDir(String name) {
        return made(new File(getRoot(), name));
    }

    /**
     * A video folder among the app's files, e.g. "/.MagVideo/".
     */
    public static File getDirVideo(String path) {
        return made(new File(getRoot(), path));
    }

    /**
     * The public pictures folder, where saved pictures go.
     */
    public static File getImageDir() {
        return made(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteDir(File file) {
        // listFiles gives null for a plain file or an unreadable folder. The recursion stops
        // there, and only the delete below runs.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        // A folder is deleted last, once it is empty. delete returns false rather than throwing,
        // so a child that could not be deleted leaves its folder in place without an error.
        file.delete();
    }

    public static void deleteFile(String path) {
        deleteDir(new File(path));
    }
}
