/*
 * Fills the header of a video detail screen with the video's title, play count, source with
 * formatted duration and description. It also shows an optional album card that opens the album
 * screen when tapped. bindView reads the info and album parts of the item separately, so either
 * may be absent without affecting the other.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoDetailItem;

public class VideoDetailTopDataView extends DataView<VideoDetailItem> {
    @BindView(R.id.video_title)
    TextView videoTitleV;
    @BindView(R.id.play_num)
    TextView playNumV;
    @BindView(R.id.source)
    TextView sourceV;
    @BindView(R.id.video_des)
    TextView videoDesV;

    @BindView(R.id.padding_one)
    View paddingOneV;

    @BindView(R.id.album_box)
    View albumBoxV;
    @BindView(R.id.album_icon)
    FrescoImageView albumIconv;
    @BindView(R.id.album_name)
    TextView albumNameV;
    @BindView(R.id.album_video_num)
    TextView albumVideoNumV;
    @BindView(R.id.padding_two)
    View paddingTwoV;


    public VideoDetailTopDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.video_detail_top_view, null));
    }

    @Override
    public void bindView(VideoDetailItem data) {
        // data itself must not be null, because only its two parts are checked.
        VideoDetailItem.Info info = data.getInfo();
        VideoDetailItem.AlbumInfo albumInfo = data.getAlbumInfo();

        // Without info, the text views keep whatever they showed before.
        if (info != null){
            videoTitleV.setText(info.getTitle());
            playNumV.setText(info.getPlayNum() + "");
            // Shown as the source, a slash, and the duration as formatted by TimerUtils.
            sourceV.setText(info.getSource() + "/" + TimerUtils.getTime(info.getDuration()));
            videoDesV.setText(info.getDesc());
        }

        if (albumInfo != null){
            albumIconv.loadView(albumInfo.getCoverPicTburl(), R.color.image_def);
            albumNameV.setText(albumInfo.getTitle());
            // The video count is followed by a fixed unit suffix.
            albumVideoNumV.setText(albumInfo.getVideoNum() + "个视频");
            albumBoxV.setVisibility(View.VISIBLE);
            paddingTwoV.setVisibility(View.VISIBLE);
        }else{
            albumBoxV.setVisibility(View.GONE);
            paddingTwoV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.album_box)
    public void albumBoxClick(){
        // Guards against taps when nothing is bound or the item has no album.
        if (getData() != null && getData().getAlbumInfo() != null){
            UrlSchemeProxy.videoAlbum(getContext()).title(getData().getAlbumInfo().getTitle()).albumId(getData().getAlbumInfo().getAlbumId() + "").go();
        }
    }
}
