/*
 * Custom View inflated from layout XML; only the base View constructor runs, and nothing beyond
 * View's own drawing is added.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress bar over the video recorder, showing the recorded parts.
 */
public class SectionProgressBar extends View {

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
