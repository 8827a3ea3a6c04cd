/*
 * Behaves exactly like a LinearLayout. Its (Context, AttributeSet) constructor lets a layout file
 * inflate it.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar under a post editor, which moves with the soft keyboard.
 */
public class LayoutChangeLayout extends LinearLayout {

    public LayoutChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
