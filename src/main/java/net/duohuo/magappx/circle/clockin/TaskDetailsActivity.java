/*
 * Shows a clock-in task page in a WebView and lets the user mark the task done. onCreate installs
 * a WebObj whose getLocation override calls internalGetLocation. That method either requests
 * location permission under code 4000 or reports location as available; onRequestPermissionsResult
 * answers the same object once the user decides. The navigator action fires clockInSuccess with
 * taskId and circleId, returns RESULT_OK and closes the screen.
 */
package net.duohuo.magappx.circle.clockin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;

import com.umeng.R;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;

@SchemeName("taskDetail")
public class TaskDetailsActivity extends BaseWebActivity {


    @Extra
    String title;
    @BindView(R.id.webView)
    WebView webView;
    @Extra
    String taskId;
    @Extra
    String link;
    @Extra
    String circleId;
    WebObj webObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.taskdetail_activity);
        webObj = new WebObj(this) {
            @Override
            public void getLocation() {
                internalGetLocation();
            }
        };
        addWebObj(webObj);
        initView();
    }

    void internalGetLocation() {
        // Posted to the main thread, so the permission check and request run there whatever thread
        // getLocation is called on.
        runOnUiThread(new Runnable() {
            @JavascriptInterface
            @Override
            public void run() {
                PermissionsChecker permissionsChecker = new PermissionsChecker(getActivity());
                // A true result from judgePermissions leads to a permission request; otherwise
                // location is reported available right away.
                if (permissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(TaskDetailsActivity.this.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 4000);
                } else {
                    webObj.setLocation(true);
                }
            }

        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4000) {
            // Only the answer to request 4000 is passed to the web object, and it is true only
            // when no permission was denied.
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty result array counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void initView() {
        // The concatenation gives setTitle a String even when the extra is null.
        getNavigator().setTitle("" + title);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries taskId and circleId to clockInSuccess listeners before the
                // result is set and the screen closes.
                Ioc.get(EventBus.class).fireEvent("clockInSuccess", taskId, circleId);
                setResult(RESULT_OK);
                finish();
            }
        });
        webView.loadUrl(link);
    }


}
