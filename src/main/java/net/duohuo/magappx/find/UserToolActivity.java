/*
 * Uses a UserToolDataView as the whole content of a screen titled 我的工具; all loading and behaviour
 * live in that data view.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserToolDataView;

/**
 * 我的工具: the user's tool box on a screen of its own; "more" leads to all tools.
 */
@SchemeName("user_tools")
public class UserToolActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UserToolDataView(this).getRootView());
        setTitle("我的工具");
    }
}
