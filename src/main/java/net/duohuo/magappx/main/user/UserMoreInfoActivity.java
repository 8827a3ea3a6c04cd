/*
 * Reuses the profile list of UserInformationActivity as the step after registering, retitled and
 * with a 完成 action. The action fires the loginSuccess event, pops the activity stack down to
 * IndexTabActivity and finishes this screen, so the user lands on the home tabs.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.IndexTabActivity;

/**
 * 完善资料, after registering: the profile fields to fill in; "完成" ends the sign-up and goes
 * back to the home screen.
 */
public class UserMoreInfoActivity extends UserInformationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("完善资料");
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }
        });
    }
}
