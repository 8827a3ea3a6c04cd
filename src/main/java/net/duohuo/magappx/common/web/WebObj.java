package net.duohuo.magappx.common.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.util.LocationCmp;

/**
 * The bridge a web page reaches as "MagAndroidClient". The page hands over its config (share data,
 * author, ids: config), its title (setTitle), asks to share (share) and for the location
 * (getLocation, answered through setLocation), pictures to upload (camera, picPick) and to close the mall
 * pages (closeMall, backToMallIndex). Answers go back to the page with jsCallBack, which
 * calls the page's function of that name, if any, with the data. A page that its host does not
 * trust (trusted, set as each page starts) is not answered.
 */
public abstract class WebObj {

    MagBaseActivity activity;

    JSONObject configJo;

    String mtitle;

    volatile boolean trusted = true;

    public WebObj(MagBaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public abstract void getLocation();

    @JavascriptInterface
    public void config(String json) {
        if (!trusted) return;
        configJo = JSON.parseObject(json);
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        if (!trusted) return;
        mtitle = title;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTitle(title);
            }
        });
    }

    /**
     * Opens the share panel of the page's share data on the given platforms ("ALL" for all).
     */
    @JavascriptInterface
    public void share(final String platforms) {
        if (!trusted) return;
        final JSONObject data = configJo == null ? null : configJo.getJSONObject("shareData");
        if (data == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Share share = new Share();
                share.platforms = platforms;
                share.title = data.getString("title");
                share.description = data.getString("des");
                share.pic = data.getString("picurl");
                share.url = data.getString("linkurl");
                if (activity instanceof CommonWebActivity) {
                    ((CommonWebActivity) activity).showWindow(share);
                } else if (activity instanceof MallWebActivity) {
                    ((MallWebActivity) activity).showWindow(share);
                }
            }
        });
    }

    /**
     * Takes a picture with the camera and uploads it (PicUpload answers cameraPreview, then
     * cameraSuccess or cameraFail).
     */
    @JavascriptInterface
    public void camera() {
        if (!trusted) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseWebActivity) activity).picUpload().getPicFromCamera();
            }
        });
    }

    /**
     * Picks up to count pictures of the album (no limit for 0) and uploads them (PicUpload answers
     * picPickPreview, then picPickSuccess or picPickFail for each).
     */
    @JavascriptInterface
    public void picPick(final int count) {
        if (!trusted) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseWebActivity) activity).picUpload().getPicFromPhoto(count);
            }
        });
    }

    /**
     * Closes every screen of the mall pages (MallHelper's stack).
     */
    @JavascriptInterface
    public void closeMall() {
        if (!trusted) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MallHelper.isAllClose = true;
                MallHelper.removeAll();
            }
        });
    }

    /**
     * Closes the screens above the first mall page, which then loads url.
     */
    @JavascriptInterface
    public void backToMallIndex(final String url) {
        if (!trusted) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MallHelper.removeToLast(url);
            }
        });
    }

    public JSONObject getConfigJo() {
        return configJo;
    }

    /**
     * Forgets the page's config (a new page is loading).
     */
    public void clearShareInfo() {
        configJo = null;
        mtitle = null;
    }

    /**
     * Answers getLocation: the position ("lat", "lng", "address") when allowed and the page is
     * trusted, else "error".
     */
    public void setLocation(boolean allowed) {
        if (!allowed || !trusted) {
            jsCallBack("getLocation", "{\"error\":\"denied\"}");
            return;
        }
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                JSONObject jo = new JSONObject();
                jo.put("lat", location.getLatitude());
                jo.put("lng", location.getLongitude());
                jo.put("address", location.getAddrStr());
                jsCallBack("getLocation", jo);
            }
        });
    }

    /**
     * Calls window[name](data) in the page: a JSON object or number as it is, text that is JSON
     * text as it is, other text quoted.
     */
    public void jsCallBack(final String name, Object data) {
        String arg = data == null ? "" : String.valueOf(data);
        if (data instanceof String && !arg.startsWith("{") && !arg.startsWith("[")) {
            arg = JSON.toJSONString(arg);
        }
        final String js = "javascript:window." + name + "&&window." + name + "(" + arg + ")";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebView webView = (WebView) activity.findViewById(R.id.webView);
                if (webView != null) {
                    webView.loadUrl(js);
                }
            }
        });
    }
}
