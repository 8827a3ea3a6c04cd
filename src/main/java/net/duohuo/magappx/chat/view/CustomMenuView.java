/*
 * Builds one equal-width, centred text button for each menu entry in the given JSON array,
 * replacing any earlier buttons. A tap reads the entry's "sub" list at that moment. With no sub
 * entries it opens the entry's link through UrlScheme. Otherwise it shows an ActionSheet of the
 * sub names and opens the link of the one picked. The sheet is shown on the view's context, which
 * therefore has to be an Activity.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Bottom menu of an assistant: one equal-width button per menu ("name", "link"); a menu with a
 * "sub" list opens a sheet of its sub menus instead of its link.
 */
public class CustomMenuView extends LinearLayout {

    public CustomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenus(JSONArray menus) {
        // Clearing first lets setMenus run again with a new list without leaving duplicate
        // buttons.
        removeAllViews();
        for (int i = 0; i < menus.size(); i++) {
            // Final so the click listener created in this pass keeps its own entry.
            final JSONObject menu = menus.getJSONObject(i);
            TextView menuV = new TextView(getContext());
            menuV.setText(menu.getString("name"));
            menuV.setGravity(Gravity.CENTER);
            menuV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final JSONArray sub = SafeJsonUtil.getJSONArray(menu, "sub");
                    // An entry whose sub list is empty acts as a plain link.
                    if (sub.isEmpty()) {
                        UrlScheme.toUrl(getContext(), menu.getString("link"));
                        return;
                    }
                    // Names are collected in order, so the index the sheet returns points to the
                    // same position in sub.
                    String[] names = new String[sub.size()];
                    for (int j = 0; j < names.length; j++) {
                        names[j] = sub.getJSONObject(j).getString("name");
                    }
                    ActionSheet sheet = new ActionSheet(getContext());
                    sheet.setItems(names);
                    sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer index) {
                            UrlScheme.toUrl(getContext(), sub.getJSONObject(index).getString("link"));
                        }
                    });
                    // This cast works only if the view was inflated with an Activity context.
                    sheet.show((Activity) getContext());
                }
            });
            // Width 0 with weight 1 gives every button an equal share of the row; with three menus
            // each gets a third.
            addView(menuV, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
