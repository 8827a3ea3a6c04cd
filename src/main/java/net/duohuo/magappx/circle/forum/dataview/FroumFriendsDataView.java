/*
 * Draws one thread as a friend-circle style card. It shows the author with an optional
 * certification badge and medal, the title text and time, and pictures laid out by count. Below
 * come the praise count with a praiser strip drawn by a nested ShowApplaudsDataView, and the first
 * five comments. Picture views carry their index into the thread's picture list as a tag, set once
 * in the constructor. picClick uses that tag to open either the video player or the photo pager at
 * the matching photo. Taps on the card or on "more" follow the thread link.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.ShowApplaudsDataView;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * A thread in friend-circle style: author, text, one big picture or up to three thumbnails, the
 * praisers and the first five comments.
 */
public class FroumFriendsDataView extends DataView<ForumDataItem> {
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
    @BindView(R.id.applauds)
    LinearLayout applaudboxs;
    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;
    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.comment_line)
    View commentLineV;
    @BindView(R.id.ll_box)
    View llBoxV;
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] picsV;
    @BindViews({R.id.pic_layout_single_play_1, R.id.pic_layout_single_play_2, R.id.pic_layout_single_play_3})
    ImageView[] videoPlay;

    /**
     * Built once over the praise container and re-filled on every bind.
     */
    ShowApplaudsDataView applaudsDataView;

    public FroumFriendsDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.froum_friends_data_view, null));
        applaudsDataView = new ShowApplaudsDataView(context, applaudboxs);
        // The single big picture always stands for picture 0, and each thumbnail's tag is its
        // position; picClick turns the tag back into an index.
        bigPicV.setTag(0);
        for (int i = 0; i < picsV.length; i++) {
            picsV[i].setTag(i);
        }
    }

    @Override
    public void bindView(ForumDataItem data) {
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        String cert = data.getUser() == null ? null : data.getUser().getCertPicUrl();
        headTag.setVisibility(TextUtils.isEmpty(cert) ? View.GONE : View.VISIBLE);
        headTag.loadView(cert, R.color.image_def);
        nameV.setText(data.getUserName());
        FrescoResizeUtil.loadPic(levelV, data.getGroup_ico_src());
        String medal = data.getUser() == null ? null : data.getUser().getMedalPicUrl();
        medalV.setVisibility(TextUtils.isEmpty(medal) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(medal)) {
            FrescoResizeUtil.loadPic(medalV, medal);
        }
        timeV.setText(data.getLastpost());
        contentV.setText(data.getTitleSpannable());

        List<ForumDataItem.PicsData> pics = data.getPics();
        int count = pics == null ? 0 : pics.size();
        // The picture area has three states: none hides it, exactly one shows the big picture with
        // an optional play mark, and two or more show the thumbnail row.
        layoutPicBoxV.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        bigPicV.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
        imageViewV.setVisibility(count == 1 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
        picBoxV.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        if (count == 1) {
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
        }
        // Only the first three pictures get thumbnails. For example, 2 pictures show pic1 and pic2
        // and leave pic3 invisible but still taking space, while 5 pictures show three. With a
        // single picture all three thumbnails are hidden.
        for (int i = 0; i < picsV.length; i++) {
            boolean show = count > 1 && i < count;
            picsV[i].setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            // pics.get(i) is only reached when show is true, which needs i < count, so it never
            // indexes past the list.
            videoPlay[i].setVisibility(show && !TextUtils.isEmpty(pics.get(i).getVideoUrl()) ? View.VISIBLE : View.GONE);
            if (show) {
                picsV[i].loadView(pics.get(i).getTburl(), R.color.image_def);
            }
        }

        int applauds = data.getApplaudCount();
        // The count text is set even when it is hidden, so the view never shows a stale number.
        applaudsCount.setText(applauds + "人赞过");
        applaudsCount.setVisibility(applauds > 0 ? View.VISIBLE : View.GONE);
        applaudsDataView.setData(data.applauds);

        TextView[] comments = {firstComment, secondComment, thirdComment, forthComment, fifthComment};
        int commentCount = data.commentList == null ? 0 : data.commentList.size();
        // The whole praise-and-comment box hides only when there are neither praises nor comments.
        // The divider appears only when both are present.
        commentBox.setVisibility(commentCount == 0 && applauds == 0 ? View.GONE : View.VISIBLE);
        commentLineV.setVisibility(commentCount > 0 && applauds > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < comments.length; i++) {
            // Up to five comments fill the fixed text views in order, each as the commenter's
            // name, a colon and the content with face links parsed. Unused views are hidden.
            comments[i].setVisibility(i < commentCount ? View.VISIBLE : View.GONE);
            if (i < commentCount) {
                comments[i].setText(TextFaceUtil.parseFaceLink(data.commentList.get(i).getUser().getName() + "：" + data.commentList.get(i).getContent()));
            }
        }
        // "More" appears only when the thread has more than five comments; exactly five shows
        // none.
        commentMore.setVisibility(commentCount > comments.length ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.head)
    public void toUserHomeClick(View view) {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    /**
     * A video opens the player; a picture opens the viewer on the thread's pictures.
     */
    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View view) {
        List<ForumDataItem.PicsData> pics = getData().getPics();
        // The tag set in the constructor picks the picture, so the big picture always opens
        // picture 0.
        ForumDataItem.PicsData pic = pics.get((Integer) view.getTag());
        if (!TextUtils.isEmpty(pic.getVideoUrl())) {
            Intent intent = new Intent(context, VideoPicActivity.class);
            intent.putExtra("url", pic.getVideoUrl());
            intent.putExtra("urlPic", pic.getTburl());
            context.startActivity(intent);
            return;
        }
        // The pager gets only non-video entries, each with its full URL or, failing that, its
        // thumbnail URL.
        List<String> urls = new ArrayList<>();
        for (ForumDataItem.PicsData item : pics) {
            if (TextUtils.isEmpty(item.getVideoUrl())) {
                urls.add(TextUtils.isEmpty(item.getUrl()) ? item.getTburl() : item.getUrl());
            }
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", urls.toArray(new String[0]));
        // The start index is found by looking up the same URL choice in that filtered list. For
        // example, with [video, A, B] and a tap on the third thumbnail, the list is [A, B] and the
        // index is 1.
        intent.putExtra("index", urls.indexOf(TextUtils.isEmpty(pic.getUrl()) ? pic.getTburl() : pic.getUrl()));
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    @OnClick(R.id.item_view)
    public void linkClick(View view) {
        UrlScheme.toUrl(context, getData().getLink());
    }

    @OnClick(R.id.more)
    public void moreClick(View view) {
        UrlScheme.toUrl(context, getData().getLink());
    }
}
