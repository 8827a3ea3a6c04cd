/*
 * Hosts the app's web pages in a WebView and links them to native screens. setContentView finds
 * and sets up the WebView. loadUrl then picks the user agent suffix, a theme parameter and the
 * Referer from the login state and the page's host. MagWebViewClient sends each navigation back
 * into the WebView, to native screens through UrlScheme, or to an external viewer. The WebObj
 * given to addWebObj is shared state: page starts set its trusted flag, lifecycle events and
 * activity results reach page scripts through its jsCallBack, and the author header reads its
 * config JSON. File inputs, the camera, geolocation prompts, full-screen video and an animated
 * progress bar are handled here too, and back and finish walk web history before closing.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;

import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Subclasses must call setContentView with a layout that holds the WebView, and must call
 * addWebObj before the activity resumes, because onResume, onPageStarted and the other callbacks
 * use webobj with no null check.
 */
public class BaseWebActivity extends MagBaseActivity {
    /**
     * Script file names that shouldInterceptRequest serves from the app's assets when a request
     * URL ends with them.
     */
    private static final String JQUERYMINJS = "jquery-1.8.0.min.js";
    private static final String UNDERSCOREMINJS = "underscore-min.js";
    private static final String VUEMINJS = "vue-2.1.8.js";
    protected WebView webView;
    /**
     * Request codes matched in onActivityResult: 4103 comes from onShowFileChooser, 4099 from the
     * gallery item and 4102 from the camera item of showFileUploadType.
     */
    public static final int code_qrcode = 4100;
    private static final int file_chooser_result_code = 4099;
    private static final int file_chooser_camera_up_android5 = 4103;
    private static final int file_chooser_camera = 4102;
    /**
     * Pending single-file callback from the openFileChooser hooks; it is set to null once answered
     * so a stale one is never reused.
     */
    private ValueCallback<Uri> mUploadMessage;
    TextView name;
    TextView attentionV;
    FrescoImageView headV;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Bridge object exposed to page scripts, set by addWebObj.
     */
    protected WebObj webobj;
    /**
     * User agent read once in initWebView before any change; loadUrl always appends to this value,
     * so token suffixes never pile up over several loads.
     */
    private String defaultUserAgent;
    private ImageView commonWebPlaceHolderV;
    /**
     * Config JSON of the page author, kept by showNaviAuthor and read by the header click listener
     * and attentionToNet.
     */
    JSONObject jo;
    CommentBar commentBar;
    private PicUpload picUpload;
    private View placeHolderBgV;
    private Button btnRefreshV;
    /**
     * Callback and parameters from onShowFileChooser on 5.0 and later; fileChooser is needed later
     * to parse the returned intent.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
     WebChromeClient.FileChooserParams fileChooser;
    @BindColor(R.color.navigator_bg)
    int navigatorBg;
    @BindColor(R.color.white)
    int white;

    /**
     * Called from onPageStarted and from the first-load fetch in loadUrl. aniWidth goes back to 0
     * so the bar restarts from empty, and a running show animation is cancelled so two animators
     * never drive the width at once.
     */
    public void showLoadProgressView() {
        webView.onResume();
        aniWidth = 0f;
        if (showAnimator != null) {
            showAnimator.cancel();//如果之前还存在动画执行未完成的状况要取消掉才能执行新动画
        }
        // Views are looked up on the first call, and the refresh button listener is attached only
        // once.
        if (webProgressView == null) {
            webProgressView = findViewById(R.id.web_progress);

        }
        if (commonWebPlaceHolderV == null) {
            commonWebPlaceHolderV = (ImageView) findViewById(R.id.list_empty_image);
        }
        if (placeHolderBgV == null) {
            placeHolderBgV = findViewById(R.id.placeholder_bg);
            placeHolderBgV.setVisibility(View.GONE);
        }
        if (btnRefreshV == null) {
            btnRefreshV = (Button) findViewById(R.id.btn_refresh);
            btnRefreshV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reloads first, then hides the error background only if a network is up; with
                    // no connection the background stays, and onReceivedError can show it again.
                    webView.reload();

                    ConnectivityManager manager = (ConnectivityManager) getActivity()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if ((networkInfo != null) && networkInfo.isAvailable()) {
                        placeHolderBgV.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Layouts with no progress view skip the bar entirely.
        if (webProgressView == null) {
            return;
        }
        webProgressView.setVisibility(View.VISIBLE);
        // The loading placeholder shows only for the first page of this activity. The resource
        // string picks one of two animated drawables, and any other value keeps the layout's own
        // image with no animation.
        if (commonWebPlaceHolderV != null && firstExecute) {
            commonWebPlaceHolderV.setVisibility(View.VISIBLE);
            String placeholder = getResources().getString(R.string.web_placeholder_count);
            if ("2".equals(placeholder) || "3".equals(placeholder)) {
                commonWebPlaceHolderV.setImageResource(
                        "2".equals(placeholder) ? R.drawable.loading_2 : R.drawable.loading_3);
                AnimationDrawable animationDrawable = (AnimationDrawable) commonWebPlaceHolderV.getDrawable();
                animationDrawable.start();
            }
            firstExecute = false;
        }
        // Drives progressAnim.setWidth from the current fraction to 0.8 of the screen in one
        // second; finishProgress fills the rest.
        showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 0.8f).setDuration(1000);
        showAnimator.start();
    }

    /**
     * Cleared after the first placeholder display, so later page loads show only the bar.
     */
    private boolean firstExecute = true;

    /**
     * Called whenever progress is above 50, so it can run many times per page; a non-null
     * hideAnimator turns repeat calls into no-ops until the running hide ends.
     */
    public void finishProgress() {
        if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
            commonWebPlaceHolderV.setVisibility(View.GONE);
        }
        if (hideAnimator != null) {
            return;
        }
        // Nothing to finish if the bar was never shown or is already hidden.
        if (webProgressView == null || webProgressView.getVisibility() == View.GONE) {
            return;
        }

        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }

