/*
 * Tracks mall web screens, plus every activity opened while one of them is open, through lifecycle
 * callbacks that the Application must register from getActivityLifecycleCallbacks. The static list
 * starts when a MallWebActivity is created and shrinks as tracked activities are destroyed.
 * removeAll and removeToLast close screens from the top of it. Regular expressions decide whether
 * a URL belongs to the mall's hosts.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;

public class MallHelper {

    /**
     * Entries are appended in creation order, so index 0 is the mall screen that started the list.
     */
    public static List<Activity> list = new ArrayList<Activity>();

    /**
     * 商城是否是第一次加载
     * 0 第一个打开
     */
    public static boolean isFirstOpen() {
        return list.size() <= 0;
    }

    //当前页面不是首页，数量大于等于2
    public static boolean isCountOverOne() {
        // Reads the ActivityManager's stack, not list. The result is true only when the top two
        // activities are mall screens, so [Main, Mall, Mall] gives true and [Mall, Other] gives
        // false.
        List<Activity> activities = Ioc.get(ActivityManager.class).getActivities();
        int count = activities.size();
        if (activities.size() >= 2) {
            if (activities.get(count - 1) instanceof MallWebActivity
                    && activities.get(count-2) instanceof MallWebActivity) {
                return true;
            }
        }
        return false;
    }

    static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // A non-mall activity is recorded only while the list already holds an entry, so
            // screens opened from inside the mall are tracked too.
            if (activity instanceof MallWebActivity) {
                list.add(activity);
            } else if (list.size() > 0) {
                list.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing an untracked activity changes nothing. When the list becomes empty,
            // isAllClose is reset to false.
            if (list.size() > 0) {
                list.remove(activity);
            }
            if(list.size()==0){
                isAllClose = false;
            }
        }
    };

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return activityLifecycleCallbacks;
    }

    /**
     * Read by finishWithDownAnim; within this class it is only ever reset to false, when the list
     * empties.
     */
    public static boolean isAllClose = false;

    /**
     * 移除所有界面
     */
    public static void removeAll() {
        if (list.size() > 0) {
            // Walks from the top down, calling closeWin on mall screens and finish on the others.
            // The list itself shrinks later, as onActivityDestroyed fires for each one.
            for(int i = list.size()-1;i>=0;i--){
                if(list.get(i) instanceof MallWebActivity){
                    ((MallWebActivity)list.get(i)).closeWin();
                }else{
                    list.get(i).finish();
                }
            }
        }
    }


    public static void removeToLast(String url) {
        if (list.size() > 0) {
            // The loop stops at i > 0, so every entry above the bottom is finished. The bottom
            // screen is then asked to navigate back to url through backToIndex.
            for (int i = list.size()-1; i > 0; i--) {
                list.get(i).finish();
            }
            MallWebActivity activity = (MallWebActivity) list.get(0);
            //拼装脚本回退
            activity.backToIndex(url);
        }
    }

    public static boolean isMallSafeUrl(String url) {
        // Matches the whole lowercased string: http or https, one colon, //, any number of
        // lowercase-alphanumeric labels each ending in a dot, then the mall domain. Any path or
        // port after it makes the match fail; url must be non-null.
        Pattern pattern = Pattern.compile("(http|https):{1}//(([a-z0-9]+)\\.)*shopcloud\\.example");
        Matcher matcher = pattern.matcher(url.toLowerCase());
        return matcher.matches();
    }

    public static boolean isMallStyle(String url){
        Pattern pattern = Pattern.compile("(http|https):{1}//(([a-z0-9]+)\\.)*sapp\\.shopcloud\\.example");
        // Same shape as isMallSafeUrl, but it requires the sapp subdomain and runs against
        // getBaseUrl of the lowercased URL rather than the full string.
        Matcher matcher = pattern.matcher(BaseWebActivity.getBaseUrl(url.toLowerCase()));
        return matcher.matches();
    }

    public static boolean finishWithDownAnim(){
        // True when isAllClose is set or fewer than two activities are tracked.
        return isAllClose || list.size() < 2;
    }
}
