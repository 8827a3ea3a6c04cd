package net.duohuo.magappx.video.util;

import com.pili.pldroid.player.AVOptions;

/**
 * Player helpers.
 */
public class Utils {

    /**
     * The player options for a stream type (1 m3u8, 2 mp4, 3 flv); the stand-in player takes none.
     */
    public static AVOptions createAVOptions(int videoType) {
        return new AVOptions();
    }
}
