/*
 * A centred TextView with 30 px of padding above and below. MagScollerRecyclerView fills it with
 * the loading, no-more or retry text.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The load-more row of a MagScollerRecyclerView: loading, no more, or failed (tap to reload).
 */
public class MagLoadingFooter extends TextView {

    public MagLoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 30, 0, 30);
    }
}
