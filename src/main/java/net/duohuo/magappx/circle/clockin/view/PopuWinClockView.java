/*
 * Builds its whole content in code, without a layout file: a vertical white box holding the given
 * text, a link that opens the finish list for circleId and then dismisses, and a close text that
 * only dismisses. The window is four fifths of the display wide and as tall as its content. It is
 * focusable, so it takes touches and the back key while shown.
 */
package net.duohuo.magappx.circle.clockin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.IUtil;

/**
 * Popup shown after a task check-in: the progress text, a link to the finish list and a close button.
 */
public class PopuWinClockView extends PopupWindow {

    public PopuWinClockView(final Context context, String text, final String circleId) {
        super(context);
        // 20dp, converted to pixels for this screen, pads the box and sits above each of the two
        // actions.
        int pad = IUtil.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        TextView textV = new TextView(context);
        textV.setText(text);
        box.addView(textV);
        TextView finishV = new TextView(context);
        finishV.setText("查看完成榜");
        finishV.setPadding(0, pad, 0, 0);
        finishV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish list is opened first and the popup dismissed second, so the popup
                // does not stay over the new screen.
                UrlSchemeProxy.finisList(context).circleId(circleId).go();
                dismiss();
            }
        });
        box.addView(finishV);
        TextView closeV = new TextView(context);
        closeV.setText("知道了");
        closeV.setPadding(0, pad, 0, 0);
        closeV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        box.addView(closeV);
        setContentView(box);
        // Integer arithmetic; for example, a 1080-pixel-wide display gives an 864-pixel window.
        setWidth(IUtil.getDisplayWidth() * 4 / 5);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable is set, even a transparent one, so that a focusable popup can be
        // dismissed by a touch outside it or by the back key.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
