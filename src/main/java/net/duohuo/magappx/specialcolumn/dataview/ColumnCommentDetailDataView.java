/*
 * Shows one CommentDetail as a list row and handles its actions: applaud toggle, reply, copy on
 * long press, and a "more" menu that also offers delete to the author. bindView fills the head,
 * name, picture box, applaud state, quoted reply, linked content and time. It also takes from the
 * adapter a CommentInfo, stored under commenttag, that supplies the applaud, comment and delete
 * URLs. Each @OnClick handler first passes through UserApi.afterLogin and then posts with Net. An
 * applaud result changes the local count and flag and calls notifyChange, while a successful reply
 * or delete refreshes the DataPageAdapter. The fields x and y carry the last touch point from the
 * content's touch listener to the copy popup.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ColumnCommentDetailDataView extends DataView<CommentDetail> {
    /**
     * Key under which the adapter stores the CommentInfo that bindView reads.
     */
    public static final String commenttag = "commenttag";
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
    @ClickAlpha
    View itemV;
    /**
     * Bound as an array, first id at index 0.
     */
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;

    Context mContext;
    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;
    UserPreference preference;

    /**
     * Recomputed each time the more menu opens, by comparing the current user id with the author's
     * id.
     */
    private boolean isSelf;
    private boolean openLzl;
    private boolean replyBoxVisible = true;//是否显示评论框的标志

    @BindColor(R.color.link)
    int link;


    @BindColor(R.color.grey_light)
    int grey;

    /**
     * A default instance lets the URL getters run before an adapter supplies one; bindView
     * replaces it whenever an adapter is attached.
     */
    CommentInfo commentInfo = new CommentInfo();

    public ColumnCommentDetailDataView(Context context) {
        super(context);
        mContext = context;
        // Inflated with no parent; setView makes it this row's view.
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
        this.setView(view);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // The picture box width is the display width minus 110dp, e.g. 1080px at density 3 gives
        // 1080 - 330 = 750px.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        preference = Ioc.get(UserPreference.class);

    }


    @Override
    public void bindView(CommentDetail data) {
        // Null data returns early, so the views keep whatever was bound before.
        if (data == null) {
            return;
        }
        if (getAdapter() != null) {
            if (data.getUser() != null) {
                // The houser flag is written onto the user object itself: it is true only when the
                // cached "ISHOUSE" int equals the author's id.
                int userId = CacheUtils.getInt(context, "ISHOUSE");
                boolean isHouser = false;
                if (userId == data.getUser().getId()) {
                    isHouser = true;

                }
                data.getUser().setHouser(isHouser);
            }
            // Falls back to a new CommentInfo when the adapter holds nothing under commenttag.
            commentInfo = (CommentInfo) getAdapter().get(commenttag);
            if (commentInfo == null) {
                commentInfo = new CommentInfo();
            }
        }
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        // A video URL goes onto the first picture as its thumbnail; if the comment has no
        // pictures, the video is not shown.
        if (!TextUtils.isEmpty(data.video_url)) {
            List<Pic> pic_arr = data.getPic_arr();
            if (pic_arr != null && pic_arr.size() > 0) {
                pic_arr.get(0).setVideoThumbnail(data.video_url);
                data.setPic_arr(pic_arr);
            }
        }

        picBoxDataView.setData(data.getPic_arr());
        // A count of 0 shows the text "赞" instead of a number; a count of 3 shows "3".
        applaudsCountV.setText(data.getApplaudCount() > 0 ? data.getApplaudCount() + "" : "赞");
        applaudsIconV.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        applaudsCountV.setTextColor(data.isApplaud() ? link : grey);

        // Hides the quoted box when the reply info is empty, but the text is still set, in the
        // form "info：content".
        replyBoxV.setVisibility(TextUtils.isEmpty(data.getReplyInfo()) ? View.GONE : View.VISIBLE);
        replyInfoV.setText(TextFaceUtil.parseFaceLink(data.getReplyInfo() + "：" + data.getReplyContent(), false));

        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(TextFaceUtil.parseFaceLink(data.getContent(), true));
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        // This listener stays only when the content is empty; the block below replaces it.
        contentV.setOnTouchListener(new CommentDetailDataView.LinkMovementMethodOverride());
        // Copy on long press is wired only when the content is non-empty. The touch listener
        // records x and y, then passes the event to the link handler, which returns false off
        // links, so the press still reaches the long-click handler.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            contentV.setOnLongClickListener(onLongClickListener);
            // One link-handler instance is wrapped, so link taps act as before while the touch
            // point is recorded.
            final View.OnTouchListener linkTouch = new CommentDetailDataView.LinkMovementMethodOverride();
            // 记录按下位置，供长按复制弹窗定位
            contentV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The coordinates are in the view's own pixels and are read later by the
                    // long-press popup.
                    x = (int) event.getX();
                    y = (int) event.getY();
                    return linkTouch.onTouch(v, event);
                }
            });
        }

        timeV.setText(data.getCreateTimeStr());
    }

    /**
     * Tapping the row or the content opens the reply composer for this comment, once the user is
     * logged in.
     */
    @OnClick({R.id.item_view, R.id.content})
    public void itemClick(View v) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail commentDetail = getData();
                toComment(commentDetail);
            }
        });

    }

    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail data = getData();
                // Chooses the cancel URL when the comment is already applauded, otherwise the add
                // URL; type "2" with type_id set to the comment id.
                String url = data.isApplaud ? commentInfo.getCommentApplaudCancelUrl() : commentInfo.getCommentApplaudAddUrl();
                Net datanet = Net.url(url);
                datanet.param("type", "2");
                datanet.param("type_id", getData().getId());
                datanet.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // The count moves by one against the current flag before the flag is
                        // flipped, e.g. applauded with 5 becomes 4 and not applauded; notifyChange
                        // then rebinds the row.
                        if (getData().isApplaud) {
                            getData().setApplaudCount(getData().getApplaudCount() - 1);
                        } else {
                            getData().setApplaudCount(getData().getApplaudCount() + 1);
                        }
                        getData().isApplaud = !getData().isApplaud;
                        notifyChange();
                    }
                });
            }
        });

    }

    @OnClick(R.id.more)
    public void onClick(View v) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final CommentDetail comment = getData();
                if (comment == null || comment.getUser() == null) {
                    return;
                }
                ActionSheet actionSheet = new ActionSheet(context);

                // Only the comment's author gets the extra "删除" item, at index 1.
                int selfId = Ioc.get(UserPreference.class).getUserId();
                isSelf = selfId == comment.getUser().getId();

                if (isSelf) {
                    actionSheet.setItems("评论", "删除");
                } else {
                    actionSheet.setItems("评论");
                }
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer what) {
                        // A negative index opens comment management; index 0 replies; any other
                        // index, which here is only the author's "删除", asks for confirmation.
                        if (what + 0 < 0) {
                            ManageComp.manageComment(context, getData().getContentId(), getData().getId() + "");
                        } else if (what + 0 == 0) {
                            toComment(comment);
                        } else {
                            Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                                @Override
                                public void onClick(int button) {
                                    // Deletion runs only when the positive button is pressed.
                                    if (button == DialogInterface.BUTTON_POSITIVE) {
                                        toDeleteComment(comment);
                                    }
                                }
                            }).show();
                        }
                    }
                });
                actionSheet.show((Activity) context);
            }
        });

    }

    private void toDeleteComment(final CommentDetail comment) {

        // Sends content_id and comment_id; the row list is refreshed only when the result reports
        // success.
        Net datanet = Net.url(commentInfo.getDeleteComment());
        datanet.param("content_id", comment.getContentId());
        datanet.param("comment_id", comment.getId());
        datanet.post(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if (data.success()) {
                    toRefresh(data);
                }
            }
        });

    }

    private void toRefresh(Result result) {
        DataPageAdapter adapter = (DataPageAdapter) getAdapter();
        if (adapter != null) {
            // Marks "isDelete" as "1" on the adapter, hides its progress indicator, then reloads
            // the list.
            adapter.set("isDelete", "1");
            adapter.hideProgress();
            adapter.refresh();
        }
    }

    /**
     * Last touch point on contentV; it is 0,0 until the first touch.
     */
    int x, y;

    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // The text is read at the moment of the long press, and the copy is trimmed of
            // surrounding whitespace.
            final String textC = contentV.getText().toString();
            final CoupPopWin win = new CoupPopWin(mContext, x, y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {
                    ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    copy.setText(textC.trim());
                    copy.getText();
                    showToast("复制成功");
                    win.dismiss();
                }
            });
            win.show(v);

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };

    private void showToast(String string) {
        Ioc.get(IDialog.class).showToastShort(context, string);
    }

    /**
     * 回复该条评论
     *
     * @param comment
     */
    public void toComment(final CommentDetail comment) {
        // The composer is started from the current activity; its hint reads "回复" plus the author
        // name and a colon, or is empty when there is no name.
        Intent intent2 = new Intent(Ioc.getCurrentActivity(), CommentPopWindow.class);
        intent2.putExtra("picupload", "open");
        String userName = comment.getUser().getName();
        intent2.putExtra("hint", TextUtils.isEmpty(userName) ? "" : "回复" + userName + ":");
        intent2.putExtra("uploadType", "1");
        // The callback is a static field on CommentPopWindow, so the latest toComment call
        // replaces any earlier callback.
        CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {

            @Override
            public void onCommentSuccess(String content, final String imgs, String users, int type, RichContent.Pic videoPic) {
                UserPreference prefer = Ioc.get(UserPreference.class);
                Net datanet = Net.url(commentInfo.getCommentUrl());
                datanet.param("type", "1");
                datanet.param("type_id", comment.getContentId());
                datanet.param("content", content);
                datanet.param("comment_id", comment.getId());
                if (!TextUtils.isEmpty(users)) {
                    datanet.param("users", users);
                }
                // Type 1 sends the images as pics. Type 2 with a video sends the video aid, and
                // its thumb aid as pics. Any other type sends only text and users.
                if (type == 1) {
                    datanet.param("pics", imgs);
                }
                if (type == 2 && videoPic != null) {
                    datanet.param("video", videoPic.videoAid);
                    datanet.param("pics", videoPic.thumbAid);
                }
                datanet.post(new Task<Result>() {
                    @Override
                    public void onResult(Result data) {
                        // On success, the saved draft is cleared to an empty string, the
                        // at-users list to an empty JSON array, and the reply list is reloaded.
                        if (data.success()) {
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                            if (getAdapter() instanceof DataPageAdapter) {
                                ((DataPageAdapter) getAdapter()).refresh();
                            }
                        }
                    }
                });
            }
        };
        Ioc.getCurrentActivity().startActivity(intent2);
        // Uses a fade in and fade out for the composer transition.
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

    }

    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                // Only down and up are examined. A down on a link returns true to claim the
                // gesture, and the up runs the first span's onClick.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts to text coordinates by removing padding and adding scroll, e.g.
                    // touch x 50 with left padding 10 and no scroll gives 40.
                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();
                    x += textView.getScrollX();
                    y += textView.getScrollY();
                    Layout layout = textView.getLayout();
                    int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(textView);
                        }
                        return true;
                    }
                }
            }
            // Returning false off links lets other handlers, such as the long click, receive the
            // event.
            return false;
        }
    }

    //控制评论框的显示
    public void setReplyBoxVisible(boolean replyBoxVisible) {
        // Only stores the flag.
        this.replyBoxVisible = replyBoxVisible;
    }
}
