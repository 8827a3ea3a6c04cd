/*
 * Fills a two-column grid card with a video's cover, duration text and title. Tapping the card
 * hands the video's link to the app's URL scheme router.
 */
package net.duohuo.magappx.video.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.model.VideoListBean;

/**
 * A video card of a column: cover, duration and title; a tap opens the video's link.
 */
public class VideoDoubleColumnViewHolder extends DataPageRecycleAdapter.MagViewHolder<VideoListBean> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.video_time)
    TextView durationV;
    @BindView(R.id.name)
    TextView titleV;

    public VideoDoubleColumnViewHolder(Context context) {
        // The item layout is inflated with no parent view.
        super(LayoutInflater.from(context).inflate(R.layout.video_double_column_item, null));
    }

    @Override
    public void bindValue(final VideoListBean item, int position) {
        picV.loadView(item.getCover_pic_url(), R.color.image_def);
        durationV.setText(item.getDuration());
        titleV.setText(item.getTitle());
        // The listener is set again on every bind and captures the current item, so a reused
        // holder opens the link of the video it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(v.getContext(), item.getLink());
            }
        });
    }
}
