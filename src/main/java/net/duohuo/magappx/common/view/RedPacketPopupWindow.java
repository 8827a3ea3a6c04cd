/*
 * Builds its content in code: a vertical, centred box holding the packet title and a tappable line
 * of text, with the window sized to that content. A tap on that line dismisses the window and
 * hands item.link to UrlScheme.toUrl with the constructing context. show centres the window over
 * the activity's decor view.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.RedPacketItem;

/**
 * After a post was shared: offers the post's red packet (its title, and a button opening its
 * link); tapping outside closes it.
 */
public class RedPacketPopupWindow extends PopupWindow {

    public RedPacketPopupWindow(final Context context, final RedPacketItem item) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.parseColor("#FF5A59"));
        // One padding value serves both the box edges and the gap above the button line.
        int padding = IUtil.dip2px(context, 25);
        box.setPadding(padding, padding, padding, padding);
        TextView titleV = new TextView(context);
        titleV.setTextColor(Color.WHITE);
        titleV.setTextSize(18);
        titleV.setText(item.title);
        box.addView(titleV);
        TextView openV = new TextView(context);
        openV.setTextColor(Color.parseColor("#FFE08A"));
        openV.setPadding(0, padding, 0, 0);
        openV.setText("领取红包");
        openV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before navigating so the window does not stay over the page that
                // opens.
                dismiss();
                UrlScheme.toUrl(context, item.link);
            }
        });
        box.addView(openV);
        setContentView(box);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus a non-null background is what lets a PopupWindow close on a touch outside
        // its content. The transparent drawable leaves the box color as the only visible
        // background.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
