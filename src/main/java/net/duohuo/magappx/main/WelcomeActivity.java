/*
 * Splash screen shown at launch. onCreate sets up a portrait, edge-to-edge layout, refreshes the
 * site config and asks for camera, storage and microphone permissions. Once all are granted, init
 * loads config, ads and preferences, then either opens the guide or starts a countdown over a
 * randomly chosen cached ad. The countdown, a tap on the ad and a tap on the close label all end
 * in onClick, which waits for the index_fragment config, opens IndexTabActivity with an optional
 * target URL and finishes. The last tapped view is kept in preCloseV so the index_fragment event
 * can replay that tap.
 */
package net.duohuo.magappx.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.List;
import java.util.Random;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.json.JSONObject;

public class WelcomeActivity extends LyeahActivity {

    /**
     * Ad chosen by countDown; a background tap opens its link, and with none chosen such a tap
     * goes no further than the config check.
     */
    PicAd peacock;
    @Inject
    AppPreference appPreference;
    UserPreference preference;

    @Inject
    ConfigService configService;
    @Nullable
    @BindView(R.id.bg)
    FrescoImageView imageBgV;
    @BindView(R.id.close)
    @ClickAlpha
    TextView closeV;
    @BindView(R.id.test_icon)
    View testIconV;

    @BindView(R.id.webView)
    WebView webView;
    private EventBus bus;
    private final static int PERMISSION_REQUEST_CODE = 0;

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Display names matched to PERMISSIONS by index, used in the denial dialog.
     */
    static final String[] PERMISSIONS_MSG = new String[]{
            "照相",
            "数据存储",
            "麦克风"
    };

