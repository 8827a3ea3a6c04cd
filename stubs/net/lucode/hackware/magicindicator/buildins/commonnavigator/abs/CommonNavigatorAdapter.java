// Small working replacement for MagicIndicator's navigator adapter (served by no registry): supplies the title views and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Lacks the library's data-set observers and notifyDataSetChanged.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /** The returned object must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The returned object must be a View; null draws no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
