/*
 * Fills the header of a circle's show list. bindView shows three recommended topics, each with a
 * name, an icon and its link stored as the TextView's tag, and hides the topic area when fewer
 * than three are given. A shared click listener reads that tag and opens it through UrlScheme. The
 * more-topics and hot-list clicks read the circle from the currently bound data. bindView leaves
 * the view unchanged for null data or a null circle, and otherwise hides the recommendation row,
 * its divider and the outer layout at the end.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.circle.show.model.ShowRecomment;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowIndexListHeadDataView extends DataView<ShowListHeadModel> {

    @BindView(R.id.layout)
    LinearLayout layout;


    @BindView(R.id.topic_top_line)
    View topicTopLineV;
    @BindView(R.id.topic_more)
    @ClickAlpha
    View topicMoreV;
    @BindView(R.id.topic_box)
    LinearLayout topicBox;


    /**
     * Three fixed topic slots; their count is why bindView needs at least three topics.
     */
    @BindViews({R.id.topic1, R.id.topic2, R.id.topic3})
    TextView topicsV[];

    /**
     * Icon slots paired by index with topicsV.
     */
    @BindViews({R.id.topic1_img, R.id.topic2_img, R.id.topic3_img})
    FrescoImageView topicsImgV[];

    @BindView(R.id.recomments)
    LinearLayout recommentsLine;
    @BindView(R.id.view_line)
    View viewLine;

    LayoutInflater inflater;

    private RecommentBox box;

    UserPreference preference;

    public ShowIndexListHeadDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = LayoutInflater.from(context);
        setView(this.inflater.inflate(R.layout.show_index_list_head_item, null));

        // Resolves the UserPreference instance through the Ioc container when the view is created.
        preference = Ioc.get(UserPreference.class);
    }

    @Override
    public void bindView(ShowListHeadModel data) {
        // Both early returns leave every view as the previous bind set it, topics included.
        if (data == null) {
            return;
        }
        if (data.getCircle() == null) {
            return;
        }
        List<IconName> topics = data.getTopicRecommend();
        // Only the first three topics are shown. A list of five fills slots 0 to 2 and ignores the
        // rest, while a list of two hides the topic box and its top line.
        if (topics == null || topics.size() < 3) {
            topicTopLineV.setVisibility(View.GONE);
            topicBox.setVisibility(View.GONE);
        } else {
            topicTopLineV.setVisibility(View.VISIBLE);
            topicBox.setVisibility(View.VISIBLE);
            for (int i = 0; i < topicsV.length; i++) {
                TextView tv = topicsV[i];
                // Topic names pass through TextFaceUtil.parseNoticeLink before display.
                tv.setText(TextFaceUtil.parseNoticeLink(topics.get(i).getName()));
                topicsImgV[i].loadView(topics.get(i).getIconPath(), R.color.image_def);
                tv.setOnClickListener(click);
                // The link is stored as the tag so the single shared listener can tell the three
                // topics apart.
                tv.setTag(topics.get(i).getLink());
            }
        }
        // These three views are hidden on every bind that gets past the early returns, whatever
        // the model holds.
        recommentsLine.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }


    /**
     * Field-initialised listener shared by all topic TextViews; it expects each tag to be a String
     * link.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            UrlScheme.toUrl(context, tag);
        }
    };

    @OnClick(R.id.topic_more)
    public void topicMoreClick(View v) {
        // Clicks are ignored while the more button is hidden or before a model with a circle has
        // been bound.
        if (topicMoreV.getVisibility() == View.GONE || getData() == null || getData().getCircle() == null) {
            return;
        }
        // Opens the all-topics screen for the bound circle, with the all-topic flag passed as the
        // string "true".
        UrlSchemeProxy.showAllTopics(context).circleId(getData().getCircle().getId()).isAllTopic("true").go();
    }

    View.OnClickListener zanClick = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    ShowRecomment show = (ShowRecomment) v.getTag();
                    show.is_applaud = !show.is_applaud;
                    ((ImageView) v).setImageResource(show.is_applaud ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                    Net net = Net.url(!show.is_applaud ? "https://app.example/mag/circle/v1/show/contentCancelApplaud"
                            : "https://app.example/mag/circle/v1/show/contentAddApplaud");
                    net.param("content_id", show.id);
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {

                        }
                    });
                }
            });

        }
    };

    static class RecommentBox {
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.play)
        ImageView playV;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.zan)
        ImageView zanV;

        RecommentBox(View view) {
            ButterKnife.bind(this, view);
            picV.setControllerListener(new ControllerListener() {
                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    if (animatable != null) {
                        tag.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, Object imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }
            });
        }
    }

    @OnClick(R.id.to_hot)
    public void toHot() {
        // Same guard as topicMoreClick: nothing happens until a model with a circle is bound.
        if (getData() == null || getData().getCircle() == null) {
            return;
        }
        Intent hotIntent = new Intent(context, ShowHotListActivity.class);
        // The id is joined with an empty string so the extra is stored as a String under
        // "circleId".
        hotIntent.putExtra("circleId", getData().getCircle().getId() + "");
        context.startActivity(hotIntent);
    }

}
