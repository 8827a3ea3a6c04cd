/*
 * Builds a row of equal-width tabs inside the activity's tabs layout and swaps which tab's
 * fragment is shown in content_frame. The constructor binds tabsV through ButterKnife, so the
 * activity's content view must already contain R.id.tabs. addTab and addTabWithCount inflate a tab
 * item, take its title from tabConfig at the given index and register this group as the click
 * listener. onTabClick keeps currentTabView and the fragment transaction in step, and it can
 * redirect to login first. It can also refresh the tab's fragment and then notify the outer
 * listener.
 */
package net.duohuo.magappx.main.indextab;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 管理Tab
 */
public class TabGroup implements TabView.OnTabClickListener {

    /**
     * Row that holds every tab view; its background comes from tabConfig in the constructor.
     */
    @BindView(R.id.tabs)
    LinearLayout tabsV;
    FragmentActivity activity;
    LayoutInflater inflater;
    TabConfig tabConfig;

    public TabView getCurrentTabView() {
        return currentTabView;
    }

    /**
     * Null until the first successful tab switch; only onTabClick changes it.
     */
    TabView currentTabView;

    OnTabClickListener onTabClickListener;

    private TabView msgTab;


    public TabGroup(FragmentActivity activity, TabConfig tabConfig) {
        this.activity = activity;
        ButterKnife.bind(this, activity);
        inflater = LayoutInflater.from(activity);
        this.tabConfig = tabConfig;
        // Color.parseColor throws IllegalArgumentException if the configured color string cannot
        // be parsed, so construction fails on a bad config.
        tabsV.setBackgroundColor(Color.parseColor(tabConfig.getTab_bg_color()));
    }


    /**
     * index must be valid for tabConfig.getTabs(), or List.get throws. Tabs are appended in call
     * order, so the index only chooses the title and the fragment position, not the slot.
     */
    public TabView addTab(int index, int iconRes, int selectedIconRes, Class<? extends TabFragment> fragmentClass) {
        View v = inflater.inflate(R.layout.index_tab_item, null);
        TabView tabView = new TabView(v, fragmentClass, tabConfig, index);
        tabView.setIconAndText(iconRes, selectedIconRes, tabConfig.getTabs().get(index).getTitle());
        tabView.setOnTabClickListener(this);
        addToTabs(v);
        return tabView;
    }

    /**
     * Same steps as addTab, but it inflates the item layout that carries a count.
     */
    public TabView addTabWithCount(int index, int iconRes, int selectedIconRes, Class<? extends TabFragment> fragmentClass) {
        View v = inflater.inflate(R.layout.index_tab_item_with_count, null);
        TabView tabView = new TabView(v, fragmentClass, tabConfig, index);
        tabView.setIconAndText(iconRes, selectedIconRes, tabConfig.getTabs().get(index).getTitle());
        tabView.setOnTabClickListener(this);
        addToTabs(v);
        return tabView;
    }

    /**
     * A custom view takes an equal-width slot but gets no TabView, so clicks on it never reach
     * onTabClick.
     */
    public void addCustomView(View v) {
        addToTabs(v);
    }

    private void addToTabs(View v) {
        // A zero width with weight 1 splits the row evenly; for example, five children each get
        // one fifth of the width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        tabsV.addView(v, layoutParams);
    }

    /**
     * When the user switches to this tab, onTabClick also refreshes its fragment.
     */
    public void setMsgTab(TabView msgTab) {
        this.msgTab = msgTab;
    }


    @Override
    public void onTabClick(TabView tabView) {
        // A tab that needs login, tapped while logged out, only starts the login flow;
        // currentTabView and the shown fragment stay unchanged.
        if (tabView.needLogin && !UserApi.checkLogin()) {
            UserApi.afterLogin(activity, null);
        } else {
            if (tabView != currentTabView) {
                // One transaction both hides the old fragment and adds or shows the new one, so
                // the two changes commit together.
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                if (currentTabView != null) {
                    currentTabView.setChecked(false);
                    fragmentTransaction.hide(currentTabView.getFragment(tabView.position));
                }
                // On the first visit the fragment is added to content_frame; on later visits the
                // already added fragment is only shown again. commitAllowingStateLoss lets this
                // run after the activity state was saved, at the cost that the change may not
                // survive a restore.
                if (!tabView.getFragment(tabView.position).isAdded()) {
                    fragmentTransaction.add(R.id.content_frame, tabView.getFragment(tabView.position)).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.show(tabView.getFragment(tabView.position)).commitAllowingStateLoss();
                }
                // The checked state is moved only after the transaction has been built, so exactly
                // one tab ends up checked.
                currentTabView = tabView;
                currentTabView.setChecked(true);

                // Switching to the message tab refreshes its fragment, but only when that fragment
                // is already resumed.
                if (msgTab != null) {
                    if (msgTab == tabView) {
                        if (tabView.getFragment(tabView.position).isResumed()) {
                            tabView.getFragment(tabView.position).refresh();
                        }
                    }
                }
                // The outer listener hears only real switches, not a re-tap of the current tab or
                // a login redirect.
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(tabView);
                }
            } else {
                // Tapping the tab that is already current does not switch anything; it refreshes
                // that fragment if it is resumed.
                if (tabView.getFragment(tabView.position).isResumed()) {
                    tabView.getFragment(tabView.position).refresh();
                }
            }

        }


    }


    // 定义事件
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

}
