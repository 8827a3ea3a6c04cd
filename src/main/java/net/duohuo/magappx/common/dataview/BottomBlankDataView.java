/*
 * Adds nothing to TopBlankDataView, so the bottom gap is built and sized by the same code as the
 * top one.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

/**
 * The gap below a component, sized like the top one.
 */
public class BottomBlankDataView extends TopBlankDataView {

    public BottomBlankDataView(Context context, View view) {
        super(context, view);
    }
}
