/*
 * Shows a small dark label in a PopupWindow at a point inside a view and forwards a tap on it to
 * OnClickCallback. The point is given at construction as x, y relative to the view. show converts
 * it to screen coordinates each time it is called, so the view may have moved in between.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

/**
 * Small "复制" popup shown where a text was long-pressed; a tap on it calls the callback.
 */
public class CoupPopWin extends PopupWindow {

    public interface OnClickCallback {
        void onClic();
    }

    int x;

    int y;

    OnClickCallback onClickCallback;

    public CoupPopWin(Context context, int x, int y) {
        super(context);
        this.x = x;
        this.y = y;
        TextView copyV = new TextView(context);
        int pad = IUtil.dip2px(context, 10);
        // Pads 10 dp left and right and 5 dp top and bottom.
        copyV.setPadding(pad, pad / 2, pad, pad / 2);
        copyV.setText("复制");
        copyV.setTextColor(Color.WHITE);
        copyV.setBackgroundColor(0xCC000000);
        copyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here; it stays open unless the callback closes it. A
                // null callback makes the tap do nothing.
                if (onClickCallback != null) {
                    onClickCallback.onClic();
                }
            }
        });
        setContentView(copyV);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // With focus, outside touch and a transparent background drawable all set, a touch outside
        // the label dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /**
     * Shows the popup at the pressed point (x, y inside view), just above it.
     */
    public void show(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Adds the view's screen position to the offset and lifts the popup by 40 dp. For example,
        // a view at (0, 500), a press at (120, 30) and 3 px per dp give a popup at (120, 410).
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + x, location[1] + y - IUtil.dip2px(view.getContext(), 40));
    }
}
