/*
 * Single-method callback that receives the TabView the user tapped.
 */
package net.duohuo.magappx.main.indextab;

/**
 * Told by TabGroup when another tab is selected.
 */
public interface OnTabClickListener {

    void onTabClick(TabView tabView);
}
