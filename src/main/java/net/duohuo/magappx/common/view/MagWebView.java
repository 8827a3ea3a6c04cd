/*
 * A WebView with JavaScript and DOM storage turned on. Its WebViewClient and WebChromeClient turn
 * page start, page finish, errors, full-screen video, the title and the file chooser into calls on
 * one OnLoadingListener. Every forward checks for a null listener, so the view also works without
 * one. loadFromNet first clears the error page, the author bar and the share info through the
 * listener, then loads the url.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for embedded pages (e.g. a video's iframe) that reports its page's progress, title,
 * errors, full-screen video and file choosing to an OnLoadingListener.
 */
public class MagWebView extends WebView {

    public interface OnLoadingListener {
        void onWebPageLoadFinished();

        void onShowVideoNormal();

        void onShowVideoFull(View view, WebChromeClient.CustomViewCallback callback);

        void onShowProgress();

        void onShowFileUploadType(ValueCallback<Uri> filePathCallback, ValueCallback<Uri[]> filePathCallbacks);

        void onShowErrorPage();

        void onReceivedTitle(WebView view, String title);

        void onHideProgress();

        void onHideNaviAuthor();

        void onHideErrorPage();

        void onHideCommonPlaceBg();

        void onClearShareInfo();
    }

    /**
     * Set by setOnShowLoadingListener; it may be null.
     */
    OnLoadingListener listener;

    public MagWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onShowProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener == null) return;
                listener.onHideProgress();
                // On finish, the progress and the placeholder background are hidden before the
                // finished callback runs, in that order.
                listener.onHideCommonPlaceBg();
                listener.onWebPageLoadFinished();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) listener.onShowErrorPage();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The listener gets the view to show full screen and the callback used to leave
                // full screen.
                if (listener != null) listener.onShowVideoFull(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (listener != null) listener.onShowVideoNormal();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) listener.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning false without a listener tells the WebView that no chooser is shown.
                if (listener == null) return false;
                // Only the multi-file callback exists here, so the single-uri slot gets null.
                // Returning true means the listener must answer filePathCallback.
                listener.onShowFileUploadType(null, filePathCallback);
                return true;
            }
        });
    }

    public void setOnShowLoadingListener(OnLoadingListener listener) {
        this.listener = listener;
    }

    /**
     * Loads a page from the net, clearing what was shown for the page before.
     */
    public void loadFromNet(String url) {
        if (listener != null) {
            listener.onHideErrorPage();
            listener.onHideNaviAuthor();
            listener.onClearShareInfo();
        }
        loadUrl(url);
    }
}