        // Goes on from the current width to full width in 100 ms, so the bar never jumps back. The
        // end listener hides the bar and clears hideAnimator so the next page can run it again.
        hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 1f).setDuration(100);

        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                webProgressView.setVisibility(View.GONE);
                hideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        hideAnimator.start();
    }

    /**
     * Last width fraction applied; both animators share it, so a hide starts where the show
     * stopped.
     */
    float aniWidth = 0;
    /**
     * Animation target: ObjectAnimator finds setWidth by reflection from the property name
     * "width". For example, on a 1080 px wide screen a width of 0.8 gives 864 px.
     */
    Object progressAnim = new Object() {
        public void setWidth(float width) {
            aniWidth = width;
            ViewGroup.LayoutParams params = webProgressView.getLayoutParams();
            params.width = (int) (IUtil.getDisplayWidth() * width);
            webProgressView.setLayoutParams(params);
        }
    };
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    private View webProgressView;

    SiteConfig siteConfig;
    public String baseUrl;

    /**
     * Fills the title bar with the author's name, avatar and follow button from webobj's config
     * JSON. It returns early while the avatar is visible, so repeat calls do not rebind. Any
     * exception, such as a missing view or key, is swallowed and leaves the bar as it was.
     */
    public void showNaviAuthor() {
        try {
            UserPreference userPreference = Ioc.get(UserPreference.class);
            int userid = userPreference.getUserId();
            name = (TextView) findViewById(R.id.navi_title);
            attentionV = (TextView) findViewById(R.id.attention);
            headV = (FrescoImageView) findViewById(R.id.icons);
            if (headV.getVisibility() == View.VISIBLE) {
                return;
            }
            jo = webobj.getConfigJo();

            name.setText(jo.getString("username"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            name.setVisibility(View.VISIBLE);
            attentionV.setVisibility(View.VISIBLE);
            // The follow button is hidden when the author is the logged-in user; a missing userid
            // key makes the unboxing throw and lands in the catch.
            if(userid==jo.getInteger("userid")){
//                自己
                attentionV.setVisibility(View.GONE);
            }
            headV.setVisibility(View.VISIBLE);
            headV.loadView(jo.getString("userhead"),
                    R.color.image_def);
            boolean isFans = jo.getBoolean("is_fans");
            attentionV.setText(isFans ? "已关注" : "关注");

            headV.setOnClickListener(listener);
            name.setOnClickListener(listener);
            attentionV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs once the user is logged in. The state flips before the request: scripts
                    // get the new value (1 follow, 0 unfollow) and setAttention writes it back
                    // into the config JSON, so a second tap reads the new state.
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            boolean isFans = webobj.getConfigJo().getBoolean("is_fans");
                            String type = "";
                            if (isFans) {
                                type = "removeRelation";
                            } else {
                                type = "fansAdd";
                            }
                            webobj.jsCallBack("followAuthorFromNative", isFans ? 0 : 1);
                            setAttention(isFans ? 0 : 1);

                            // Unfollowing sends remove_his=0; following passes cancel=false, so
                            // the value -1 is never sent.
                            if (isFans) {
                                attentionToNet("https://app.portal.example/mag/user/v1/UserRelation/" + type, true, 0);
                            } else {
                                attentionToNet("https://app.portal.example/mag/user/v1/UserRelation/" + type, false, -1);
                            }
                        }
                    });
                }
            });
            // Styling follows the navigator theme. A white navigator uses dark text when followed
            // and link styling when not. Otherwise the navigator action color is used, unless it
            // is white.
            if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
                attentionV.setTextColor(isFans ? getResources().getColor(R.color.black_n) : white);
                attentionV.setBackgroundResource(
                        isFans ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);

            } else {
                if (!(getResources().getColor(R.color.navigator_action) == Color.WHITE)) {
                    attentionV.setTextColor(getResources().getColor(R.color.navigator_action));
                    attentionV.setBackgroundResource(R.drawable.bg_round_link_frame_extra);

                } else {
                    attentionV.setTextColor(white);
                    attentionV.setBackgroundResource(R.drawable.bg_round_link_frame);
                }
            }

        } catch (Exception e) {
//            不处理
        }
    }

    /**
     * Opens the author's home page from the avatar or name. hideNaviAuthor sets the title to the
     * fixed detail text, so a title equal to that text means no author is shown and the tap is
     * ignored.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            name = (TextView) findViewById(R.id.navi_title);
            if (jo != null) {
                CharSequence title = name.getText(); //  获取到的文本  如果是详情 就不需要跳转  只是显示为详情两个字而已
                String detailTitle="详情";
               if (detailTitle.equals(title)){
                return;
             }
                UrlSchemeProxy.userHome(getActivity()).userId(jo.getString("userid")).go();
            }
        }
    };

    /**
     * Sends the follow change for the author in jo. The response is not passed back to the UI,
     * which setAttention has already updated.
     */
    public void attentionToNet(String url, boolean cancel, int value) {
        Net net = Net.url(url);
        if (cancel) {
            net.param("remove_his", value);
        }
        net.param("user_id", jo.getString("userid"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                result.success();
            }
        });
    }

    /**
     * Sets the follow button and the is_fans flag in the config JSON: 1 means followed, any other
     * value means not followed. The view is looked up again so this works before showNaviAuthor
     * has run, and nothing happens if the layout has no such view.
     */
    public void setAttention(int attention) {
        attentionV = (TextView) findViewById(R.id.attention);
        if (attentionV == null) {
            return;
        }
        webobj.getConfigJo().put("is_fans", attention == 1);
        attentionV.setText(attention == 1 ? "已关注" : "关注");
        if ("FFFFFF".equals(getResources().getString(R.string.navigator_bg))) {
            attentionV.setTextColor(attention == 1 ? getResources().getColor(R.color.black_n) : white);
            attentionV.setBackgroundResource(
                    attention == 1 ? R.drawable.bg_round_link_frame_n : R.drawable.bg_round_link_frame_l);

        } else {
            if (!(getResources().getColor(R.color.navigator_action) == Color.WHITE)) {
                attentionV.setTextColor(getResources().getColor(R.color.navigator_action));
                attentionV.setBackgroundResource(R.drawable.bg_round_link_frame_extra);

            } else {
                attentionV.setTextColor(white);
                attentionV.setBackgroundResource(R.drawable.bg_round_link_frame);
            }
        }
    }

    /**
     * Restores the plain title with larger text and hides the author views. It returns at once if
     * the avatar is already gone, so calling it on every navigation is cheap. Exceptions are
     * swallowed.
     */
    public void hideNaviAuthor() {
        try {
            name = (TextView) findViewById(R.id.navi_title);
            attentionV = (TextView) findViewById(R.id.attention);
            headV = (FrescoImageView) findViewById(R.id.icons);
            if (headV.getVisibility() == View.GONE) {
                return;
            }
            name.setText("详情");
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            attentionV.setVisibility(View.GONE);
            headV.setVisibility(View.GONE);
        } catch (Exception e) {
//            不处理
        }
    }


    /**
     * URLs passed to loadUrl, in call order. Only the last entry is read, by onKeyDown and finish,
     * to detect the error page.
     */
    public ArrayList<String> loadHistoryUrls = new ArrayList<String>();

    /**
     * True when the URL's host is the site host or a subdomain of it, compared without regard to
     * case. For example, m.app.portal.example matches because it ends with .app.portal.example,
     * while xapp.portal.example does not because the leading dot is required.
     */
    public static boolean isHostIP(String url) {
        String mHost = getHost("https://app.portal.example/");
        String urlHost = getHost(url);
        if (TextUtils.isEmpty(mHost) || TextUtils.isEmpty(urlHost)) {
            return false;
        }
        mHost = mHost.toLowerCase();
        urlHost = urlHost.toLowerCase();
        // 判断该域名是否为主机域名或其子域名
        if (urlHost.equals(mHost) || urlHost.endsWith("." + mHost)) {
            return true;
        }
        return false;
    }

    /**
     * The WebView is looked up right after inflation, so the layout must contain it; initWebView
     * runs before any page can load.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        webView = (WebView) findViewById(com.umeng.R.id.webView);
        siteConfig = Ioc.get(SiteConfig.class);
        initWebView();
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on an image passes the image URL to RecognitionUtil.decode and
                // consumes the event; other targets fall back to default handling.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();

                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    RecognitionUtil.decode(getActivity(), hitTestResult.getExtra());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Back walks the WebView history before closing, and hides the author header because the
     * previous page may have none. When the last loadUrl URL is the error page, the base activity
     * handles back instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadHistoryUrls.size() > 0 && loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains("error.html")) {
                return super.onKeyDown(keyCode, event);
            }

            webView.copyBackForwardList();
            if (webView.canGoBack()) {
                hideNaviAuthor();
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        /** Web视图 */
        MagWebViewClient mWebViewClient = new MagWebViewClient();
        webView.setWebViewClient(mWebViewClient);

        // Below API 19, images are held back until onPageFinished turns them on again.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings settings = webView.getSettings();
        // A failure here is only logged, and setup goes on.
        try {
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // The web database and geolocation data share the webview dir, and the app cache uses the
        // general cache dir with an 8 MB limit. LOAD_NO_CACHE makes page loads go to the network
        // instead of the HTTP cache.
        String cacheDirPath = FileUtil.getDir("webview").getPath();
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(FileUtil.getCacheDir().getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        defaultUserAgent = settings.getUserAgentString();

        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(cacheDirPath);
        webView.requestFocus();
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
                if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat
                            .requestPermissions(getActivity(),
                                    new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION}
                                    , 0);

                }
                final String geoOrigin = origin;
                final GeolocationPermissions.Callback geoCallback = callback;
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", origin + " 请求获取您的位置信息", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        geoCallback.invoke(geoOrigin, which == -1, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if ((!TextUtils.isEmpty(webobj.mtitle)) //已经指定了标题则以指定的标题为准
                        || (view.getUrl().equals("http://" + title))
                        // 这里逻辑判断是为了以H5设置的标题优先 如果h5设置的标题为当前的url , 则这里的标题忽略
                        || view.getUrl().equals("https://" + title)) {
                    return;
                }
                setTitle(title);
            }

            // Shows the alert as a short toast and confirms it at once, so the script never
            // blocks; returning true stops the WebView from showing its own dialog.
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                Ioc.get(IDialog.class).showToastShort(getActivity(), message);
                result.confirm();
                return true;
            }

            // The script waits until the dialog answers: the positive button (-1) confirms, and
            // any other choice cancels.
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", message, new DialogCallBack() {

                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            result.confirm();
                        } else {
                            result.cancel();
                        }
                    }
                });
                return true;
            }

            // These three overloads are not overrides; older WebViews call them by name for file
            // inputs. Each keeps the callback and shows the camera/gallery sheet, which answers it
            // later.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                showFileUploadType();

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String captureType) {

                mUploadMessage = uploadMsg;
                showFileUploadType();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                /* 打开图库 */
                mUploadMessage = uploadMsg;

                showFileUploadType();

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                /*
                 * 5.0版本以上才有onShowFileChooser方法回调
                 *  * 适配安卓5.0, 处理file选取操作
                 *   */
                fileChooser = fileChooserParams;
                mFilePathCallback = filePathCallback;
                if(Build.VERSION.SDK_INT>=21){
                     Intent mContentSelectionIntent = fileChooserParams.createIntent();
                    getActivity().startActivityForResult(mContentSelectionIntent, file_chooser_camera_up_android5);
                }

                return true;
            }

            // Two thresholds: above 20 the loading placeholder goes away, and above 50 the bar
            // runs to full. A jump straight from 10 to 60 does both in one call.
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress > 20) {
                    if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
                        commonWebPlaceHolderV.setVisibility(View.GONE);
                    }
                }
                if (newProgress > 50) {
                    finishProgress();
                }
            }

            // 视频加载时进程loading
            @Override
            public View getVideoLoadingProgressView() {
                // Empty full-size frame shown while video loads.
                FrameLayout frameLayout = new FrameLayout(getActivity());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            // 视频全屏播放
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

        };
        this.webView.setWebChromeClient(client);
    }
    /**
     * Code 4000 reports location access to the page through webobj. Code 0 comes from the
     * geolocation prompt and reloads the page once everything is granted. Any other outcome,
     * including a denial on code 0, reaches the loop below. An empty result array counts as all
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4000) {
            if (hasAllPermissionsGranted(grantResults)) {
                webobj.setLocation(true);
            } else {
                webobj.setLocation(false);
            }
            return;
        }else if(requestCode==0 && hasAllPermissionsGranted(grantResults)){
            webView.reload();
        }else {
            // -1 is PackageManager.PERMISSION_DENIED. Only one dialog appears however many entries
            // are denied, and its positive button opens the system list of app settings.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    IDialog dialog = Ioc.get(IDialog.class);
                    String name = Ioc.getApplicationContext().getString(com.umeng.R.string.app_name);
                    dialog.showDialog(getActivity(),"权限申请","在设置-应用-" + name + "-权限中开启获取位置的权限后刷新页面,以正常使用" + name,
                            new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if(which==-1){
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                        startActivity(intent);
                                    }
                                }
                            });
                    return;
                }
            }

        }

    }
    /**
     * Returns false at the first denied entry; an empty array gives true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Full-screen video: the view is laid over the whole window through the decor view, and
     * orientation follows the sensor. Only one custom view exists at a time; a second request is
     * told at once that it was hidden.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // -1 is MATCH_PARENT for both width and height.
        decor.addView(view, new FrameLayout.LayoutParams(-1, -1));
        customView = view;
        customView.setBackgroundResource(android.R.color.black);
        customViewCallback = callback;
    }

    /**
     * Closing acts like back: it first leaves full-screen video, then walks web history, and only
     * then closes. On the error page it closes directly. Loading empty data before closing stops
     * the current page. closeWin closes without these steps.
     */
    @Override
    public void finish() {
        if (customView != null) {
            hideCustomView();
            return;
        }
        if (loadHistoryUrls.size() > 0 && loadHistoryUrls.get(loadHistoryUrls.size() - 1).contains("error.html")) {
            super.finish();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            hideNaviAuthor();
            return;
        }
        webView.loadData("", "text/html", "utf8");
        super.finish();
    }

    /**
     * Closes the activity directly, skipping the video, history and blank-page steps of finish.
     */
    public void closeWin() {
        super.finish();
    }
    /**
     * Orientation returns to portrait even when no custom view is shown. The WebView's callback
     * hears that the view is gone only after the view is removed and the field cleared.
     */
    private void hideCustomView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (customView == null) {
            return;
        }

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customView);
        customView = null;
        customViewCallback.onCustomViewHidden();
    }
    /**
     * Exposes the bridge to page scripts as MagAndroidClient and keeps it for the callbacks here;
     * it must run before the first page starts and before onResume, which call webobj directly.
     */
    public void addWebObj(WebObj webObj) {
        webobj = webObj;
        webView.addJavascriptInterface(webObj, "MagAndroidClient");

    }

    /**
     * Absolute path of the file the camera writes to; set in showFileUploadType and turned into
     * the result URI for code 4102.
     */
    String picTemp;

    public class MagWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                UrlScheme.toUrl(getActivity(), url);
                return true;
            }
            if (interceptForumUrl(url)) {
                return true;
            }

            // homeEep is a site pattern whose group 1 is the user id; a match opens the native
            // user home under the app's own scheme.
            if (!TextUtils.isEmpty(siteConfig.homeEep)) {
                Matcher matcher = Pattern.compile(siteConfig.homeEep).matcher(url);
                if (matcher.find()) {
                    String userId = matcher.group(1);
                    UrlScheme.toUrl(getActivity(),
                            Ioc.getApplicationContext().getResources().getString(R.string.app_code)
                                    + "://userHome?userId=" + userId);
                    return true;
                }
            }

            if (url.contains(".zip") || url.contains(".rar") || url.contains(".apk")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                return true;
            } else {
                // With no comment bar, or when the same URL loads again, the page loads in this
                // WebView with the current URL as Referer, and html_response_json=1 is stripped so
                // the normal HTML page is requested. Pages with a comment bar hand any other link
                // to UrlScheme.
                if (findViewById(R.id.comment_bar) == null || url.equals(webView.getUrl())) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", webView.getUrl());
                    view.loadUrl(deleteGetUrlParameter(url, "html_response_json=1"), extraHeaders);
                    hideNaviAuthor();
                    return true;
                } else {
                    UrlScheme.toUrl(getActivity(), url);
                    return true;
                }
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns image loading back on where initWebView held it back.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            onWebPageLoadFinished();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The trusted flag is set from the new URL before the page's scripts run, and share
            // info from the previous page is dropped.
            webobj.clearShareInfo();
            webobj.trusted = isTrustedPage(url);
            showLoadProgressView();
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // Shows the error background whose refresh button showLoadProgressView set up.
            placeHolderBgV.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            // In foreignMarket builds the user chooses: the positive button (-1) proceeds and any
            // other choice cancels. All other builds cancel the load.
            if (BuildConfig.foreignMarket) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                    }
                });
            } else {
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Requests whose URL ends in one of the script names are answered from the app's
            // assets; if the asset cannot be opened, the request goes to the network as usual.
            if (android.os.Build.VERSION.SDK_INT < 12) {
                return null;
            }
            if (url.endsWith("magjs-x.js")) {
                try {
                    InputStream open = getAssets().open("magjs-x.js");
                    WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8",open );
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (url.endsWith(JQUERYMINJS)) {
                try {
                    WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8", getAssets().open(JQUERYMINJS));
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (url.endsWith(UNDERSCOREMINJS)) {
                try {
                    WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8", getAssets().open(UNDERSCOREMINJS));
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (url.endsWith(VUEMINJS)) {
                try {
                    WebResourceResponse response = new WebResourceResponse("application/x-javascript", "UTF-8", getAssets().open(VUEMINJS));
                    return response;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return super.shouldInterceptRequest(view, url);
        }
    }

    public void onWebPageLoadFinished() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* 文件选取 */
        if (resultCode != RESULT_OK) {
            if (requestCode == file_chooser_result_code || requestCode == file_chooser_camera) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                if (null != mFilePathCallback) {
                    mFilePathCallback.onReceiveValue(null);
                }
            }
            mUploadMessage = null;
            mFilePathCallback = null;

            if (requestCode == code_qrcode) {
                webobj.jsCallBack("scanQR", "");
            }
            return;
        }


        // Results for 1004 and 1011 reach the page as phoneBindSuccess and mapPick, carrying the
        // intent extras.
        if (requestCode == 1004) {
            webobj.jsCallBack("phoneBindSuccess", data.getStringExtra("phone"));
        }
        if (requestCode == 1011) {
            webobj.jsCallBack("mapPick", data.getStringExtra("mapinfor"));
        }
        /*
         * 适配安卓5.0, 处理file选取操作
         */
        if (requestCode == file_chooser_camera_up_android5) {
            if (Build.VERSION.SDK_INT >= 21) {
                // parseResult turns the returned intent into the URI array the WebView expects.
                Uri[] results = fileChooser.parseResult(resultCode, data);
                mFilePathCallback.onReceiveValue(results);
            }
        }
        if (requestCode == file_chooser_result_code) {
            // The picked URI goes to whichever callback is pending, single or array, and both are
            // cleared afterwards.
            Uri result = data.getData();
            if (null != result) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                }
                if (null != mFilePathCallback) {
                    mFilePathCallback.onReceiveValue(new Uri[]{result});
                }
            }
            mUploadMessage = null;
            mFilePathCallback = null;
            return;
        }
        if (requestCode == file_chooser_camera) {
            // The camera writes to EXTRA_OUTPUT and returns no URI, so the result is built from
            // picTemp.
            Uri result = picTemp == null ? null : Uri.fromFile(new File(picTemp));

            if (null != result) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                }
                if (null != mFilePathCallback) {
                    mFilePathCallback.onReceiveValue(new Uri[]{result});
                }
            }
            mUploadMessage = null;
            mFilePathCallback = null;
            return;
        }

        if (requestCode == code_qrcode) {
            // 处理扫描结果
            webobj.jsCallBack("scanQR", data.getStringExtra("result"));
            return;
        }

        // Codes not handled above go to PicUpload, if one was created.
        if (picUpload != null) {
            picUpload.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Created on first use with this activity and kept, so its activity results can be forwarded
     * from onActivityResult.
     */
    public PicUpload picUpload() {
        if (picUpload == null) {
            picUpload = new PicUpload(this);
        }
        return picUpload;
    }

    /**
     * Created on the first call and appended to activity_root. From then on,
     * shouldOverrideUrlLoading may send links to UrlScheme instead of loading them here.
     */
    public CommentBar commentBar() {
        if (commentBar == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_comment_bar, null);
            commentBar = new CommentBar(this, view);
            ViewGroup rootView = (ViewGroup) findViewById(R.id.activity_root);
            rootView.addView(view);
        }
        return commentBar;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle events reach page scripts as pageAppear, pageDisappear and pageDestroy.
        webobj.jsCallBack("pageAppear", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        webobj.jsCallBack("pageDisappear", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webobj.jsCallBack("pageDestroy", "");
    }

    public static String getBaseUrl(String url) {
        String withoutPro = url.toLowerCase().replace("http://", "").replace("https://", "");
        int xiegang = withoutPro.indexOf("/");
        if (xiegang > -1) {
            withoutPro = withoutPro.substring(0, xiegang);
        }
        String rs = url.contains("http://") ? ("http://" + withoutPro) : ("https://" + withoutPro);
        return rs;
    }

    /**
     * Null for an empty string; Uri.getHost can also be null, for example for a URL with no
     * scheme.
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri parse = Uri.parse(url);
        parse.getHost();
        return parse.getHost();
    }

    public static boolean isWhiteDomain(List<String> domainWhite, String host) {
        if (domainWhite != null && !TextUtils.isEmpty(host)) {
            // 白名单项可以是完整地址(如 https://www.x.com)或域名,取其主机后要求与 host 相等
            for (int i = 0; i < domainWhite.size(); i++) {
                String domain = domainWhite.get(i);
                if (domain != null && host.equalsIgnoreCase(getHost(domain.contains("://") ? domain : "http://" + domain))) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * Whether a page may use the bridge: this site's own pages, those of its white list and
     * cooperating sites, the mall's and the pay host's (the pages that loadUrl gives a token).
     */
    public static boolean isTrustedPage(String url) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        String host = getHost(url);
        // Cooperating domains count as trusted here, though loadUrl gives them a union token
        // rather than the user token.
        return isHostIP(url) || isWhiteDomain(siteConfig.domainWhite, host) || isWhiteDomain(siteConfig.domainCooperation, host)
                || MallHelper.isMallSafeUrl(getBaseUrl(url)) || getBaseUrl(url).contains("paycontent.payhost.example");
    }

    /**
     * Leaves the URL unchanged if the parameter text already appears anywhere in it. Examples: a
     * plus themecolor=x gives a?themecolor=x, and a?b=1 gives a?b=1&themecolor=x.
     */
    public static String addGetUrlParameter(String url, String param) {
        if (url.contains(param)) {
            return url;
        }
        url = url + (url.contains("?") ? "&" : "?") + param;
        return url;
    }

    /**
     * Removes the text and joins the doubled separator. Example: a?x=1&html_response_json=1&y=2
     * becomes a?x=1&&y=2 and then a?x=1&y=2; a?html_response_json=1 becomes a?.
     */
    public static String deleteGetUrlParameter(String url, String param) {
        return url.replace(param, "").replace("&&", "&");
    }


    /**
     * Tries the two thread patterns, then the circle pattern; the first match wins and opens a
     * native screen with group 1 as the id. SiteConfig is fetched and the patterns compiled on
     * each call, so config changes apply at once.
     */
    public boolean interceptForumUrl(String url) {
        siteConfig = Ioc.get(SiteConfig.class);

        if (!TextUtils.isEmpty(siteConfig.seekExp)) {
            Matcher matcher = Pattern.compile(siteConfig.seekExp).matcher(url);
            if (matcher.find()) {
                String tid = matcher.group(1);
                UrlScheme.toUrl(getActivity(), "https://app.portal.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
                return true;
            }
        }
        if (!TextUtils.isEmpty(siteConfig.global_thread_regular_expression)) {
            Matcher matcher = Pattern.compile(siteConfig.global_thread_regular_expression).matcher(url);
            if (matcher.find()) {
                String tid = matcher.group(1);
                UrlScheme.toUrl(getActivity(), "https://app.portal.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
                return true;
            }
        }
        if (!TextUtils.isEmpty(siteConfig.global_circle_regular_expression)) {
            Matcher matcher = Pattern.compile(siteConfig.global_circle_regular_expression).matcher(url);
            if (matcher.find()) {
                String fid = matcher.group(1);
                UrlSchemeProxy.forumThreadList(getActivity()).circleId("0").fid(fid).go();
                return true;
            }
        }
        return false;
    }

    /**
     * Cleared once the JSON-wrapped HTML fetch below has started, so later loads go straight to
     * the WebView.
     */
    private boolean isFirstLoad = true;

    public void loadUrl(String urlP) {
        String url = urlP;
        // While isIntercept is true, a URL matching a forum pattern opens natively and nothing
        // loads here; after one such match, later calls load normally.
        if (isIntercept && interceptForumUrl(url)) {
            isIntercept = false;
            return;
        }
        // Recorded before loading, so the error-page check in onKeyDown and finish sees the last
        // requested URL.
        loadHistoryUrls.add(url);
        WebSettings webSettings = this.webView.getSettings();


        this.baseUrl = getBaseUrl(url);
        //已登录
        if (UserApi.checkLogin()) {
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            //本站 或者白名单内的,加上请求参数
            if (isHostIP(url) ||
                    isWhiteDomain(siteConfig.domainWhite, getHost(url))
                    || MallHelper.isMallSafeUrl(baseUrl) ||
                    baseUrl.contains("paycontent.payhost.example")) {
                // Own site, white-listed, mall or pay pages get the user token in the user agent
                // and the theme color parameter, with the current URL as Referer.
                UserPreference userPreference = Ioc.get(UserPreference.class);
                webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(userPreference.token));
                String finalurl = addGetUrlParameter(url, "themecolor=" + getString(R.string.link));
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", webView.getUrl());
                // 本站非https时,首次加载通过接口获取html再塞入
                if (finalurl.startsWith("https://app.portal.example/")
                        && !"https://app.portal.example/".startsWith("https")
                        && isFirstLoad) {
                    isFirstLoad = false;
                    showLoadProgressView();
                    Net.url(addGetUrlParameter(finalurl, "html_response_json=1"))
                            .showProgress(false)
                            .get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    String outUrl = result.response.request().url().toString();
                                    try {
                                        if (result.success()) {
                                            String html = result.jo.getString("data");
                                            String baseUrl = deleteGetUrlParameter(outUrl, "html_response_json=1");
                                            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", deleteGetUrlParameter(outUrl, "html_response_json=1"));
                                        } else {
                                            webView.loadDataWithBaseURL(deleteGetUrlParameter(outUrl, "html_response_json=1"), result.plain(), "text/html", "utf-8", deleteGetUrlParameter(outUrl, "html_response_json=1"));
                                        }
                                    } catch (Exception e) {
                                        webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", deleteGetUrlParameter(outUrl, "html_response_json=1"));
                                        placeHolderBgV.setVisibility(View.VISIBLE);
                                    }

                                }

                                @Override
                                public void onError() {
                                    super.onError();
                                    // The WebView is touched here through runOnUiThread, so the
                                    // blank page and error background are set on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            webView.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", finalurl);
                                            placeHolderBgV.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            });
                } else {
                    webView.loadUrl(finalurl, extraHeaders);
                }
            } else if (isWhiteDomain(siteConfig.domainCooperation, getHost(url))) {
                //合作的域名
                Net net = Net.url("https://app.portal.example/mag/cloud/cloud/getUnionToken");
                net.showProgress(false);
                final String tourl = url + (url.contains("?") ? "&" : "?") + "themecolor=" + getString(R.string.link);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        String unionToken = result.json().getString("data");
                        webView.getSettings().setUserAgentString(defaultUserAgent + " " + API.getUserAgent(unionToken));
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", webView.getUrl());
                        webView.loadUrl(tourl, extraHeaders);
                    }
                });
            } else {
//                    不是本站的
                webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", webView.getUrl());
                webView.loadUrl(url, extraHeaders);
            }
        } else {
            //未登录
            //本站加上themecolor 参数
            if (isHostIP(url)) {
                // Logged out, only the site's own pages get the theme color, and every page gets
                // an empty token.
                url = url + (url.contains("?") ? "&" : "?") + "themecolor=" + getString(R.string.link);
            }
            webSettings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", webView.getUrl());
            webView.loadUrl(url, extraHeaders);
        }

    }

    /**
     * Read and cleared only by loadUrl.
     */
    private boolean isIntercept = true;


    public void showFileUploadType() {
        // Offers camera or gallery for a pending file request. Dismissing without a pick answers
        // the pending callbacks with null so the page's file input is released; hasSelect is reset
        // on every dismiss so the next sheet starts clean.
        final ActionSheet actionSheet = new ActionSheet(getActivity()) {
            @Override
            public void dismiss() {
                super.dismiss();
                if (!hasSelect && (mUploadMessage != null || mFilePathCallback != null)) {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                    }
                    if (null != mFilePathCallback) {
                        mFilePathCallback.onReceiveValue(null);
                    }

                    mUploadMessage = null;
                    mFilePathCallback = null;
                }
                hasSelect = false;
            }
        };
        actionSheet.setItems(new String[]{"拍照", "从手机相册选择"});
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {


            @Override
            public void onAction(Integer integer) {
                // Set before the intent starts, so a dismiss after a pick leaves the callbacks for
                // onActivityResult to answer.
                hasSelect = true;
                Intent takePictureIntent;
                //创建用于保存图片的文件
                switch (integer) {
                    case 0:
                        // 指定照相机拍照后的照片存储的路径
                        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The photo goes under the app's external pictures dir in take_photo,
                        // named by the current time in milliseconds.
                        File path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        File desfile = new File(path, System.currentTimeMillis() + ".jpg");
                        // 7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
                        Uri uriForFile = FileProvider.getUriForFile(getActivity(), "net.duohuo.magapp.zsf.fileprovider", desfile);

                        picTemp = desfile.getAbsolutePath();
                        List<ResolveInfo> resInfoList = getPackageManager()
                                .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, uriForFile, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                        startActivityForResult(takePictureIntent, file_chooser_camera);
                        break;
                    case 1:
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        // The gallery item asks any openable image source through a system
                        // chooser; the result arrives under code 4099.
                        getActivity().startActivityForResult(Intent.createChooser(i, "完成操作需要使用"),
                                file_chooser_result_code);
                        break;
                }
            }
        });
        actionSheet.show(getActivity());
    }

    /**
     * True between a pick in the action sheet and the next dismiss.
     */
    boolean hasSelect = false;

}
