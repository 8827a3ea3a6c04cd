/*
 * Renders one show-feed item as a friend-circle style row: author header, text with tappable
 * links, up to three picture or video thumbnails, a comment count and an applaud toggle. The
 * constructor inflates the layout, sizes the thumbnails and gathers the three grid cells and their
 * play icons into parallel arrays; bindView then fills everything from a ShowItem. The click
 * handlers read the bound item back through getData: the row opens the detail screen, the avatar
 * opens the user's home, thumbnails open the photo pager or the video player, and the applaud
 * button posts a toggle after login and updates the item in place. Thumbnail tags set in bindView
 * carry the picture index and a video flag to picClick.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ShowFriendsDataView extends DataView<ShowItem> {
    @BindView(R.id.top)
    LinearLayout topV;

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTtag;

    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.click_number)
    TextView clickNumberV;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;
    @BindView(R.id.applaudicon)
    ImageView zanV;
    @BindView(R.id.pic_zan)
    TextView numnberZan;

    /**
     * Both hold the constructor's context; the cast to MagBaseActivity means construction throws
     * ClassCastException for any other kind of context.
     */
    Context contextV;
    MagBaseActivity activity;

    /**
     * Grid cell size in pixels, computed once in setPic and shared by all three cells.
     */
    int width;
    int height;

    @Inject
    UserPreference preference;

    /**
     * Parallel arrays indexed by grid position 0 to 2: picVs[i] is a thumbnail and videoPlay[i]
     * the play icon over it, so bindView can treat the cells in one loop.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlay;

    public ShowFriendsDataView(Context context) {
        super(context);
        contextV = context;
        activity = (MagBaseActivity) context;
        setView(LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null));
        // setPic dereferences pic1V to pic3V and bigPicV, so those fields must already be assigned
        // when it runs.
        setPic();
        // The arrays copy the current field references; reassigning a field later would not update
        // them.
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
    }

    /**
     * Three cells share the display width less 30dp, with a 95:68 aspect ratio. Example: a 1080px
     * display at density 3 gives (1080 - 90) / 3 = 330px wide and (330 / 95) * 68 = 236px high
     * after truncation.
     */
    public void setPic() {
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = (int) ((width / 95f) * 68);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Writes the size into both the layout params and the image view; getLayoutParams must return
     * non-null here, so the view needs params from its inflated layout.
     */
    public void layoutPic(FrescoImageView view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w;
        params.height = h;
        view.setWidthAndHeight(w, h);
        view.setLayoutParams(params);
    }


    @Override
    public void bindView(ShowItem data) {

        // Without a user, only the certification tag and medal are hidden; avatar, name and level
        // image keep whatever they showed before.
        if (data.getUser() != null) {
            headV.loadView(API.fixUrl(data.getUser().getHead()), R.drawable.default_avatar, true);
            if (TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
                headTtag.setVisibility(View.GONE);
            } else {
                headTtag.setVisibility(View.VISIBLE);
                headTtag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
            }
            if (!TextUtils.isEmpty(data.getUser().getMedalPicPurl())) {//勋章
                medalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(medalV, API.fixUrl(data.getUser().getMedalPicPurl()));
            } else {
                medalV.setVisibility(View.GONE);
            }

            userNameV.setText(data.getUser().getName());
            FrescoResizeUtil.loadPic(sexV, API.fixUrl(data.getUser().getLevel()));
        }else {
            headTtag.setVisibility(View.GONE);
            medalV.setVisibility(View.GONE);
        }

        timeV.setText(data.getCreateTimeStr());

        // A new touch listener replaces the previous one on each bind, making ClickableSpan ranges
        // in the content respond to taps.
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(data.getContentSpannable());
        // Visibility follows getContent being empty, not the spannable set on the line above.
        titleV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);

        List<Pic> pics = data.getPics();
        // Resets every cell first: thumbnails go INVISIBLE so an unused grid cell still keeps its
        // width, play icons go GONE, and no cell keeps state from an earlier bind.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }
        // A null or empty list hides both the picture area and the grid.
        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three thumbnails are shown; five pictures fill cells 0 to 2, while picClick
            // still passes all five URLs to the pager.
            int picCount = pics.size() > 3 ? 3 : pics.size();
            for (int i = 0; i < picCount; i++) {
                // Exactly one picture uses the big single view instead of the grid, and the loop
                // runs once with i = 0. Its tag is 0 for a photo or 4 when the item itself has a
                // video URL, which picClick maps back to picture 0.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    bigPicV.loadView(pics.get(i).getUrl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    // Two or three pictures: the big view and its play icon are hidden and cell i
                    // shows picture i; two pictures leave cell 2 INVISIBLE from the reset above.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        // A tag below 4 marks a photo and is used directly as the pager index.
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        // In the grid, each picture's own video URL decides the tag. i + 4 keeps
                        // every index at 4 or above, and picClick then opens this picture's video.
                        picVs[i].setTag(i + 4);
                    }
                }
            }
        }
        // The number shown is the size of the loaded comment list, so getCommentList must not
        // return null.
        clickNumberV.setText("阅读·" + data.getCommentList().size() + "评论");


        if (data.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
        }
        // A zero count shows the label text instead of the digit 0.
        if (data.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText(data.getApplaudCount() + "");
        }

    }

    /**
     * Turns taps on ClickableSpan ranges into clicks. Touch coordinates move from view space into
     * text-layout space by removing total padding and adding scroll, then map to a line and a
     * character offset. DOWN and UP over a span return true so the view's own touch handling skips
     * them, and the span fires only on UP; other actions, taps off a span, or text that is not
     * Spanned return false.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {

        public LinkMovementMethodOverride() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();

            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // A zero-length range returns the spans covering that single offset; when
                    // several overlap, only the first one returned is clicked.
                    ClickableSpan[] link = spanned.getSpans(off, off,
                            ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @OnClick(R.id.top)
    public void itemClick() {
        // Does nothing until an item has been bound.
        if (getData() == null) {
            return;
        }
        // The browse-record title falls back from the content to a picture or video label when
        // pictures exist, else an empty string; the video label depends only on the item-level
        // video URL.
        String title = getData().getContent();
        if(TextUtils.isEmpty(title)){
            title = "";
            if(getData().getPics() != null && getData().getPics().size() > 0){
                if(TextUtils.isEmpty(getData().getVideoUrl())){
                    title = "[图片]";
                }else{
                    title = "[视频]";
                }
            }
        }
        // The record is written before navigating, keyed by a showView scheme link built from the
        // item id.
        BrowseRecords.browseRecords(title, UrlScheme.appcode+"://showView?id="+getData().getId());
        UrlSchemeProxy.showView(context)
                .id(getData().getId())
                .go();
    }

    @OnClick(R.id.head)
    public void headClick(){
        // Needs both a bound item and its user.
        if (getData() == null || getData().getUser() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUser().getId())
                .go();
    }


    @OnClick(R.id.thumbs_up)
    public void applaudClick() {
        // afterLogin runs onLogin once the user is logged in. The endpoint is chosen from the
        // current applaud flag, so a tap on an applauded item cancels and any other tap adds.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                String url;
                if (getData().isApplaud()) {
                    url = "https://app.example/mag/circle/v1/show/contentCancelApplaud";
                } else {
                    url = "https://app.example/mag/circle/v1/show/contentAddApplaud";
                }
                Net request = Net.url(url);
                request.param("content_id", getData().getId());
                request.showProgress(false);
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing changes locally, so the icon and count stay as they
                        // were.
                        if (!result.success()) {
                            return;
                        }
                        // isAdd is true when the item was already applauded, which is the cancel
                        // case: a count of 5 becomes 4 and unapplauded, while the other case goes
                        // from 5 to 6. The flag flips last, after the count and the my-applaud
                        // list are adjusted from the old value.
                        boolean isAdd = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (isAdd ? -1 : 1));

                        if (isAdd) {
                            getData().cancelMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
                            getData().setApplaud(false);
                        } else {
                            getData().addMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
                            getData().setApplaud(true);
                        }

                        // The count text and its colour are not set here; only bindView writes
                        // them.
                        notifyChange();
                    }
                });
            }
        });


    }

    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View view) {
        // The cast relies on an int tag from bindView, which tags the big view when there is one
        // picture and each visible grid cell.
        List<Pic> pics = ((ShowItem) getData()).getPics();
        int position = (int) view.getTag();
        // Tags 4 and up mean video, and position - 4 recovers the picture index: tag 5 plays
        // picture 1's video with picture 1 as cover. With a single picture the URL comes from the
        // item instead.
        if (position >= 4) {
            Intent intent = new Intent(context, VideoPicActivity.class);
            intent.putExtra("url", pics.size() == 1 ? getData().getVideoUrl() : pics.get(position - 4).getVideoUrl());
            // Video playback uses the tapped cell's picture as its cover.
            intent.putExtra("urlPic", pics.get(position - 4).getUrl());
            context.startActivity(intent);
            // The zoom transition is applied only when the context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        } else {
            // Photos open the pager with every picture URL, not just the three shown, starting at
            // the tapped index.
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            String[] p = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                p[i] = pics.get(i).getUrl();
            }
            intent.putExtra("pics", p);
            intent.putExtra("index", position);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }
}
