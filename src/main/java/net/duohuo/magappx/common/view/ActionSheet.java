/*
 * A PopupWindow whose content is a vertical root holding an items container and a fixed cancel
 * row. addItem adds a row, tags it with its answer and routes its clicks to onClick. onClick turns
 * the tag into the value for the listener after dismissing the sheet, and show anchors the window
 * to the bottom of an activity's decor view.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.IUtil;

import java.util.List;

/**
 * A list of choices sliding up from the bottom, with a cancel row. A choice given as text answers
 * its index; one given as a bean answers the bean (shown by its "name"); an added item view
 * clicked with this sheet as its listener answers its tag as a number.
 */
public class ActionSheet extends PopupWindow implements View.OnClickListener {

    public interface OnActionClickListener<T> {
        void onAction(T t);
    }

    Context context;

    LinearLayout itemsV;

    /**
     * Counts the rows added through addItem; text choices use it as their index, so a view added
     * by addItemView does not shift it.
     */
    int itemCount;

    /**
     * Raw type: the listener gets an Integer for text choices and the bean itself for list
     * choices, so its type must fit the choices that were added.
     */
    OnActionClickListener onActionClickListener;

    public ActionSheet(Context context) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#f2f2f2"));
        itemsV = new LinearLayout(context);
        itemsV.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsV);
        // The cancel row only dismisses the sheet and never reaches the listener.
        TextView cancelV = row("取消");
        ((LinearLayout.LayoutParams) cancelV.getLayoutParams()).topMargin = IUtil.dip2px(context, 6);
        cancelV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancelV);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with a non-null background, lets a touch outside the sheet or
        // the back key dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    TextView row(String text) {
        TextView rowV = new TextView(context);
        rowV.setText(text);
        rowV.setTextSize(16);
        rowV.setTextColor(Color.parseColor("#333333"));
        rowV.setGravity(Gravity.CENTER);
        rowV.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 50));
        params.bottomMargin = 1;
        rowV.setLayoutParams(params);
        return rowV;
    }

    /**
     * Adds the view as it is, with no tag, listener or count; the caller wires its clicks, e.g.
     * with this sheet as listener and a numeric String tag.
     */
    public void addItemView(View view) {
        itemsV.addView(view);
    }

    /**
     * Adds the choices after those already there.
     */
    public void setItems(String... items) {
        // Indexes continue from itemCount; e.g. after two earlier choices, the first of these
        // answers 2.
        for (String item : items) {
            addItem(item, itemCount);
        }
    }

    /**
     * Adds one choice, after dropping the choices there when clear.
     */
    public void setItems(String item, boolean clear) {
        if (clear) {
            itemsV.removeAllViews();
            itemCount = 0;
        }
        setItems(item);
    }

    public void setItems(List<?> items) {
        for (Object item : items) {
            if (item instanceof String) {
                addItem((String) item, itemCount);
            } else {
                // A non-string item goes through JSON.toJSON and must become a JSONObject; its row
                // shows "name" and answers the original item.
                addItem(((JSONObject) JSON.toJSON(item)).getString("name"), item);
            }
        }
    }

    void addItem(String text, Object value) {
        TextView rowV = row(text);
        // For text choices the tag is an Integer index, not a String, so onClick passes it on
        // unchanged.
        rowV.setTag(value);
        rowV.setOnClickListener(this);
        itemsV.addView(rowV);
        itemCount++;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // String tags, which come from added item views, are parsed as integers, e.g. "3" gives 3;
        // a non-numeric string throws NumberFormatException.
        Object value = v.getTag() instanceof String ? Integer.valueOf((String) v.getTag()) : v.getTag();
        // The sheet is dismissed before the listener runs, so the listener may show another sheet
        // or screen.
        dismiss();
        if (onActionClickListener != null) {
            onActionClickListener.onAction(value);
        }
    }
}
