/*
 * Builds a popup whose content is a dark, translucent vertical box. The box holds the gift
 * picture, loaded from the gift_pic field, and a success line built with gift_name. show() centres
 * it over the activity's decor view and posts a dismiss on the content view two seconds later, so
 * each shown popup closes itself without the caller keeping a reference.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.util.IUtil;

/**
 * Shows the gift just given (its picture and name) in the middle of the screen for two seconds.
 */
public class GiftToastPopWindow extends PopupWindow {

    public GiftToastPopWindow(Activity activity, JSONObject gift) {
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 20 dp of padding, converted to pixels for the screen density.
        int padding = IUtil.dip2px(activity, 20);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.parseColor("#b0000000"));
        SimpleDraweeView picV = new SimpleDraweeView(activity);
        picV.setImageURI(gift.getString("gift_pic"));
        // The picture is fixed at 80 dp square.
        box.addView(picV, IUtil.dip2px(activity, 80), IUtil.dip2px(activity, 80));
        TextView nameV = new TextView(activity);
        nameV.setTextColor(Color.WHITE);
        nameV.setText("赠送" + gift.getString("gift_name") + "成功");
        box.addView(nameV);
        setContentView(box);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that nothing is painted around the box.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Posting on the content view runs the dismiss on the UI thread after 2000 ms.
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }
}
