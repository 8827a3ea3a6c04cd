/*
 * Binds one post in a list row. The constructor inflates the row and adds a head view, a picture
 * box and a praisers box, each driven by its own data view. bindView refills all of them from the
 * ShowItem on every bind, picking each part's visibility from its own field. Clicks either open
 * other screens through URL schemes or, for praise, send a request and on success update the
 * ShowItem and call notifyChange. The static share and bindComments helpers are also used by
 * ShowItemDataViewOld, so changes to them affect both rows.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * One show post of a list ("show_item" rows): author, text, pictures or video cover, place, circle,
 * goods, praisers and the first five comments, with praise, comment and share actions.
 */
public class ShowItemDataView extends DataView<ShowItem> {
    @BindView(R.id.headView)
    LinearLayout headView;
    @BindView(R.id.connectView)
    LinearLayout connectView;
    @BindView(R.id.view_share)
    View viewShare;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.content_more)
    TextView contentMoreV;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.time)
    TextView time;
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
    @BindView(R.id.ll_box)
    View llBoxV;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    @BindView(R.id.covepic)
    FrescoImageView covepicV;
    @BindView(R.id.item_view)
    LinearLayout itemV;
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.zan)
    ImageView zanPic;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.view_long)
    ViewGroup viewLongV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_like_num)
    TextView goodsLikeNumV;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.purchase)
    View purchaseV;

    HeadDataView headDataView;

    UserNameDataView nameDataView;

    ShowPicBoxDataView picBoxDataView;

    ShowApplaudsDataView applaudsDataView;

    /**
     * Whether the text is expanded. It is reset to collapsed on every bind, so a reused row starts
     * at 6 lines.
     */
    boolean contentOpen;

    public ShowItemDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_item_data_view, null));
        // The head is inflated with headView's params and then added. The avatar and name data
        // views share it, the name one working on its name_box child.
        View head = LayoutInflater.from(context).inflate(R.layout.show_item_head, headView, false);
        headView.addView(head);
        headDataView = new HeadDataView(context, head);
        nameDataView = new UserNameDataView(context, head.findViewById(R.id.name_box));
        // The pictures become the first child of connectView; bindView relies on that index when
        // it shows the box again.
        View picBox = LayoutInflater.from(context).inflate(R.layout.show_pic_box, connectView, false);
        connectView.addView(picBox);
        picBoxDataView = new ShowPicBoxDataView(context, picBox);
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
        applaudsDataView = new ShowApplaudsDataView(context, applaudboxs);
    }

    @Override
    public void bindView(ShowItem data) {
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        time.setText(data.getCreateTimeStr());
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(data.getContentSpannable());
        contentOpen = false;
        // Collapsed text shows at most 6 lines. The "全文" toggle appears only when the content is
        // longer than 120 characters, so it depends on character count, not on the lines the text
        // takes.
        contentV.setMaxLines(6);
        contentMoreV.setText("全文");
        contentMoreV.setVisibility(data.getContent() != null && data.getContent().length() > 120 ? View.VISIBLE : View.GONE);
        viewLongV.setVisibility(data.isLongContent ? View.VISIBLE : View.GONE);
        longcontentV.setText(data.title);

        // A video post shows only its cover and play icon and hides the whole picture box. Any
        // other post binds its pictures, and the cover stays hidden.
        boolean video = !TextUtils.isEmpty(data.getVideoUrl());
        covepicV.setVisibility(video ? View.VISIBLE : View.GONE);
        videoPlayV.setVisibility(video ? View.VISIBLE : View.GONE);
        connectView.setVisibility(video ? View.GONE : View.VISIBLE);
        if (video) {
            covepicV.loadView(data.videoCover, R.color.image_def);
        } else {
            // Re-shows the first child of connectView, which is the picture box added in the
            // constructor.
            connectView.getChildAt(0).setVisibility(View.VISIBLE);
            picBoxDataView.setData(data.getPics());
        }

        locationBox.setVisibility(TextUtils.isEmpty(data.locationName) ? View.GONE : View.VISIBLE);
        locationName.setText(data.locationName);
        circleNameV.setVisibility(TextUtils.isEmpty(data.circleName) ? View.GONE : View.VISIBLE);
        circleNameV.setText(data.circleName);
        // The cover view hides when there is no participation cover, but loadView is called either
        // way.
        topicPartivipationCover.setVisibility(TextUtils.isEmpty(data.participationCover) ? View.GONE : View.VISIBLE);
        topicPartivipationCover.loadView(data.participationCover, R.color.image_def);
        shareIconRedV.setVisibility(data.hasRedPacket ? View.VISIBLE : View.GONE);

        ShowItem.Goods goods = data.goods;
        goodsContentBoxV.setVisibility(goods == null ? View.GONE : View.VISIBLE);
        if (goods != null) {
            goodsPicV.loadView(goods.pic, R.color.image_def);
            goodsTitlev.setText(goods.title);
            goodsLikeNumV.setText(goods.likeNum);
            goodsPriceV.setText(goods.price);
        }

        zanPic.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        // Shows the number of comments carried, or "评论" when there are none.
        commentV.setText(data.getCommentList().size() > 0 ? data.getCommentList().size() + "" : "评论");
        applaudsCount.setVisibility(data.getApplaudCount() > 0 ? View.VISIBLE : View.GONE);
        applaudsCount.setText(data.getApplaudCount() + "人赞过");
        applaudsDataView.setData(data.applauds);
        // data.applauds must not be null here, since isEmpty is called on it.
        applaudboxs.setVisibility(data.applauds.isEmpty() ? View.GONE : View.VISIBLE);

        TextView[] comments = {firstComment, secondComment, thirdComment, forthComment, fifthComment};
        // bindComments fills up to five rows. commentMore shows only when there are more comments
        // than rows: 7 comments fill 5 rows and show it, while exactly 5 comments hide it.
        int commentCount = bindComments(comments, data);
        commentMore.setVisibility(commentCount > comments.length ? View.VISIBLE : View.GONE);
        commentBox.setVisibility(commentCount > 0 ? View.VISIBLE : View.GONE);
        // The block holding praisers and comments hides only when there are neither comments nor
        // praises.
        llBoxV.setVisibility(commentCount > 0 || data.getApplaudCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The text, the long-text title and the row itself all open the post's detail screen.
     */
    @OnClick({R.id.content, R.id.longcontent, R.id.item_view})
    public void itemClick() {
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    /**
     * "全文" opens the whole text in place; "more comments" opens the post at its comments.
     */
    @OnClick({R.id.content_more, R.id.comment_more})
    public void onClick(View view) {
        if (view.getId() == R.id.content_more) {
            contentOpen = !contentOpen;
            // Integer.MAX_VALUE lifts the line limit, and toggling again returns to 6 lines.
            contentV.setMaxLines(contentOpen ? Integer.MAX_VALUE : 6);
            contentMoreV.setText(contentOpen ? "收起" : "全文");
        } else {
            commentClick();
        }
    }

    @OnClick(R.id.applauds)
    public void applaudsClick() {
        // The post id is appended as a content_id query parameter to the praisers endpoint.
        UrlSchemeProxy.praiseMember(context).url(API.Show.allPraisePerson + "?content_id=" + getData().getId()).go();
    }

    @OnClick(R.id.comment)
    public void commentClick() {
        // Opens the same screen as itemClick, with jumpToComment(1) asking it to go to the
        // comments.
        UrlSchemeProxy.showView(context).id(getData().getId()).jumpToComment(1).go();
    }

    @OnClick(R.id.circle_name)
    public void circleNameClick() {
        UrlScheme.toUrl(context, getData().circleLink);
    }

    @OnClick(R.id.purchase)
    public void purchaseClick() {
        UrlScheme.toUrl(context, getData().goods.link);
    }

    /**
     * Praises the post, or takes the praise back, and redraws the row when the server agrees.
     */
    @OnClick(R.id.zan)
    public void zanClick() {
        // The request is sent from the login callback, and context must be an Activity for the
        // cast.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(getData().isApplaud() ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", getData().getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            return;
                        }
                        // The direction follows the flag read after the reply. For example, a
                        // praised post with count 3 goes to 2, has the user's own entry removed
                        // from applauds and becomes not praised. notifyChange is then called so
                        // the row reflects the new state.
                        boolean applaud = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (applaud ? -1 : 1));
                        if (applaud) {
                            getData().cancelMyApplaud();
                        } else {
                            getData().addMyApplaud();
                        }
                        getData().setApplaud(!applaud);
                        notifyChange();
                    }
                });
            }
        });
    }

    @OnClick(R.id.share)
    public void setShare(View view) {
        share((Activity) context, getData());
    }

    /**
     * Offers the post's first share info to every platform and to a chat, without the share card.
     */
    static void share(Activity activity, ShowItem item) {
        // Only the first share info is used. If there is none, no share window opens.
        List<ShowItem.ShareInfo> shareInfos = item.getSharedata();
        if (shareInfos == null || shareInfos.isEmpty()) {
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = shareInfos.get(0).getPicurl();
        share.url = shareInfos.get(0).getLinkurl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        // Chat sharing points at the post in the app's own scheme; for example, id 42 gives
        // appcode + "://showView?id=42".
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl = UrlScheme.appcode + "://showView?id=" + item.getId();
        SharePopWindow window = new SharePopWindow(activity, true);
        window.setShare(share);
        // The share window is shown with its share-card option hidden.
        window.hideShareCard();
        window.show(activity);
    }

    /**
     * Shows the first comments in the given rows, one each, hiding the rows left over; the number
     * of comments.
     */
    static int bindComments(TextView[] rows, ShowItem item) {
        // Returns the full list size, not the number of rows shown. For example, 3 comments with 5
        // rows show rows 0 to 2, hide 3 and 4, and return 3.
        int count = item.getCommentList().size();
        for (int i = 0; i < rows.length; i++) {
            rows[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i < count) {
                // Each row shows the author's name, a full-width colon and the text, passed
                // through TextFaceUtil.parseFaceLink. A comment whose getUser() returns null
                // throws NullPointerException here.
                rows[i].setText(TextFaceUtil.parseFaceLink(item.getCommentList().get(i).getUser().getName() + "：" + item.getCommentList().get(i).getContent()));
            }
        }
        return count;
    }
}
