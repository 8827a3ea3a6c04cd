package net.duohuo.magappx.common.view;

/**
 * One part (text or media) of rich content being edited.
 */
public class RichContentItem {
}
