/*
 * Stores answer text on disk under a string key. file maps the key to an MD5-named file in a
 * netcache folder of the context's cache dir; get reads that file back and put writes it. Errors
 * are not thrown: get gives null, and put deletes the partial file and records nothing.
 */
package net.duohuo.core.net.cache;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.ioc.Ioc;

/**
 * Answers of GET requests, one file per URL with its params under the app's cache dir.
 * recentFiles lists the files written by this process, so a crash can drop them.
 */
public class CacheManager {

    public static List<String> recentFiles = Collections.synchronizedList(new ArrayList<String>());

    static final Charset UTF8 = Charset.forName("UTF-8");

    static File file(String key) {
        try {
            // The hex MD5 of the key gives a 32-character file name whatever characters the key
            // holds, such as a URL with slashes and query marks.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(new File(Ioc.getApplicationContext().getCacheDir(), "netcache"), name.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), UTF8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void put(String key, String value) {
        File file = file(key);
        // Makes netcache on the first write. get needs no such step, since a missing file just
        // reads as null.
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), value.getBytes(UTF8));
            // Only a completed write is added to recentFiles.
            recentFiles.add(file.getAbsolutePath());
        } catch (IOException e) {
            file.delete();
        }
    }
}
