/*
 * Renders a titled video section as one large cover and two smaller tiles below it, each with a
 * title and duration, and opens a tapped video's link through UrlScheme. The constructor sizes the
 * three images from the screen width. bindView fills up to three slots and records how many in
 * maxCount. The click handlers pass fixed slot positions to toVideoDetail, which uses maxCount to
 * skip slots that have no entry.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.model.VideoGridHomeItem;
import net.duohuo.magappx.video.model.VideoListBean;

public class VideoGridDataView extends DataView<VideoGridHomeItem> {

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindViews({R.id.pic_cover, R.id.pic_small_left, R.id.pic_small_right})
    FrescoImageView[] picCoverVs;

    @BindViews({R.id.pic_cover_title, R.id.pic_left_title, R.id.pic_right_title})
    TextView[] titleVs;

    @BindViews({R.id.pic_cover_duration, R.id.pic_left_duration, R.id.pic_right_duration})
    TextView[] durationVs;

    @BindViews({R.id.cover_box, R.id.pic_left_box, R.id.pic_right_box})
    View[] boxVs;

    /**
     * Number of slots filled by a bind, at most three. It stays zero until a bind with a non-empty
     * list.
     */
    private int maxCount;

    public VideoGridDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_video_grid, null));

        int displayWidth = IUtil.getDisplayWidth();
        int padding = IUtil.dip2px(context, 12);

        // The cover spans the width less 12dp on each side, at a 290:155 ratio. For example,
        // 1080px at density 3 gives a cover 1008px wide and 1008 * 155 / 290 = 538px tall.
        int coverWidth = displayWidth - padding - padding;
        setParam(picCoverVs[0], coverWidth, coverWidth * 155 / 290);
        // The two small tiles share the cover width minus a 12dp gap, at a 142:100 ratio. A 1008px
        // cover gives tiles 486px wide and 342px tall.
        int smallWidth = (coverWidth - IUtil.dip2px(context, 12)) / 2;
        int smallHeight = smallWidth * 100 / 142;
        setParam(picCoverVs[1], smallWidth, smallHeight);
        setParam(picCoverVs[2], smallWidth, smallHeight);
    }

    public void setParam(FrescoImageView imageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        // The size is passed to the image view itself as well as to its layout params.
        imageView.setWidthAndHeight(width, height);
    }

    @Override
    public void bindView(VideoGridHomeItem data) {
        titleV.setText(data.getTitle());

        if (data.getList() == null || data.getList().isEmpty()) {
            for (int i = 0; i < boxVs.length; i++) {
                boxVs[i].setVisibility(View.GONE);
            }
            return;
        }

        // Caps the count at the three slots. A list of five gives 3; a list of two gives 2, and
        // the loop below hides the third box.
        maxCount = data.getList().size() <= 3 ? data.getList().size() : 3;

        for (int i = 0; i < maxCount; i++) {
            VideoListBean item = data.getList().get(i);
            // A null entry hides that slot.
            if (item == null) {
                boxVs[i].setVisibility(View.GONE);
                continue;
            }

            picCoverVs[i].loadView(item.getCover_pic_url(), R.color.image_def);
            titleVs[i].setText(item.getTitle());
            durationVs[i].setText(item.getDuration());
            boxVs[i].setVisibility(View.VISIBLE);
        }

        // Hides the slots the list did not reach so that earlier content is not left on screen.
        for (int i = maxCount; i < boxVs.length; i++) {
            boxVs[i].setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.pic_cover)
    public void picCoverClick() {
        toVideoDetail(0);
    }

    @OnClick({R.id.pic_small_left, R.id.pic_left_box})
    public void picLeftClick() {
        toVideoDetail(1);
    }

    @OnClick({R.id.pic_small_right, R.id.pic_right_box})
    public void picRightClick() {
        toVideoDetail(2);
    }

    public void toVideoDetail(int index) {
        // Ignores taps on slots beyond those filled, which keeps the get call within the list.
        if (index >= maxCount) return;
        VideoListBean data = getData().getList().get(index);
        if (data == null) return;
        UrlScheme.toUrl(context, data.getLink());
    }

    @OnClick(R.id.album)
    public void albumClick() {
        // Opens the section's own link rather than a single video's link.
        UrlScheme.toUrl(context, getData().getLink());
    }

}
