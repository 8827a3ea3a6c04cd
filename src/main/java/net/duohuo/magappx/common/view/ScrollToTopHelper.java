/*
 * Lets a page register the callback it is told to scroll up by.
 */
package net.duohuo.magappx.common.view;

/**
 * A title bar that can tell its page to scroll back to the top.
 */
public interface ScrollToTopHelper {
    void setScollerToTopCallback(ScollerTopCallback scollerTopCallback);
}
