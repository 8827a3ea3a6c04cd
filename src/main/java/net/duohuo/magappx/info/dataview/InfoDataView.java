/*
 * Renders an InfoItem from info_list_item as a video card, a full-width big picture, a single
 * thumbnail beside the text or a strip of three thumbnails, and as a text-only row when there are
 * no pictures. The constructor sizes the image views once from the screen width and the stored
 * font index. bindView then picks the layout from the item's type, picture type and picture count,
 * and setVisibleOrGONE switches the matching containers. Text goes into box1V's views when the
 * single-thumbnail box is showing, and into box2V's otherwise. Taps on any of the three boxes
 * record a browse entry and open the item's link.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.info.model.InfoItem;

public class InfoDataView extends DataView<InfoItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.title1)
    TextView title1V;

    @BindView(R.id.time1)
    TextView time1V;

    @BindView(R.id.click1)
    TextView click1V;

    @BindView(R.id.tag1)
    FrescoImageView tag1V;

    @BindView(R.id.tag2)
    FrescoImageView tag2V;

    @BindView(R.id.box1)
    @ClickAlpha
    LinearLayout box1V;

    @BindView(R.id.title2)
    TextView title2V;

    @BindView(R.id.picboxs)
    LinearLayout picboxs;

    @BindView(R.id.time2)
    TextView time2V;

    @BindView(R.id.click2)
    TextView click2V;

    @BindView(R.id.box2)
    @ClickAlpha
    LinearLayout box2V;

    @BindView(R.id.pic1)
    FrescoImageView pic1V;

    @BindView(R.id.pic2)
    FrescoImageView pic2V;

    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.picBig)
    FrescoImageView picBigV;

    @BindView(R.id.info_layout)
    View infoLayoutV;

    @BindView(R.id.video_cover)
    FrescoImageView videoCoverV;

    @BindView(R.id.video_box)
    View videoBoxV;

    @BindView(R.id.video_from)
    TextView videoFromV;
    
    @BindView(R.id.video_time)
    TextView videoTimeV;
    
    @BindView(R.id.video_title)
    TextView videoTitleV;
    
    @BindView(R.id.video_publish_time)
    TextView videoPublistTimeV;

    @BindView(R.id.video_label)
    FrescoImageView videoLabelV;

    /**
     * Holds pic1V, pic2V and pic3V in order, so the multi-picture branch can fill them by index.
     */
    FrescoImageView[] picVs;


    public InfoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.info_list_item, null);
        // The bound fields are used right after setView, so the layout must be set before any of
        // the sizing below.
        setView(view);
        // Each thumbnail gets a third of the screen width less 30dp, at a 226:148 ratio. For
        // example, 1080px at 3x density gives (1080 - 90) / 3 = 330 wide and 330 / 226 * 148 = 216
        // high.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30f)) / 3;
        int height = (int) (width / 226f * 148f);
        layoutPic(picV, width, height);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);

        // The font index defaults to 1. Above that, box1V's height is scaled by 0.9 plus 0.1 per
        // index step, so index 2 turns a 216px thumbnail row into 237px.
        if (CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, 1) > 1) {
            ViewGroup.LayoutParams params = box1V.getLayoutParams();
            params.height = (int) (height * (0.9f + CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, 1) * 0.1f));
            box1V.setLayoutParams(params);

        }

        picVs = new FrescoImageView[3];
        picVs[0] = pic1V;
        picVs[1] = pic2V;
        picVs[2] = pic3V;

        for (int i = 0; i < picVs.length; i++) {
            picVs[i].setWidthAndHeight(width, height);
            picVs[i].setControllerListener(new GifsControllerListener(picVs[i], context));
        }
        // picBigV gets its listener here but no fixed size, because bindView sizes it for each
        // item.
        picBigV.setControllerListener(new GifsControllerListener(picBigV, context));
        picV.setWidthAndHeight(width, height);
        picV.setControllerListener(new GifsControllerListener(picV, context));

        // The video cover spans the screen less 20dp at 16:9, so 1080px at 3x density gives 1020
        // by 573.
        int w = IUtil.getDisplayWidth() - IUtil.dip2px(context, 10 * 2);
        int h = w * 9 / 16;
        layoutPic(videoCoverV, w, h);
        videoCoverV.setWidthAndHeight(w, h);
    }

    /**
     * Overwrites both pixel dimensions on the view's existing layout params, which exist because
     * each view sits inside the inflated layout.
     */
    public void layoutPic(FrescoImageView pic, int w, int h) {
        ViewGroup.LayoutParams picParams = pic.getLayoutParams();
        picParams.width = w;
        picParams.height = h;
        pic.setLayoutParams(picParams);
    }

    @Override
    public void bindView(InfoItem item) {
        // A null item hides the whole row and skips every other update.
        if (item == null) {
            infoLayoutV.setVisibility(View.GONE);
            return;
        }
        infoLayoutV.setVisibility(View.VISIBLE);
        List<Pic> picList = item.getPicList();
        boolean hasPic = picList != null && picList.size() > 0;
        // A type string of "9" selects the video card and hides both text boxes. For other items
        // the box visibilities set here are replaced by setVisibleOrGONE below.
        boolean isVideo = "9".equals(item.getType());
        videoBoxV.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        box1V.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        box2V.setVisibility(isVideo ? View.GONE : View.VISIBLE);

        if (isVideo) {
            // Without pictures, the cover loads an empty URL and keeps the image_def placeholder.
            videoCoverV.loadView(hasPic ? API.fixUrl(picList.get(0).getUrl()) : "", R
                    .color.image_def);
            videoFromV.setText(item.getFrom());
            videoTimeV.setText(item.getDuration());
            videoTitleV.setText(item.getTitle());
            videoPublistTimeV.setText(item.getPublishTime());
            videoLabelV.setVisibility(TextUtils.isEmpty(item.getLabel()) ?  View.GONE : View.VISIBLE);
            FrescoResizeUtil.loadPic(videoLabelV, API.fixUrl(item.getLabel()));
            // Returning here leaves the already hidden non-video views as they are.
            return;
        }

        if (hasPic) {
            // A picType of 3 shows a single full-width picture whatever the list length, using
            // only the first entry.
            if (item.getPicType() == 3) {

                // The width is the screen less 20dp. The height follows the first picture's own
                // ratio when both of its sizes are nonzero, and is otherwise half the width; an
                // 800x600 picture at width 1020 gives 600 * 1020 / 800 = 765.
                int w = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
                int h = w / 2;
                if(picList.get(0).getWidth()!=0&&picList.get(0).getHeight()!=0){
                    h=picList.get(0).getHeight()*w/picList.get(0).getWidth();
                }
                layoutPic(picBigV , w, h);
                picBigV.setWidthAndHeight(w, h);
                picBigV.loadView(API.fixUrl(picList.get(0).getUrl()), R
                        .color.image_def);
                setVisibleOrGONE(true, false, false);
            } else if (item.getPicType() != 3 && picList.size() < 3) {
                picV.loadView(API.fixUrl(picList.get(0).getUrlSmall()), R.color.image_def);
                setVisibleOrGONE(false, true, false);
            } else if (picList.size() >= 3) {
                for (int i = 0; i < picVs.length; i++) {
                    if (i < picList.size()) {
                        picVs[i].loadView(API.fixUrl(picList.get(i).getUrlSmall()), R.color.image_def);
                    }
                }
                setVisibleOrGONE(false, false, true);
            } else {
                setVisibleOrGONE(false, false, false);
            }
        } else {
            // With no pictures, no image view shows and setVisibleOrGONE leaves box2V visible as a
            // text-only row.
            setVisibleOrGONE(false, false, false);
        }
        boolean hasTag = !TextUtils.isEmpty(item.getLabel());
        boolean hasTitle = !TextUtils.isEmpty(item.getTitle());
        // The branch depends on the visibility setVisibleOrGONE has just set, so it must run after
        // the picture handling above.
        if (box1V.getVisibility() == View.VISIBLE) {//单图

            tag1V.setVisibility(hasTag ? View.VISIBLE : View.GONE);
            if (hasTag) {
                FrescoResizeUtil.loadPic(tag1V, API.fixUrl(item.getLabel()));
            }
            if (hasTitle) {
                title1V.setText(TextFaceUtil.parseTopicLink(item.getTitle()));
            }
            // In box1V the source goes to time1V and the click count to click1V, while box2V below
            // shows the publish time in place of clicks.
            time1V.setText(item.getFrom());
            click1V.setText(item.getClickCount());
        } else {
            tag2V.setVisibility(hasTag ?  View.VISIBLE : View.GONE);
            if (hasTag) {
                FrescoResizeUtil.loadPic(tag2V, API.fixUrl(item.getLabel()));
            }
            if (hasTitle) {
                title2V.setText(TextFaceUtil.parseTopicLink(item.getTitle()));
            }
            // Only box2V hides an empty title; box1V keeps its title view visible.
            title2V.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            click2V.setText(item.getPublishTime());
            time2V.setText(item.getFrom());
        }

    }

    /**
     * box1V shows only for a single thumbnail. box2V shows for the big picture, for the
     * three-picture strip and also when all three flags are false, so it doubles as the text-only
     * row.
     */
    private void setVisibleOrGONE(boolean picBig, boolean single, boolean multiPic) {
        picBigV.setVisibility(picBig ? View.VISIBLE : View.GONE);
        picboxs.setVisibility(multiPic ? View.VISIBLE : View.GONE);
        box2V.setVisibility(picBig || multiPic ? View.VISIBLE : (single ? View.GONE : View.VISIBLE));
        box1V.setVisibility(single ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.box2, R.id.box1, R.id.video_box})
    public void infoItemClick(View view) {
        // The browse record is written before navigation, using the bound item's title and link.
        BrowseRecords.browseRecords(getData().getTitle() , getData().getLink());
        UrlScheme.toUrl(context,getData().getLink());
    }
}
