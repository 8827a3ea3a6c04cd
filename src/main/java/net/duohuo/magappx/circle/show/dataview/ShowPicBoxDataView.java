/*
 * Lays out one to nine (or more) pictures of a post as a tiled grid of square cells, or as a
 * single sized image, and opens a viewer when a cell is tapped. bindView picks one of nine layout
 * methods by list size; each shows one or two of three containers, sizes the cells from the stored
 * width, loads URLs, and writes each cell's tag. onClick reads that tag as the picture's index and
 * starts PhotoPagerActivity with every full URL. Because cells are reused between sizes,
 * width(int) must run before bindView, and each layout method must reset the visibility, size and
 * tag of every cell it uses.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Binds a List of Pic into the views found under the root view; the shared grid cells are also
 * click targets, with this class as their listener.
 */
public class ShowPicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener{


    /**
     * Placeholder color resource passed to every loadView call while the real image loads.
     */
    int imageDef = R.color.image_def;
    /**
     * Available width in pixels, set by width(int); every cell and single-image size below is
     * derived from it.
     */
    int width ;
    int itemHeight ;
    int bigItemWidth ;
    @BindView(R.id.tag) TextView tagV;
    /**
     * The grid's cells in row-major order (row r, column c at r*3+c), filled by the constructor
     * from picLayoutPicboxs, so the grid is expected to hold at most three rows of three.
     */
    FrescoImageView imageViews[] = new FrescoImageView[9];

    /**
     * Grid container used for two, four, five, seven, eight and nine or more pictures, and for the
     * lower row with six.
     */
    @BindView(R.id.pic_layout_picboxs) LinearLayout picLayoutPicboxs;
    /**
     * Container for the one-picture layout; its click and long click are bound to singlePicClick
     * and singlePicLayoutLongClick.
     */
    @BindView(R.id.single_pic_layout) ViewGroup singlePicLayoutV;

    @BindView(R.id.pic_layout_single_pic) FrescoImageView picLayoutSinglePic;
    @BindView(R.id.pic_layout_single_play) ImageView picLayoutSinglePlayV;

    /**
     * The layout methods treat picLayoutOne, picLayoutTwo and picLayoutThree as the grid's rows,
     * holding cells 0-2, 3-5 and 6-8.
     */
    @BindView(R.id.pic_layout_one) LinearLayout picLayoutOne;//3
    @BindView(R.id.pic_layout_two) LinearLayout picLayoutTwo;//3
    @BindView(R.id.pic_layout_three) LinearLayout picLayoutThree;//3

    /**
     * Block of one large cell plus two small ones, used for three and six pictures.
     */
    @BindView(R.id.pic_layout_four) LinearLayout linearLayout;
    @BindView(R.id.bigpic) FrescoImageView bigPic;
    /**
     * The two small cells placed with bigPic; they hold pictures 1 and 2.
     */
    @BindViews({R.id.image_2, R.id.image_3}) FrescoImageView[] imageV;

    /**
     * -1 means no content id was set; singlePicClick then opens VideoPicActivity instead of
     * VideoPlayActivity.
     */
    private int contentId = -1;

    boolean fullWidth = false;

    /**
     * Runs after the base class has bound the views, since it reads picLayoutPicboxs and the other
     * bound fields.
     */
    public ShowPicBoxDataView(Context context, View rootView) {
        super(context, rootView);
        for(int i=0;i<picLayoutPicboxs.getChildCount();i++){
            LinearLayout linearLayout= (LinearLayout) picLayoutPicboxs.getChildAt(i);
            for(int j=0;j<linearLayout.getChildCount();j++){
                // Cell index is row*3+column, so the second row's first cell lands at 3; this
                // initial tag is overwritten by each layout method.
                imageViews[i*3+j]= (FrescoImageView) linearLayout.getChildAt(j);
                imageViews[i*3+j].setOnClickListener(this);
                imageViews[i*3+j].setTag(i*3+j);
                // Each cell gets its own listener so the GIF badge is drawn on the view whose
                // image turned out animated.
                imageViews[i*3+j].setControllerListener(new GifControllerListener(imageViews[i*3+j]));
            }
        }
        // The big block's cells share onClick with the grid; their tags are set in threePics and
        // sixPics.
        bigPic.setOnClickListener(this);
        imageV[0].setOnClickListener(this);
        imageV[1].setOnClickListener(this);

        bigPic.setControllerListener(new GifControllerListener(bigPic));
        picLayoutSinglePic.setControllerListener(new GifControllerListener(picLayoutSinglePic));
    }


