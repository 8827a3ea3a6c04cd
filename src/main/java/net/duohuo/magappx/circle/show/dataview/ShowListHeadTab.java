/*
 * Builds a two-tab header from a layout, colours the picked tab and reports taps to one listener.
 * The tab row normally sits inside tabsBox. Once isOutParent reports that the box has begun to
 * leave the top, tabsAddTo can move the row into a pinned bar, and resetTabs puts it back. Before
 * the row first leaves, the box is fixed to the row's height so the list below keeps its place.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.magapp.R;

/**
 * Header with two tabs; the tab row can be moved into another parent (a pinned bar) and back.
 */
public class ShowListHeadTab implements View.OnClickListener {

    public interface OnTabChangeListener {
        void onTabChange(int tab);
    }

    /**
     * Root of the inflated layout. getRootView hands it out, and it is the tab row's home parent
     * that resetTabs returns to.
     */
    ViewGroup tabsBox;

    /**
     * The row holding the tab groups. This is the view that moves between tabsBox and a pinned
     * parent.
     */
    ViewGroup tabsLayout;

    OnTabChangeListener onTabChangeListener;

    public ShowListHeadTab(Context context, String first, String second) {
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tab, null);
        tabsLayout = tabsBox.findViewById(R.id.tabs);
        String[] names = {first, second};
        for (int i = 0; i < names.length; i++) {
            // The layout must hold at least two tab groups. Each has its label TextView at child 0
            // and an indicator at child 1, and its tag holds the index that onClick reads back.
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(i);
            ((TextView) tab.getChildAt(0)).setText(names[i]);
            tab.setTag(i);
            tab.setOnClickListener(this);
        }
        select(0);
    }

    /**
     * Highlights the tab at index and greys the rest. An index outside 0 to childCount minus one,
     * such as 2, leaves every tab grey with no indicator shown.
     */
    void select(int index) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(i);
            ((TextView) tab.getChildAt(0)).setTextColor(ContextCompat.getColor(tabsBox.getContext(), i == index ? R.color.grey_dark : R.color.grey_shallow));
            tab.getChildAt(1).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is always the Integer set in the constructor, so unboxing it gives the tab's
        // position.
        int index = (Integer) v.getTag();
        select(index);
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(index);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public View getRootView() {
        return tabsBox;
    }

    /**
     * True once the header box has started to scroll off the top of the list.
     */
    public boolean isOutParent() {
        // A zero height means the box has not been laid out yet, so it never counts as out before
        // the first layout.
        return tabsBox.getHeight() > 0 && tabsBox.getTop() < 0;
    }

    public void resetTabs() {
        tabsAddTo(tabsBox);
    }

    /**
     * Moves the tab row to another parent; the header box keeps its height so the list does not jump.
     */
    public void tabsAddTo(ViewGroup toParent) {
        ViewGroup parent = (ViewGroup) tabsLayout.getParent();
        if (parent == toParent) {
            return;
        }
        // The box is pinned only when the row leaves it after being laid out. For example, a row
        // 48 px tall sets the box to 48 px, so the gap stays. When the row comes back through
        // resetTabs, the parent is not tabsBox, so the fixed height is kept.
        if (parent == tabsBox && tabsLayout.getHeight() > 0) {
            ViewGroup.LayoutParams params = tabsBox.getLayoutParams();
            params.height = tabsLayout.getHeight();
            tabsBox.setLayoutParams(params);
        }
        parent.removeView(tabsLayout);
        toParent.addView(tabsLayout);
    }
}
