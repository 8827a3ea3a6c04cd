/*
 * Shows a given view as a white bottom sheet two thirds of the screen tall. The constructor sets
 * it up, and show() pins it to the bottom of an activity's window.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

/**
 * A sheet over the lower two thirds of the screen holding the given view (the comments of a short
 * video); a tap outside or back closes it.
 */
public class VideoPopupWindow extends PopupWindow {

    public VideoPopupWindow(Activity activity, View contentView) {
        // The width fills the screen and the height is two thirds of the display; for example, a
        // 1920 px display gives 1280 px.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, IUtil.getDisplayHeight() * 2 / 3);
        contentView.setBackgroundResource(R.color.white);
        // Focus lets back close the sheet. Outside touch, together with a transparent background
        // drawable, lets a tap outside dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void show(Activity activity) {
        // Anchoring to the decor view with Gravity.BOTTOM and no offset puts the sheet flush with
        // the bottom of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
