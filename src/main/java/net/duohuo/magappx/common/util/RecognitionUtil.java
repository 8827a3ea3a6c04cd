/*
 * Fetches the decoded bitmap through Fresco and runs the QR decoder on it in the delivering
 * thread. If text comes out, it posts to the main thread to show a one-row ActionSheet whose row
 * sends that text to UrlScheme. Failures, and pictures without a code, show nothing.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zxing.decoding.QRCodeDecoder;

import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.ActionSheet;

/**
 * Looks for a QR code in a picture; when there is one, offers to open what it says.
 */
public class RecognitionUtil {

    public static void decode(final Context context, String url) {
        // A null or empty url returns at once, with no fetch.
        if (TextUtils.isEmpty(url)) return;
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), context)
                .subscribe(new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        // CallerThreadExecutor runs this callback on the thread that delivers the
                        // bitmap. The bitmap is only valid inside onNewResultImpl, so it is
                        // decoded before the callback returns.
                        final String text = bitmap == null ? null : QRCodeDecoder.syncDecodeQRCode(bitmap);
                        if (TextUtils.isEmpty(text)) return;
                        // Views must be created on the main thread, hence the post.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ActionSheet sheet = new ActionSheet(context);
                                sheet.setItems("识别图中二维码");
                                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                                    @Override
                                    public void onAction(Integer item) {
                                        // Whatever the row's value, the decoded text is what gets
                                        // opened.
                                        UrlScheme.toUrl(context, text);
                                    }
                                });
                                // The context must be an Activity here, or the cast throws.
                                sheet.show((Activity) context);
                            }
                        });
                    }

                    @Override
                    protected void onFailureImpl(DataSource dataSource) {
                    }
                }, CallerThreadExecutor.getInstance());
    }
}
