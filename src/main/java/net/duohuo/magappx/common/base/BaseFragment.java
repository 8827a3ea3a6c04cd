/*
 * Fragment whose refresh does nothing unless a subclass overrides it.
 */
package net.duohuo.magappx.common.base;

import android.support.v4.app.Fragment;

/**
 * Page fragment that its container can ask to reload.
 */
public class BaseFragment extends Fragment {

    public void refresh() {
    }
}
