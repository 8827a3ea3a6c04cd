/*
 * Each title becomes an equally weighted TextView. setCurrentItem recolors all children, giving
 * the one at the position the highlight color and the rest the plain one. A tab tap calls
 * setCurrentItem first and then the listener, both with the tab's index at tap time.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs; the current one is red. A tap selects it and tells the listener its position.
 */
public class RedTabView extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    OnTabClickListener tabClickListener;

    public RedTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(String... titles) {
        for (String title : titles) {
            final TextView tabV = new TextView(getContext());
            tabV.setText(title);
            tabV.setGravity(Gravity.CENTER);
            tabV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up on each tap rather than captured, so it stays right
                    // even if children are added or removed before the tap.
                    setCurrentItem(indexOfChild(tabV));
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(indexOfChild(tabV));
                    }
                }
            });
            addView(tabV, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setCurrentItem(int position) {
        // Casts every child, so only TextViews may be added; a position out of range leaves all
        // tabs plain.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#FF5A59") : Color.parseColor("#666666"));
        }
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
}
