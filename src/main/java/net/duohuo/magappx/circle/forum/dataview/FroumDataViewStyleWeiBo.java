/*
 * Renders one forum post as a feed card: author header, title, up to three thumbnails or video
 * covers, and reply, share and applaud controls. The constructor inflates the layout and sizes the
 * three grid tiles to a square third of the screen. bindView then fills every view from a
 * ForumDataItem and records the item in threadContent, which click reads later. Each visible image
 * gets a tag holding its position, plus 4 when it is a video, so click can choose between the
 * video player and the photo pager without looking up the view's position again.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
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
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class FroumDataViewStyleWeiBo extends DataView<ForumDataItem> {

    /**
     * Same object as activity below, kept as a plain Context; the thumbs-up path casts it to
     * Activity for the login check.
     */
    Context contextV;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView userNameV;

    @BindView(R.id.sex)
    SimpleDraweeView sexV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;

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

    @BindView(R.id.share)
    LinearLayout shareV;

    @BindView(R.id.comment)
    LinearLayout comment;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.applaudicon)
    ImageView zanV;

    @BindView(R.id.pic_zan)
    TextView numnberZan;

    /**
     * Grid tiles in display order, so index i matches pics.get(i) in bindView and the tag value i
     * in click.
     */
    FrescoImageView[] picVs;

    /**
     * Play-icon overlays paired by index with picVs.
     */
    ImageView[] videoPlay;

    @Inject
    UserPreference preference;

    /**
     * Side length of each square grid tile in pixels, set by setPic.
     */
    int width;

    int height;

    /**
     * Built fresh on every share click and passed to the popup by setShare.
     */
    Share share;
    SharePopWindow window;
    MagBaseActivity activity;

    /**
     * Item from the last bindView; click and the applaud callback read and change it, so a click
     * before the first bind has no data to act on.
     */
    ForumDataItem threadContent;

    /**
     * The cast to MagBaseActivity means this view can only be created from such an activity.
     */
    public FroumDataViewStyleWeiBo(Context context) {
        super(context);
        contextV = context;
        activity = (MagBaseActivity) context;
        setView(LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null));
        setPic();
        // Both arrays copy the field references as they are now, so they are built after the views
        // have been bound; built earlier they would hold nulls.
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
    }


    /**
     * Tile side is (screen width − 30dp) / 3; for example a 1080px screen at density 3 gives (1080
     * − 90) / 3 = 330px. Every image also gets a GifsControllerListener.
     */
    public void setPic() {
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, getContext()));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, getContext()));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, getContext()));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, getContext()));
    }

    /**
     * Sets both the layout params and the FrescoImageView's own width and height, so the view
     * measures and requests images at the same size.
     */
    public void layoutPic(FrescoImageView frescoImageView, int width, int height) {
        ViewGroup.LayoutParams params = frescoImageView.getLayoutParams();
        params.width = width;
        params.height = height;
        frescoImageView.setWidthAndHeight(width, height);
        frescoImageView.setLayoutParams(params);
    }

    @Override
    public void bindView(ForumDataItem data) {
        this.threadContent = data;
        headV.loadView(threadContent.getUserHead(), R.drawable.default_avatar, true);

        // With no user object the certification tag and medal are hidden, not left showing from an
        // earlier bind.
        if (data.getUser() != null) {
            if (TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
            }

            if (!TextUtils.isEmpty(data.getUser().getMedalPicUrl())) {
                medalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(medalV, API.fixUrl(data.getUser().getMedalPicUrl()));
            } else {
                medalV.setVisibility(View.GONE);
            }
        } else {
            headTag.setVisibility(View.GONE);
            medalV.setVisibility(View.GONE);
        }
        userNameV.setText(data.getUserName());

        FrescoResizeUtil.loadPic(sexV, API.fixUrl(data.getGroup_ico_src()));

        timeV.setText(data.getLastpost());

        titleV.setText(data.getTitleSpannable());

        List<ForumDataItem.PicsData> pics = data.getPics();
        // All three tiles are reset first; INVISIBLE rather than GONE keeps each slot's width, so
        // one or two pictures keep the three-column spacing.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }

        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            int picNum;
            // Only the first three entries are shown; a list of 5 still fills pics 0 to 2.
            if (pics.size() > 3) {
                picNum = 3;
            } else {
                picNum = pics.size();
            }
            // Tags: position of the picture, or position + 4 when it is a video
            for (int i = 0; i < picNum; i++) {
                // A single picture uses the large image and hides the grid, so with one entry the
                // loop runs once and only bigPicV is filled.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        // Tag 0 for a plain picture, 4 for a video, matching the tag rules of the
                        // grid below.
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    bigPicV.loadView(pics.get(i).getTburl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    picVs[i].loadView(pics.get(i).getTburl(), R.color.image_def);

                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        // A video in slot 1 gets tag 5; click subtracts nothing here but maps 4, 5
                        // and 6 back to pics 0, 1 and 2.
                        picVs[i].setTag(i + 4);
                    }
                }
            }
        }


        // A count of exactly "0" is replaced by a fixed label; any other string is shown as given.
        if (data.getReplyCount().equals("0")) {
            clickNumberV.setText("评论");
        } else {
            clickNumberV.setText(data.getReplyCount());
        }

        // Icon and count colour follow the current applaud state; the count text is set on its own
        // below.
        if (threadContent.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
        }
        // Zero applauds show a fixed label instead of the number.
        if (threadContent.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText("" + data.getApplaudCount());
        }
    }

    /**
     * One handler for the header, share, comment, thumbs-up, top area, picture box and every
     * image; the branch is picked by view id.
     */
    @OnClick({R.id.head, R.id.share, R.id.comment, R.id.thumbs_up, R.id.top,R.id.pic_box,R.id.pic_layout_single_pic,R.id.pic1,R.id.pic2,R.id.pic3})
    public void click(View v) {
        final List<ForumDataItem.PicsData> pics = threadContent.getPics();
        List<ForumDataItem.ShareInfo> shareInfo;
        switch (v.getId()) {
            case R.id.head:
                UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                break;
            case R.id.top:
            case R.id.pic_box:
                // The visit is recorded before the link is opened.
                BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
                UrlScheme.toUrl(context, getData().getLink());
                break;
            case R.id.comment:
                // Opens the same post link with go_reply=1 added as a query parameter.
                String url = BaseWebActivity.addGetUrlParameter(getData().getLink(), "go_reply=1");
                UrlScheme.toUrl(context, url);
                break;
            case R.id.share:
                shareInfo = threadContent.getShareInfo();
                // A null or empty list has no first element to read, so nothing is shared.
                if (shareInfo == null || shareInfo.isEmpty()){
                    return;
                }
                // Share content comes only from the first ShareInfo entry; the post link is passed
                // separately as toChatUrl.
                share = new Share();
                share.platforms = "ALL";
                share.pic = shareInfo.get(0).getSharePic();
                share.type = 0;
                share.url = shareInfo.get(0).getShareUrl();
                share.description = shareInfo.get(0).getDes();
                share.title = shareInfo.get(0).getTitle();
                share.shareType = share.shareChat;
                share.typeText = "";
                share.toChatUrl = getData().getLink();
                setShare();
                break;
            case R.id.thumbs_up:
                // The request is only sent once the user is logged in, inside the login callback.
                UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // A fast repeat tap returns here, so two overlapping requests cannot
                        // toggle the state twice.
                        if (OnClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        String applaudUrl;
                        // The current state picks the endpoint: an applauded post is cancelled,
                        // otherwise an applaud is added.
                        if (threadContent.isApplaud()) {
                            applaudUrl = "https://app.forum-host.example/mag/circle/v1/Forum/contentCancelApplaud";
                        } else {
                            applaudUrl = "https://app.forum-host.example/mag/circle/v1/Forum/contentAddApplaud";
                        }
                        Net request = Net.url(applaudUrl);
                        request.param("content_id", threadContent.getTid());
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result ret) {
                                if (ret.success()) {
                                    // The flag is flipped before the count changes because the
                                    // next line reads the new state: not applauded with 5 becomes
                                    // applauded with 6, and the reverse goes from 6 to 5.
                                    threadContent.setApplaud(!threadContent.isApplaud());

                                    getData().setApplaudCount(getData().isApplaud()?getData().getApplaudCount()+1:getData().getApplaudCount()-1);
                                    notifyChange();
                                }
                            }

                        });
                    }
                });

                break;
            case R.id.pic_layout_single_pic:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
                // Tags come from bindView: 0 to 2 are pictures, 4 to 6 are videos at positions 0
                // to 2.
                int index = (int)v.getTag();
                if (index >= 4){
                    String videoUrl = "";
                    String urlPic = "";
                    // Tag 4 also covers the single large image, whose only entry is pics.get(0).
                    if (index == 4){
                        videoUrl = pics.get(0).getVideoUrl();
                        urlPic = pics.get(0).getTburl();
                    }
                    if (index == 5){
                        videoUrl = pics.get(1).getVideoUrl();
                        urlPic = pics.get(1).getTburl();
                    }
                    if (index == 6){
                        videoUrl = pics.get(2).getVideoUrl();
                        urlPic = pics.get(2).getTburl();
                    }
                    Intent intent = new Intent(context, VideoPicActivity.class);
                    intent.putExtra("url", videoUrl);
                    intent.putExtra("urlPic", urlPic);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                    }
                    break;
                }
                // The pager shows pictures only, so videos are counted and left out of its URL
                // array.
                int vidNu = 0;
                for (int i = 0; i < pics.size(); i++) {
                    if (!TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        vidNu++;
                    }
                }
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                // Example: [video, picture, picture] gives an array of 2 picture URLs.
                String[] picUrls = new String[pics.size() - vidNu];
                int picIndex = 0;
                for (int i = 0; i < pics.size(); i++) {
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        // Each picture uses its full URL when present and falls back to the
                        // thumbnail URL.
                        if (TextUtils.isEmpty(pics.get(i).getUrl())) {
                            picUrls[picIndex] = pics.get(i).getTburl();
                        } else {
                            picUrls[picIndex] = pics.get(i).getUrl();
                        }
                        picIndex++;
                    }
                }
                intent.putExtra("pics", picUrls);
                int tappedIndex = (int)v.getTag();
                // Only videos in front of the clicked picture shift its index in the pager
                int videosBefore = 0;
                // A video tile never reaches this loop because tags of 4 or more break out above,
                // so tappedIndex is always a picture position below pics.size().
                for (int i = 0; i < tappedIndex && i < pics.size(); i++) {
                    if (!TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videosBefore++;
                    }
                }
                // Converts the tapped position into the pager index; tapping position 2 in [video,
                // picture, picture] gives 2 − 1 = 1, the second picture in the pager.
                intent.putExtra("index", tappedIndex-videosBefore);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
                break;

        }
    }

    /**
     * Shows the share popup for the Share built in click, with the share card hidden.
     */
    private void setShare() {
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
        }
        window = new SharePopWindow(activity, true);
        window.setShare(share);
        window.hideShareCard();
        window.show(activity);
    }

    @OnClick({R.id.more})
    public void moreClick() {
        showToast("");
    }

    private void addApplaud(String url, String content_id) {
        Net request = Net.url(url);
        request.param("content_id", content_id);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result ret) {
                if (ret.success()) {
                    threadContent.setApplaud(!threadContent.isApplaud());
                    if (threadContent.isApplaud()) {
                        threadContent.setApplaudCount(threadContent.getApplaudCount() + 1);
                    }
                }
            }

        });
    }


    /**
     * Short toast through the dialog service from Ioc.
     */
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }
}
