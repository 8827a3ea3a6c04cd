/*
 * Shows a swipeable, full-screen viewer for an array of image URLs passed in the intent, with a
 * page counter and a save button. onCreate builds a CDN query suffix from the site config, and
 * getWaterMarkPicUrl later appends it to each page's URL. That final URL is used both to load the
 * page and, as the view tag, by the long-press menu. A long press opens an action sheet and starts
 * a background QR decode of the same image; a decoded result is stored in jsonObject and adds a
 * second sheet entry that opens it through UrlScheme. Saving downloads the image again, copying
 * GIFs into the image directory and inserting other images into the media store.
 */
package net.duohuo.magappx.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zxing.decoding.QRCodeDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.SiteUrlUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.main.login.UserApi;

import org.apache.commons.lang3.StringUtils;

import uk.co.senab.photoview.lately.OnViewTapListener;

public class PhotoPagerActivity extends MagBaseActivity {

    /**
     * Unused in this class.
     */
    private static final Object FAILFROMQRCODE = "failfromqrcode";
    @BindView(R.id.pager_view)
    ViewPager mViewPager;
    @BindView(R.id.bottom_layout)
    View bottomLayoutV;
    @BindView(R.id.count)
    @ClickAlpha
    TextView countV;
    @BindView(R.id.save)
    @ClickAlpha
    View saveV;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Inject
    SiteConfig siteConfig;

    String[] pics;
    int index;
    ImageView[] imagevs;
    LayoutInflater inflater;
    /**
     * Holds the text decoded from the long-pressed image under urlKey, written by qrCodeForBitmap
     * and read by onQrCode.
     */
    JSONObject jsonObject = new JSONObject();
    private boolean isChat = false;
    private boolean isHead;
    /**
     * Rebuilt on every long press; the QR callbacks check it so a decode result is added only to
     * the sheet that is currently open.
     */
    private ActionSheet sheet;
    private String urlKey = "urlKey";
    /**
     * Holds only the cache-hit decode task, so finish can cancel it; the task started on a
     * pipeline fetch is not kept here.
     */
    private AsyncTask<Void, Void, String> asyncTask;
    /**
     * True when the viewer is not logged in and the site does not allow full-size pictures; pages
     * are then loaded blurred.
     */
    private boolean isProcessor = false;
    private int displayWidth;
    private int displayHeight;

