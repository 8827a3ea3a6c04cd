/*
 * Stacks its children in one vertical column, set in the constructor so layout XML need not give
 * an orientation.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The column of a long-content post editor holding its RichContentItems (text and media).
 */
public class RichContentEditBox extends LinearLayout {

    public RichContentEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
