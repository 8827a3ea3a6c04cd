/*
 * Shows one comment as a list header above a paged list of its replies, and lets the logged-in
 * user post a new reply. onCreate parses the headComment extra into commentDetail, uses detailType
 * to pick the reply-list endpoint and the comment URLs ("1" for video, anything else for show),
 * and passes content_id and comment_id to the adapter. When the first page loads, the comment
 * returned by the server replaces the header's copy. commentClick opens CommentPopWindow after
 * login and registers a static callback that posts the reply to commentInfo's URL and appends the
 * returned comment to the list.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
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

public class ShowCommentDetailActivity extends MagBaseActivity {

	@BindView(R.id.listview)
    MagListView listview;
    /**
     * The head comment. Its content id and comment id are sent both when loading replies and when
     * posting a reply.
     */
    CommentDetail commentDetail;
    @Extra
    String headComment;
    @BindView(R.id.head)
    FrescoImageView headV;
    /**
     * Holds the add, applaud, cancel-applaud and delete URLs. The adapter receives it under
     * "commenttag", and the reply callback reads its comment URL.
     */
    CommentInfo commentInfo = new CommentInfo();
    @BindView(R.id.comment)
    TextView commentV;
    /**
     * "1" selects the video endpoints. Any other value, including the default "0", selects the
     * show endpoints.
     */
    @Extra(def = "0")
    String detailType;
	IncludeEmptyAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_comment_detail_activity);
        // Parsing can yield null; later code, including the reply callback in commentClick,
        // guards on commentDetail.
        commentDetail = SafeJsonUtil.parseBean(headComment, CommentDetail.class);
        setTitle("评论详情");
        listview.setBackgroundResource(R.color.white);


        // The header view starts with the intent's copy of the comment, which may be null. The
        // first page's response replaces it later.
        CommentDetailDataView   commentDetailDataView = new CommentDetailDataView(getActivity());
        commentDetailDataView.setData(commentDetail);
        ShowCommentDetailChoiceDataView showCommentDetailChoiceDataView= new ShowCommentDetailChoiceDataView(this); //评论选择view
        showCommentDetailChoiceDataView.setData(2);
        // For example, detailType "1" loads replies from API.Video.videoReplyList, while "0" or
        // "2" uses API.Show.commentDetail.
        String api= "1".equals(detailType)?  API.Video.videoReplyList:API.Show.commentDetail;
        adapter = new IncludeEmptyAdapter(getActivity(), api, CommentDetail.class,CommentDetailDataView.class); //显示的子评论列表
        commentDetailDataView.setAdapter(adapter);
        // Without a parsed comment, no content_id or comment_id is sent, and the reply box keeps
        // its layout text.
        if(commentDetail!=null) {
            adapter.param("content_id", commentDetail.getContentId());
            adapter.param("comment_id", commentDetail.getId());
            if(commentDetail.getUser()!=null) {
                commentV.setText("回复" + commentDetail.getUser().getName() + ":");
            }
        }

        // This must run after the adapter exists, because both setters store commentInfo on the
        // adapter.
        if("1".equals(detailType)){
            setVideoDataComment();
        }else{
            setShowDataComment();
        }

        // These keys set the hint text, the picture and the list the adapter uses for its empty
        // state when there are no replies.
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.comment_replies_pic_default);
        adapter.set("listView",listview);

        // The headers stack in this order: the comment, a divider line, then the sort choice view.
        listview.addHeaderView(commentDetailDataView.getRootView());
        listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line,null));
        listview.addHeaderView(showCommentDetailChoiceDataView.getRootView());
        listview.setAdapter(adapter);
        // Requests the first page, which also triggers the page-1 header update below.
        adapter.next();

        listview.setAutoLoad();
        // The avatar beside the reply box is the current user's, not the comment author's.
        headV.loadView(Ioc.get(UserPreference.class).head, R.drawable.default_user,true);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 refreshes the header. Later pages only add replies, and a failed
                // load leaves the header as it was.
                if(page!=1){
                    return;
                }
                if(!task.getResult().success()){
                    return;
                }
                JSONObject res = task.getResult().json();
                commentDetailDataView.setData(SafeJsonUtil.parseBean(res.getString("comment"), CommentDetail.class));
                // The header comment's own reply box is hidden on this screen, because replies are
                // written through the bottom comment view.
                commentDetailDataView.setReplyBoxVisible(false);
            }
        });
        // Only the sort callback acts: true sends sort=asc and false sends sort=desc, then the
        // list reloads. The hot and poster choices are ignored.
        showCommentDetailChoiceDataView.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {

            @Override
            public void order(boolean upOrDown) {
                adapter.param("sort",upOrDown?"asc":"desc");
                adapter.refresh();
            }

            @Override
            public void isHot(boolean ishot) {

            }

            @Override
            public void isPoster(boolean isPoster) {

            }

        });
    }

    /**
     * Endpoints for show comments. They are used whenever detailType is not "1".
     */
    private void setShowDataComment(){
        commentInfo.setCommentUrl("https://app.community-portal.example/mag/circle/v2/show/contentAddComment");
        commentInfo.setCommentApplaudAddUrl("https://app.community-portal.example/mag/circle/v1/show/applaudComment");
        commentInfo.setCommentApplaudCancelUrl("https://app.community-portal.example/mag/circle/v1/show/cancelApplaudComment");
        commentInfo.setDeleteComment("https://app.community-portal.example/mag/circle/v1/Show/commentDelete");
        adapter.set("commenttag",commentInfo);
    }

    /**
     * Endpoints for video comments, taken from API.Video.
     */
    private void setVideoDataComment(){
        commentInfo.setCommentUrl(API.Video.contentAddComment);
        commentInfo.setCommentApplaudAddUrl(API.Video.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Video.cancelApplaudComment);
        commentInfo.setDeleteComment(API.Video.deleteComment);
        adapter.set("commenttag",commentInfo);
    }

	@OnClick(R.id.comment)
    public void commentClick() {
        // Everything below runs in the login callback, so replies are only sent by a logged-in
        // user.
        UserApi.afterLogin(this,new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent commentIntent = new Intent(ShowCommentDetailActivity.this.getActivity(), CommentPopWindow.class);
                commentIntent.putExtra("picupload","open");
                commentIntent.putExtra("uploadType","1");
                if(commentDetail!=null && commentDetail.getUser()!=null) {
                    commentIntent.putExtra("hint", "回复" + commentDetail.getUser().getName() + ":");
                }
                // The callback is stored in a static field of CommentPopWindow, so it must be
                // assigned before the popup starts. Each click replaces the previous callback.
                CommentPopWindow.commentCallBack= new CommentPopWindow.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String comment, String pics, String uids, int type, RichContent.Pic vPic) {
                        UserPreference userPreference = Ioc.get(UserPreference.class);
                        // The URL comes from commentInfo, which onCreate filled for either show or
                        // video.
                        Net net = Net.url(commentInfo.getCommentUrl());
                        net.param("content", comment);
                        if(commentDetail!=null) {
                            net.param("content_id", commentDetail.getContentId());
                            net.param("comment_id",commentDetail.getId());
                        }
                        // Type 1 sends the uploaded picture ids. Type 2 with a video sends the
                        // video id and sends its thumbnail id as pics.
                        if(type==1){
                            net.param("pics",pics);
                        }
                        if(type==2 && vPic!=null){
                            net.param("video",vPic.videoAid);
                            net.param("pics",vPic.thumbAid);
                        }
                        // A device event token is attached as "auth" only when the partner key
                        // string resource is not empty.
                        if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                            String blackBox= FMAgent.onEvent(Ioc.getApplicationContext());
                            net.param("auth",blackBox);
                        }
                        if(!TextUtils.isEmpty(uids)){
                            net.param("users",uids);
                        }
                        net.post( new Task<Result>() {
                            @Override
                            public void onResult(Result res) {
                                // A failed post does nothing visible, and the cached draft is
                                // kept.
                                if(res.success()){
                                    JSONObject json  = res.json();
                                    CommentDetail comment  = SafeJsonUtil.parseBean(json.getString("comment"),CommentDetail.class);
                                    // Reply info is cleared before the new comment is added to the
                                    // reply list.
                                    comment.setReplyInfo(null);
                                    adapter.add(comment);
                                    // The scroll is posted 100 ms later, so the list has had a
                                    // chance to lay out the added row.
                                    listview.postDelayed(new Runnable() {
                                                             @Override
                                                             public void run() {
                                                                 listview.smoothScrollToPosition(listview.getBottom());
                                                             }
                                                         }
                                            ,100);

                                    // After a successful post, the cached draft text and the
                                    // cached @-user list are cleared; the user list is reset to an
                                    // empty JSON array.
                                    CacheUtils.putString(ShowCommentDetailActivity.this.getActivity(),CacheUtils.commentKey,"");
                                    CacheUtils.putString(ShowCommentDetailActivity.this.getActivity(),CacheUtils.commentAtUsers, new JSONArray().toJSONString());



                                }

                            }
                        });

                    }
                };
                getActivity().startActivity(commentIntent);
                // The popup opens with a fade in and out instead of the default activity
                // transition.
                overridePendingTransition(R.anim.alpha_in,
                        R.anim.alpha_out);
            }
        });
    }


}
