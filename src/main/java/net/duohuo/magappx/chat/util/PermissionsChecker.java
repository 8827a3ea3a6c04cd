/*
 * Reports whether any of a set of runtime permissions is currently denied to the app.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 *  动态申请的权限类
 */
public class PermissionsChecker {

    private Context mContext;

    public PermissionsChecker(Context context) {
        // Keeping the application context means the checker holds no reference to an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 判断权限集合
     * permissions ： 權限數組
     * return true --必要的权限未被允许，需要进入权限允许页面授权
     * return false -- 权限通过或者已经允许
     */
    public boolean judgePermissions(String... permissions) {
        // Returns at the first denied permission; an empty argument list returns false.
        for (String permission : permissions) {
            if (deniedPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否缺少权限
     */
    private boolean deniedPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