    /**
     * onCreate fills only one of these two, so the other stays empty and appends nothing after the
     * "?".
     */
    private String hasWaterMarkUrl = "";
    private String noWaterMarkUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_photo_view);
        // On API 23 and above, content is laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setSwipeBackEnable(false);
        displayWidth = IUtil.getDisplayWidth();
        displayHeight = IUtil.getDisplayHeight();
        String type = getResources().getString(R.string.file_upload_type);
        // Resize parameters limit the served width to the screen width, e.g. "imageView2/3/w/1080"
        // on a 1080-pixel-wide display.
        String qiniuResize = "imageView2/3/w/" + displayWidth;
        String ossResize = "x-oss-process=image/resize,m_mfit,w_" + displayWidth;
        boolean isQiniuServer = "qiniu".equals(type);
        String watermarkRule = isQiniuServer ? siteConfig.qiNiuWatermark : siteConfig.ossWatermark;
        // With no watermark rule only the GIF suffix is set; with a rule only the suffix for other
        // images is set, as resize plus rule.
        if (TextUtils.isEmpty(watermarkRule)) {
            noWaterMarkUrl = isQiniuServer ? qiniuResize + "|imageslim" : ossResize;
        } else {
            hasWaterMarkUrl = isQiniuServer ? qiniuResize + "|imageslim|" + watermarkRule : ossResize + "/" + watermarkRule;
        }

        pics = getIntent().getStringArrayExtra("pics");
        index = getIntent().getIntExtra("index", 0);
        isChat = !TextUtils.isEmpty(getIntent().getStringExtra("fromChat"));
        isHead = getIntent().getBooleanExtra("isHead", false);
        bottomLayoutV.setVisibility(isHead ? View.GONE : View.VISIBLE);

        // With no pictures the adapter is never set, so the pager stays empty.
        if (pics == null || pics.length == 0) {
            return;
        }
        isProcessor = !UserApi.checkLogin() && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic);
        if (isProcessor) {
            LoginHintUtil.showLoginHint(getActivity());
        }
        // Starts at "1/N"; setCurrentItem below fires onPageSelected, which corrects the counter,
        // only when index is not 0.
        countV.setText("1" + "/" + pics.length);
        inflater = LayoutInflater.from(this);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setPageMargin(IUtil.dip2px(this, 10));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                countV.setText((position + 1) + "" + "/" + pics.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(index);
        imagevs = new ImageView[pics.length];
    }

    /**
     * Looks only in Fresco's decoded-bitmap memory cache, synchronously on the calling thread, and
     * returns null on a miss. Both the image reference and the data source are closed before
     * returning.
     */
    private Bitmap getBitmapFromCache(String urlStr) {
        Bitmap cacheBitmap;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urlStr))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchImageFromBitmapCache(request, CallerThreadExecutor.getInstance());
        try {
            final CloseableReference<CloseableImage> closeableReferenceImage = dataSource.getResult();

            if (closeableReferenceImage != null) {
                try {
                    CloseableBitmap closeableBitmap = (CloseableBitmap) closeableReferenceImage.get();
                    cacheBitmap = closeableBitmap.getUnderlyingBitmap();
                    if (cacheBitmap != null) {
                        return cacheBitmap;
                    }
                } finally {
                    CloseableReference.closeSafely(closeableReferenceImage);
                }
            }
        } finally {
            dataSource.close();
        }

        return null;
    }

    /**
     * Tries the memory cache first so the decode can start at once. Otherwise it fetches the
     * decoded image through the pipeline and decodes a copy. Either way QRCodeDecoder runs in an
     * AsyncTask off the UI thread.
     */
    private void qrCodeForBitmap(final String urlStr) {
        Bitmap cacheBitmap = getBitmapFromCache(urlStr);
        if (cacheBitmap != null) {
            final Bitmap bitmap = cacheBitmap;
            asyncTask = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String content = QRCodeDecoder.syncDecodeQRCode(bitmap);
                    return content;
                }

                @Override
                protected void onPostExecute(String s) {
                    // Only a sheet still holding its single save entry is changed, so repeated
                    // results are not added twice and an empty decode leaves the sheet alone.
                    if (sheet != null && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                        jsonObject.put(urlKey, s);
                        sheet.setItems("识别图中二维码");
                        sheet.update();
                    }
                }
            }.execute();
            return;
        }

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(urlStr))
                .setProgressiveRenderingEnabled(true)
                .build();
        // CallerThreadExecutor delivers the result on the pipeline's own thread; the QR decode
        // itself is moved to an AsyncTask.
        Fresco.getImagePipeline().fetchDecodedImage(request, this).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }

                // The pipeline may release its bitmap once this callback returns, so the decode
                // works on a copy.
                final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                if (copy == null) {
                    return;
                }
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        String content = QRCodeDecoder.syncDecodeQRCode(copy);
                        return content;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        if (sheet != null && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                            jsonObject.put(urlKey, s);
                            sheet.setItems("识别图中二维码");
                            sheet.update();
                        }
                    }
                }.execute();

            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.zoomout);
        if (asyncTask != null) asyncTask.cancel(true);
    }

    /**
     * Picks the URL actually shown and saved. Avatars on the CDN lose any query, so the plain file
     * is loaded. Chat images, sites whose picWatermark is "-1" and URLs that already carry a query
     * stay as they are. A CDN URL without a query gets "?" plus the GIF or non-GIF suffix built in
     * onCreate. URLs on other hosts are returned unchanged.
     */
    public String getWaterMarkPicUrl(String pic) {
        boolean isCdnUrl = SiteUrlUtil.contains(pic, siteConfig.qiniuUrl, siteConfig.ossUrl);
        if (isHead && isCdnUrl) {
            return StringUtils.substringBefore(pic, "?");
        }
        if (isChat || "-1".equals(siteConfig.picWatermark) || pic.contains("?")) return pic;
        if (isCdnUrl) {
            pic = pic + "?" + (pic.toLowerCase().contains(".gif") ? noWaterMarkUrl : hasWaterMarkUrl);
        }
        return pic;
    }

    /**
     * Shared by all pages. The view's tag is the URL set in instantiateItem, so the QR decode runs
     * on the image the user pressed.
     */
    private View.OnLongClickListener longClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            sheet = new ActionSheet(getActivity());
            sheet.setItems("保存图片", true);
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer item) {
                    // Index 0 is the save entry set here; index 1 only exists after a QR code has
                    // been decoded.
                    if (1 == item) {
                        onQrCode();
                    } else if (item == 0) {
                        onSavePic();
                    }
                }
            });
            sheet.show(getActivity());
            qrCodeForBitmap((String) v.getTag());
            return true;
        }
    };

    /**
     * Reads the decoded text before closing the viewer, then routes it through UrlScheme.
     */
    private void onQrCode() {
        String url = jsonObject.getString(urlKey);
        finish();
        UrlScheme.toUrl(getActivity(), url);
    }

    /**
     * Gives a local file name for a download. The query is dropped and the text after the last
     * slash is kept, e.g. ".../img/a.jpg?w=1" gives "a.jpg". A string with no slash is returned
     * whole, since lastIndexOf gives -1 and the substring starts at 0. Empty or null input gives
     * "".
     */
    public String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            url = StringUtils.substringBefore(url, "?");
        }
        try {
            url = url.substring(url.lastIndexOf("/") + 1);
        } catch (Exception e) {
        }
        return url;
    }


    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final String url = pics[position];
            final String noStaticParamUrl = getWaterMarkPicUrl(url);
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(PhotoPagerActivity.this);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(API.fixUrl(noStaticParamUrl)))
                    .setPostprocessor(isProcessor ? new IterativeBoxBlurPostProcessor(1, 10) : null)
                    .setResizeOptions(new ResizeOptions(displayWidth, displayHeight, 4000))
                    .build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setAutoPlayAnimations(true);
            builder.setUri(Uri.parse(API.fixUrl(noStaticParamUrl)))
                    .setOldController(photoDraweeView.getController())
                    .setImageRequest(request)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            super.onFinalImageSet(id, imageInfo, anim);
                            if (imageInfo == null) return;
                            // Height shifted right by 4 is height / 16. For very tall images, e.g.
                            // 1000x20000, 1250 > 1000, so scale = 20. The maximum zoom is raised
                            // to that integer ratio, capped at 20, so the user can zoom in far
                            // enough to fill the width.
                            int sixteenthHeight = imageInfo.getHeight() >> 2 >> 2;
                            if (sixteenthHeight > imageInfo.getWidth() && imageInfo.getWidth() != 0) {
                                int scale = imageInfo.getHeight() / imageInfo.getWidth();
                                if (scale > photoDraweeView.getMaximumScale() && scale <= 20) {
                                    photoDraweeView.setMaximumScale(scale);
                                }
                            }
                            // A single progress bar is shared by all pages and hidden by the first
                            // page whose image finishes.
                            progressBar.setVisibility(View.GONE);
                            photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    });
            photoDraweeView.setController(builder.build());

            try {
                container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            photoDraweeView.setOnLongClickListener(longClick);
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            // Read by the long-click handler as the URL to decode for a QR code.
            photoDraweeView.setTag(noStaticParamUrl);
            return photoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the page key, so identity is the match.
            return view == o;
        }
    }

    @OnClick(R.id.save)
    public void onSavePic() {
        try {
            String savePicPath = getWaterMarkPicUrl(pics[mViewPager.getCurrentItem()]);
            if (TextUtils.isEmpty(savePicPath)) {
                showToast("正在加载中...");
                return;
            }
            Net net = Net.url(savePicPath);
            final File file = new File(FileUtil.getCacheDir(), resolveUrl(savePicPath));
            final File gif = new File(FileUtil.getImageDir(), UUID.randomUUID() + ".gif");
            net.download(file.getAbsolutePath(), new Task<File>() {
                @Override
                public void onResult(File file2) {
                    if (file2 == null) return;
                    // GIFs are byte-copied to the image directory under a random UUID name so the
                    // animation survives, then scanned; this needs mounted external storage and
                    // shows no success toast.
                    if (PhotoUtil.isGifFile(file2)) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            try {
                                DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file2.getAbsolutePath())));
                                DataOutputStream fos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(gif.getAbsolutePath())));
                                byte[] buffers = new byte[1024 * 512];
                                int len;
                                while ((len = dis.read(buffers)) != -1) {
                                    fos.write(buffers, 0, len);
                                }
                                dis.close();
                                fos.close();
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse("file://" + gif.getAbsolutePath())));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            // Other images are inserted into the media store from the cached file,
                            // with the app name as both title and description.
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
                                    getResources().getString(com.umeng.R.string.app_name),
                                    getResources().getString(com.umeng.R.string.app_name));
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                            showToast("保存成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
