/*
 * Hosts a WebView tab page. onCreateView inflates and configures the WebView once and captures its
 * stock user agent; onActivityCreated then registers a JavaScript bridge named MagAndroidClient
 * and loads the url argument. loadUrl picks the user-agent token from the login state and the
 * SiteConfig domain lists, and for cooperation domains it first fetches a union token over the
 * network. The bridge's location request goes through a runtime permission prompt with request
 * code 4000, and onRequestPermissionsResult reports the answer back through the same WebObj. After
 * the first page finishes, MagWebViewClient hands every further navigation to UrlScheme instead of
 * loading it in place.
 */
package net.duohuo.magappx.common.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.R;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class WebFragment extends TabFragment {

    /**
     * Kept across onCreateView calls, so the inflated layout and WebView setup are reused rather
     * than rebuilt.
     */
    View view;

    @BindView(R.id.webView)
    WebView webView;

    ValueCallback<Uri> mUploadMessage;


    /**
     * False until the first page finishes; decides whether a navigation stays in the WebView or
     * goes to UrlScheme.
     */
    boolean loadFinished = false;

    WebObj webObj;

    /**
     * Page url from the arguments; the geolocation prompt also compares origins against its host.
     */
    String url;

    private String baseUrl;
    /**
     * Stock user agent captured in initWebView before any change; loadUrl appends a token part to
     * this value on each load, so tokens never pile up across loads.
     */
    private String defaultUserAgent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only while view is null returns the same WebView, with its loaded page, when
        // the fragment's view is requested again.
        if (view == null) {
            view = inflater.inflate(net.duohuo.magapp.R.layout.include_webview, null);
            ButterKnife.bind(this, view);
            initWebView();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset so the newly loaded page may again navigate inside the WebView until it finishes.
        loadFinished = false;
        url = getArguments().getString("url");
        // Keeping the WebObj in a field lets onRequestPermissionsResult answer the same bridge
        // that asked.
        webView.addJavascriptInterface(webObj = new WebObj((MagBaseActivity) getActivity()) {
            @Override
            @JavascriptInterface
            public void getLocation() {
                // JavaScript bridge methods are called on a WebView background thread, so the
                // permission check and request move to the UI thread.
                WebFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsChecker permissionsChecker = new PermissionsChecker(WebFragment.this.getActivity());
                        //无定位权限则申请
                        if (permissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // A true result from judgePermissions leads to this request with code
                            // 4000; false reports location as allowed straight away.
                            WebFragment.this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 4000);
                        } else {
                            setLocation(true);
                        }
                    }
                });
            }
        }, "MagAndroidClient");
        loadUrl(url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request code is handled; any denied entry reports false to the page.
        if (requestCode == 4000) {
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }

    /**
     * Returns false at the first denied entry; an empty array returns true.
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
     * 加载网页
     */
    public void loadUrl(String url) {
        // A null or empty url loads nothing and leaves the user agent as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings settings = webView.getSettings();
        baseUrl = getBaseUrl(url);

        if (UserApi.checkLogin()) {

            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            // The domain list is looked up with baseUrl, which holds only scheme and host, and a
            // match sends the logged-in user's token in the agent.
            if(url.startsWith("https://app.scsh0.com/") || (siteConfig.domainWhite!=null && siteConfig.domainWhite.contains(baseUrl))) {
                UserPreference user = Ioc.get(UserPreference.class);
                settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(user.token));
                webView.loadUrl(url);

            }else if(siteConfig.domainCooperation!=null && siteConfig.domainCooperation.contains(baseUrl)){
                // For cooperation domains the page loads only inside onResult, after the token
                // arrives from the data field of the reply, so nothing loads until the request
                // returns.
                Net.url("https://app.scsh0.com/mag/cloud/cloud/getUnionToken").get(new Task<Result>() {
                    @Override
                    public void onResult(Result rs) {
                        String token = rs.json().getString("data");
                        webView.getSettings().setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));
                        webView.loadUrl(url);

                    }
                });
            }else {
                // Logged-in users on other domains, like logged-out users below, get an empty
                // token in the agent.
                settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
                webView.loadUrl(url);
            }
        }else{
            settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
            webView.loadUrl(url);
        }

    }

    /**
     * 获取baseUrl
     */
    private static String getBaseUrl(String url) {
        String baseUrl = url.replace("http://", "").replace("https://", "");
        int idex = baseUrl.indexOf("/");
        if(idex>-1){
            baseUrl = baseUrl.substring(0,idex);
        }
        return url.contains("http://")?"http://"+baseUrl:"https://"+baseUrl;
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient mWebViewClient = new MagWebViewClient();
        webView.setWebViewClient(mWebViewClient);
        // Below API 19 image loading starts off and onPageFinished turns it on, so images load
        // only after the page has finished.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient webChrome = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 只对本页主机或白名单域名同意定位
                String host = BaseWebActivity.getHost(origin);
                // Grants only when the origin host is non-null and equals the page host or is on
                // the white domain list; other origins are refused.
                callback.invoke(origin, host != null && (host.equalsIgnoreCase(BaseWebActivity.getHost(url)) || BaseWebActivity.isWhiteDomain(Ioc.get(SiteConfig.class).domainWhite, host)), false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        webView.setWebChromeClient(webChrome);
        WebSettings settings = webView.getSettings();
        // Any exception from the plugin setting is swallowed so the remaining settings still
        // apply.
        try {
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {

        }
        settings.setJavaScriptEnabled(true); //设置使用够执行JS脚本
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String dir = FileUtil.getCacheDir().getPath();
        settings.setDatabasePath(dir);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(FileUtil.getCacheDir().getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Read after setup but before loadUrl ever changes it, so it holds the WebView's stock
        // agent.
        defaultUserAgent = settings.getUserAgentString();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode exists from API 21 on; compatibility mode lets https pages load
            // some http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus(); //设置为主动获取焦点

    }

    public class MagWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Before the first finish, returning false lets the WebView follow the initial page's
            // redirects itself; afterwards, returning true stops the load and UrlScheme handles
            // the url.
            if (loadFinished) {
                UrlScheme.toUrl(getContext(), url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns image loading back on for devices below API 19, where initWebView left it off.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            loadFinished = true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Only builds with the foreignMarket flag ask the user, where the positive button
            // proceeds and any other answer cancels; all other builds always cancel.
            if (BuildConfig.foreignMarket) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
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
    }

}
