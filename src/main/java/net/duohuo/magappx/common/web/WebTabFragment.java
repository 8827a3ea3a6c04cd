/*
 * Hosts a web page inside a home tab. onCreateView inflates and binds the layout once and
 * configures the WebView. onActivityCreated then registers the JavaScript bridge and picks a URL
 * from the fragment arguments: a site-config address chosen by webType, or the tab config entry at
 * homePosition. loadUrl adds a token-bearing user-agent suffix, chosen by login state and domain
 * lists, before loading. The chrome client routes geolocation, dialogs, file choosing and progress
 * back to the fragment; file picks and location permission answers come back later through
 * onActivityResult and onRequestPermissionsResult.
 */
package net.duohuo.magappx.common.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The inflated tree is cached in the view field, so when the fragment's view is recreated the same
 * WebView, and the page it holds, is returned.
 */
public class WebTabFragment extends TabFragment {

    @BindView(com.umeng.R.id.webView)
    WebView webView;
    /**
     * Shown instead of normalNaviV only when a homePosition of 0 or more is passed.
     */
    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.navigator_bar)
    View normalNaviV;

    /**
     * Frame animation of the placeholder image; it is only set when the placeholder count resource
     * is 2 or 3, so it may stay null.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Scheme plus host of the last URL given to loadUrl; geolocation requests from this host are
     * granted.
     */
    private String baseUrl;
    /**
     * Captured in initWebView before any suffix is added, so every loadUrl rebuilds the agent from
     * the stock value instead of stacking suffixes.
     */
    private String defaultUserAgent;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the cached view with its loaded
        // page.
        if(view == null){
            view = inflater.inflate(R.layout.web_tab_fragment, null);
            // Detaches the navi_back view from its parent so no back button appears in this tab.
            View view1 =view.findViewById(R.id.navi_back);
            View parent = (View)view1.getParent();
            ((ViewGroup)parent).removeView(view1);
            // Binding must come before initWebView, which dereferences webView.
            ButterKnife.bind(this, view);
            initWebView();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bridge is stored in webObj, which onRequestPermissionsResult later reports to;
        // getLocation is overridden to ask for location permission first.
        addWebObj(webObj = new WebObj((MagBaseActivity) getActivity()){

            @Override
            @JavascriptInterface
            public void getLocation() {
                // JavaScript interface methods are called off the UI thread, so the permission
                // work is posted to it.
                WebTabFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"};
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(WebTabFragment.this.getActivity());//初始化权限验证类
                        // A true result leads to a request with code 4000, answered in
                        // onRequestPermissionsResult; otherwise location is reported as allowed at
                        // once.
                        if (mPermissionsChecker.judgePermissions(permissions[0],
                                permissions[1])) {
                            WebTabFragment.this.requestPermissions(permissions, 4000);
                        } else {
                            setLocation(true);
                        }
                    }
                });

            }
        });
        SiteConfig config = Ioc.get(SiteConfig.class);
        TextView tv = (TextView)getView().findViewById(R.id.navi_title);
        tv.setText(getResources().getString(R.string.tab_web));
        // Each web type tries the cached config URL, refreshes the config once and retries on a
        // fresh Ioc lookup; if the URL is still empty, nothing is loaded.
        if("web".equals(getArguments().getString("webType"))){
            if (!TextUtils.isEmpty(config.local_circle_wap_url)) {
                loadUrl(config.local_circle_wap_url);
            } else {
                config.refresh();
                config = Ioc.get(SiteConfig.class);
                if (!TextUtils.isEmpty(config.local_circle_wap_url)) {
                    loadUrl(config.local_circle_wap_url);
                }
            }
        }else if("wap_group".equals(getArguments().getString("webType"))){
            if (!TextUtils.isEmpty(config.community_wap_url)) {
                loadUrl(config.community_wap_url);
            } else {
                config.refresh();
                config = Ioc.get(SiteConfig.class);
                if (!TextUtils.isEmpty(config.community_wap_url)) {
                    loadUrl(config.community_wap_url);
                }
            }
        }else if("wap_explore".equals(getArguments().getString("webType"))){
            if (!TextUtils.isEmpty(config.find_wap_url)) {
                loadUrl(config.find_wap_url);
            } else {
                config.refresh();
                config = Ioc.get(SiteConfig.class);
                if (!TextUtils.isEmpty(config.find_wap_url)) {
                    loadUrl(config.find_wap_url);
                }
            }

        }else {
            // For any other type, a missing index reads as -1, which shows the plain bar and loads
            // nothing.
            int position = getArguments().getInt("homePosition", -1);
            if (position >= 0) {
                navibarView.setData(position);
                navibarView.setVisibility(View.VISIBLE);
                normalNaviV.setVisibility(View.GONE);
            } else {
                navibarView.setVisibility(View.GONE);
                normalNaviV.setVisibility(View.VISIBLE);
            }

            if (position >= 0) {
                // position must be a valid index into the tab list, or get throws.
                TabConfig.TabBean tabBean = TabConfig.getInstance().getTabs().get(position);

                String url = tabBean.getUrl();
                loadUrl(url);
            }
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file chooser code is handled, and only while a callback is pending; it is
        // cleared after one answer so it cannot be answered twice.
        if (requestCode == file_chooser_result_code && mUploadMessage != null) {
            // Cancellation or missing data gives null, which tells the page no file was picked.
            Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 4000 is the request code used by getLocation in onActivityCreated.
        if(requestCode == 4000){
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }
    /**
     * Returns false on the first denied entry; an empty array has none, so it counts as granted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
    private static String getBaseUrl(String url){
        String host = url.replace("http://", "").replace("https://", "");

        int sepIndex = host.indexOf("/");
        if(sepIndex > -1){
            host = host.substring(0, sepIndex);
        }

        if(url.contains("http://")){
            return "http://" + host;
        }else{
            return "https://" + host;
        }
    }
    /**
     * An empty origin, an empty baseUrl or an origin with no parsable host is denied. A host equal
     * to baseUrl's host, ignoring case, is allowed. Anything else is checked against the site's
     * domain whitelist.
     */
    private boolean isLocationAllowed(String origin) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        String originHost = Uri.parse(origin).getHost();
        if (TextUtils.isEmpty(originHost)) {
            return false;
        }
        if (originHost.equalsIgnoreCase(Uri.parse(baseUrl).getHost())) {
            return true;
        }
        SiteConfig config = Ioc.get(SiteConfig.class);
        return BaseWebActivity.isWhiteDomain(config.domainWhite, BaseWebActivity.getHost(origin));
    }
    /**
     * baseUrl is updated before loading so geolocation checks follow the newest page. The agent
     * suffix carries the stored login token for the app's own host or whitelisted domains, a
     * fetched union token for cooperation domains, and an empty token otherwise or when logged
     * out.
     */
    public void loadUrl(final String url){
        if(TextUtils.isEmpty(url)){
            return ;
        }
        WebSettings settings = webView.getSettings();
        baseUrl = getBaseUrl(url);
        if(UserApi.checkLogin()) {

            final SiteConfig config = Ioc.get(SiteConfig.class);
            if (url.startsWith("https://app.example/") || BaseWebActivity.isWhiteDomain(config.domainWhite, BaseWebActivity.getHost(url))) {
                UserPreference userPreference = Ioc.get(UserPreference.class);
                settings.setUserAgentString(defaultUserAgent+" "+API.getUserAgent(userPreference.token));
                webView.loadUrl(url);
            }else if(BaseWebActivity.isWhiteDomain(config.domainCooperation, BaseWebActivity.getHost(url))){
                // Loading waits for this request, and the callback touches webView, so the
                // fragment's view must still exist when the result arrives.
                Net.url("https://app.example/mag/cloud/cloud/getUnionToken").get(new Task<Result>(){
                    @Override
                    public void onResult(Result result) {
                        String token = result.json().getString("data");
                        webView.getSettings().setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));
                        webView.loadUrl(url);
                    }
                });
            }else{
                settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                webView.loadUrl(url);
            }
        }else{
            settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
            webView.loadUrl(url);
        }
    }
    /**
     * Handles page start and finish, and decides which navigations stay inside the WebView.
     */
    public class MagWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            try {
                // While the WebView has no title yet, the WebView navigates itself. After that,
                // every link is handed to UrlScheme.toUrl and the WebView does not follow it. Any
                // exception falls back to letting the WebView load.
                if (TextUtils.isEmpty(WebTabFragment.this.webView.getTitle())) {
                    return false;
                }
                UrlScheme.toUrl(getActivity(), url);
                return true;
            } catch (Exception e) {
                return false;
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //设置 是否加载图片
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Hook for subclasses; it is empty here.
            onWebPageLoadFinished();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start restarts the progress bar from zero.
            showLoadProgressView();
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {

        MagWebViewClient mWebViewClient = new MagWebViewClient();
        webView.setWebViewClient(mWebViewClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //图片缓存设置
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient mWebChromeClient = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Passing false for retain means the answer is not remembered, so each request is
                // checked again.
                callback.invoke(origin, isLocationAllowed(origin), false);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title that equals the page URL without its scheme is ignored, so the header
                // keeps its previous text.
                if ((view.getUrl().equals("http://" + title) || view.getUrl().equals("https://" + title))) {
                } else {
                    setTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The alert is shown as a short toast and confirmed at once, so the script
                // continues without waiting for the user.
                Ioc.get(IDialog.class).showToastShort(getActivity(), message);
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Returning true suppresses the default dialog, so the result must be settled
                // here: the positive button confirms and any other button cancels.
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", message, new DialogCallBack() {
                    @Override
                    public void onClick(int position) {
                        if (position == DialogInterface.BUTTON_POSITIVE) {
                            result.confirm();
                        } else {
                            result.cancel();
                        }
                    }
                });
                return true;
            }

            // These overloads are not overrides; older WebView versions find them by name. Each
            // stores the callback for onActivityResult and opens an image picker, ignoring the
            // accept type and capture arguments.
            public void openFileChooser(ValueCallback<Uri> uploadFile,
                                        String acceptType, String capture) {
                mUploadMessage = uploadFile;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(intent, "完成操作需要使用"),
                        WebTabFragment.file_chooser_result_code);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile,
                                        String acceptType) {
                mUploadMessage = uploadFile;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(intent, "完成操作需要使用"),
                        WebTabFragment.file_chooser_result_code);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                mUploadMessage = uploadFile;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(intent, "完成操作需要使用"),
                        WebTabFragment.file_chooser_result_code);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Past 20% the placeholder is hidden, and past 50% the bar's closing animation
                // starts. Both are guarded, so repeated progress callbacks add nothing.
                if (newProgress > 20 && commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
                    commonWebPlaceHolderV.setVisibility(View.GONE);
                }

                if (newProgress > 50) {
                    finishProgress();
                }
            }

            // Full-screen custom views are neither attached nor removed.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

            }

            @Override
            public void onHideCustomView() {

            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame serves as the video loading view.
                FrameLayout frameLayout = new FrameLayout(getActivity());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

        };

        webView.setWebChromeClient(mWebChromeClient);
        WebSettings settings = webView.getSettings();

        // Any exception here is only logged, so the rest of the setup still runs.
        try {
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        settings.setJavaScriptEnabled(true);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Each geolocation request still goes through onGeolocationPermissionsShowPrompt.
        settings.setGeolocationEnabled(true);
        // The same directory serves the web database and, further down, the geolocation database.
        String databasePath = FileUtil.getDir("webview").getPath();

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(databasePath);

        // 8 * 1024 * 1024 bytes gives an 8 MiB application cache limit.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = FileUtil.getCacheDir().getPath();
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Read after setup but before any loadUrl adds a suffix.
        defaultUserAgent = settings.getUserAgentString();
        settings.setGeolocationDatabasePath(databasePath);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content in compatibility mode.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.requestFocus();

    }

    /**
     * Null becomes empty text. Nothing happens when the view is gone, because page callbacks can
     * arrive after it is destroyed.
     */
    public void setTitle(CharSequence title) {
        if (title == null) {
            title = "";
        }
        if (getView() != null) {
            TextView textView = (TextView) getView().findViewById(R.id.navi_title);
            if (textView != null) {
                textView.setText(title);
            }
        }
    }

    /**
     * Loading placeholder, found lazily in showLoadProgressView.
     */
    private ImageView commonWebPlaceHolderV;

    /**
     * At most one animator of each kind runs; a non-null hideAnimator marks a hide in progress.
     */
    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;

    /**
     * Hides the placeholder and stops its frames, then animates the bar to full width and hides
     * it. It returns early while a hide runs, or when the bar is missing or already gone.
     */
    public void finishProgress() {
        if (commonWebPlaceHolderV != null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
            commonWebPlaceHolderV.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        if(hideAnimator !=null || webProgressView == null || webProgressView.getVisibility() == View.GONE){
            return;
        }
        if(showAnimator!=null){
            showAnimator.cancel();
            showAnimator = null;
        }
        // If the show animation stopped at 0.6, the bar grows from 60% to 100% of the display
        // width in 100 ms.
        hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 1f).setDuration(100);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                webProgressView.setVisibility(View.GONE);
                // Cleared only when the animation ends, so a later finishProgress can hide the bar
                // again.
                hideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideAnimator.start();
    }
    /**
     * The bar's current fraction of the display width, kept by setWidth so a hide starts where the
     * show stopped.
     */
    float aniWidth = 0f;
    /**
     * Target of the "width" property animation. ObjectAnimator finds setWidth by reflection, so
     * renaming it breaks the bar. Each frame stores the fraction and sets the pixel width: 0.8 on
     * a 1080-pixel display gives 864.
     */
    Object progressAnim = new Object() {
        public void setWidth(float f) {
            aniWidth =f;
            ViewGroup.LayoutParams lp = webProgressView.getLayoutParams();
            lp.width = (int)(IUtil.getDisplayWidth() * f);
            webProgressView.setLayoutParams(lp);
        }


    };
    /**
     * Limits the placeholder to the first page start; later navigations and reloads only show the
     * bar.
     */
    private boolean firstExecute = true;

    public void showLoadProgressView() {

        // Reset so a new page starts the bar from the left edge.
        aniWidth = 0f;
        if(showAnimator != null){
            showAnimator.cancel();
        }
        if(webProgressView == null){
            webProgressView = getView().findViewById(R.id.web_progress);
        }
        if (commonWebPlaceHolderV == null) {
            commonWebPlaceHolderV = (ImageView) getView().findViewById(R.id.list_empty_image);
            // The resource selects a frame animation: 2 picks loading_2 and 3 picks loading_3. Any
            // other value leaves the layout's image in place and animationDrawable null.
            String placeholderStr = getResources().getString(R.string.web_placeholder_count);
            if ("2".equals(placeholderStr) || "3".equals(placeholderStr)) {
                commonWebPlaceHolderV.setImageResource("2".equals(placeholderStr) ? R.drawable.loading_2 : R.drawable.loading_3);
                animationDrawable = (AnimationDrawable) commonWebPlaceHolderV.getDrawable();
                animationDrawable.start();
            }
        }
        // Without the bar view nothing more is done, and the placeholder is not shown either.
        if(webProgressView == null){
            return;
        }
        webProgressView.setVisibility(View.VISIBLE);
        if (commonWebPlaceHolderV != null && firstExecute) {
            commonWebPlaceHolderV.setVisibility(View.VISIBLE);
            firstExecute = false;
        }
        // Grows from 0 to 80% in one second; the last 20% is left for finishProgress.
        showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 0.80f).setDuration(1000);
        showAnimator.start();
        }
    public void onWebPageLoadFinished() {

    }
    /**
     * Read by onRequestPermissionsResult; addWebObj stores its argument separately in webobj.
     */
    WebObj webObj;
    private View webProgressView;
    WebObj webobj;
    /**
     * addJavascriptInterface takes effect from the next page load, which is why onActivityCreated
     * calls this before loadUrl.
     */
    public void addWebObj(WebObj webObj) {
        this.webobj = webObj;
        webView.addJavascriptInterface(webObj, "MagAndroidClient");
    }


    public static final int code_qrcode = 4100;
    /**
     * Shared by the openFileChooser overloads and onActivityResult.
     */
    private static final int file_chooser_result_code = 4099;  // The request code
    /**
     * Pending upload callback; it is null when no chooser is open.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Root view cached across onCreateView calls.
     */
    View view;

    /**
     * Reloads with the user agent already set; the token suffix is not rebuilt.
     */
    @Override
    public void refresh() {
        webView.reload();
    }
}
