/*
 * Renders a recommendation block with a heading and four video tiles, each with a cover, a
 * duration and a caption, and opens the tapped video's content screen. The constructor sizes the
 * four tiles once from the screen width. bindView then fills them from the item's list and
 * attaches listeners that carry the tile's position in the view tag, which toVideoDetail uses to
 * look up the same list entry again.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.VideoChoiceItem;
import net.duohuo.magappx.video.model.VideoListBean;

public class VideoChoicenessDataView extends DataView<VideoChoiceItem> {

    @BindView(R.id.recommend_box)
    View recommendBoxV;
    @BindView(R.id.recommend_name)
    TextView recommendName;

    @BindViews({R.id.video_one,R.id.video_two,R.id.video_three,R.id.video_four})
    ViewGroup[] viewGroups;
    @BindViews({R.id.pic_one,R.id.pic_two,R.id.pic_three,R.id.pic_four})
    FrescoImageView[] picsV;
    @BindViews({R.id.time_one,R.id.time_two,R.id.time_three,R.id.time_four})
    TextView[] timesV;
    @BindViews({R.id.recommend_des_one,R.id.recommend_des_two,R.id.recommend_des_three,R.id.recommend_des_four})
    TextView[] recommendDesV;

    /**
     * Fixed tile count. It must match the length of every bound view array, since the loops index
     * them with it.
     */
    private int maxCount = 4;

    public VideoChoicenessDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.video_choiceness_data_view, null));

        int displayWidth =  IUtil.getDisplayWidth();
        // Two tiles fit per row with three 12dp gaps. For example, a 1080px screen at density 3
        // gives (1080 - 108) / 2 = 486px wide and, by integer division, 486 * 100 / 142 = 342px
        // tall.
        int width = ((displayWidth - IUtil.dip2px(context, (12 + 12 + 12))) / 2);
        for (ViewGroup viewGroup : viewGroups) {
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 100 / 142;
            viewGroup.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void bindView(VideoChoiceItem data) {
        // A null item hides the whole block.
        if (data == null) {
            recommendBoxV.setVisibility(View.GONE);
            return;
        }
        recommendBoxV.setVisibility(View.VISIBLE);

        recommendName.setText(data.getTitle());

        // With fewer than four entries the tiles are left as an earlier bind set them. Only a full
        // set of four is drawn.
        if (data.getList() == null || data.getList().size() < maxCount) return;

        for (int i = 0; i < maxCount; i++) {
            VideoListBean item = data.getList().get(i);
            // A null entry hides that tile.
            if (item == null) {
                viewGroups[i].setVisibility(View.GONE);
                continue;
            }
            viewGroups[i].setVisibility(View.VISIBLE);

            recommendDesV[i].setText(item.getTitle());
            timesV[i].setText(item.getDuration());
            picsV[i].loadView(item.getCover_pic_url(), R.color.image_def);
            // The index goes in the tag because the loop counter is not effectively final and
            // cannot be captured by the anonymous listener.
            picsV[i].setTag(i);
            picsV[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toVideoDetail((Integer)view.getTag());
                }
            });

            timesV[i].setTag(i);
            timesV[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toVideoDetail((Integer)view.getTag());
                }
            });
        }
    }

    public void toVideoDetail(int index) {
        // Repeats the bind-time check so the index below stays within a list of at least four
        // entries.
        if (getData().getList() == null || getData().getList().size() < maxCount) return;
        VideoListBean data = getData().getList().get(index);
        if (data == null) return;
        UrlSchemeProxy.videoContent(context).contentId(data.getVideo_content_id()).videoPath(data.getVideo_url()).pic(data.getCover_pic_url()).go();
    }
}
