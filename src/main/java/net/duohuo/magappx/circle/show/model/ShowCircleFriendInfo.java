package net.duohuo.magappx.circle.show.model;

/**
 * A friend-circle entry of a show circle's multiple list.
 */
public class ShowCircleFriendInfo {
}
