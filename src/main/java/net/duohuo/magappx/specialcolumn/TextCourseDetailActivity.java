/*
 * Builds one list whose headers are the title view and, once loaded, a WebView with the text, and
 * whose rows are the content's comments. loadContent fetches the content, decides whether it may
 * be viewed, toggles the buy bar and then refreshes the comments; buying ends by reloading the
 * content, and posting a comment by reloading the comments. Subclasses change the screen through
 * layoutId() and showContent(), which onCreate and loadContent call, so their layouts need the
 * views bound here.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDataView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnVideoTitleDataView;

/**
 * An article of a paid column ("contentId"): its title and author, its text (only the
 * description until it is bought), a buy button for paid content and the comments under it, or
 * only the comment of "comment_id". Buying and commenting need a login. The video and audio
 * contents build on this screen.
 */
@SchemeName("columnArticleView")
public class TextCourseDetailActivity extends MagBaseActivity {

    @Extra(def = "")
    String contentId;
    @Extra
    String comment_id;

    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.buy_layout)
    View buylayoutV;
    @BindView(R.id.buy)
    TextView buyV;

    IncludeEmptyAdapter adapter;
    ColumnVideoTitleDataView titleDataView;
    /**
     * Created lazily by showContent, so it stays null in subclasses that override showContent
     * without calling super.
     */
    WebView contentV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() is called here so the video screen can supply its own layout while keeping
        // this setup.
        setContentView(layoutId());
        setTitle("详情");
        titleDataView = new ColumnVideoTitleDataView(this);
        listV.addHeaderView(titleDataView.getRootView());
        // These URLs travel with the adapter under "commenttag", where each ColumnCommentDataView
        // reads them for replying, applauding and deleting.
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply);
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud);
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud);
        commentInfo.setDeleteComment(API.SpecialColumn.commentDelete);
        adapter = new IncludeEmptyAdapter(this, API.SpecialColumn.commentList, Comment.class, ColumnCommentDataView.class);
        adapter.set("commenttag", commentInfo);
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "暂无评论");
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.comment_replies_pic_default);
        // type 1 with type_id asks for the comments of this content; commentClick posts the same
        // pair.
        adapter.param("type", 1);
        adapter.param("type_id", contentId);
        if (!TextUtils.isEmpty(comment_id)) {
            adapter.param("comment_id", comment_id);
        }
        listV.setAutoLoad();
        listV.setAdapter(adapter);
        // The comment list is not fetched here; loadContent refreshes it after the content
        // arrives.
        loadContent();
    }

    int layoutId() {
        return R.layout.text_course_detail_activity;
    }

    void loadContent() {
        Net.url(API.SpecialColumn.contentView).param("content_id", contentId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure only a toast shows, leaving the buy bar and content headers as they
                // were.
                if (!result.success() || result.getData() == null) {
                    showToast(result.msg());
                    return;
                }
                JSONObject content = result.getData();
                titleDataView.setData(content);
                // Stores the author's user_id, read from the nested user object, in the cache
                // under ISHOUSE.
                CacheUtils.putInt(TextCourseDetailActivity.this, "ISHOUSE", SafeJsonUtil.getInteger(content, "user.user_id"));
                // Viewable when free or when can_view is set: need_buy true with can_view false
                // hides the text behind the buy bar, while need_buy false shows it whatever
                // can_view says.
                boolean canView = !SafeJsonUtil.getBoolean(content, "need_buy") || SafeJsonUtil.getBoolean(content, "can_view");
                buylayoutV.setVisibility(canView ? View.GONE : View.VISIBLE);
                buyV.setText("购买 " + SafeJsonUtil.getString(content, "price"));
                showContent(content, canView);
                adapter.refresh();
            }
        });
    }

    void showContent(JSONObject content, boolean canView) {
        // Added as a header only once, so the reload after a purchase replaces the page in the
        // same WebView instead of stacking a second one.
        if (contentV == null) {
            contentV = new WebView(this);
            listV.addHeaderView(contentV);
        }
        // With canView the full content HTML loads, otherwise only the des field.
        contentV.loadDataWithBaseURL(null, SafeJsonUtil.getString(content, canView ? "content" : "des"), "text/html", "utf-8", null);
    }

    @OnClick(R.id.buy)
    public void onBuy() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The buy request carries the content_id and goes to the pay popup. On success the
                // content is fetched again, so canView is recomputed and the text unlocks.
                PayPopWindow.payOrder(TextCourseDetailActivity.this, Net.url(API.SpecialColumn.buyContent).param("content_id", contentId), new MagPayer.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        loadContent();
                    }

                    @Override
                    public void onFail(int state, String msg) {
                    }
                });
            }
        });
    }

    @OnClick(R.id.comment)
    public void commentClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The callback is a static field read by CommentPopWindow, so it is set before
                // that activity starts; whichever screen set it last receives the result.
                CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pics, String users, int type, RichContent.Pic pic) {
                        Net net = Net.url(API.SpecialColumn.commentReply);
                        net.param("type", 1);
                        net.param("type_id", contentId);
                        net.param("content", content);
                        if (!TextUtils.isEmpty(users)) {
                            net.param("users", users);
                        }
                        // type 1 sends picture ids in pics. type 2 sends a video id with its
                        // thumbnail as pics, and only when pic is present.
                        if (type == 1) {
                            net.param("pics", pics);
                        }
                        if (type == 2 && pic != null) {
                            net.param("video", pic.videoAid);
                            net.param("pics", pic.thumbAid);
                        }
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // After a successful post the cached commentKey text is
                                    // cleared and commentAtUsers reset to an empty JSON array,
                                    // then the comments reload.
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, "[]");
                                    adapter.refresh();
                                }
                            }
                        });
                    }
                };
                startActivity(new Intent(getActivity(), CommentPopWindow.class).putExtra("picupload", "open").putExtra("uploadType", "1"));
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    @OnClick(R.id.comment_view)
    public void commentLocation() {
        // Scrolls to the first comment row, just past the title and content headers.
        listV.setSelection(listV.getHeaderViewsCount());
    }
}
