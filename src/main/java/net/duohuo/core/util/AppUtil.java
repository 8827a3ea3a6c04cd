/*
 * Package queries and notification setup, all through the application context that Ioc gives.
 */
package net.duohuo.core.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import net.duohuo.core.ioc.Ioc;

public class AppUtil {

    public static boolean isAppInstall(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            return Ioc.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * From Android 8 on, makes the app's notification channel, whose id is the package name and
     * whose name is the app's label.
     */
    public static void createNotificationChannel() {
        // NotificationChannel exists only from API 26 (O), so older versions return before
        // touching it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Context context = Ioc.getApplicationContext();
        // Creating a channel with an id that already exists updates it rather than adding a second
        // one, so repeated calls keep a single channel.
        NotificationChannel channel = new NotificationChannel(context.getPackageName(),
                context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
}
