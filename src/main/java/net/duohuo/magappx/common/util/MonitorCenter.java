/*
 * Static fields shared across the whole app; each holds whatever was last assigned, for as long as
 * the process lives.
 */
package net.duohuo.magappx.common.util;

/**
 * What the start screens and ConfigService saw of the "index_fragment" page config, reported when
 * the home tab finds it empty.
 */
public class MonitorCenter {

    public static String enterConfig;

    public static String loadConfig;

    public static String usedConfig;

    public static boolean isCacheCleared;
}
