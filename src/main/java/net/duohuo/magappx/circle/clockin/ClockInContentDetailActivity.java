/*
 * Shows one check-in post as a list header above its paged comments, and lets a logged-in user add
 * a comment. The header is filled by its own request to API.Clock.clockIncontentList, separate
 * from the comment list. The comment list pages API.Clock.clockInshowComment with "content_id" and
 * "comment_id", and hands each CommentDataView the clock-in urls through a shared CommentInfo. A
 * new comment goes through CommentPostWindow, whose static callback posts it and then refreshes
 * the list.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInContentLists;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;

/**
 * One check-in post with its comments; "评论" in the bar writes a new comment.
 */
@SchemeName("punchCardContentView")
public class ClockInContentDetailActivity extends MagBaseActivity {
    @Extra
    String id;
    @Extra
    String comment_id;
    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("详情");
        final ClockInContentDataView head = new ClockInContentDataView(this);
        // The header is added before the adapter is set, which older Android ListView versions
        // require.
        listView.addHeaderView(head.getRootView());
        Net net = Net.url(API.Clock.clockIncontentList);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The result data is serialized back to a JSON string and parsed into
                    // ClockInContentLists; on failure the header stays unbound.
                    head.setData(JSON.parseObject(result.getData().toJSONString(), ClockInContentLists.class));
                }
            }
        });
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.setCommentUrl(API.Clock.clockInAddComment);
        commentInfo.setCommentApplaudAddUrl(API.Clock.clockInapplaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Clock.clockIncancelapplaudComment);
        commentInfo.setDeleteComment(API.Clock.clockIncommentDel);
        adapter = new DataPageAdapter(this, API.Clock.clockInshowComment, Comment.class, CommentDataView.class);
        // Every comment row reads the urls for adding, praising, unpraising and deleting from this
        // shared CommentInfo, so the rows act on check-in comments.
        adapter.set(CommentDataView.commenttag, commentInfo);
        adapter.param("content_id", id);
        // The comment_id from the opening link is sent along with the post id.
        adapter.param("comment_id", comment_id);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
        getNavigator().setActionText("评论", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });
    }

    void comment() {
        // Everything below runs inside the login callback, so the comment window is opened only
        // from onLogin.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The callback is a static field, so it is set right before the window starts;
                // whichever screen set it last receives the result.
                CommentPostWindow.callBack = new CommentPostWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pic, String users, int uploadType, RichContent.Pic picVideo) {
                        Net net = Net.url(API.Clock.clockInAddComment);
                        net.param("content_id", id);
                        net.param("content", content);
                        net.param("pics", pic);
                        net.param("users", users);
                        // The post carries the post id, text, pictures and users; on success, the
                        // comment list is refreshed to show the new comment.
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    adapter.refresh();
                                }
                            }
                        });
                    }
                };
                startActivity(new Intent(ClockInContentDetailActivity.this, CommentPostWindow.class));
            }
        });
    }
}
