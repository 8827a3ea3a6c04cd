/*
 * Binds a Comment row: the author through HeadDataView and UserNameDataView, the applaud state,
 * the quoted reply, the text and up to two nested replies. Every write action first passes
 * UserApi.afterLogin, then posts to a URL taken from commentInfo(). After a reply or a delete it
 * refreshes the owning list when that list is a DataPageAdapter, while an applaud only updates
 * this row in place. Replies go through CommentPopWindow's static callback, the same channel the
 * content screen uses.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.ColumnCommentDetailActivity;

/**
 * One comment of a column content with its first two replies. A tap answers it, the reply count
 * opens all its replies, and "more" offers answering and, for one's own comment, deleting. The
 * request URLs come from the CommentInfo the list holds under "commenttag".
 */
public class ColumnCommentDataView extends DataView<Comment> {

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.more)
    ImageView moreV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindView(R.id.item_view)
    View itemV;
    /**
     * Two fixed slots for nested replies; bindView fills them from reply_item in order and hides
     * the rest.
     */
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;
    /**
     * Text colours for the applaud count: link when applauded, grey_light otherwise.
     */
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey;

    HeadDataView headDataView;
    UserNameDataView nameDataView;

    public ColumnCommentDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
        setView(view);
        // The head and name boxes get their own data views, which bindView feeds with the
        // comment's user.
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
    }

    /**
     * Falls back to a new CommentInfo when the adapter holds nothing under "commenttag", so calls
     * on the result never hit null.
     */
    CommentInfo commentInfo() {
        CommentInfo info = (CommentInfo) get("commenttag");
        return info == null ? new CommentInfo() : info;
    }

    @Override
    public void bindView(Comment data) {
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        // A count of 0 shows the word 赞 instead of a number; 3 shows "3".
        applaudsCountV.setText(data.getApplaudCount() > 0 ? data.getApplaudCount() + "" : "赞");
        applaudsIconV.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        applaudsCountV.setTextColor(data.isApplaud() ? link : grey);
        // The reply quote shows only when replyInfo is non-empty; its text is built either way.
        replyBoxV.setVisibility(TextUtils.isEmpty(data.getReplyInfo()) ? View.GONE : View.VISIBLE);
        replyInfoV.setText(TextFaceUtil.parseFaceLink(data.getReplyInfo() + "：" + data.getReplyContent(), false));
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(TextFaceUtil.parseFaceLink(data.getContent(), true));
        timeV.setText(data.getCreateTimeStr());
        // Caps the nested replies at the two slots: a null list gives 0 and hides the box, and
        // five replies give 2.
        int count = data.getReply_item() == null ? 0 : Math.min(2, data.getReply_item().size());
        replyLzlBox.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < replyLzLs.length; i++) {
            replyLzLs[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i < count) {
                Comment.ReplyItem item = data.getReply_item().get(i);
                replyLzLs[i].setText(TextFaceUtil.parseFaceLink(item.getName() + "回复@" + item.getReply_name() + "：" + item.getContent(), false));
            }
        }
    }

    @OnClick({R.id.item_view, R.id.content})
    public void itemClick(View view) {
        // context is cast to Activity, so this view must be created with an Activity context.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                toComment(getData());
            }
        });
    }

    @OnClick({R.id.reply_icon, R.id.click_number})
    public void replyClick() {
        Intent intent = new Intent(context, ColumnCommentDetailActivity.class);
        // Reading replies needs no login; the whole comment is passed, serialised as JSON, under
        // headComment.
        intent.putExtra("headComment", JSON.toJSONString(getData()));
        context.startActivity(intent);
    }

    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final Comment data = getData();
                // Chooses cancel or add by the current flag, and sends type "2" with the comment
                // id, where replies send type "1" with the content id.
                Net net = Net.url(data.isApplaud ? commentInfo().getCommentApplaudCancelUrl() : commentInfo().getCommentApplaudAddUrl());
                net.param("type", "2");
                net.param("type_id", data.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The count moves before the flag flips because the delta reads the
                            // old state: applauded with 4 becomes 3 and unapplauded.
                            data.setApplaudCount(data.getApplaudCount() + (data.isApplaud ? -1 : 1));
                            data.isApplaud = !data.isApplaud;
                            // Only this row is redrawn; the list is not reloaded.
                            notifyChange();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.more)
    public void onClick(View view) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final Comment comment = getData();
                // Without a user the ownership check cannot run, so no sheet opens.
                if (comment.getUser() == null) {
                    return;
                }
                ActionSheet actionSheet = new ActionSheet(context);
                // Only the author of the comment is offered 删除 next to 评论.
                if (Ioc.get(UserPreference.class).getUserId() == comment.getUser().getId()) {
                    actionSheet.setItems("评论", "删除");
                } else {
                    actionSheet.setItems("评论");
                }
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer what) {
                        // Index 0 is always 评论; the only other index, present just for the author,
                        // leads to a confirm dialog.
                        if (what == 0) {
                            toComment(comment);
                            return;
                        }
                        Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                            @Override
                            public void onClick(int button) {
                                // Deletion runs only for the positive button.
                                if (button == DialogInterface.BUTTON_POSITIVE) {
                                    toDeleteComment(comment);
                                }
                            }
                        }).show();
                    }
                });
                actionSheet.show((Activity) context);
            }
        });
    }

    void toDeleteComment(Comment comment) {
        Net net = Net.url(commentInfo().getDeleteComment());
        // Sends both the content id and the comment id; on success the whole list reloads.
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success() && getAdapter() instanceof DataPageAdapter) {
                    ((DataPageAdapter) getAdapter()).refresh();
                }
            }
        });
    }

    void toComment(final Comment comment) {
        Intent intent = new Intent(context, CommentPopWindow.class);
        intent.putExtra("picupload", "open");
        intent.putExtra("uploadType", "1");
        // The hint names the author being answered; with no user no hint extra is sent.
        if (comment.getUser() != null) {
            intent.putExtra("hint", "回复" + comment.getUser().getName() + ":");
        }
        // Set just before starting CommentPopWindow, since that screen reports through this static
        // field; the callback captures this comment.
        CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String pics, String users, int type, RichContent.Pic pic) {
                Net net = Net.url(commentInfo().getCommentUrl());
                net.param("type", "1");
                net.param("type_id", comment.getContentId());
                // comment_id marks the post as a reply to this comment, alongside type "1" and its
                // content id.
                net.param("comment_id", comment.getId());
                net.param("content", content);
                if (!TextUtils.isEmpty(users)) {
                    net.param("users", users);
                }
                if (type == 1) {
                    net.param("pics", pics);
                }
                // A video reply needs pic: without it neither video nor pics is sent.
                if (type == 2 && pic != null) {
                    net.param("video", pic.videoAid);
                    net.param("pics", pic.thumbAid);
                }
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // Success clears the cached commentKey text and resets commentAtUsers
                            // to an empty JSON array before the list reloads.
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, "[]");
                        }
                        if (result.success() && getAdapter() instanceof DataPageAdapter) {
                            ((DataPageAdapter) getAdapter()).refresh();
                        }
                    }
                });
            }
        };
        context.startActivity(intent);
    }
}
