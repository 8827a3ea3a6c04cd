/*
 * Renders one feed entry on a user's home page. It picks either a large single-media layout (box2)
 * or a text layout with up to three thumbnails (box1), and hides the other one. The constructor
 * sizes every thumbnail once, including the single picture, so each instance keeps the same sizes
 * for every item it later shows. bindView fills the chosen box from a UserHomeItem, and a tap
 * anywhere on the item opens the item's link through UrlScheme.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.UserHomeItem;

public class UserHomeItemDataView extends DataView<UserHomeItem> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.theme)
    TextView themeV;
    @BindView(R.id.theme2)
    TextView theme2V;
    @BindView(R.id.user_name)
    TextView postDesV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.numbox)
    View numBoxV;
    @BindView(R.id.num)
    TextView numV;
    @BindView(R.id.commentCount)
    TextView commentCountV;
    @BindView(R.id.comment_count2)
    TextView commentCount2V;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_count2)
    TextView applaudsCount2V;

    @BindView(R.id.pic_box)
    View picBoxV;
    @BindView(R.id.box2)
    View box2V;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(R.id.user_home_layout)
    @ClickAlpha
    View userHomeItemV;
    @BindView(R.id.pic_layout_single_play)
    View playV;
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] picVs;

    public UserHomeItemDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_home_item, null));
        // Example: on a 1080px-wide display at density 3, space is 90px, so each picture is (1080
        // - 90) / 4 = 247px square after integer division.
        int space = IUtil.dip2px(context, 30);
        int displayWidth = IUtil.getDisplayWidth();
        int picWidth = (displayWidth - space) / 4;
        for (FrescoImageView frescoImageView : picVs) {
            layoutPic(frescoImageView, picWidth, picWidth);
        }
        layoutPic(picV,picWidth,picWidth);
    }

    /**
     * The cast means each passed view must be a direct child of a RelativeLayout in this layout;
     * any other parent type throws ClassCastException.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    @Override
    public void bindView(UserHomeItem data) {
        // A null item returns early and leaves whatever the previous bind put into the views.
        if (data == null) {
            return;
        }
        postDesV.setText("发布了内容");
        timeV.setText(data.getCreateTimeStr());

        boolean pic_show = false;
        boolean video_show = false;
        if (data.getPicsArr() != null && data.getPicsArr().size() > 0) {
            pic_show = true;
        }
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            video_show = true;
        }
        // a single picture or a video uses the large single-item layout
        boolean single_info = false;
        // && binds tighter than ||, so this reads "exactly one picture" or "any video"; a video
        // with zero or several pictures still takes the single layout.
        if (pic_show && data.getPicsArr().size() == 1 || video_show) {
            single_info = true;
        }
        box1V.setVisibility(single_info ? View.GONE : View.VISIBLE);
        box2V.setVisibility(single_info ? View.VISIBLE : View.GONE);
        if (single_info) {
            playV.setVisibility(video_show ? View.VISIBLE : View.GONE);
            // Without pictures (a video-only item) an empty URL is loaded, so the reused view
            // shows the placeholder color instead of an earlier item's picture.
            if (pic_show) {
                picV.loadView(data.getPicsArr().get(0).getUrl(), R.color.image_def);
            } else {
                picV.loadView("", R.color.image_def);
            }
            theme2V.setText(data.getForumName());
            // The comment count is a string: null or "0" shows the fixed comment label instead of
            // a number. The like count is an int and shows the like label when it is 0.
            commentCount2V.setText(!"0".equals(data.getCommentCount()) && data.getCommentCount() != null ? data.getCommentCount() + "" : "评论");
            applaudsCount2V.setText((data.getApplaudCount() == 0) ? "赞" : data.getApplaudCount() + "");
            title2V.setText(TextFaceUtil.parseTopicLink(data.getTitle()));

        } else {
            themeV.setText(data.getForumName());
            commentCountV.setText(!"0".equals(data.getCommentCount()) && data.getCommentCount() != null ? data.getCommentCount() + "" : "评论");
            applaudsCountV.setText((data.getApplaudCount() == 0) ? "赞" : data.getApplaudCount() + "");
            titleV.setText(TextFaceUtil.parseTopicLink(data.getTitle()));

            picBoxV.setVisibility(pic_show ? View.VISIBLE : View.GONE);
            if (pic_show) {
                // The total-count badge appears only when there are more pictures than the three
                // slots; for example, 5 pictures fill pic1 to pic3 and the badge reads "5".
                numBoxV.setVisibility(data.getPicsArr().size() > 3 ? View.VISIBLE : View.GONE);
                numV.setText(data.getPicsArr().size() + "");
                // Slots beyond the picture count are hidden, so 2 pictures show pic1 and pic2 and
                // hide pic3; this also clears slots shown by a previous item.
                for (int i = 0; i < picVs.length; i++) {
                    FrescoImageView frescoImageView = picVs[i];
                    if (i < data.getPicsArr().size()) {
                        frescoImageView.setVisibility(View.VISIBLE);
                        if(pic_show){
                            frescoImageView.loadView(data.getPicsArr().get(i).getUrl(), R.color.image_def);
                        }
                    } else {
                        frescoImageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @OnClick(R.id.user_home_layout)
    public void userHomeItemClick() {
        // Does nothing when no item is bound or when its link is empty.
        UserHomeItem data = getData();
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getLink())) {
            return;
        }
        UrlScheme.toUrl(context, data.getLink());
    }
}
