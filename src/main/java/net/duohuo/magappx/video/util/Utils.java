/*
 * Each call builds a new AVOptions with default values, so callers can change it without affecting
 * others.
 */
package net.duohuo.magappx.video.util;

import com.pili.pldroid.player.AVOptions;

/**
 * Player helpers: the options for a stream type (1 m3u8, 2 mp4, 3 flv); the stand-in player
 * takes none.
 */
public class Utils {

    public static AVOptions createAVOptions(int videoType) {
        return new AVOptions();
    }
}
