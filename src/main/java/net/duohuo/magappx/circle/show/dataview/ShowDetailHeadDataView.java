/*
 * Builds the head of a post's detail screen from one ShowItem. The constructor inflates the
 * layout, puts a ShowPicBoxDataView in detail mode just before the pic_box placeholder and hooks a
 * BeanAdapter of circles to the linear list. bindView then shows or hides each part by whether its
 * field is empty. The applaud and follow actions go through UserApi.afterLogin and post to the
 * server. Only on success do they flip the flag in the bound ShowItem and redraw their button, so
 * the model always matches what the next bind would show. barAttentionV can be set from outside to
 * mirror the follow text.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.view.LinearListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Head of a show post's detail: title, text, pictures or video, time and reads, place, goods, the
 * circles it was posted in and the follow button of its author.
 */
public class ShowDetailHeadDataView extends DataView<ShowItem> {
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.location_name)
    TextView locationNameV;
    @BindView(R.id.location_box)
    LinearLayout locationBoxV;
    @BindView(R.id.applauds)
    TextView applaudsV;
    @BindView(R.id.linearlayout)
    LinearListView linearListV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.ll_goods)
    LinearLayout llGoodsV;
    @BindView(R.id.good_pic)
    FrescoImageView goodPicV;
    @BindView(R.id.good_title)
    TextView goodTitleV;
    @BindView(R.id.good_cost)
    TextView goodCostV;
    @BindView(R.id.good_des_hint)
    TextView goodDesHintV;
    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_like_num)
    TextView goodsLikeNumV;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(R.id.attention)
    TextView attentionV;
    @BindView(R.id.circle_name_bottom)
    TextView circleNameBottomV;
    @BindView(R.id.circle_view)
    View circleView;
    @BindView(R.id.commentboxtop)
    View smallTopV;
    @BindView(R.id.titleline)
    View titleLineV;
    @BindView(R.id.pic_box)
    View picBox;
    @BindView(R.id.pic_box_show)
    View showPicBox;
    @BindView(R.id.circle_box)
    View cirlceBoxV;
    @BindView(R.id.user_label_box)
    View userLabelBoxV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.purchase)
    View purchaseV;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.link)
    int link;

    /**
     * Owns the pictures inserted beside picBox; it is created once in the constructor and refilled
     * on every bind.
     */
    ShowPicBoxDataView picBoxDataView;

    /**
     * Holds the circles of the current post. bindView clears and refills its values, so rows never
     * carry over from an earlier item.
     */
    BeanAdapter<CircleItem> circleAdapter;

    /** The follow button of the screen's bar, which shows the same state. */
    public TextView barAttentionV;

    public ShowDetailHeadDataView(Context context) {
        super(context);
        // picBox is read on the next line, so the bound views must be ready once setView returns.
        setView(LayoutInflater.from(context).inflate(R.layout.show_detail_head_data_view, null));
        ViewGroup parent = (ViewGroup) picBox.getParent();
        // Inflated against the parent for its layout params but not attached, then inserted at
        // picBox's index so the pictures sit right before the placeholder.
        View pics = LayoutInflater.from(context).inflate(R.layout.show_pic_box, parent, false);
        parent.addView(pics, parent.indexOfChild(picBox));
        picBoxDataView = new ShowPicBoxDataView(context, pics);
        picBoxDataView.detailMode(true);
        // The picture box is sized to the display width minus IUtil.dip2px(context, 20).
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
        circleAdapter = new BeanAdapter<>(context, ShowDetailHeadCircleDataView.class);
        linearListV.setAdapter(circleAdapter);
        purchaseV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from the bound post's goods at click time, not when the
                // listener is set.
                UrlScheme.toUrl(getContext(), getData().goods.link);
            }
        });
        applaudsV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applaudClick();
            }
        });
    }

    /**
     * Applauds the post, or takes the applaud back; the count changes when the server agrees.
     */
    public void applaudClick() {
        // The request is sent from the login callback, and context must be an Activity for the
        // cast.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current flag picks the endpoint: an applauded post is sent to cancel, any
                // other post to add.
                Net net = Net.url(getData().isApplaud() ? API.Show.cancelApplaud : API.Show.addApplaud);
                net.param("content_id", getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On a failed reply neither the model nor the button changes.
                        if (!result.success()) {
                            return;
                        }
                        // The flag is read again after the reply to choose the direction. For
                        // example, an applauded post with count 5 becomes 4 and not applauded. A
                        // resulting count of 0 shows "赞" instead of a number.
                        boolean applaud = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (applaud ? -1 : 1));
                        getData().setApplaud(!applaud);
                        applaudsV.setText(getData().getApplaudCount() > 0 ? getData().getApplaudCount() + "" : "赞");
                        applaudsV.setSelected(!applaud);
                    }
                });
            }
        });
    }

    @Override
    public void bindView(ShowItem data) {
        // The title and its separator line go together: both hide when the title is null or empty.
        titleV.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        titleLineV.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        titleV.setText(data.title);
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(data.getContentSpannable());
        timeV.setText(data.getCreateTimeStr());
        clickNumberV.setText("阅读 " + data.click);
        // For a video post, the first picture is given the video URL as its thumbnail source. A
        // video post with no pictures marks nothing.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getPics() != null && data.getPics().size() > 0) {
            data.getPics().get(0).setVideoThumbnail(data.getVideoUrl());
        }
        picBoxDataView.getRootView().setVisibility(View.VISIBLE);
        // Integer.parseInt throws NumberFormatException when data.id is not a decimal integer.
        picBoxDataView.setContentId(Integer.parseInt(data.id));
        picBoxDataView.setData(data.getPics());
        locationBoxV.setVisibility(TextUtils.isEmpty(data.locationName) ? View.GONE : View.VISIBLE);
        locationNameV.setText(data.locationName);

        ShowItem.Goods goods = data.goods;
        // Both goods layouts hide together when the post has no goods. Their views are only
        // written when goods exists.
        llGoodsV.setVisibility(goods == null ? View.GONE : View.VISIBLE);
        goodsContentBoxV.setVisibility(goods == null ? View.GONE : View.VISIBLE);
        if (goods != null) {
            goodPicV.loadView(goods.pic, R.color.image_def);
            goodTitleV.setText(goods.title);
            goodCostV.setText(goods.price);
            goodDesHintV.setText(goods.likeNum);
            goodsPicV.loadView(goods.pic, R.color.image_def);
            goodsTitlev.setText(goods.title);
            goodsLikeNumV.setText(goods.likeNum);
            goodsPriceV.setText(goods.price);
        }

        // circleView depends only on circleName, while the circle list box depends on the circles
        // list, so either can show without the other.
        boolean hasCircle = !TextUtils.isEmpty(data.circleName);
        circleView.setVisibility(hasCircle ? View.VISIBLE : View.GONE);
        circleNameV.setText(data.circleName);
        circleNameBottomV.setText(data.circleName);
        // Clearing before adding keeps a rebind from appending the circles twice; a null circles
        // list leaves the adapter empty.
        circleAdapter.getValues().clear();
        if (data.circles != null) {
            circleAdapter.getValues().addAll(data.circles);
        }
        circleAdapter.notifyDataSetChanged();
        // Checked after notifyDataSetChanged so the count reflects the refilled values. With no
        // circles, the whole box hides.
        cirlceBoxV.setVisibility(circleAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);

        applaudsV.setText(data.getApplaudCount() > 0 ? data.getApplaudCount() + "" : "赞");
        applaudsV.setSelected(data.isApplaud());
        // Counts only the comments carried in the item's list; for example, a list of 3 shows
        // "3条评论".
        commentV.setText(data.getCommentList().size() + "条评论");
        setAttention(data.isFollow);
    }

    /**
     * The followed state gets link-colored text on the unattention shape. The not-followed state
     * gets white text on the attention shape.
     */
    void setAttention(boolean follow) {
        attentionV.setText(follow ? "已关注" : "关注");
        attentionV.setTextColor(follow ? link : white);
        attentionV.setBackgroundResource(follow ? R.drawable.shape_rectange_unattention : R.drawable.shape_rectange_attention);
    }

    /**
     * Both circle name views, the top one and circle_name_bottom, open the same circleLink.
     */
    @OnClick(R.id.circle_name)
    public void circleClick() {
        UrlScheme.toUrl(context, getData().circleLink);
    }

    @OnClick(R.id.circle_name_bottom)
    public void circleNameClick() {
        UrlScheme.toUrl(context, getData().circleLink);
    }

    /**
     * Follows the post's author, or stops following; the button (and the clicked one) changes when the server agrees.
     */
    @OnClick(R.id.attention)
    public void attionV(final View view) {
        // Nothing happens without a bound item or an author, since the request needs the author's
        // id.
        if (getData() == null || getData().getUser() == null) {
            return;
        }
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is chosen by the flag before the request: followed goes to
                // fansRemove, not followed to fansAdd.
                Net net = Net.url(getData().isFollow ? API.User.fansRemove : API.User.fansAdd);
                net.param("user_id", getData().getUser().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The flag is toggled only after a successful reply, and then the
                            // button is redrawn from it.
                            getData().isFollow = !getData().isFollow;
                            setAttention(getData().isFollow);
                            // The screen's bar has a follow button of its own that hands its clicks here.
                            if (barAttentionV != null) {
                                // Only the text is copied; the bar button's color and background
                                // are left as they are.
                                barAttentionV.setText(attentionV.getText());
                            }
                        }
                    }
                });
            }
        });
    }
}
