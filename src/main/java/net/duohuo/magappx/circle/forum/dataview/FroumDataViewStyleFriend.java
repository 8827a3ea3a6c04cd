/*
 * Renders one forum thread item as a friend-circle card and routes taps on it. The constructor
 * inflates the layout and sizes the three grid thumbnails through setPic. bindView then fills the
 * header, title, up to three media thumbnails and the applaud row from a ForumDataItem, which it
 * keeps in threadContent. Each thumbnail's tag records its position and whether it is a video, and
 * click reads that tag to open either the photo pager or the video player. The thumbs-up row posts
 * an add or cancel applaud request and flips the local state only after the server reports
 * success.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class FroumDataViewStyleFriend extends DataView<ForumDataItem> {

    @BindView(R.id.top)
    LinearLayout topV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.title)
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
     * Same context given to the constructor; the thumbs-up handler casts it to Activity for the
     * login check.
     */
    Context contextV;

    @Inject
    UserPreference preference;

    /**
     * Item from the last bindView call; click and the applaud callback read and update it, so taps
     * are only handled correctly after a bind.
     */
    ForumDataItem threadContent;

    /**
     * Grid thumbnail size in pixels, computed once in setPic.
     */
    int width;
    int height;

    MagBaseActivity activity;

    public FroumDataViewStyleFriend(Context context) {
        super(context);
        contextV = context;
        // Because of this cast, the view can only be built with a MagBaseActivity context; any
        // other context throws ClassCastException here.
        activity = (MagBaseActivity) context;
        setView(LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null));

        // Sizing runs once at construction, since the thumbnail size depends only on the screen,
        // not on the bound item.
        setPic();
    }

    public void setPic() {
        // Three equal columns across the screen width minus 30dp of total padding, with a 95:68
        // width-to-height ratio. E.g. a 1080px screen at density 3 gives (1080 - 90) / 3 = 330,
        // and the height is 330 / 95 * 68 ≈ 236.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = (int) (width / 95f * 68);

        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);

        // Each image view gets its own GifsControllerListener, built with that same view.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Sets the size both in the layout params used by the parent for measuring and on the image
     * view through setWidthAndHeight; the view must already have layout params from the inflated
     * layout.
     */
    public void layoutPic(FrescoImageView imageV, int width, int height) {
        ViewGroup.LayoutParams params = imageV.getLayoutParams();
        params.width = width;
        params.height = height;
        imageV.setWidthAndHeight(width, height);
        imageV.setLayoutParams(params);
    }

    @Override
    public void bindView(ForumDataItem data) {
        this.threadContent = data;
        // The avatar comes from the item itself, so it loads even when getUser() is null below.
        headV.loadView(threadContent.getUserHead(), R.drawable.default_avatar, true);


        // The certification badge and medal come from the nested user; without a user both are
        // hidden, so a reused view keeps no badge from a previous item.
        if (threadContent.getUser() != null) {
            if (TextUtils.isEmpty(threadContent.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(threadContent.getUser().getCertPicUrl(), R.color.image_def);
            }
            if (!TextUtils.isEmpty(threadContent.getUser().getMedalPicUrl())) {
                medalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(medalV, API.fixUrl(threadContent.getUser().getMedalPicUrl()));
            } else {
                medalV.setVisibility(View.GONE);
            }
        } else {
            headTag.setVisibility(View.GONE);
            medalV.setVisibility(View.GONE);
        }
        userNameV.setText(threadContent.getUserName());
        FrescoResizeUtil.loadPic(sexV, API.fixUrl(threadContent.getGroup_ico_src()));
        timeV.setText(threadContent.getLastpost());
        titleV.setText(threadContent.getTitleSpannable());
        // All grid slots are reset first: thumbnails become INVISIBLE, which keeps their space in
        // the row, and play icons become GONE, so state from a previously bound item does not
        // remain.
        FrescoImageView picVs[] = {pic1V, pic2V, pic3V};
        ImageView imageViews[] = {imageView1V, imageView2V, imageView3V};
        for (int i = 0; i < picVs.length; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            imageViews[i].setVisibility(View.GONE);
        }
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // min caps the loop at three thumbnails. E.g. 5 items show only the first 3, and 2
            // items show 2.
            int min = 3;
            if (pics.size() <= 3) {
                min = pics.size();
            }
            // Tags below 4 are picture positions, tags from 4 up mark video thumbnails
            for (int i = 0; i < min; i++) {
                // A single item uses the large view and hides the grid; its tag is 0 for a picture
                // or 4 for a video, the same values the grid's first slot would get.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    bigPicV.loadView(pics.get(i).getTburl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    // With two or more items the grid is used. Slot i gets tag i, or i + 4 when it
                    // holds a video, so one integer tells click both the position and the kind.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    picVs[i].loadView(pics.get(i).getTburl(), R.color.image_def);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        imageViews[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        imageViews[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i + 4);
                    }

                }
            }
        }
        // The click count and reply count are joined by a dot and followed by a fixed label.
        clickNumberV.setText(threadContent.getClick() + "·" + threadContent.getReplyCount() + "评论");
        // Icon and text colour show whether the current user has already applauded.
        if(threadContent.isApplaud()){
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.link));
        }else{
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.grey_light));
        }
        // A count of zero shows a fixed label instead of the number.
        if(threadContent.getApplaudCount() == 0){
            numnberZan.setText("赞");
        }else{
            numnberZan.setText(threadContent.getApplaudCount() + "");
        }
    }

    /**
     * Fills the three grid slots from getVideoDatas() instead of getPics(), marks each slot as a
     * video with tags 4 to 6, and hides the large view. It reads items 0 to 2 directly, so the
     * list needs at least three entries. Index 0 of both arrays only holds the large view and its
     * play icon.
     */
    public void setPicView() {
        FrescoImageView mysimPics[] = new FrescoImageView[4];
        ImageView mysimPlayPics[] = new ImageView[4];
        mysimPics[0] = bigPicV;
        mysimPics[1] = pic1V;
        mysimPics[2] = pic2V;
        mysimPics[3] = pic3V;
        mysimPlayPics[0] = imageViewV;
        mysimPlayPics[1] = imageView1V;
        mysimPlayPics[2] = imageView2V;
        mysimPlayPics[3] = imageView3V;
        List<ForumDataItem.VideoData> imgs = threadContent.getVideoDatas();
        for (int i = 0; i < 3; i++) {
            mysimPics[i + 1].loadView(imgs.get(i).getPic(), R.color.image_def);
            mysimPics[0].setVisibility(View.GONE);
            mysimPlayPics[i + 1].setVisibility(View.VISIBLE);
            mysimPics[i + 1].setTag(4 + i);
        }
    }

    @OnClick({R.id.head, R.id.top, R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic_box, R.id.thumbs_up})
    public void click(View v) {
        // Relies on threadContent having been set by bindView.
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        switch (v.getId()) {
            case R.id.pic_layout_single_pic:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
                // Tags come from bindView: 0 to 2 mean a picture at that position, and 4 to 6 mean
                // a video at position tag − 4.
                int id = (int) v.getTag();
                if (id < 4) {
                    Intent picIntent = new Intent(context, PhotoPagerActivity.class);
                    // The pager receives only non-video items, so the clicked position is shifted
                    // down by the videos before it. E.g. for items [video, picture, picture] with
                    // tags 4, 1, 2, tapping tag 2 gives videoLength 1, videosBefore 1, picUrls of
                    // length 2 and index 2 − 1 = 1, the second picture.
                    int videoLength = 0;
                    // videos placed before the clicked picture shift its index in the picture-only list
                    int videosBefore = 0;
                    for (int i = 0; i < pics.size(); i++) {
                        if (!TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                            videoLength++;
                            if (i < id) {
                                videosBefore++;
                            }
                        }
                    }
                    // The array is sized exactly for the pictures, so picIndex fills it with no
                    // gaps.
                    String[] picUrls = new String[pics.size() - videoLength];
                    int picIndex = 0;
                    for (int i = 0; i < pics.size(); i++) {
                        if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                            // The full-size url is preferred, and the thumbnail url is used when
                            // it is empty.
                            if (TextUtils.isEmpty(pics.get(i).getUrl())) {
                                picUrls[picIndex] = pics.get(i).getTburl();
                            } else {
                                picUrls[picIndex] = pics.get(i).getUrl();
                            }
                            picIndex++;
                        }
                    }
                    picIntent.putExtra("pics", picUrls);
                    picIntent.putExtra("index", id - videosBefore);
                    context.startActivity(picIntent);
                    // The zoom transition can only be overridden when the context is an Activity.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                } else {
                    // Tag 4, 5 or 6 selects item 0, 1 or 2. The video's thumbnail url is passed as
                    // the player's preview image.
                    String videoUrl = "";
                    String videoImg = "";
                    if (id == 4) {
                        videoUrl = pics.get(0).getVideoUrl();
                        videoImg = pics.get(0).getTburl();
                    }
                    if (id == 5) {
                        videoUrl = pics.get(1).getVideoUrl();
                        videoImg = pics.get(1).getTburl();
                    }
                    if (id == 6) {
                        videoUrl = pics.get(2).getVideoUrl();
                        videoImg = pics.get(2).getTburl();
                    }
                    Intent intent = new Intent(context, VideoPicActivity.class);
                    intent.putExtra("url", videoUrl);
                    intent.putExtra("urlPic", videoImg);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                }
                break;
            case R.id.head:
                // An avatar tap opens the author's home page by user id.
                UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                break;

            case R.id.pic_box:
            case R.id.top:
                // The header and the picture box both open the thread link, and the visit is
                // recorded first.
                BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
                UrlScheme.toUrl(context, getData().getLink());
                break;
            case R.id.thumbs_up:
                // Applauding requires login; the callback runs once the user is logged in.
                UserApi.afterLogin(((Activity) contextV), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // 使用Util类进行防双击
                        if (OnClickUtil.isFastDoubleClick()) {
                        } else {
                            // The endpoint depends on the current state: cancel if already
                            // applauded, add otherwise.
                            Net request = null;
                            if (threadContent.isApplaud()) {
                                //取消赞
                                request = Net.url("https://forum.example/mag/circle/v1/Forum/contentCancelApplaud");
                            } else {
                                //赞
                                request = Net.url("https://forum.example/mag/circle/v1/Forum/contentAddApplaud");
                            }
                            // Only the thread id is sent; the chosen endpoint decides whether it
                            // is an add or a cancel.
                            request.param("content_id", threadContent.getTid());
                            request.post(new Task<Result>() {

                                @Override
                                public void onResult(Result result) {
                                    // Local state changes only on success, so after a failed
                                    // request the icon and count stay as they were.
                                    if (result.success()) {
                                        threadContent.setApplaud(!threadContent.isApplaud());
                                        // The count follows the flipped state: becoming applauded
                                        // adds one, and cancelling subtracts one. E.g. count 3,
                                        // not applauded, request succeeds: now applauded with
                                        // count 4.
                                        getData().setApplaudCount(getData().isApplaud() ? getData().getApplaudCount() + 1 : getData().getApplaudCount() - 1);
                                        // notifyChange is called only after both the flag and the
                                        // count are updated, so it sees the final state.
                                        notifyChange();
                                    }
                                }
                            });
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


}
