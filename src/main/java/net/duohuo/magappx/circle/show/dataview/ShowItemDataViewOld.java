/*
 * Binds one post in the older list-row layout. Unlike ShowItemDataView, it has no author head or
 * picture box and shows only a video cover. Sharing is offered from its "more" button. bindView
 * picks each part's visibility from its own field. It reuses ShowItemDataView.bindComments for the
 * five comment rows and ShowItemDataView.share for sharing. Clicks only open other screens or the
 * share window; no praise request is sent from this row.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;

/**
 * The older style of a show post row: text, video cover, place, circle, goods, praisers and the
 * first five comments, with a "more" button to share the post.
 */
public class ShowItemDataViewOld extends DataView<ShowItem> {
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    @BindView(R.id.covepic)
    FrescoImageView covepicV;
    @BindView(R.id.applauds_count)
    TextView applaudsCount;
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
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;
    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_like_num)
    TextView goodsLikeNumV;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.content_more)
    TextView contentMoreV;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.applauds)
    LinearLayout applaudboxs;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.view_long)
    View viewLongV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(R.id.comment_line)
    View commentLineV;
    @BindView(R.id.ll_box)
    View llBoxV;
    @BindView(R.id.commentboxtop)
    View commentBoxTopV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.purchase)
    View purchaseV;

    ShowApplaudsDataView applaudsDataView;

    /**
     * Expanded state of the text, reset to collapsed on each bind.
     */
    boolean contentOpen;

    public ShowItemDataViewOld(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_item_data_view_old, null));
        // Praisers are drawn into the applauds box, which also serves as the tap target for
        // applaudsClick.
        applaudsDataView = new ShowApplaudsDataView(context, applaudboxs);
    }

    @Override
    public void bindView(ShowItem data) {
        time.setText(data.getCreateTimeStr());
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(data.getContentSpannable());
        contentOpen = false;
        contentV.setMaxLines(6);
        contentMoreV.setText("全文");
        // The "全文" toggle appears only when the content is longer than 120 characters, whatever
        // the line count.
        contentMoreV.setVisibility(data.getContent() != null && data.getContent().length() > 120 ? View.VISIBLE : View.GONE);
        viewLongV.setVisibility(data.isLongContent ? View.VISIBLE : View.GONE);
        boolean video = !TextUtils.isEmpty(data.getVideoUrl());
        covepicV.setVisibility(video ? View.VISIBLE : View.GONE);
        videoPlayV.setVisibility(video ? View.VISIBLE : View.GONE);
        // A post without video gets null passed to loadView, and its cover stays hidden.
        covepicV.loadView(video ? data.videoCover : null, R.color.image_def);

        locationBox.setVisibility(TextUtils.isEmpty(data.locationName) ? View.GONE : View.VISIBLE);
        locationName.setText(data.locationName);
        circleNameV.setVisibility(TextUtils.isEmpty(data.circleName) ? View.GONE : View.VISIBLE);
        circleNameV.setText(data.circleName);
        topicPartivipationCover.setVisibility(TextUtils.isEmpty(data.participationCover) ? View.GONE : View.VISIBLE);
        topicPartivipationCover.loadView(data.participationCover, R.color.image_def);

        ShowItem.Goods goods = data.goods;
        goodsContentBoxV.setVisibility(goods == null ? View.GONE : View.VISIBLE);
        if (goods != null) {
            goodsPicV.loadView(goods.pic, R.color.image_def);
            goodsTitlev.setText(goods.title);
            goodsLikeNumV.setText(goods.likeNum);
            goodsPriceV.setText(goods.price);
        }

        applaudsCount.setVisibility(data.getApplaudCount() > 0 ? View.VISIBLE : View.GONE);
        applaudsCount.setText(data.getApplaudCount() + "人赞过");
        // Unlike ShowItemDataView, the praisers box is not hidden here when the list is empty.
        applaudsDataView.setData(data.applauds);
        TextView[] comments = {firstComment, secondComment, thirdComment, forthComment, fifthComment};
        int commentCount = ShowItemDataView.bindComments(comments, data);
        // For example, 6 comments fill five rows and show commentMore, while 0 comments hide the
        // whole comment box.
        commentMore.setVisibility(commentCount > comments.length ? View.VISIBLE : View.GONE);
        commentBox.setVisibility(commentCount > 0 ? View.VISIBLE : View.GONE);
        // The line between praises and comments shows only when both exist; 2 comments with 0
        // praises hide it.
        commentLineV.setVisibility(commentCount > 0 && data.getApplaudCount() > 0 ? View.VISIBLE : View.GONE);
        // The outer box and its top view hide together, and only when there are neither comments
        // nor praises.
        boolean box = commentCount > 0 || data.getApplaudCount() > 0;
        llBoxV.setVisibility(box ? View.VISIBLE : View.GONE);
        commentBoxTopV.setVisibility(box ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.content, R.id.item_view})
    public void itemClick() {
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /**
     * "全文" opens the whole text in place, "more" shares the post and "more comments" opens the
     * post at its comments.
     */
    @OnClick({R.id.content_more, R.id.more, R.id.comment_more})
    public void onClick(View view) {
        if (view.getId() == R.id.content_more) {
            contentOpen = !contentOpen;
            contentV.setMaxLines(contentOpen ? Integer.MAX_VALUE : 6);
            contentMoreV.setText(contentOpen ? "收起" : "全文");
        } else if (view.getId() == R.id.more) {
            share();
        } else {
            // The comment_more case opens the post at its comments, the same way
            // ShowItemDataView.commentClick does.
            UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment(1).go();
        }
    }

    /**
     * Shares through the same static helper as the newer row, so only the first share info is
     * offered.
     */
    void share() {
        ShowItemDataView.share((Activity) context, getData());
    }

    @OnClick(R.id.applauds)
    public void applaudsClick() {
        UrlSchemeProxy.praiseMember(context).url(API.Show.allPraisePerson + "?content_id=" + getData().getId()).go();
    }

    @OnClick(R.id.circle_name)
    public void circleNameClick() {
        UrlScheme.toUrl(context, getData().circleLink);
    }
}
