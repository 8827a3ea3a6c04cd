/*
 * Builds a shareable card screen from Intent extras and turns it into an image. onCreate chooses
 * one of two layouts by userTag, a personal card or a topic/invite card, and sizes the header
 * image. It optionally renders HTML rules in a height-capped WebView and records the card
 * container's size after its first layout. The navigation action then snapshots that container
 * into a bitmap through getScreen, shrinks it to 720 pixels wide when wider, and hands it with the
 * text fields to the share popup. getScreen depends on imageWidth and imageHeight from the layout
 * listener and on maxWebHeight from onCreate.
 */
package net.duohuo.magappx.circle.show;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import net.duohuo.magapp.R;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("shareCard")
public class ShareCardActivity extends MagBaseActivity{

    /**
     * Encoded into the QR image in onCreate; the declared default keeps that encoder from
     * receiving null or an empty string.
     */
    @Extra(def="hello")
    String linkUrl;//内容url

    @Inject
    UserPreference preference;

    @Extra
    String userId;

    @Extra
    String des;//签名

    @Extra
    String topicTitle;//名称，话题名或用户名

    @Extra
    String topicHeadBgUrl;

    @Extra
    String topicHeadUrl;//头像

    @Extra
    String activityRules;//活动规则html code

    @BindView(R.id.tip)
    TextView tipV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.descerntips)
    TextView descerntipsV;
    @BindView(R.id.fromApp)
    TextView fromAppV;
    @BindView(R.id.avatar)
    FrescoImageView avatarV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.qrcode)
    ImageView qrcodeV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_head)
    FrescoImageView userHeadV;
    @BindView(R.id.userHomeqrcodeBox)
    View userHomeqrcodeBoxV;
    @BindView(R.id.userhomeqrcode)
    ImageView userhomeqrcodeV;
    @BindView(R.id.userHomefromApp)
    TextView userHomefromAppV;

    @BindView(R.id.inviteBox)
    View inviteBoxV;
    @BindView(R.id.qrcodeBox)
    View qrcodeBoxV;
    @BindView(R.id.topic_head)
    FrescoImageView topicHeadV;
    @BindView(R.id.topic_headBg)
    FrescoImageView topicHeadBgV;
    @BindView(R.id.topicTitle)
    TextView topicTitleV;
    @BindView(R.id.share_card_box)
    LinearLayout shareCardBoxV;
    @BindString(R.string.app_name)
    String appName;
    @BindView(R.id.head_box)
    ViewGroup headBox;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.webView)
    WebView webView;

    @Extra(def = "")
    String medalPicUrl;//荣誉标签（个人）

    @Extra(def = "")
    String certPicUrl;
    @Extra
    String groupIconSrc; //封面图链接
    @Extra
    String userTag;//为名片
    @Extra
    String topicTag;//话题标签
    @BindView(R.id.web_fade)
    View webFadeV;

    /**
     * Height cap for the rules WebView, set only when activityRules is non-empty; otherwise it
     * stays 0.
     */
    private int maxWebHeight;

    /**
     * Filled from the card container's first global layout and then adjusted once in getScreen;
     * together they give the bitmap size of the shared snapshot.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Screen width minus 30dp; header and WebView sizes are derived from it as fixed ratios.
     */
    private int displayWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_card);
        // Example: a 1080px screen with 30dp equal to 45px gives 1035.
        displayWidth = IUtil.getDisplayWidth() - IUtil.dip2px(this, 30);
        int round = IUtil.dip2px(this,2);
        // Only the exact string "1" selects the personal card; null or any other value selects the
        // topic or invite layout.
        boolean isUserTag = "1".equals(userTag);
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_256x256);
        // Builds a QR image of linkUrl at 70dp with the app icon bitmap passed in; both layouts
        // reuse this one bitmap.
        Bitmap qrcode = EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this,70), mBitmap);
        // Personal card: hides the invite, QR and topic-head views and shows the user header box
        // with its own QR view.
        if(isUserTag){
            setTitle("名片");
            topicTitleV.setText(topicTitle);
            inviteBoxV.setVisibility(View.GONE);
            qrcodeBoxV.setVisibility(View.GONE);
            topicHeadV.setVisibility(View.GONE);
            userHomeqrcodeBoxV.setVisibility(View.VISIBLE);
            headBox.setVisibility(View.VISIBLE);
            userhomeqrcodeV.setImageBitmap(qrcode);
            userHomefromAppV.setText("来自 「" + appName + "APP」");
            userHeadV.loadView(topicHeadUrl, R.drawable.default_card_head,true);
            // The cert badge and the medal are shown only when their URLs are non-empty, so both
            // extras default to empty strings rather than null.
            if (TextUtils.isEmpty(certPicUrl)){
                headTag.setVisibility(View.GONE);
            }else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(certPicUrl, R.color.image_def);
            }
            if(TextUtils.isEmpty(medalPicUrl)){
                medalV.setVisibility(View.GONE);
            }else{
                medalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(medalV, API.fixUrl(medalPicUrl));
            }
        }else{
            // Topic or invite card: topicTag "1" switches titles and tips to the topic wording and
            // wraps the title in # marks, e.g. "Cats" becomes "#Cats#".
            medalV.setVisibility(View.GONE);
            boolean isTopicTag = "1".equals(topicTag);
            setTitle(isTopicTag?"话题名片":"名片分享");
            tipV.setText(isTopicTag?"我发现了一个超好玩的话题，一起参与吧！":"我在这里，你也来吧！");
            descerntipsV.setText(isTopicTag?"长按识别二维码，进入话题主页":"长按识别二维码，一起交流互动吧！");
            topicTitleV.setText(isTopicTag ? ("#" + topicTitle + "#") : topicTitle);
            qrcodeV.setImageBitmap(qrcode);
            fromAppV.setText("来自 「" + appName + "APP」");
            avatarV.loadView(preference.getHead(), R.drawable.default_card_head);
            avatarV.asCircle(round);
            // The inviter label uses the stored name only when logged in; otherwise a fixed
            // anonymous phrase is shown.
            nameV.setText(UserApi.checkLogin() ? (preference.getName() + " 的邀请") : "一个神秘 的邀请");
            topicHeadV.loadView(topicHeadUrl, R.color.image_def);
            topicHeadV.asCircle(round);
        }
        if (!TextUtils.isEmpty(topicHeadBgUrl)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topicHeadBgV.getLayoutParams();
            layoutParams.width = displayWidth;
            // Keeps a 640:276 aspect; with displayWidth 1035 the height is 1035*276/640 = 446
            // after integer division.
            layoutParams.height = displayWidth * 276 / 640;
            topicHeadBgV.setLayoutParams(layoutParams);
            topicHeadBgV.loadView(topicHeadBgUrl, R.color.grey_bg);
        } else {
            // Without a banner the topic avatar loses its margins so it does not leave a gap where
            // the banner would be.
            topicHeadBgV.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topicHeadV.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            topicHeadV.setLayoutParams(layoutParams);
        }

        if(!TextUtils.isEmpty(activityRules)){
            // Cap ratio 670:560; with displayWidth 1035 the cap is 1035*560/670 = 865.
            maxWebHeight = displayWidth * 560 / 670;
            initWebView();

            // Exposes WebObj to page scripts under the name MagAndroidClient, with getLocation
            // overridden to do nothing.
            webView.addJavascriptInterface(new WebObj(this){
                @Override
                @JavascriptInterface
                public void getLocation() {

                }
            }, "MagAndroidClient");
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL("https://app.sharecard.example/", activityRules, "text/html", "utf-8", null);
            // Waits for the first pass in which the WebView has a measured height, then removes
            // itself so the cap is applied once.
            webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int h = webView.getMeasuredHeight();
                    if (h != 0) {
                        webView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Content taller than the cap is clipped to a fixed width and height and
                        // the fade overlay is shown to mark the cut.
                        if (h > maxWebHeight) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                            layoutParams.width = displayWidth;
                            layoutParams.height = displayWidth * 560 / 670;
                            webView.setLayoutParams(layoutParams);
                            webFadeV.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning false cancels drawing for each frame this listener handles, up to
                    // and including the one where it removes itself.
                    return false;
                }
            });

        }else if(isUserTag) {
            // The personal card always shows a signature line, using a default phrase when des is
            // empty; the other layout shows it only when des has text.
            desV.setVisibility(View.VISIBLE);
            desV.setText(TextUtils.isEmpty(des)?"这是我的秘密空间，进来看看？": des);
        } else if(!TextUtils.isEmpty(des)) {
            desV.setVisibility(View.VISIBLE);
            desV.setText(des);
        }

        setDataNavi();

        // The container's size is only known after layout, so it is read here once and the
        // listener removed so later layouts do not overwrite it.
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    imageWidth = shareCardBoxV.getWidth();
                    imageHeight = shareCardBoxV.getHeight();

                }
            });
    }

    /**
     * Sets the navigation action; each tap takes a fresh snapshot and builds a new popup.
     */
    private void setDataNavi() {
        getNavigator().setActionText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
               	sharePopWindow.hideOtherFunction();
                Share share = new Share();
                Bitmap bitmap = getScreen();
                // A null bitmap from getScreen, meaning it was judged too large, is passed on as
                // is.
                if (bitmap != null && bitmap.getWidth() > 720) {
                    bitmap = setImgSize(bitmap);
                }
                share.mBitmap = bitmap;
				share.type = 1;
				share.platforms = "ALL";
                share.pic = topicHeadUrl;
                share.title = topicTitle;
				share.description = TextUtils.isEmpty(des)?"暂无签名":des;
                share.coverPicUrl = groupIconSrc;
				share.shareType = share.isOpen;
                share.typeText = share.personalCard; //名片
                share.toChatUrl = UrlScheme.appcode+"://userHome?userId="+userId;
				sharePopWindow.setShare(share);
				sharePopWindow.hideShareCard();
				sharePopWindow.show(getActivity());
            }
        });
    }

    /**
     * 图片压缩
     */
    public Bitmap setImgSize(Bitmap bm) {
        // Scales both axes by 720/w so the aspect is kept; a 1080x1920 image becomes 720x1280.
        int w = bm.getWidth();
        int h = bm.getHeight();
        // 设置想要的大小
        int newWidth = 720;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / w;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap newbmp = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
        return newbmp;
    }


    /**
     * True until the first getScreen call, so the height adjustment below runs once per screen and
     * later shares reuse the adjusted height.
     */
    boolean isLoadFinished = true;
    public Bitmap getScreen() {
        if (isLoadFinished) {
            int realHeight;
            // Adds at most maxWebHeight for the WebView; when no rules were loaded the cap is 0,
            // so the WebView's height is added in full.
            if (webView.getHeight() > maxWebHeight) {
                realHeight = maxWebHeight;
            } else {
                realHeight = webView.getHeight();
            }

            imageHeight = imageHeight + realHeight;

            // If the summed height exceeds the container height plus the page's content height, it
            // is reset to the container height alone.
            if (shareCardBoxV.getHeight() != 0) {
                int maxHeight = shareCardBoxV.getHeight() + webView.getContentHeight();
                if (imageHeight > maxHeight) {//如果超出实际大小，就设置成实际大小
                    imageHeight = shareCardBoxV.getHeight();
                }
            }
            isLoadFinished = false;
        }
        // A one-row bitmap of the target width gives the real bytes per row; ARGB_8888 uses 4
        // bytes per pixel, e.g. 1035 wide gives 4140.
        Bitmap demoBp = Bitmap.createBitmap(imageWidth, 1, Bitmap.Config.ARGB_8888);
        // Estimated size: 4140 bytes per row times a height of 2000 is 8,280,000 bytes. The
        // product is an int.
        int bytes = demoBp.getRowBytes() * imageHeight;
        long memoryBytes = getAvailMemory();
        // Skips the allocation and returns null when the estimate reaches the heap limit from
        // getAvailMemory.
        if (bytes >= memoryBytes) {
            return null;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White fill first, so transparent areas of the card come out white in the shared
            // image.
            canvas.drawColor(Color.WHITE);
            shareCardBoxV.draw(canvas);
            return bitmap;
        }

    }
    /**
     * Returns the VM's maximum heap size, not the currently free amount.
     */
    private long getAvailMemory() {
        return Runtime.getRuntime().maxMemory();
    }
  

    /**
     * Keeps the first page load inside the WebView and sends links followed afterwards to the
     * app's URL router.
     */
    public class MagWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Before the first page finishes, navigation stays in the WebView; afterwards each URL
            // goes to UrlScheme.toUrl and the WebView does not load it.
            if (loadFinished) {
                UrlScheme.toUrl(getActivity(), url);
                return true;
            }
            return false;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On API levels below KitKat initWebView turns automatic image loading off; it is
            // turned back on here once the page has finished.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // Shared with shouldOverrideUrlLoading; it is never reset, so it marks the end of the
            // first page load.
            loadFinished = true;
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }


    /**
     * Set by the web client when a page finishes; read to decide whether link clicks are routed
     * out of the WebView.
     */
    boolean loadFinished = false;

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebViewClient webViewClient = new MagWebViewClient();
        webView.setWebViewClient(webViewClient);
        // Defers image loading below KitKat by starting with it off; onPageFinished re-enables it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every geolocation request is answered with a denial that is not remembered, so
                // each request prompts this callback again.
                callback.invoke(origin, false, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        webView.setWebChromeClient(wvcc);
        WebSettings settings = webView.getSettings();
        // Any exception from setting the plugin state is swallowed so the remaining settings are
        // still applied.
        try {
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {

        }
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);// 开启 database storage API 功能
        // The web database, app cache and geolocation database all use the same cache directory.
        String path = FileUtil.getCacheDir().getPath();
        settings.setDatabasePath(path);
        settings.setAppCacheMaxSize(1024 * 1024 * 8);// 设置缓冲大小，我设的是8M
        String appCacheDir = FileUtil.getCacheDir().getPath();
        settings.setAppCachePath(appCacheDir);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);// 开启 Application Caches 功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true); // 启用地理定位
        settings.setGeolocationDatabasePath(path); // 设置定位的数据库路径
        webView.requestFocus();
    }


}
