/*
 * Fills one row of an album's video list from a VideoAlbumListItem. bindView walks the two tile
 * slots, pairing slot i with the i-th album item. A slot without an item is made invisible. A
 * filled slot gets the cover, length and title, plus a click that opens that video's content page.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoAlbumListItem;

/**
 * One row of an album's videos: two tiles, the second left blank when the row holds one video.
 * Tapping a tile opens that video.
 */
public class VideoAlbumListDataView extends DataView<VideoAlbumListItem> {

    /**
     * The four arrays are indexed together, so their ids must stay in the same tile order.
     */
    @BindViews({R.id.video_one, R.id.video_two})
    View[] videoVs;
    @BindViews({R.id.pic_one, R.id.pic_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.time_one, R.id.time_two})
    TextView[] timeVs;
    @BindViews({R.id.recommend_des_one, R.id.recommend_des_two})
    TextView[] titleVs;

    public VideoAlbumListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.video_album_list_item, null));
    }

    @Override
    public void bindView(VideoAlbumListItem data) {
        for (int i = 0; i < videoVs.length; i++) {
            // A null list hides both tiles, and items past the second are never shown. INVISIBLE,
            // unlike GONE, keeps the empty tile's space.
            if (data.getAlbumItem() == null || i >= data.getAlbumItem().size()) {
                videoVs[i].setVisibility(View.INVISIBLE);
                continue;
            }
            final VideoAlbumListItem.AlbumItem item = data.getAlbumItem().get(i);
            // Shows again a tile that an earlier bind of this view hid.
            videoVs[i].setVisibility(View.VISIBLE);
            picVs[i].loadView(item.coverPicTburl, R.color.image_def);
            timeVs[i].setText(TimerUtils.getTime(item.duration));
            titleVs[i].setText(item.title);
            videoVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final for each pass, so each tile opens its own video's id, URL and
                    // cover.
                    UrlSchemeProxy.videoContent(getContext()).contentId(item.videoContentId).videoPath(item.videoUrl).pic(item.coverPicTburl).go();
                }
            });
        }
    }
}
