/*
 * Shows one special-column comment, passed as JSON in the headComment extra, above a paged list of
 * its replies, and lets the logged-in user post a reply. onCreate parses the head comment and
 * points IncludeEmptyAdapter at the reply-list endpoint with that comment's id. It then stacks
 * three header views (the comment, a divider, a sort chooser) and loads page one. The shared
 * commentInfo holds the endpoints used by the list rows (via "commenttag") and by commentClick
 * when posting. Page one's response replaces the header comment, sort changes refresh the list,
 * and a successful post clears the cached draft and reloads replies.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowCommentDetailChoiceDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDetailDataView;

public class ColumnCommentDetailActivity extends MagBaseActivity {

    @Extra()
    String headComment;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.comment)
    TextView commentV;
    IncludeEmptyAdapter adapter;

    /**
     * Shared by the adapter, which receives it as "commenttag", and by the reply post, which reads
     * its comment URL; setVideoDataComment fills it before the first load.
     */
    CommentInfo commentInfo = new CommentInfo();
    CommentDetail commentDetail;
    String detailType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_comment_detail_activity);
        commentDetail = SafeJsonUtil.parseBean(headComment, CommentDetail.class);
        setTitle("评论详情");

        listview.setBackgroundResource(R.color.white);
        final ColumnCommentDetailDataView commentDetailDataView = new ColumnCommentDetailDataView(getActivity());
        commentDetailDataView.setData(commentDetail);
        final ShowCommentDetailChoiceDataView choiceView = new ShowCommentDetailChoiceDataView(this);
        // The chooser receives 2 as its data; of its callbacks, only order acts on this screen.
        choiceView.setData(2);
        String url = API.SpecialColumn.replyList;
        adapter = new IncludeEmptyAdapter(getActivity(), url, CommentDetail.class, ColumnCommentDetailDataView.class);
        commentDetailDataView.setAdapter(adapter);
        // When commentDetail is null, no comment_id is set and the reply prompt keeps its layout
        // text; the same null check guards the post parameters in commentClick.
        if (commentDetail != null) {
            adapter.param("comment_id", commentDetail.getId());
            if (commentDetail.getUser() != null) {
                commentV.setText("回复" + commentDetail.getUser().getName() + ":");
            }
        }
        // Must run after the adapter exists, because it writes "commenttag" into the adapter.
        setVideoDataComment();
        adapter.set(adapter.EMPTY_KEY_HINT, "暂无回复");
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.comment_replies_pic_default);
        adapter.set("listView", listview);
        // Headers are added before setAdapter, in display order: comment, divider line, sort
        // chooser.
        listview.addHeaderView(commentDetailDataView.getRootView());
        listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line, null));
        listview.addHeaderView(choiceView.getRootView());
        listview.setAdapter(adapter);

        adapter.next();
        listview.setAutoLoad();
        UserPreference userPreference = Ioc.get(UserPreference.class);
        // The avatar beside the reply prompt is the current user's, not the comment author's.
        headV.loadView(userPreference.head, R.drawable.default_user, true);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only the first page's response is used to refresh the head comment; it replaces
                // the header data and hides that view's reply box.
                if (page == 1) {
                    Result result = task.getResult();
                    if (result.success()) {
                        CommentDetail comment = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                        commentDetailDataView.setData(comment);
                        commentDetailDataView.setReplyBoxVisible(false);
                    }
                }
            }
        });

        choiceView.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
            @Override
            public void order(boolean up) {
                // Sort is sent as "asc" or "desc", and refresh reloads the list with the new
                // value.
                adapter.param("sort", ((up ? "asc" : "desc")));
                adapter.refresh();
            }

            @Override
            public void isHot(boolean hot) {

            }

            @Override
            public void isPoster(boolean isPoster) {

            }
        });
    }

    private void setShowDataComment() {
        //圈子评论模型
        commentInfo.setCommentUrl("https://app.host.example/mag/circle/v2/show/contentAddComment");
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud);
        //取消赞的接口
        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud);
        //删除评论
        commentInfo.setDeleteComment(API.SpecialColumn.commentDelete);
        adapter.set("commenttag", commentInfo);
    }
    /**
     * Fills the comment-level applaud fields (setCommentApplaudAddUrl, setCommentApplaudCancelUrl)
     * and points posting at the column reply endpoint.
     */
    private void setVideoDataComment() {
        //视频评论模型
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply);
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud);
        //取消赞接口
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud);
        //删除评论
        commentInfo.setDeleteComment(API.SpecialColumn.commentDelete);
        adapter.set("commenttag", commentInfo);
    }

    @OnClick(R.id.comment)
    public void commentClick() {
        // The body runs only once the user is logged in. The reply window is a separate Activity
        // that reports back through the static CommentPopWindow.commentCallBack assigned below.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent i = new Intent(getActivity(), CommentPopWindow.class);
                i.putExtra("picupload", "open");
                i.putExtra("uploadType", "1");
                if (commentDetail != null && commentDetail.getUser() != null) {
                    i.putExtra("hint", "回复" + commentDetail.getUser().getName() + ":");
                }
                // Assigned before startActivity so the window can call it on submit; because it is
                // a static field, any later assignment replaces this callback.
                CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content,String picsParam,String users,int uploadType, RichContent.Pic pic) {
                        UserPreference userPreference = Ioc.get(UserPreference.class);
                        Net net = Net.url(commentInfo.getCommentUrl());
                        // Content is posted with type 1 and, when the head comment is known, with
                        // its content id as type_id and its id as comment_id.
                        net.param("type", 1);
                        net.param("content", content);
                        if (commentDetail != null) {
                            net.param("type_id", commentDetail.getContentId());
                            net.param("comment_id", commentDetail.getId());
                        }
                        // uploadType 1 sends picture ids from picsParam. uploadType 2 sends a
                        // video with its thumbnail as pics, but only when pic is present. Any
                        // other value sends text only.
                        if(uploadType == 1){
                            net.param("pics", picsParam);
                        }
                        if(uploadType == 2 && pic != null){
                            net.param("video", pic.videoAid);
                            net.param("pics", pic.thumbAid);
                        }
                        // The auth value from FMAgent.onEvent is added only when the
                        // android_partner_key string resource is non-empty.
                        String androidkey = Ioc.getApplicationContext().getString(R.string.android_partner_key);
                        if (!TextUtils.isEmpty(androidkey)) {
                            net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                        }
                        if (!TextUtils.isEmpty(users)) {
                            net.param("users", users);
                        }
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // A failed post leaves the cached draft and @-users in place and
                                // does not reload the list.
                                if (result.success()) {
                                    // On success the draft text and @-user cache are cleared and
                                    // the reply list is reloaded.
                                    CommentDetail commentDetail = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                                    commentDetail.setReplyInfo(null);
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                    adapter.refresh();
                                }
                            }
                        });
                    }
                };
                getActivity().startActivity(i);
                // Replaces the default activity transition with a fade for the reply window.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }
}
