/*
 * Hosts NearByFragment in a container built in code and lets the user filter it by sex through a
 * bottom dialog opened from the 筛选 action.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.fragment.NearByFragment;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 附近的人, with a filter by sex.
 */
@SchemeName("nearby")
public class NearByActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs the R.id.container id because the fragment transaction adds the
        // fragment by that id.
        container.setId(R.id.container);
        setContentView(container);
        setTitle("附近的人");
        final NearByFragment fragment = new NearByFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        final NearByBottomDialog dialog = new NearByBottomDialog(this);
        // One dialog is made up front and reused; choosing a sex closes it and passes the value
        // straight to the fragment.
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                dialog.dismiss();
                fragment.setSex(sex);
            }
        });
        getNavigator().setActionText("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }
}
