/*
 * Single-method callback a page implements to scroll itself to its top.
 */
package net.duohuo.magappx.common.view;

/**
 * Asked to bring a page back to its top (e.g. on a tap of its title bar).
 */
public interface ScollerTopCallback {
    void scollToTop();
}
