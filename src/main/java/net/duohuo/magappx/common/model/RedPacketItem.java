/*
 * Data holder with the packet's title and the link opened for it.
 */
package net.duohuo.magappx.common.model;

/**
 * The red packet of a post, offered after the post was shared ("red_packet" of the post detail).
 */
public class RedPacketItem {

    public String title;

    public String link;
}