    /**
     * When judgePermissions returns true, the system prompt is shown and init waits for
     * onRequestPermissionsResult; otherwise init runs at once.
     */
    private void getPermission() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init runs only for this request code with no denial; otherwise the first denied entry
        // picks the dialog text, which relies on grantResults following the order of PERMISSIONS.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            init();
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    IDialog dialog = Ioc.get(IDialog.class);
                    String appName = Ioc.getApplicationContext().getString(R.string.app_name);
                    dialog.showDialog(this, "权限申请", "在设置-应用-" + appName + "-权限中开启获取" + PERMISSIONS_MSG[i] + "的权限,以正常使用" + appName, new DialogCallBack() {
                        @Override
                        public void onClick(int arg) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, which opens the app settings
                            // list; either answer finishes the splash.
                            if (arg == -1) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                            }
                            finish();
                        }
                    });
                    // Only one dialog is shown, for the first denied permission.
                    return;
                }
            }
        }
    }

    /**
     * 含有全部的权限
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty results array passes this check and counts as fully granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.welcome_activity);
        ButterKnife.bind(this);
        IUtil.init(this);
        // On API 19 and up the close label is pushed below the status bar: status bar height plus
        // 10dp from the top and 20dp from the right. On 21 and up this margin still applies,
        // because both blocks run.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeV.getLayoutParams();
            layoutParams.setMargins(0, IUtil.getStatusHeight() + IUtil.dip2px(this, 10), IUtil.dip2px(this, 20), 0);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Replaces the translucent flag with a fully transparent status bar drawn over a
            // layout that extends under it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        imageBgV.setImageResource(R.color.white);
        Ioc.get(SiteConfig.class).refresh();

        // The WebView's default user agent is stored for RequestInterceptor; webView is not used
        // anywhere else in this class.
        RequestInterceptor.webviewAgent = webView.getSettings().getUserAgentString();
        getPermission();
        bus = Ioc.get(EventBus.class);
        // When an index_fragment event arrives, the last tap is replayed. This retries a tap that
        // stopped at the loading dialog because the config was not ready. The listener is keyed by
        // class name and removed in onDestroy.
        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (preCloseV!=null){
                    onClick(preCloseV);
                }
                return super.doInUI(event);
            }
        });
        TabConfig tabConfig = TabConfig.getInstance();
        if (tabConfig!=null){
            // The test icon is hidden for build type 2 and shown for any other; without a
            // TabConfig it keeps its layout visibility.
            testIconV.setVisibility(tabConfig.getBuild_type() == 2 ? View.GONE: View.VISIBLE);
        }
        AppUtil.createNotificationChannel();
    }

    public void init() {
        Ioc.get(ConfigService.class).loadPage();
        // The @Inject fields configService and appPreference are read only after this call.
        ProxyTool.inject(this);
        DbUtil.getInstance().getDb();
        // The ad list is read from cache before loadAd is called, so this launch uses the list
        // that was already cached.
        List<PicAd> picAdList = configService.listAdFromCache("first_page");
        configService.loadAd("first_page", null);
        appPreference.load();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        if (appPreference.weatherPush) {
            // Tags the device with weather for push when weather pushes are enabled; the callback
            // ignores the result.
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {

                }
            }, "weather");
        }
        // The guide replaces the splash only when TabConfig enables it and it has not been shown
        // yet; every other case, including a missing TabConfig, goes to the countdown.
        if (TabConfig.getInstance() != null && TabConfig.getInstance().getShow_welcome()) {
            //判断是否第一次展示
            if (!appPreference.hasShowGuide) {
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            } else {
                countDown(picAdList);
            }
        } else {
            countDown(picAdList);
        }
    }


    public void countDown(List<PicAd> picAdList) {

        // With ads, one is picked at random; a style above 1 gets a white background and others
        // get the logo. The second picture is preferred when there are at least two, and the
        // countdown uses the ad's duration. Example: with three ads, nextInt(3) returns 2, so the
        // third ad is shown. Without ads the bundled image shows, close is hidden and the
        // countdown lasts 2 seconds.
        if (picAdList!=null && picAdList.size() > 0 ) {
            Random random = new Random();
            int adSize = random.nextInt(picAdList.size());
            if(adSize>-1){
                peacock = picAdList.get(adSize);
                if(peacock.getShowStyle()>1){
                    findViewById(R.id.layout).setBackgroundColor(ActivityCompat.getColor(this,R.color.white));
                }else{
                    findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
                }
                List<Pic> pics = picAdList.get(adSize).pics;
                if (pics != null && pics.size() > 0) {
                    if(pics.size()>1){
                        imageBgV.loadView(pics.get(1).getUrl(),R.color.white);
                    }else{
                        imageBgV.loadView(pics.get(0).getUrl(),R.color.white);
                    }
                }
                timeWork(picAdList.get(adSize).getDuration());
            }else{
                findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);

                imageBgV.loadView("",R.drawable.welcome_640x920);
                timeWork(3);
            }

        } else {
            findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);

            imageBgV.loadView("",R.drawable.welcome_640x920);
            closeV.setVisibility(View.GONE);
            timeWork(2);
        }
    }

    public void timeWork(final int time) {

        // For time 3, the loop posts step 1 with values 3, 2 and 1, one second apart, each shown
        // on the close label as the seconds left.
        ThreadWorker.execute(new Task(this) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                for (int i = 0; i < time; i++) {
                    transfer(time - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void doInUI(Object value, Integer step) {
                super.doInUI(value, step);
                if (step == 1) {
                    closeV.setText(value + "s" + "跳过");
                } else {
                    if (!isFinishing()){
                        onClick(closeV);
                    }
                }
            }
        });
    }

    /**
     * Last view passed to onClick, set before the config check so the index_fragment listener can
     * repeat the same tap.
     */
    View preCloseV;
    @OnClick({R.id.bg, R.id.close})
    public void onClick(View v) {

        // Rapid repeat taps on the background are dropped; close taps and timer calls always
        // proceed.
        if (OnClickUtil.isFastDoubleClick()&&v.getId()==R.id.bg) return;
        preCloseV = v;
        MonitorCenter.enterConfig = configService.loadPage("index_fragment");
        // An empty index_fragment config leaves the splash open with a waiting dialog, and the
        // dialog's negative button finishes the activity.
        if(TextUtils.isEmpty(MonitorCenter.enterConfig)){
            try {
                MobclickAgent.reportError(this, new Exception("peizhi_loading_err"));
            }catch (Exception e){
                MobclickAgent.reportError(this, new Exception("welcome_self_err"));
            }
            Ioc.get(IDialog.class).showDialog(this, "提示", "配置加载中，请稍等...", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        finish();
                    }
                }
            });
            return;
        }
        // A link extra takes precedence over the tapped view. The link opens in IndexTabActivity
        // as toUrl, and an accompanying ummessage JSON is reported as a push click, with parse
        // failures ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("link"))) {
            Intent intent = new Intent(this, IndexTabActivity.class);
            intent.putExtra("toUrl", getIntent().getStringExtra("link"));
            startActivity(intent);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("ummessage"))) {
                try {
                    UMessage msg = new UMessage(new JSONObject(getIntent().getStringExtra("ummessage")));
                    UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                } catch (Exception e) {
                }
            }
            finish();
            return;
        }
        switch (v.getId()) {
            case R.id.bg:
                // A background tap only navigates when an ad was chosen; otherwise it stays on the
                // splash.
                if (peacock != null) {
                    Intent intent = new Intent(this, IndexTabActivity.class);
                    intent.putExtra("toUrl", peacock.link);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.close:
                startActivity(new Intent(this, IndexTabActivity.class));
                finish();
                break;
        }

    }


    @Override
    public void finish() {
        // Every finish, including those after navigation, uses this transition.
        super.finish();
        overridePendingTransition(R.anim.push_right_in,
                R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same event name and key as the registration in onCreate.
        bus.unregisterListener("index_fragment", getClass().getSimpleName());

    }
}
