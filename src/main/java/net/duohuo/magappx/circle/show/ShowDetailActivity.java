/*
 * Shows one show post as a list whose four header views (post head, share block, gifts and hot
 * comments) sit above the paged comment list. onCreate builds the headers and the comment adapter,
 * then starts the first comment page and loadDetail, which fills the headers and the bar from one
 * request. The gift view calls loadDetail again after a gift. The bar's follow button goes through
 * headDataView, and the comment button goes through CommentPostWindow. item stays null until the
 * first successful detail load.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.circle.show.dataview.ShowDetailHeadDataView;
import net.duohuo.magappx.circle.show.dataview.ShowDetailShareDataView;
import net.duohuo.magappx.circle.show.dataview.ShowGiveGiftDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A show post ("id") with its sharing block and comments; the bar shows the author with a follow
 * button. "jumpToComment" opens it at the comments.
 */
@SchemeName("showView")
public class ShowDetailActivity extends MagBaseActivity {
    @Extra
    String id;
    @Extra
    String jumpToComment;
    @Extra
    String comment_id;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.navi_back_text)
    TextView textBack;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;
    @BindView(R.id.icons)
    FrescoImageView icons;
    @BindView(R.id.attention)
    TextView textAttention;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.manage)
    View manageV;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.navigator_bg)
    int navigatorBg;

    ShowDetailHeadDataView headDataView;

    ShowDetailShareDataView shareDataView;

    ShowGiveGiftDataView giftDataView;

    ShowHotCommentDataView hotDataView;

    DataPageAdapter adapter;

    ShowItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_detail_activity);
        manageV.setVisibility(View.GONE);
        iconNaviBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headDataView = new ShowDetailHeadDataView(this);
        listview.addHeaderView(headDataView.getRootView());
        shareDataView = new ShowDetailShareDataView(this);
        listview.addHeaderView(shareDataView.getRootView());
        // The head view is handed the bar's follow text view, and attionV below passes bar clicks
        // to the same head view.
        headDataView.barAttentionV = textAttention;
        giftDataView = new ShowGiveGiftDataView(this);
        listview.addHeaderView(giftDataView.getRootView());
        giftDataView.setOnGiftViewListener(new ShowGiveGiftDataView.OnGiftViewListener() {
            @Override
            public void onGiftViewListener() {
                // A gift fetches the whole detail again. When jumpToComment is set, this also
                // jumps to the comments again.
                loadDetail();
            }
        });
        hotDataView = new ShowHotCommentDataView(this);
        listview.addHeaderView(hotDataView.getRootView());
        // CommentInfo carries the show endpoints for adding, applauding, un-applauding and
        // deleting comments. It is stored on the adapter under CommentDataView.commenttag so each
        // comment row can reach them.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setCommentUrl(API.Show.commentAdd);
        commentInfo.setCommentApplaudAddUrl(API.Show.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Show.cancelApplaudComment);
        commentInfo.setDeleteComment(API.Show.deleteComment);
        adapter = new DataPageAdapter(this, API.Show.commentListv2, Comment.class, CommentDataView.class);
        adapter.set(CommentDataView.commenttag, commentInfo);
        // The hot comment header works with the same adapter as the comment list.
        hotDataView.setAdapter(adapter);
        adapter.param("content_id", id);
        // The answer says whether a comment opens with its replies.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Every loaded page updates is_open_comment_lzl on the adapter, but the hot list
                // is read only from page 1, so later pages leave the hot comments as they are.
                adapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(), "is_open_comment_lzl"));
                if (page == 1) {
                    hotDataView.setData(SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"), Comment.class));
                }
            }
        });
        listview.setAutoLoad();
        listview.setAdapter(adapter);
        adapter.next();
        // Comments and detail are requested separately, and the headers stay empty until
        // loadDetail gets an answer.
        loadDetail();
    }

    /** Reads the post with its gifts, again after a gift is given. */
    void loadDetail() {
        Net net = Net.url(API.Show.showViewv2);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing changes: item keeps its last value, null on the first load,
                // and the headers stay as they were.
                if (!result.success()) {
                    return;
                }
                // The same data is read twice: as ShowItem for the head and bar, and as ShowDetail
                // for the share block. The "gift" object goes to the gift view as raw JSON.
                String data = result.getData().toJSONString();
                item = JSON.parseObject(data, ShowItem.class);
                headDataView.setData(item);
                shareDataView.setData(JSON.parseObject(data, ShowDetail.class));
                giftDataView.setData(result.getData().getJSONObject("gift"));
                if (item.getUser() != null) {
                    icons.loadView(item.getUser().getHead(), R.drawable.default_avatar, true);
                    // The certificate badge shows only when the author has a cert picture URL.
                    headTag.setVisibility(item.getUser().getCertPicUrl() == null ? View.GONE : View.VISIBLE);
                    headTag.loadView(item.getUser().getCertPicUrl(), R.color.image_def);
                    naviTitle.setText(item.getUser().getName());
                    // The author's id is written under "ISHOUSE" in CacheUtils on every successful
                    // load.
                    CacheUtils.putInt(ShowDetailActivity.this, "ISHOUSE", item.getUser().getId());
                }
                // The follow text is set from item even when the post has no user.
                textAttention.setText(item.isFollow ? "已关注" : "关注");
                // "1" and "true" both count. The jump runs after each successful detail load
                // rather than in onCreate.
                if ("1".equals(jumpToComment) || "true".equals(jumpToComment)) {
                    commentLocation();
                }
            }
        });
    }

    @OnClick({R.id.icons, R.id.navi_title})
    public void onClick() {
        // Taps on the avatar or name do nothing until the detail has loaded with a user.
        if (item != null && item.getUser() != null) {
            UrlSchemeProxy.userHome(this).userId(item.getUser().getId()).go();
        }
    }

    @OnClick(R.id.attention)
    public void attionV(View view) {
        headDataView.attionV(view);
    }

    @OnClick(R.id.comment_view)
    public void commentLocation() {
        // getHeaderViewsCount counts every header view, so selecting that position lands on the
        // first comment row below the four headers.
        listview.setSelection(listview.getHeaderViewsCount());
    }

    /**
     * Writes a comment on the post; the comments reload when it is sent.
     */
    @OnClick(R.id.comment)
    public void commentClick() {
        // The callback goes into CommentPostWindow's static field before the window is started.
        // Only content, pic and users are sent, with content_id tying the comment to this post.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentPostWindow.callBack = new CommentPostWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pic, String users, int uploadType, RichContent.Pic picVideo) {
                        Net net = Net.url(API.Show.commentAdd);
                        net.param("content_id", id);
                        net.param("content", content);
                        net.param("pics", pic);
                        net.param("users", users);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // A comment that was sent reloads the comment list so it
                                    // appears.
                                    adapter.refresh();
                                }
                            }
                        });
                    }
                };
                startActivity(new Intent(ShowDetailActivity.this, CommentPostWindow.class));
            }
        });
    }
}
