/*
 * Shows one video search result with its thumbnail, title, source and duration, and opens the
 * result's link on tap. The constructor sizes the thumbnail box and the text box from the display
 * width and turns off swiping on the swipe menu layout. bindView fills in the image and the texts,
 * and layoutClick reads the currently bound data.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.video.model.VideoSearchItem;

public class VideoSearchDataView extends DataView<VideoSearchItem> {
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.source)
    TextView sourceV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.video_pic_box)
    ViewGroup videoPicBoxv;
    @BindView(R.id.video_time)
    TextView videoTimeV;
    @BindView(R.id.view_box)
    ViewGroup viewBoxV;

    public VideoSearchDataView(Context context) {
        super(context);
        this.setView(LayoutInflater.from(context).inflate(R.layout.watch_video_record_item,null));
        // The thumbnail is 102/320 of the display width, and its height is 72/102 of that width.
        // For example, 1080 px gives 344 px wide and 242 px high; the text box gets the same
        // height so the two line up.
        int screWidth = IUtil.getDisplayWidth();
        screWidth = screWidth * 102/320;
        ViewGroup.LayoutParams picParams = videoPicBoxv.getLayoutParams();
        picParams.width = screWidth;
        screWidth = screWidth * 72/102;
        picParams.height = screWidth;
        videoPicBoxv.setLayoutParams(picParams);

        ViewGroup.LayoutParams textBoxParams = viewBoxV.getLayoutParams();
        textBoxParams.height = screWidth;
        viewBoxV.setLayoutParams(textBoxParams);
        // With left swipe and swiping both off, the row acts as a plain item.
        swipeMenuLayoutV.setLeftSwipe(false);
        swipeMenuLayoutV.setSwipeEnable(false);
    }

    @Override
    public void bindView(VideoSearchItem info) {
        picV.loadView(info.getCoverPicTburl(), R.color.image_def);
        titleV.setText(info.getTitle());
        sourceV.setText(info.getSource());
        videoTimeV.setText(TimerUtils.getTime(info.getDuration()));
    }

    @OnClick(R.id.item)
    public void layoutClick(){
        // A tap before any data is bound does nothing.
        if(getData()!=null){
            UrlScheme.toUrl(getContext(),getData().getLink());
        }
    }
}
