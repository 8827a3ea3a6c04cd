// Small working replacement for MagicIndicator's ViewPagerHelper (served by no registry): makes the tab strip follow a ViewPager.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /**
     * Scrolls move the strip as they happen; a selection made without scrolling (before layout or
     * a jump while idle) moves it straight to the page.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int state = ViewPager.SCROLL_STATE_IDLE;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    magicIndicator.onPageScrolled(position, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                this.state = state;
            }
        });
    }
}
