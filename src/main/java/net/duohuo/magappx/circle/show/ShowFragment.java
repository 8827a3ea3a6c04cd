/*
 * Reuses ShowListFragment's page unchanged, except that the navigator bar and floatAdV are hidden
 * once the parent has built the view.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.magapp.R;

/**
 * The "showList" page as a tab: a show circle's posts. As ShowMultipleFragment in a tab, it hides
 * its bar (no back) and its write button: the home's own 晒图 posts a show.
 */
public class ShowFragment extends ShowListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Both views exist only after super.onCreateView has inflated the layout, so the hiding
        // must come after that call.
        view.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
        floatAdV.setVisibility(View.GONE);
        return view;
    }
}
