/*
 * Holds the list and the chosen index; setData writes the chosen entry's name followed by an arrow
 * mark as the button text. Each tap builds a new focusable, match-parent-wide popup under the
 * button, with one row per entry and the chosen row colored apart. Picking a row closes the popup
 * and calls setData with that index, then the listener, so the text is updated before the listener
 * runs.
 */
package net.duohuo.magappx.common.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.dataview.model.DropBean;

import java.util.List;

/**
 * A filter button showing the chosen entry of its list; a tap drops the list down below it, and
 * picking an entry shows it and tells the listener its position.
 */
public class DropdownButton extends TextView implements View.OnClickListener {

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    List<DropBean> items;

    int selected;

    OnDropItemSelectListener onDropItemSelectListener;

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setData(List<DropBean> items) {
        setData(items, 0);
    }

    /**
     * selected must be a valid index into a non-empty list, since its name is read at once;
     * setData(items) chooses index 0.
     */
    public void setData(List<DropBean> items, int selected) {
        this.items = items;
        this.selected = selected;
        setText(items.get(selected).getName() + " ▾");
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener onDropItemSelectListener) {
        this.onDropItemSelectListener = onDropItemSelectListener;
    }

    @Override
    public void onClick(View v) {
        // Taps before any setData do nothing.
        if (items == null) return;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable; together with the background set below,
        // this also makes it close on a touch outside.
        final PopupWindow popup = new PopupWindow(box, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the loop index for the row's click listener.
            final int position = i;
            TextView rowV = new TextView(getContext());
            rowV.setText(items.get(i).getName());
            rowV.setTextColor(i == selected ? Color.parseColor("#2C97DE") : Color.parseColor("#333333"));
            rowV.setPadding(IUtil.dip2px(getContext(), 15), IUtil.dip2px(getContext(), 12), 0, IUtil.dip2px(getContext(), 12));
            rowV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    // Reuses the same list, so only the chosen index and the text change.
                    setData(items, position);
                    if (onDropItemSelectListener != null) {
                        onDropItemSelectListener.onDropItemSelect(position);
                    }
                }
            });
            box.addView(rowV);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(this);
    }
}
