/*
 * Runs the launch screen, which also opens from push notifications: once the camera, storage and
 * microphone permissions are settled, init loads page and ad configuration, then either hands off
 * to GuideActivity or shows a random ad with a per-second skip countdown. Moving on to the main
 * screen goes through onClick, which waits until the index_fragment page config exists; while it
 * is missing a dialog is shown, and an index_fragment bus event replays the last tapped view
 * stored in preCloseV. onMessage, called by the push SDK, puts a link into the intent so that
 * onClick opens IndexTabActivity at that link instead.
 */
package net.duohuo.magappx.main;

import android.Manifest;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.List;
import java.util.Random;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MyPushIntentService;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.json.JSONObject;

public class ChannelPushActivity extends UmengNotifyClickActivity {
    @Nullable
    @BindView(R.id.bg)
    FrescoImageView imageBgV;
    @BindView(R.id.close)
    @ClickAlpha
    TextView closeV;
    @BindView(com.umeng.R.id.webView)
    WebView webView;
    @Inject
    AppPreference appPreference;
    @Inject
    ConfigService configService;
    UserPreference preference;
    private EventBus bus;
    /**
     * Ad chosen by countDown; while it is null, tapping the background does nothing.
     */
    PicAd peacock;
    /**
     * Last view passed to onClick, kept so the index_fragment listener can repeat that click once
     * the page config has arrived.
     */
    View preCloseV;

