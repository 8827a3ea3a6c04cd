// Small working replacement for MagicIndicator's title view interface (served by no registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Replaces the library's onSelected/onEnter/onLeave callbacks.
 */
public interface IPagerTitleView {

    /** 1 when this title's page is fully selected, 0 when it is not shown at all, between while scrolling. */
    void setSelectedFraction(float fraction);
}
