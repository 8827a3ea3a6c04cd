/*
 * Wraps one bottom-bar item view. The constructor routes the view's click to whichever listener is
 * set. setIconAndText fills the label and the icon pair and shows the unchecked look. setChecked
 * swaps the icon and text colour, and setCount drives the msg_num badge. getFragment makes the
 * page lazily from fragmentClass through reflection and caches it, so later calls return the same
 * instance.
 */
package net.duohuo.magappx.main.indextab;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.TabConfig;

/**
 * One tab of the bottom bar (index_tab_item: icon, text; index_tab_item_with_count also msg_num)
 * and the fragment it shows, made on first use.
 */
public class TabView {

    public interface OnTabClickListener {

        void onTabClick(TabView tabView);
    }

    /**
     * Root of the inflated item layout; every child view is looked up from it by id on each call.
     */
    View view;

    Class<? extends TabFragment> fragmentClass;

    TabConfig tabConfig;

    int position;

    /**
     * A tab that opens the login first when nobody is logged in.
     */
    public boolean needLogin;

    /**
     * Drawable for the unchecked state; setChecked chooses between this and selectedIconRes.
     */
    int iconRes;

    int selectedIconRes;

    /**
     * Cached page, null until getFragment first runs.
     */
    TabFragment fragment;

    OnTabClickListener onTabClickListener;

    public TabView(View view, Class<? extends TabFragment> fragmentClass, TabConfig tabConfig, int position) {
        this.view = view;
        this.fragmentClass = fragmentClass;
        this.tabConfig = tabConfig;
        this.position = position;
        // The listener is read at click time, so it may be set after construction; clicks before
        // then do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(TabView.this);
                }
            }
        });
    }

    public void setIconAndText(int iconRes, int selectedIconRes, String text) {
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        ((TextView) view.findViewById(R.id.text)).setText(text);
        // Both icon fields are assigned first because setChecked reads them to pick the drawable.
        setChecked(false);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Checked pairs selectedIconRes with the link colour; unchecked pairs iconRes with grey_dark.
     */
    public void setChecked(boolean checked) {
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(checked ? selectedIconRes : iconRes);
        ((TextView) view.findViewById(R.id.text)).setTextColor(ContextCompat.getColor(view.getContext(), checked ? R.color.link : R.color.grey_dark));
    }

    /**
     * Shows the count of a tab made with a count; 0 or less hides it.
     */
    public void setCount(int count) {
        TextView countV = (TextView) view.findViewById(R.id.msg_num);
        countV.setText(String.valueOf(count));
        // The text is set even when the badge is hidden, e.g. count 0 stores "0" but the view is
        // GONE.
        countV.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The tab's fragment, made at the first call with the query pairs of the tab's url,
     * "homePosition" = position and "showType" = "tab" as arguments.
     */
    public TabFragment getFragment(int position) {
        if (fragment == null) {
            try {
                // fragmentClass needs an accessible no-argument constructor; any reflection
                // failure is rethrown as IllegalStateException.
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The tab entry is picked from tabConfig's list by the position argument, and that
            // entry's url query pairs become the base arguments.
            Bundle arguments = UrlScheme.getParamMap(tabConfig.getTabs().get(position).getUrl());
            // Put after the url pairs, so these two keys replace same-named query parameters.
            arguments.putInt("homePosition", position);
            arguments.putString("showType", "tab");
            fragment.setArguments(arguments);
        }
        return fragment;
    }
}