    /**
     * Requests PERMISSIONS when the checker returns true and otherwise calls init at once; in the
     * request case init waits for onRequestPermissionsResult.
     */
    private void getPermission(){
        boolean isBl = new PermissionsChecker(this).judgePermissions(PERMISSIONS);
        if (isBl) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            init();
        }
    }
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Labels for the denial dialog, picked by the index of the grant result, so this array must
     * keep the order and length of PERMISSIONS.
     */
    static final String[] PERMISSIONS_MSG = new String[]{
            "照相",
            "数据存储",
            "麦克风"
    };
    private static final int PERMISSION_REQUEST_CODE = 0;

    /*****
     *
     * 重写onRequestPermissionsResult方法
     *
     * 在Activity中获得权限请求则会回调该方法，此方法会受到请求后用户选择的结果
     *
     * @param requestCode   你在申请权限发出请求传入的请求码，可以区分是请求的哪一个申请
     * @param permissions   该次请求需要的权限
     * @param grantResults  权限请求结果
     *
     *****/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // init runs only for this request code with every result granted; otherwise the loop shows
        // a dialog for the first denied entry and returns, so several denials still produce a
        // single dialog.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            init();
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_DENIED) {
                    IDialog iDialog = Ioc.get(IDialog.class);
                    String appName = Ioc.getApplicationContext().getString(com.umeng.R.string.app_name);
                    iDialog.showDialog(this, "权限申请", "在设置-应用-" + appName + "-权限中开启获取" + PERMISSIONS_MSG[i] + "的权限,以正常使用" + appName, new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // A callback value of -1 opens the system settings list of all apps
                            // before closing; every value finishes this activity, so the launch
                            // does not continue after a denial.
                            if (which == -1) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                            }
                            finish();
                        }
                    });
                    return;
                }
            }
        }
    }
    /*****
     *
     * 检测是否说有的权限都已经授权
     * @param grantResults
     * @return
     *
     *****/
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty results array counts as all granted, since the loop never runs.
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
        setContentView(R.layout.welcome_activity);
        ButterKnife.bind(this);
        IUtil.init(this);
        // From API 19 the status bar is translucent, so the close button gets a top margin of 20dp
        // plus the status bar height to sit below it, and a 20dp right margin.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) closeV.getLayoutParams();
            p.setMargins(0, IUtil.dip2px(this, 20) + IUtil.getStatusHeight(), IUtil.dip2px(this, 20), 0);
        }
        // From Lollipop the translucent flag is swapped for a fully transparent status bar drawn
        // by the window, with the layout still extending under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //set statusBar transparent
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        imageBgV.setImageResource(R.color.white);
        SiteConfig config = Ioc.get(SiteConfig.class);
        config.refresh();
        // The bound WebView is read only here, to copy its default user-agent string into a static
        // field of RequestInterceptor.
        RequestInterceptor.webviewAgent = webView.getSettings().getUserAgentString();
        // getPermission may run init, and so countDown, synchronously, before the bus listener
        // below is registered.
        getPermission();
        bus = Ioc.get(EventBus.class);
        // Keyed by this class's simple name so onDestroy can remove it; each index_fragment event
        // re-clicks the stored view so a navigation held back for missing config can go ahead.
        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if(preCloseV != null) {
                    ChannelPushActivity.this.onClick(preCloseV);
                }
                return super.doInUI(event);
            }
        });
    }

    /**
     * The ad list passed to countDown is the one listAdFromCache returns, taken before loadAd for
     * the same key is started.
     */
    public void init(){
        // fields are injected only below, so the service is fetched directly here
        Ioc.get(ConfigService.class).loadPage();
        ProxyTool.inject(this);
        List<PicAd> list = configService.listAdFromCache("first_page");
        configService.loadAd("first_page",null);
        appPreference.load();
        PushAgent mPushAgent = PushAgent.getInstance(ChannelPushActivity.this);
        // When weatherPush is on, the device is tagged weather in the push service; the tag
        // callback ignores its result.
        if (appPreference.weatherPush) {
            String[] permissions = {
                    "weather"
            };
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                }
            }, permissions);
        }
        // The guide opens only when the tab config exists, asks for the welcome screen and
        // hasShowGuide is still false; this activity then finishes without a countdown. Every
        // other case goes to countDown.
        if(TabConfig.getInstance() != null && TabConfig.getInstance().getShow_welcome()){
            if(!appPreference.hasShowGuide){
                startActivity(new Intent(this, GuideActivity.class));
                finish();
            }else{
                countDown(list);
            }
        }else{
            countDown(list);
        }
    }

    /**
     * Picks one ad uniformly at random, e.g. index 2 of a five-item list, sets the layout
     * background from its show style, loads its picture and counts down for its duration in
     * seconds. A null or empty list uses the default welcome images with a 3-second countdown.
     */
    public void countDown(List<PicAd> list) {
        if(list != null && list.size() > 0){
            Random r = new Random();
            int selectPos = r.nextInt(list.size());
            if(selectPos > -1){
                peacock = list.get(selectPos);
                // A show style above 1 gives a white layout background; any other value keeps the
                // welcome logo.
                if(peacock.getShowStyle() > 1) {
                    findViewById(R.id.layout).setBackgroundColor(ActivityCompat.getColor(this, R.color.white));
                }else
                    findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
                List<Pic> pics =  list.get(selectPos).pics;
                if(pics != null && pics.size() > 0) {
                    // With two or more pictures the second one (index 1) is shown, with exactly
                    // one the first; no pictures leaves the white placeholder set in onCreate.
                    if(pics.size() > 1){
                        imageBgV.loadView(pics.get(1).getUrl(), R.color.white);
                    }else{
                       imageBgV.loadView(pics.get(0).getUrl(), R.color.white);
                    }
                }
                timeWork(list.get(selectPos).getDuration());
            }else{
                findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
                imageBgV.loadView("",R.drawable.welcome_640x920);
                timeWork(3);
            }
        }else{
            findViewById(R.id.layout).setBackgroundResource(R.drawable.welcome_logo);
            imageBgV.loadView("",R.drawable.welcome_640x920);
            timeWork(3);
        }
    }

    /**
     * Counts down on a worker thread: each pass sends the remaining seconds with flag 1 and sleeps
     * one second, so time 3 shows labels for 3, 2 and 1 a second apart. doInUI treats flag 1 as a
     * label update and any other flag as the end, which taps close unless the activity is already
     * finishing.
     */
    public void timeWork(final int time) {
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
            public void doInUI(Object result, Integer flag) {
                super.doInUI(result, flag);
                if (flag == 1) {
                    closeV.setText(result + "s跳过");
                } else {
                    if (!isFinishing()) {
                        onClick(closeV);
                    }
                }
            }
        });
    }
    @OnClick({R.id.bg, R.id.close})
    public void onClick(View view) {
        // Taps rejected by isFastDoubleClick return before preCloseV changes.
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }
        preCloseV = view;
        // While loadPage returns an empty index_fragment config, navigation is held back: an
        // analytics error is reported, with a second label sent if that report throws, and the
        // wait dialog finishes the activity only for callback value -2; otherwise the bus event
        // resumes the tap.
        if(TextUtils.isEmpty(configService.loadPage("index_fragment"))){
            try {
                MobclickAgent.reportError(this, new Exception("channel_peizhi_loading_err"));
            }catch (Exception e){
                MobclickAgent.reportError(this, new Exception("channel_guide_self_err"));
            }
            Ioc.get(IDialog.class ).showDialog(this, "提示", "配置加载中，请稍等...", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == -2) {
                        finish();
                    }
                }
            });
            return;
        }
        // A link set by onMessage takes priority over the tapped view: the main screen opens at
        // that URL, the raw push body is reported to UTrack as a click, and failures in that
        // report are ignored.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("link"))) {
            Intent mainIntent = new Intent(this, IndexTabActivity.class);
            mainIntent.putExtra("toUrl", getIntent().getStringExtra("link"));
            startActivity(mainIntent);
            if(!TextUtils.isEmpty(getIntent().getStringExtra("ummessage"))){
                try {
                    JSONObject messageJson = new JSONObject(getIntent().getStringExtra("ummessage"));
                    UMessage msg = new UMessage(messageJson);
                    UTrack.getInstance(getApplicationContext())
                            .trackMsgClick(msg);//各种点击动作统计函数
                }catch (Exception e){

                }
            }
            finish();
            return;
        }
        // Close always opens the main screen; the background opens it at the chosen ad's link.
        switch (view.getId()) {
            case R.id.close:
                Intent mainIntent = new Intent(this, IndexTabActivity.class);
                startActivity(mainIntent);
                finish();
                break;
            case R.id.bg:
                if(peacock != null) {
                    Intent mainIntent2 = new Intent(this, IndexTabActivity.class);
                    mainIntent2.putExtra("toUrl", peacock.link);
                    startActivity(mainIntent2);
                    finish();
                }
                break;
        }
    }
    @Override
    public void finish(){
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same event name and simple-name key as the registration in onCreate.
        bus.unregisterListener("index_fragment", getClass().getSimpleName());
    }
    @Override
    public void onMessage(Intent data) {
        super.onMessage(data);
        String body = data.getStringExtra("body");
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(body);
        com.alibaba.fastjson.JSONObject json2 = json.getJSONObject("body");
        com.alibaba.fastjson.JSONObject extra = json2.getJSONObject("extra");
        try {
            String supportversion = extra.getString("supportversion");
            // A message asking for a newer build than this app's build_version is ignored: both
            // strings go through getBuildVersion and the method returns when the message's value
            // is larger.
            if (!TextUtils.isEmpty(supportversion)) {
                int suport = MyPushIntentService.getBuildVersion(supportversion);
                int buildv = MyPushIntentService.getBuildVersion(getResources().getString(R.string.build_version));
                if (suport > buildv) {
                    return;
                }
            }
            String link = extra.getString("link");
            // Codes applaud, comment and at replace the link with a NotifyActivity scheme URL,
            // e.g. code comment gives UrlScheme.appcode followed by
            // ://NotifyActivity?code=comment&title=评论; other codes keep extra's link.
            if(extra.containsKey("code")) {
                if ("applaud".equals(SafeJsonUtil.getString(extra, "code"))) {
                    link = UrlScheme.appcode + "://NotifyActivity?code=" + SafeJsonUtil.getString(extra, "code") + "&title=点赞";
                } else if ("comment".equals(SafeJsonUtil.getString(extra, "code"))) {
                    link = UrlScheme.appcode + "://NotifyActivity?code=" + SafeJsonUtil.getString(extra, "code") + "&title=评论";
                } else if ("at".equals(SafeJsonUtil.getString(extra, "code"))) {
                    link = UrlScheme.appcode + "://NotifyActivity?code=" + SafeJsonUtil.getString(extra, "code") + "&title=@我的";
                }
            }
            // Only a non-empty link is written to the intent, together with the raw body as
            // ummessage, so onClick routes there and reports the click.
            if (!TextUtils.isEmpty(link)) {
                data.putExtra("link", link);
                data.putExtra("ummessage", body);
                this.setIntent(data);
            }
            // An addToHistory of 1 saves a PushRecordBean with the nested title and text, the
            // chosen link, which may be null, and the current time; getIntValue gives 0 for a
            // missing key, so nothing is saved then.
            int addToHistory = extra.getIntValue("addToHistory");
            if(addToHistory ==1){
                DhDB dhDB = Ioc.get(DhDB.class);
                PushRecordBean recordBean = new PushRecordBean();
                recordBean.setTitle(json2.getString("title"));
                recordBean.setLink(link);
                recordBean.setText(json2.getString("text"));
                recordBean.setTimestamp(System.currentTimeMillis());
                dhDB.save(recordBean);
            }
        }catch (Exception e){

        }
    }
}
