/*
 * Sizes and shows a spacer view from a count of 5dp steps given as text.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;

/**
 * The gap above a component: its value n (as text) makes it n times 5dp high; 0 or no value hides
 * it.
 */
public class TopBlankDataView extends DataView<String> {

    public TopBlankDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(String blank) {
        // Text that is not an integer, null included, leaves n at 0 and hides the spacer. For
        // example, "3" gives 15dp.
        int n = 0;
        try {
            n = Integer.parseInt(blank);
        } catch (Exception e) {
        }
        rootView.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Without layout params only the visibility changes.
        if (params != null) {
            params.height = IUtil.dip2px(context, 5 * n);
            rootView.setLayoutParams(params);
        }
    }
}