    @Override
    public void bindView(List<Pic> pics) {
        // Hides the tag label on every bind, so a recycled view does not keep it from earlier
        // data.
        this.tagV.setVisibility(View.GONE);
        // With no pictures the whole root is hidden, and no layout method runs.
        if (pics == null || pics.size() == 0) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        // Restores the root, which an earlier empty bind may have hidden.
        getRootView().setVisibility(View.VISIBLE);

        if (pics.size() == 1) {
            singlePic(pics.get(0));
        }else if(pics.size()==2){
            twoPics(pics);
        }else if(pics.size()==3){
            threePics(pics);
        }else if(pics.size()==4){
            fourPic(pics);
        }else if(pics.size()==5){
            fivaPics(pics);
        }else if(pics.size()==6){
            sixPics(pics);
        }else if(pics.size()==7){
            sevenPics(pics);
        }else if(pics.size()==8){
            eightPics(pics);
        }else {
            // Any count above eight uses the nine-cell grid; only the first nine pictures are
            // shown, while onClick still passes all URLs to the pager.
            ninePics(pics);
        }
    }

    /**
     * 当前宽度
     * @param w
     */
    public void width(int w){
        // Returns early when the stored itemHeight already equals w; otherwise it recomputes the
        // sizes and resizes all nine cells.
        if(itemHeight==w){//已经计算过了
            return ;
        }
        width = w;
        // Three cells with two gaps: at width 1080 and 10dp = 30px, (1080 - 30) / 3 = 350.
        itemHeight = (width - IUtil.dip2px(context, 10))/3;
        // Two columns with one 5dp gap: (1080 - 15) / 2 = 532 at the same density.
        bigItemWidth = (width - IUtil.dip2px(context, 5))/ 2;
        // Gives every cell a square size as a default before any layout method sets its own.
        for(int i=0;i<imageViews.length;i++){
            FrescoImageView a = imageViews[i];
            LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) a.getLayoutParams();
            param.height =itemHeight;
            param.width = itemHeight;
            a.setWidthAndHeight(itemHeight, itemHeight);
            a.setLayoutParams(param);
        }
    }
    
    public void fullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }


    /**
     * Switches singlePic between true-size detail sizing and capped feed sizing, and enables the
     * long-press action.
     */
    boolean isDetailMode;
    public void detailMode(boolean isDetailMode) {
        this.isDetailMode = isDetailMode;
        
    }

    //单图
    public void singlePic(Pic pic) {
        // Hides the grid and the big block, so only the single-image container is shown.
        picLayoutPicboxs.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // A Pic counts as a video when its video thumbnail field is non-empty; then the play icon
        // is shown over the image.
        boolean video = !TextUtils.isEmpty(pic.getVideoThumbnail());
        picLayoutSinglePlayV.setVisibility(video?View.VISIBLE:View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) singlePicLayoutV.getLayoutParams();
        int w, h;
        // Detail mode keeps the picture's own width unless it is wider than a third of the view,
        // then fills the width and keeps the aspect ratio.
        if (isDetailMode) {
            w = pic.getWidth();
            // Width 1080: a 300px-wide picture stays at 300 (not above 356.4), while a 2000x1000
            // picture becomes 1080 wide, 540 high.
            if (pic.width > (width* 0.33)) {
                w = width;
            }
            // Zero width means no size is known, so a square of one grid cell is used, which also
            // avoids dividing by zero below.
            if(pic.getWidth()==0){
                w=itemHeight;
                h=itemHeight;
            }else{
                h = w * pic.getHeight() / pic.getWidth();
            }
            // The test is on the computed height h. When it holds, h becomes the
            // display height.
            if(h> IUtil.getDisplayHeight()){
                h= IUtil.getDisplayHeight();
            }
            // Centers the container across its parent in detail mode.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        }else {
            // Feed mode starts from a square grid cell, kept when either dimension is unknown.
            w = itemHeight;
            h = itemHeight;
            if(pic.getWidth()!=0 && pic.getHeight()!=0){
                // Ratio is width over height, so below 1 the picture is taller than wide.
                float ratio = pic.getWidth()/(float)pic.getHeight();
                double buildRatio=(double)ratio;
                //高度最高为宽度的75%
                //宽度最大为宽度的75% (此处面临长图问题和宽度不够容纳问题)
                if (buildRatio <= 0.2) {
                    // Very tall pictures (ratio 0.2 or less) get full width as height and triple
                    // the scaled width: ratio 0.1 at width 1080 gives w = 108 * 3 = 324, h = 1080.
                    w = (int) (width* ratio) * 3;
                    h = width;
                }else  if (buildRatio <= 0.5) {
                    // Tall pictures up to ratio 0.5 are as high as the view is wide: ratio 0.4
                    // gives w = 432, h = 1080.
                    w = (int) (width* ratio);
                    h = width;
                } else if (ratio >= 2) {
                    // Wide pictures (ratio 2 or more) fill the width: ratio 3 gives w = 1080, h =
                    // 360.
                    w = width;
                    h = (int) (w / ratio);
                } else if (ratio < 1) {
                    // Moderately tall pictures are 75% of the width high: ratio 0.75 gives h =
                    // 810, w = 607.
                    h = (int) (width* 0.75);
                    w = (int) (h * ratio);
                } else {
                    // Remaining ratios from 1 up to 2 are 75% of the width wide: ratio 1.5 gives w
                    // = 810, h = 540.
                    w = (int) (width* 0.75);
                    h = (int) (w / ratio);
                }
            }
        }
        // Container and image get the same size, so the image fills the container exactly.
        params.height=h;
        params.width =w;
        RelativeLayout.LayoutParams p= (RelativeLayout.LayoutParams) picLayoutSinglePic.getLayoutParams();
        p.width= w;
        p.height=h;
        picLayoutSinglePic.setLayoutParams(p);
        singlePicLayoutV.setLayoutParams(params);
        picLayoutSinglePic.setWidthAndHeight(w,h);
        // The single image loads the full URL, not the small one used by most grid cells.
        picLayoutSinglePic.loadView(pic.getUrl(), imageDef);
    }

    /**
     * Uses rows one and two as a 2x2 grid (cells 0, 1, 3, 4) and hides row three and each row's
     * third cell.
     */
    public void fourPic(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        picLayoutPicboxs.getChildAt(0).setVisibility(View.VISIBLE);
        picLayoutPicboxs.getChildAt(1).setVisibility(View.VISIBLE);
        picLayoutPicboxs.getChildAt(2).setVisibility(View.GONE);

        // Two cells with one 1dp gap: (1080 - 3) / 2 = 538 at 3px per dp.
        int imageWidth =( width- IUtil.dip2px(context, 1))/2;

        LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) imageViews[0].getLayoutParams();
        param.height =imageWidth;
        param.width = imageWidth;
        imageViews[0].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[0].setLayoutParams(param);

        LinearLayout.LayoutParams param1= (LinearLayout.LayoutParams) imageViews[1].getLayoutParams();
        param1.height =imageWidth;
        param1.width = imageWidth;
        imageViews[1].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[1].setLayoutParams(param1);


        LinearLayout.LayoutParams param3= (LinearLayout.LayoutParams) imageViews[3].getLayoutParams();
        param3.height =imageWidth;
        param3.width = imageWidth;
        imageViews[3].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[3].setLayoutParams(param3);
        // Cells 3 and 4 keep their cell indices as tags; onClick maps them to pictures 2 and 3
        // when four pictures are bound.
        imageViews[3].setTag(3);

        LinearLayout.LayoutParams param4= (LinearLayout.LayoutParams) imageViews[4].getLayoutParams();
        param4.height =imageWidth;
        param4.width = imageWidth;
        imageViews[4].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[4].setLayoutParams(param4);
        imageViews[4].setTag(4);

        imageViews[0].setTag(0);
        imageViews[1].setTag(1);
        // These four cells load the full URL rather than the small one.
        imageViews[0].loadView(pics.get(0).getUrl(), imageDef);
        imageViews[0].setVisibility(View.VISIBLE);
        imageViews[1].loadView(pics.get(1).getUrl(), imageDef);
        imageViews[1].setVisibility(View.VISIBLE);
        imageViews[3].loadView(pics.get(2).getUrl(), imageDef);
        imageViews[3].setVisibility(View.VISIBLE);
        imageViews[4].loadView(pics.get(3).getUrl(), imageDef);
        imageViews[4].setVisibility(View.VISIBLE);
        // Cells 2 and 5 are the rows' third cells and must be hidden for the 2x2 shape.
        imageViews[2].setVisibility(View.GONE);
        imageViews[5].setVisibility(View.GONE);

    }

    /**
     * Shows one row of two half-width cells, hiding row one's third cell and the other two rows.
     */
    public void twoPics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        picLayoutOne.getChildAt(2).setVisibility(View.GONE);
        picLayoutThree.setVisibility(View.GONE);
        picLayoutTwo.setVisibility(View.GONE);
        int imageWidth =( width-IUtil.dip2px(context, 1))/2;
        for(int i=0;i<2;i++) {
            FrescoImageView v = imageViews[i];
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
            param.height = imageWidth;
            param.width = imageWidth;
            v.setWidthAndHeight(imageWidth, imageWidth);
            v.setLayoutParams(param);
            v.setVisibility(View.VISIBLE);
            imageViews[i].setTag(i);
            // Only a list shorter than two leaves a cell hidden here; bindView always passes two.
            if (i < pics.size()) {
                v.loadView(pics.get(i).getUrlSmall(), imageDef);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses the big block alone: one cell two thirds wide and the two small cells, with the grid
     * hidden.
     */
    public void threePics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);

        int apartWidth;
        // At width 1080 and 3px per dp, (1080 - 3) / 3 = 359, so the big cell is 718 square.
        apartWidth =( width-IUtil.dip2px(context, 1))/3;

        LinearLayout.LayoutParams bigPicParam= (LinearLayout.LayoutParams) bigPic.getLayoutParams();
        bigPicParam.height =apartWidth * 2;
        bigPicParam.width = apartWidth * 2;
        bigPic.setWidthAndHeight(apartWidth * 2, apartWidth * 2);
        bigPic.setLayoutParams(bigPicParam);
        bigPic.setVisibility(View.VISIBLE);
        bigPic.loadView(pics.get(0).getUrlSmall(), imageDef);
        bigPic.setTag(0);

        for(int i=0;i<2;i++){
            LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) imageV[i].getLayoutParams();
            // The small cells use a 2dp gap: (1080 - 6) / 3 = 358.
            int itemHeight =( width-IUtil.dip2px(context, 2))/3;
            param.height =itemHeight;
            param.width = itemHeight;
            imageV[i].setWidthAndHeight(itemHeight, itemHeight);
            imageV[i].setLayoutParams(param);

            imageV[i].setVisibility(View.VISIBLE);
            imageV[i].loadView(pics.get(i+1).getUrlSmall(), imageDef);
            // Tags 1 and 2 follow the big cell's tag 0, so they are picture indices.
            imageV[i].setTag(i+1);
        }
    }

    /**
     * Row one holds two half-width cells and row two three third-width cells; row three is hidden.
     */
    public void fivaPics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        picLayoutOne.getChildAt(2).setVisibility(View.GONE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.GONE);

        for (int i = 0; i < 2; i++) {
            FrescoImageView v = imageViews[i];
            int imageWidth =( width- IUtil.dip2px(context, 1))/2;
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
            param.height = imageWidth;
            param.width = imageWidth;
            v.setWidthAndHeight(imageWidth, imageWidth);
            v.setLayoutParams(param);
            v.setVisibility(View.VISIBLE);
            v.loadView(pics.get(i).getUrlSmall(), imageDef);
            imageViews[i].setTag(i);
        }
        // Cells 3 to 5 show pictures 2 to 4, so their tags are the picture index i+2, not the cell
        // index.
        for (int i = 0; i < 3; i++) {
            FrescoImageView v = imageViews[i+3];
            int imageWidth =( width-IUtil.dip2px(context, 2))/3;
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
            param.height = imageWidth;
            param.width = imageWidth;
            v.setWidthAndHeight(imageWidth, imageWidth);
            v.setLayoutParams(param);
            v.setVisibility(View.VISIBLE);
            v.loadView(pics.get(i+2).getUrlSmall(), imageDef);
            imageViews[i+3].setTag(i+2);
        }
    }

    /**
     * Shows the big block for pictures 0-2 and, under it, row one of the grid for pictures 3-5.
     */
    public void sixPics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        picLayoutTwo.setVisibility(View.GONE);
        picLayoutThree.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);

        // The big cell and both small cells use the same third-width unit, so the big cell spans
        // two of them.
        int apartWidth =( width-IUtil.dip2px(context, 1))/3;
        LinearLayout.LayoutParams bigPicParam= (LinearLayout.LayoutParams) bigPic.getLayoutParams();
        int bigapartWidth = apartWidth * 2;
        bigPicParam.height = bigapartWidth;
        bigPicParam.width = bigapartWidth;
        bigPic.setWidthAndHeight(bigapartWidth, bigapartWidth);
        bigPic.setLayoutParams(bigPicParam);
        bigPic.setVisibility(View.VISIBLE);
        bigPic.loadView(pics.get(0).getUrlSmall(),imageDef);
        bigPic.setTag(0);

        for(int i=0;i<2;i++){
            FrescoImageView v = imageV[i];
            LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) v.getLayoutParams();
            param.height =apartWidth;
            param.width = apartWidth;
            v.setWidthAndHeight(apartWidth, apartWidth);
            v.setLayoutParams(param);

            v.setVisibility(View.VISIBLE);
            v.loadView(pics.get(i+1).getUrlSmall(), imageDef);
            imageV[i].setTag(i+1);
        }
        // Row one's cells reuse indices 0-2 but get tags 3-5, matching pictures 3-5.
        for(int i=0;i<3;i++){
            FrescoImageView v = imageViews[i];
            LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) v.getLayoutParams();
            int itemHeight =( width-IUtil.dip2px(context, 2))/3;
            param.height =itemHeight;
            param.width = itemHeight;
            v.setWidthAndHeight(itemHeight, itemHeight);
            v.setLayoutParams(param);

            v.setVisibility(View.VISIBLE);
            v.loadView(pics.get(i+3).getUrlSmall(), imageDef);
            imageViews[i].setTag(i+3);
        }
    }

    /**
     * Rows one and two hold two half-width cells each (pictures 0-3) and row three holds three
     * third-width cells (pictures 4-6).
     */
    public void sevenPics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.VISIBLE);
        picLayoutOne.getChildAt(2).setVisibility(View.GONE);
        picLayoutTwo.getChildAt(2).setVisibility(View.GONE);

        int imageWidth =( width-IUtil.dip2px(context, 1))/2;

        LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) imageViews[0].getLayoutParams();
        param.height =imageWidth;
        param.width = imageWidth;
        imageViews[0].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[0].setLayoutParams(param);
        imageViews[0].setVisibility(View.VISIBLE);
        imageViews[0].setTag(0);


        LinearLayout.LayoutParams param1= (LinearLayout.LayoutParams) imageViews[1].getLayoutParams();
        param1.height =imageWidth;
        param1.width = imageWidth;
        imageViews[1].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[1].setLayoutParams(param1);
        imageViews[1].setVisibility(View.VISIBLE);
        imageViews[1].setTag(1);

        LinearLayout.LayoutParams param3= (LinearLayout.LayoutParams) imageViews[3].getLayoutParams();
        param3.height =imageWidth;
        param3.width = imageWidth;
        imageViews[3].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[3].setLayoutParams(param3);
        imageViews[3].setVisibility(View.VISIBLE);
        // Cell 3 shows picture 2, so its tag is 2; onClick's four-picture mapping does not apply
        // with seven.
        imageViews[3].setTag(2);


        LinearLayout.LayoutParams param4= (LinearLayout.LayoutParams) imageViews[4].getLayoutParams();
        param4.height =imageWidth;
        param4.width = imageWidth;
        imageViews[4].setWidthAndHeight(imageWidth, imageWidth);
        imageViews[4].setLayoutParams(param4);
        imageViews[4].setVisibility(View.VISIBLE);
        imageViews[4].setTag(3);

        // The first four cells load full URLs; row three loads small ones.
        imageViews[0].loadView(pics.get(0).getUrl(), imageDef);
        imageViews[1].loadView(pics.get(1).getUrl(), imageDef);
        imageViews[3].loadView(pics.get(2).getUrl(), imageDef);
        imageViews[4].loadView(pics.get(3).getUrl(), imageDef);

        // Cells 6 to 8 map to pictures 4 to 6, hence pics.get(i - 2) and tag i-2.
        for(int i=6;i<9;i++){
            FrescoImageView v = imageViews[i];
            LinearLayout.LayoutParams param2= (LinearLayout.LayoutParams) v.getLayoutParams();
            int itemHeight =( width-IUtil.dip2px(context, 2))/3;
            param2.height =itemHeight;
            param2.width = itemHeight;
            v.setWidthAndHeight(itemHeight, itemHeight);
            v.setLayoutParams(param2);

            v.setVisibility(View.VISIBLE);
            v.loadView(pics.get(i - 2).getUrlSmall(), imageDef);
            imageViews[i].setTag(i-2);
        }

    }

    /**
     * Row one holds two half-width cells; rows two and three hold six third-width cells for
     * pictures 2 to 7.
     */
    public void eightPics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        picLayoutOne.setVisibility(View.VISIBLE);
        picLayoutOne.getChildAt(2).setVisibility(View.GONE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.VISIBLE);

        int imageWidth =( width-IUtil.dip2px(context, 1))/2;
        for(int i=0;i<2;i++) {
            FrescoImageView v = imageViews[i];
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
            param.height = imageWidth;
            param.width = imageWidth;
            v.setWidthAndHeight(imageWidth, imageWidth);
            v.setLayoutParams(param);
            v.setVisibility(View.VISIBLE);
            v.loadView(pics.get(i).getUrlSmall(), imageDef);
            imageViews[i].setTag(i);
        }
        int apartWidth =( width-IUtil.dip2px(context, 2))/3;
        // Cells 3 to 8 are filled in order, so cell i+3 shows picture i+2.
        for (int i = 0; i < 6; i++) {
            FrescoImageView v = imageViews[i+3];
            LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) v.getLayoutParams();
            param.height =apartWidth;
            param.width = apartWidth;
            v.setWidthAndHeight(apartWidth, apartWidth);
            v.setLayoutParams(param);
            v.setVisibility(View.VISIBLE);
            imageViews[i+3].setTag(i+2);
            // With eight pictures every index i+2 (at most 7) exists, so all six cells are shown.
            if(i+2<pics.size()) {
                v.setVisibility(View.VISIBLE);
                v.loadView(pics.get(i + 2).getUrlSmall(), imageDef);
            }else{
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Full 3x3 grid; cell i shows picture i with tag i.
     */
    public void ninePics(List<Pic> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.GONE);
        picLayoutOne.setVisibility(View.VISIBLE);
        picLayoutTwo.setVisibility(View.VISIBLE);
        picLayoutThree.setVisibility(View.VISIBLE);

        // At width 1080 and 3px per dp: (1080 - 6) / 3 = 358 per cell.
        int imageWidth =( width-IUtil.dip2px(context, 2))/3;
        for(int i=0;i<imageViews.length;i++){
            FrescoImageView a = imageViews[i];
            LinearLayout.LayoutParams param= (LinearLayout.LayoutParams) a.getLayoutParams();
            param.height =imageWidth;
            param.width = imageWidth;
            a.setWidthAndHeight(imageWidth, imageWidth);
            imageViews[i].setTag(i);
            a.setLayoutParams(param);
            // Cells past the list's end are hidden; bindView only calls this with nine or more
            // pictures, so all nine show.
            if(i<pics.size()){
                a.setVisibility(View.VISIBLE);
                a.loadView(pics.get(i).getUrlSmall(), imageDef);
            }else {
                a.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles taps on grid and big-block cells by opening the pager at the tapped picture's index,
     * taken from the view's tag.
     */
    @Override
    public void onClick(View v) {
        // Ignores cells hidden with INVISIBLE.
        if(v.getVisibility()==View.INVISIBLE){
            return;
        }
        int index= (int) v.getTag();
        // In the four-picture grid, cells 3 and 4 show pictures 2 and 3: tapping cell 3 gives tag
        // 3, reduced to index 2.
        if(index ==3 || index==4){
            if(getData().size()==4){
                index --;
            }
        }
        
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        // The pager always gets every bound picture's full URL, even past the nine shown, with
        // index choosing the start page.
        String[] pics= new String[getData().size()];
        for(int i=0;i<getData().size();i++){
            pics[i]= getData().get(i).getUrl();
        }
        intent.putExtra("pics", pics);
        intent.putExtra("index", index);
        context.startActivity(intent);
        // The zoom transition needs an Activity; other contexts start the pager with the default
        // animation.
        if(context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.zoomin,R.anim.alpha_out);
        }
    }
    /**
     * Single-picture tap: videos open a player, pictures open the pager with one URL.
     */
    @OnClick(R.id.single_pic_layout)
    public void singlePicClick(){
        // Returns without action when no data is bound or the first entry is null.
        if(getData()==null || getData().get(0)==null){
            return;
        }
        if(!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())){
            // The player class depends on whether setContentId gave an id; the video field goes
            // out as "url" and the image URL as "urlPic".
            Intent intent = new Intent(context, contentId==-1?VideoPicActivity.class:VideoPlayActivity.class);
            intent.putExtra("url", getData().get(0).getVideoThumbnail());
            intent.putExtra("urlPic", getData().get(0).getUrl());
            intent.putExtra("contentId", contentId);
            context.startActivity(intent);
            if(context instanceof Activity){
                 ((Activity) context).overridePendingTransition(R.anim.zoomin,R.anim.alpha_out);
            }
        }else{
            // A one-element array, so the pager opens on index 0 with just this picture.
            String[] pics= new String[1];
            pics[0]= getData().get(0).getUrl();
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("pics", pics);
            intent.putExtra("index", 0);
            context.startActivity(intent);
            if(context instanceof Activity){
                ((Activity) context).overridePendingTransition(R.anim.zoomin,R.anim.alpha_out);
            }
        }
    }
    
    /**
     * Long press on the single picture; the boolean result tells Android whether the press was
     * consumed.
     */
    @OnLongClick(R.id.single_pic_layout)
    public boolean singlePicLayoutLongClick(){
        if(getData()==null || getData().get(0)==null){
            return true;
        }
        // Outside detail mode the long press is consumed with no action.
        if(isDetailMode){
            if(!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())){
                // For a video, returning false leaves the long press unconsumed, so Android
                // delivers the normal click when the finger lifts.
                return false;
            }
            // In detail mode a still picture's full URL is passed to RecognitionUtil.decode.
            RecognitionUtil.decode(context,getData().get(0).getUrl());
        }

        return true;
    }


    /**
     * Non-negative ids make a video tap open VideoPlayActivity and pass the id along.
     */
    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * Fresco listener that marks an animated image with the GIF badge once its final image is set;
     * the remaining callbacks do nothing.
     */
    class GifControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // Fresco gives a non-null Animatable only for animated images, so only these get the
            // R.drawable.gif overlay.
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            }
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
        }


        @Override
        public void onRelease(String id) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }
    }
}
