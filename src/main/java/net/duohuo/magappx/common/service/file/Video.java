package net.duohuo.magappx.common.service.file;

/**
 * A video being posted.
 */
public class Video {
}
