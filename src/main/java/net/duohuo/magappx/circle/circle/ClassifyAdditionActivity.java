/*
 * Hosts a CircleFragmentGroup as the whole screen, placing it straight into android.R.id.content
 * without a layout of its own.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * All circle categories, each with its circles two per row (the grouped circle list as a screen).
 */
@SchemeName("groupCateIndex")
public class ClassifyAdditionActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside the home screen: no homePosition, so the group shows its own navigation bar.
        CircleFragmentGroup group = new CircleFragmentGroup();
        // An empty Bundle is passed rather than none, so getArguments() in the fragment returns a
        // bundle with no keys instead of null.
        group.setArguments(new Bundle());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, group).commit();
    }
}
