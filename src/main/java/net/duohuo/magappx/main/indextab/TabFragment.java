/*
 * Base page for a home tab. Subclasses that list through a MagRecycleAdapter override the adapter
 * getter, and setFragmentTitle pushes a loaded page's title to the host activity.
 */
package net.duohuo.magappx.main.indextab;

import android.text.TextUtils;

import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.base.BaseFragment;

/**
 * Page of a home tab (TabView makes it with the argument "homePosition", its tab's position);
 * TabGroup refreshes it when its tab is clicked again.
 */
public class TabFragment extends BaseFragment {

    /**
     * The adapter of a page that lists through one; null otherwise.
     */
    public MagRecycleAdapter getRecycleAdapter() {
        // Pages without a recycler keep this null default.
        return null;
    }

    /**
     * Shows the title of the page that the fragment loaded (index is that page) on its screen.
     */
    public void setFragmentTitle(int index, String title) {
        // Skips when the fragment is detached from an activity or the title is null or empty, so
        // the current title stays.
        if (getActivity() != null && !TextUtils.isEmpty(title)) {
            getActivity().setTitle(title);
        }
    }
}
