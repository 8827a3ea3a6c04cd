/*
 * Shows one show circle's post list by placing a ShowListFragment in the container of a layout
 * that has no base navigator bar.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A show circle's posts ("circleId") as a screen.
 */
@SchemeName("showList")
public class ShowListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list brings its own bar.
        hasNavigatorBar(false);
        setContentView(R.layout.circle_fragment_box);
        // No arguments are set on the fragment, so it falls back to this activity's "circleId"
        // extra.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ShowListFragment()).commit();
    }
}
