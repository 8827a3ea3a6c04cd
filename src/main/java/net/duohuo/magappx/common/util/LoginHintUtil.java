/*
 * Shows the dialog service's prompt and starts the login flow for the activity from the dialog's
 * callback.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Tells a guest that logging in shows the pictures in full, and offers the login.
 */
public class LoginHintUtil {

    public static void showLoginHint(final Activity activity) {
        Ioc.get(IDialog.class).showDialog(activity, "提示", "登录后可查看高清大图", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only which == -1 starts the login; any other value does nothing here.
                if (which == -1) {
                    UserApi.afterLogin(activity, null);
                }
            }
        });
    }
}
