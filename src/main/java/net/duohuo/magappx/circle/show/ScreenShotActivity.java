/*
 * Displays the local screenshot named by the imagePath extra inside a share card that shows the
 * app name and, when the site config has an app_download link, a QR code of that link. The picture
 * is sized to the screen's aspect ratio, with 50dp less than the screen width. A global-layout
 * listener records the card's size once it has been laid out. Tapping a platform in the horizontal
 * list then renders the card into a bitmap through getScreen and hands it to ShareHelper. The
 * cancel button closes the screen.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareItem;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class ScreenShotActivity extends MagBaseActivity {
    @Extra
    String imagePath;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.fromApp)
    TextView fromAppV;
    @BindView(R.id.qrcode)
    ImageView qrcodeV;
    @BindView(R.id.share_card_box)
    LinearLayout shareCardBoxV;
    @BindView(R.id.shareplat_recyclerview)
    RecyclerView shareplatRecyclerView;
    /**
     * Read from the app_name string resource and used in the download prompt.
     */
    @BindString(com.umeng.R.string.app_name)
    String appName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot);
        setTitle("分享");

        fromAppV.setText("下载 「"+appName+"」APP");
        picV.loadLocalImage(imagePath, R.color.image_def);
        float ratio;
        // From KitKat on, the status bar height is added to the display height before the ratio is
        // taken. Example: display 1080×1920 and a 72px status bar give (1920+72)/1080 ≈ 1.844.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = IUtil.getStatusHeight();
            // A reading above 50dp or below 18dp is replaced with 24dp.
            if(statusBarHeight> IUtil.dip2px(this,50)|| statusBarHeight<IUtil.dip2px(this,18)) {
                statusBarHeight =IUtil.dip2px(this,24);
            }
            ratio = (float) (IUtil.getDisplayHeight() + statusBarHeight) / (float) IUtil.getDisplayWidth();
        }else{
            ratio = (float) IUtil.getDisplayHeight() / (float) IUtil.getDisplayWidth();
        }
        ViewGroup.LayoutParams params = picV.getLayoutParams();
        // Example at density 3: width 1080 − 150 = 930px, height ≈ 1.844 × 930 ≈ 1715px.
        params.width = IUtil.getDisplayWidth()- IUtil.dip2px(getActivity(),50);
        params.height = (int)(ratio*(params.width));
        picV.setLayoutParams(params);
        // appInfo is JSON text; a missing key gives an empty link and so no QR code.
        String app_download = SafeJsonUtil.getString(SafeJsonUtil.parseJSONObject(Ioc.get(SiteConfig.class).appInfo),"app_download");
        // Without a download link no QR code is drawn, and the QR code view is hidden but keeps its
        // space.
        if(!TextUtils.isEmpty(app_download)){
            // Encodes the download link as a QR bitmap of 96dp size.
            Bitmap bitmap = EncodingHandler.createQRImage(app_download,IUtil.dip2px(this, 96),null);
            qrcodeV.setImageBitmap(bitmap);
            picV.setVisibility(View.VISIBLE);
        }else{
            qrcodeV.setVisibility(View.INVISIBLE);
        }
        initAdapter();

        ViewTreeObserver observer = shareCardBoxV.getViewTreeObserver();
        // The listener removes itself on its first call, so the size is captured once. Until then
        // imageWidth and imageHeight stay 0.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });
    }

    public void initAdapter() {
        // The platform row lists save-picture first, then the platforms in platsExcludeLetter.
        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity()).appendPlatItem(MAG_SHARE.SAVE_PIC).appendPlatItems(ShareConfig.platsExcludeLetter).build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareplatRecyclerView.setLayoutManager(linearLayoutManager);

        RecyclerCommonAdapter<ShareItem> adapter = new RecyclerCommonAdapter<ShareItem>(getActivity(), R.layout.item_dynamic_popup, shareConfig.getPlatItems()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShareItem shareItem, int position) {
                holder.setText(R.id.des, MAG_SHARE.getNameFromType(shareItem));
                holder.setImageResource(net.duohuo.core.R.id.icon, MAG_SHARE.getResIdFromType(shareItem));
                // The ShareItem is kept in the row's tag so the click handler can read it back.
                holder.itemView.setTag(shareItem);
                IUtil.touchAlpha(holder.itemView);
            }
        };
        shareplatRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ShareItem shareItem = (ShareItem) holder.itemView.getTag();
                Share share = new Share();
                // The card is captured at the moment of the tap. getScreen returns null if the
                // card's size has not been captured yet.
                share.mBitmap = getScreen();
                share.type = 1;
                ShareHelper shareHelper = new ShareHelper(getActivity(), share);
                shareHelper.sharePlat(shareItem);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Set by the layout listener in onCreate; 0 means the card has not been measured yet.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Size limit in pixels used by the scaling step in getScreen.
     */
    private int maxHeight = 4000;
    public Bitmap getScreen() {
        // Only the height is read again here, so if the width was never captured the method still
        // returns null.
        if (imageHeight == 0) imageHeight =shareCardBoxV.getHeight() ;
        if (imageHeight == 0|| imageWidth== 0) return null;
        // The bitmap is filled with white before the card is drawn, so any transparent parts of
        // the card come out white.
        Bitmap image = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(image);
        c.drawColor(Color.WHITE);
        shareCardBoxV.draw(c);

        Bitmap newImage = image;
        // 缩放bitmap
        if (image != null && image.getWidth() > maxHeight) {
            int width = image.getWidth();
            int height = image.getHeight();
            // 计算比例
            float scaleWidth = ((float) maxHeight) / height;
            float scaleHeight = scaleWidth;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            newImage = Bitmap.createBitmap(image, 0, 0, width, height, matrix,
                    true);
            // Only the scaled copy is returned, so the unscaled bitmap is recycled to free its
            // pixels.
            image.recycle();
        }
        return newImage;
    }

    @OnClick(R.id.cancel)
    public void cancelClick(){
        finish();
    }
}
