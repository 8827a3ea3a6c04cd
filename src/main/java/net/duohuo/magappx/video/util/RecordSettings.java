/*
 * Lists the four right-angle rotations in degrees, so an index from 0 to 3 selects one.
 */
package net.duohuo.magappx.video.util;

/**
 * Values the recorder and transcoder are given.
 */
public class RecordSettings {

    public static final int[] ROTATION_LEVEL_ARRAY = {0, 90, 180, 270};
}
