/*
 * Inflates a header with up to four tab cells, fills them from circle or channel items, and
 * reports taps as a position and a category id read back from each label's tag. Each cell is a
 * ViewGroup whose child 0 is the TextView label and child 1 an underline view. A click restyles
 * every kept cell so only the tapped one shows dark text and its underline. The tab strip can be
 * moved out of its box into another parent and back again. setTabs or chanelSetTabs must run
 * before any click, because the size they set decides how many cells onClick walks.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.info.model.ChanelItem;

public class NetTabHeadView implements View.OnClickListener {


    @BindView(R.id.tabs)
    ViewGroup tabsLayout;
    @BindColor(R.color.grey_dark)
    int grey;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    public ViewGroup tabsBox;


    TextView[] filterVs;
    View[] filterLines;

    public NetTabHeadView(Context context) {
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
        // Fills tabsLayout and the colours from the inflated box, so it must follow the inflate.
        ButterKnife.bind(this, tabsBox);
    }

    /**
     * Number of tab cells kept after trimming, from 0 to 4; onClick reads it.
     */
    int size;

    public void setTabs(List<CircleListItem> tabItems) {
        // Caps the count at the four cells in the layout: 6 items keep 4 and remove none, while 2
        // items keep 2 and remove 2.
        size = tabItems.size() > 4 ? 4 : tabItems.size();
        // Always removes the child just past the kept tabs, so with 1 tab left it deletes index 1
        // three times from the shrinking list, which drops the trailing cells 1, 2 and 3.
        for (int i = 0; i < 4 - size; i++) {
            ViewGroup tabV = (ViewGroup) tabsLayout.getChildAt(size);
            tabsLayout.removeView(tabV);
        }
        for (int i = 0; i < size; i++) {
            TextView tabV = (TextView) ((ViewGroup)tabsLayout.getChildAt(i)).getChildAt(0);
            tabV.setText(tabItems.get(i).getName());
            // tag holds "position,catId"
            tabV.setTag(i + "," + tabItems.get(i).getCatId());
            tabV.setOnClickListener(this);
        }
        // Marks the first cell as selected, with dark text and its underline visible.
        ViewGroup tabV = (ViewGroup) tabsLayout.getChildAt(0);
        TextView tab = (TextView) tabV.getChildAt(0);
        View tab_b = tabV.getChildAt(1);
        tab.setTextColor(grey);
        tab_b.setVisibility(View.VISIBLE);
    }

    /**
     * Works like setTabs, but takes each label from getCatName.
     */
    public void chanelSetTabs(List<ChanelItem> tabItems) {
        size = tabItems.size() > 4 ? 4 : tabItems.size();
        for (int i = 0; i < 4 - size; i++) {
            ViewGroup tabV = (ViewGroup) tabsLayout.getChildAt(size);
            tabsLayout.removeView(tabV);
        }
        for (int i = 0; i < size; i++) {
            TextView tabV = (TextView) ((ViewGroup)tabsLayout.getChildAt(i)).getChildAt(0);
            tabV.setText(tabItems.get(i).getCatName());
            tabV.setTag(i + "," + tabItems.get(i).getCatId());
            tabV.setOnClickListener(this);
        }
        ViewGroup tabV = (ViewGroup) tabsLayout.getChildAt(0);
        TextView tab = (TextView) tabV.getChildAt(0);
        View tab_b = tabV.getChildAt(1);
        tab.setTextColor(grey);
        tab_b.setVisibility(View.VISIBLE);
    }

    public void setVisible(int visible) {
        tabsBox.setVisibility(visible);
    }

    /**
     * pos is the tapped cell's index, and tab is its catId as text.
     */
    public interface OnStringTabChangeListener {
        void onTabStringChange(int pos, String tab);
    }

    OnStringTabChangeListener onStringTabChangeListener;

    public void setOnStringTabChangeListener(OnStringTabChangeListener onTabItemChangeListener) {
        this.onStringTabChangeListener = onTabItemChangeListener;
    }

    @Override
    public void onClick(View v) {
        String tagStr = (String) v.getTag();
        String[] strings = tagStr.split(",");
        // The listener is called only when the tag splits into exactly two parts, so a catId
        // containing a comma gives no callback.
        if (onStringTabChangeListener != null&&strings.length==2) {
            onStringTabChangeListener.onTabStringChange(Integer.valueOf(strings[0]), strings[1]);
        }
        // Walks only the kept cells, so trimmed cells are never read.
        for (int i = 0; i < size; i++) {
            ViewGroup tabV = (ViewGroup) tabsLayout.getChildAt(i);
            TextView tab = (TextView) tabV.getChildAt(0);
            View tab_b = tabV.getChildAt(1);
            if (v == tab) {
                tab.setTextColor(grey);
                tab_b.setVisibility(View.VISIBLE);
            } else {
                tab.setTextColor(grey_shallow);
                tab_b.setVisibility(View.INVISIBLE);
            }
        }
    }

    public View getTabs() {
        return tabsLayout;
    }

    /**
     * Moves the strip back into its own box, or does nothing if it is already there.
     */
    public void resetTabs() {
        tabsAddTo(tabsBox);
    }

    public void tabsAddTo(ViewGroup toParent) {
        ViewGroup parent = (ViewGroup) tabsLayout.getParent();
        if (toParent == parent) {
            return;
        }
        // Before detaching, pins the old parent's height to the strip height plus one, so the
        // space it leaves stays the same size: a 120-pixel strip sets the parent to 121. This is
        // skipped until the strip has been laid out.
        if (tabsLayout.getHeight() > 0) {
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            params.height = tabsLayout.getHeight() + 1;
            parent.setLayoutParams(params);
        }
        parent.removeView(tabsLayout);

        toParent.addView(tabsLayout);
    }

    public boolean isOutParent(int height) {
        // True once the box has been laid out and its bottom is within its own height minus one
        // plus the offset: a 100-pixel box with height 50 is out once its bottom is at or below
        // 149.
        return tabsBox.getHeight() > 0 && getRootView().getBottom() <= tabsBox.getHeight() - 1 + height;
    }

    public View getRootView() {
        return tabsBox;
    }

}
