// Small working replacement for MagicIndicator's indicator interface (served by no registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/**
 * One callback replaces the library's scroll and position-data callbacks.
 */
public interface IPagerIndicator {

    /** The pager is at position plus positionOffset of the way to the next page; titles holds the title views. */
    void onPositionChanged(LinearLayout titles, int position, float positionOffset);
}
