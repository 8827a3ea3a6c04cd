/*
 * Binds an album's header data to the cover, name, video count and description views of one
 * inflated layout; each bindView call overwrites all four.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.VideoAlbumListTopItem;

/**
 * Head of an album's page: its cover, name, number of videos and description.
 */
public class VideoAlbumListTopDataView extends DataView<VideoAlbumListTopItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.album_video_num)
    TextView numV;
    @BindView(R.id.des)
    TextView desV;

    public VideoAlbumListTopDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.video_album_list_top_view, null));
    }

    @Override
    public void bindView(VideoAlbumListTopItem data) {
        picV.loadView(data.getCoverPicTburl(), R.color.image_def);
        nameV.setText(data.getTitle());
        // The count is followed by 个视频 ("videos"), so a total of 12 shows 12个视频.
        numV.setText(data.getTotal() + "个视频");
        desV.setText(data.getDesc());
    }
}
