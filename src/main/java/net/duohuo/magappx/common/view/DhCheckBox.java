/*
 * An ImageView used as a check box. The click listener it sets on itself flips the state through
 * setChecked, which swaps the platform's on and off checkbox drawables and notifies the
 * OnCheckChangeListener. setChecked returns early when the state is unchanged, so the listener
 * fires only on real changes, whether they come from a tap or from code.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A check box drawn as an image; a tap toggles it. The listener hears every change of state,
 * also one made by setChecked.
 */
public class DhCheckBox extends ImageView implements View.OnClickListener {

    public interface OnCheckChangeListener {
        void onChange(View v, boolean checked);
    }

    /**
     * Starts false, which matches the off drawable set in the constructor.
     */
    boolean checked;

    OnCheckChangeListener onCheckChangeListener;

    public DhCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.checkbox_off_background);
        // The view is its own click listener, so a setOnClickListener call from outside replaces
        // the toggling.
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Returning early skips the redraw and the notification when nothing changes.
        if (this.checked == checked) return;
        this.checked = checked;
        setImageResource(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onChange(this, checked);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }
}
