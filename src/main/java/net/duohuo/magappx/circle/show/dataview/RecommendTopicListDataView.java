/*
 * List item for a recommended topic, showing its name, participation and picture counts, an
 * activity badge, and up to three picture tiles from the topic's content pictures. The constructor
 * sizes the three tiles to split the screen width, and bindView fills each tile by index, marking
 * videos with a play icon. The icon, play-icon and layout arrays are paired by index, so their
 * orders must match. A click goes to the external item listener if one is set, otherwise to the
 * topic's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class RecommendTopicListDataView extends DataView<IconName> {

    @BindViews({R.id.icon_topic1, R.id.icon_topic2, R.id.icon_topic3})
    FrescoImageView[] iconTopics;

    @BindViews({R.id.pic_layout_single_play1, R.id.pic_layout_single_play2, R.id.pic_layout_single_play3})
    ImageView[] picLayoutSinglePlays;

    @BindViews({R.id.layout1, R.id.layout2, R.id.layout3})
    RelativeLayout[] layouts;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.pic_layout)
    LinearLayout picLayout;

    @BindView(R.id.participation_count)
    TextView participationCountV;

    @BindView(R.id.pic_count)
    TextView picCountV;

    @BindView(R.id.openParticipation)
    TextView openPartivipationV;


    /**
     * Scratch references reused by each pass of the bindView loop; after binding they hold the
     * last tile handled.
     */
    private FrescoImageView iconTopic;
    private ImageView picLayoutSinglePlay;
    /**
     * A 2dp value in pixels, computed once and passed to asCircle for every tile.
     */
    private int angle;

    public RecommendTopicListDataView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.show_recommend_topic_view, null);
        this.setView(view);
        for (int i = 0; i < iconTopics.length; i++) {
            // Each of the three icons gets its own GifsControllerListener bound to that icon.
            iconTopics[i].setControllerListener(new GifsControllerListener(iconTopics[i], context));
        }

        // Three tiles share the screen width minus 32dp. For example, a 1080px screen where
        // dip2px(32) gives 96 yields (1080 - 96) / 3 = 328px per tile.
        int width = (IUtil.getDisplayWidth() - (IUtil.dip2px(context, 32)))/3;
        setWidth(width);
        angle = IUtil.dip2px(context,2);
    }

    @Override
    public void bindView(IconName data) {
        nameV.setText(TextFaceUtil.parseNoticeLink(data.getName()));
        List<NewsContentPics> new_content_pics_array = data.getNew_content_pics();

        // Concatenating with an empty string passes a String to setText, whatever numeric type the
        // getters return.
        participationCountV.setText(data.getParticipation_count() + "");
        picCountV.setText(data.getPost_pic_count() + "");

        // The badge shows only when the flag equals "1"; calling equals on the literal also
        // handles a null flag.
        openPartivipationV.setVisibility("1".equals(data.getIs_open_activity()) ? View.VISIBLE : View.GONE);
        ShapeUtil.shapeRect(openPartivipationV, IUtil.dip2px(context, 2), "#FF2301");


        for (int i = 0; i < iconTopics.length; i++) {
            iconTopic = iconTopics[i];
            picLayoutSinglePlay = picLayoutSinglePlays[i];

            // Tile i is filled only when the list has more than i entries. For example, two
            // pictures fill tiles 0 and 1 and empty tile 2, and a null list empties all three.
            if(new_content_pics_array!=null && new_content_pics_array.size()>i) {

                String videoUrl =  new_content_pics_array.get(i).getVideo_url();
                String pic = new_content_pics_array.get(i).getPic();
                iconTopic.asCircle(angle);
                iconTopic.loadView(pic, R.color.image_def);
                // A non-empty video URL marks the entry as a video and shows the play icon over
                // its picture.
                boolean isVideo = !TextUtils.isEmpty(videoUrl);
                picLayoutSinglePlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
                iconTopic.setVisibility(View.VISIBLE);
                // The picture entry is kept as the icon's tag.
                iconTopic.setTag(new_content_pics_array.get(i));
            } else {

                // INVISIBLE hides the icon but keeps its space in the tile's layout; the play icon
                // is removed with GONE.
                iconTopic.setVisibility(View.INVISIBLE);
                picLayoutSinglePlay.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Each layout gets the given width and a height of width * 75 / 96, while its icon is sized
     * square at width by width. With 328px that is 328 * 75 / 96 = 256px high after integer
     * division.
     */
    public void setWidth(int width){
        for (int i = 0; i < layouts.length; i++) {
            RelativeLayout layout = layouts[i];
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 75 / 96;
            iconTopics[i].setWidthAndHeight(width,width);
            layout.setLayoutParams(layoutParams);
        }
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick(getData(),getPosition());
        }else {
            // Without an external listener, the click opens the topic's link through UrlScheme.
            UrlScheme.toUrl(context,getData().getLink());
        }
    }
}
