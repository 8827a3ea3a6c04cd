// Small working replacement for MagicIndicator's scaling title (served by no registry): the selected title is drawn full size, the others smaller.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    /**
     * Fixed at 0.8 with no setter; the library defaults to 0.75.
     */
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setSelectedFraction(float fraction) {
        super.setSelectedFraction(fraction);
        float scale = MIN_SCALE + (1 - MIN_SCALE) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }
}
