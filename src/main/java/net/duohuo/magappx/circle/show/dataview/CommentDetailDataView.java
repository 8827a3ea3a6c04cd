/*
 * Binds one CommentDetail to an inflated comment row. The row shows the author's head and name,
 * the pictures (the first one tagged with the video URL when there is one), the applaud state, a
 * quoted reply, the face-parsed content and the time. Taps on the row, the applaud controls and
 * "more" first pass through UserApi.afterLogin. Applauding posts to a URL from the shared
 * CommentInfo, and "more" opens an action sheet to manage, reply, report or delete. A reply opens
 * CommentPopWindow through a static callback, which posts the reply and appends the returned
 * comment to the adapter. The adapter also supplies the CommentInfo under commenttag and a
 * ListView under "listView", and it receives an "isDelete" flag before each refresh.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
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
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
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

public class CommentDetailDataView extends DataView<CommentDetail> {


    /**
     * Adapter key under which bindView looks up the CommentInfo that holds the applaud, reply and
     * delete URLs.
     */
    public static final String commenttag = "commenttag";

    /**
     * Read once in the constructor; its isManage flag decides whether a manage entry leads the
     * action sheet and shifts every later index.
     */
    UserPreference preference;

    Context mContext;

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
    @BindViews({R.id.reply_lzl_first,R.id.reply_lzl_second})
     TextView[] replyLzLs;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey;
    HeadDataView headDataView;

    UserNameDataView nameDataView;

    PicBoxDataView picBoxDataView;


    private boolean openLzl;

    /**
     * The child data views wrap sub-boxes of the inflated layout. The picture box is given the
     * display width less a fixed margin from IUtil.dip2px.
     */
    public CommentDetailDataView(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment,null);
        setView(view);

        headDataView  = new HeadDataView(context,view.findViewById(R.id.head_box));
        nameDataView  = new UserNameDataView(context,view.findViewById(R.id.name_box));

        picBoxDataView = new PicBoxDataView(context,view.findViewById(R.id.pic_box));
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context,110));
        preference = Ioc.get(UserPreference.class);

    }

    /**
     * When false, a reply posted from this row has its reply info cleared before it is added.
     * bindView then hides that new row's reply box.
     */
    private boolean replyBoxVisible = true;

    @Override
    public void bindView(CommentDetail data) {

        // A null item returns early and leaves every view as it was last bound.
        if(data == null){
            return;
        }

        // These steps run only when an adapter is attached. The author is marked as house owner
        // when the cached "ISHOUSE" int equals the user id. commentInfo is refreshed from the
        // adapter, or replaced by an empty CommentInfo if the adapter has none. Without an
        // adapter, commentInfo keeps its previous value.
        BeanAdapter adapter = getAdapter();
        if(adapter != null){
            if(data.getUser() != null){
                  boolean isHouse = CacheUtils.getInt(context,"ISHOUSE")==data.getUser().getId();
                   data.getUser().setHouser(isHouse);
            }
            commentInfo = (CommentInfo) getAdapter().get(commenttag);
            if (commentInfo==null){
                commentInfo = new CommentInfo();
            }
        }
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        // Only the first picture is tagged with the video URL; with an empty or null picture list
        // nothing is tagged.
        if(!TextUtils.isEmpty(data.video_url)){
            List<Pic> pics = data.getPic_arr();
            if(pics != null && pics.size() > 0){
                pics.get(0).setVideoThumbnail(data.video_url);
                data.setPic_arr(pics);
            }

        }
        picBoxDataView.setData(data.getPic_arr());

        // A count above zero is shown as a number, and zero or less shows the fixed label instead.
        // Icon and text colour both follow isApplaud, using the link and grey colours bound by id.
        applaudsCountV.setText(data.getApplaudCount() > 0 ?(data.getApplaudCount() + "") : "赞");
        applaudsIconV.setImageResource(data.isApplaud() ?  R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        applaudsCountV.setTextColor(data.isApplaud() ?  link : grey);
        // The reply box is hidden when the reply info is empty. replyInfoV is still filled as
        // "info：content", joined with a full-width colon and parsed for faces.
        replyBoxV.setVisibility(TextUtils.isEmpty(data.getReplyInfo()) ?  View.GONE : View.VISIBLE);
        replyInfoV.setText(TextFaceUtil.parseFaceLink(data.getReplyInfo() +"："+ data.getReplyContent(), false));

      
        // Content is hidden when empty. It is parsed with the flag true, while the reply line
        // above uses false.
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ?  View.GONE : View.VISIBLE);
        contentV.setText(TextFaceUtil.parseFaceLink(data.getContent(), true));


        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        // For non-empty text the listener set further down replaces this one, since a view holds a
        // single touch listener, and passes the events on to a link handler of its own.
        contentV.setOnTouchListener(new LinkMovementMethodOverride());

        // Tests the parsed text, so copy-on-long-press and touch tracking are set up only when
        // something is displayed.
        if (!TextUtils.isEmpty(contentV.getText().toString())){
            contentV.setOnLongClickListener(onLongClickListener);
            final View.OnTouchListener linkTouch = new LinkMovementMethodOverride();
            // remember the touch point so the copy popup opens where the user pressed
            contentV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Stored in fields read by onLongClickListener, in the text view's own
                    // coordinates, to place the copy popup.
                    x= (int) event.getX();
                    y = (int) event.getY();
                    // The link handler takes taps on links and returns false elsewhere, so the
                    // click and long-click handling still see the other events.
                    return linkTouch.onTouch(v, event);
                }
            });
        }


        timeV.setText(data.getCreateTimeStr());
    }


    /**
     * Opens the reply composer for this comment after login. A tap on a link inside the content is
     * consumed by the link handler, so it does not also reach this click handler.
     */
    @OnClick({R.id.item_view,R.id.content})
    public void itemClick(View v){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail commentDetail = getData();
                toComment(commentDetail);
            }
        });

    }



    /**
     * The URL is chosen from the current flag: cancel when already applauded, add otherwise.
     * Example: count 3 and applauded, so the cancel request is sent; on success the count becomes
     * 2, the flag turns false and notifyChange rebinds the row. A failed result changes nothing.
     */
    @OnClick({R.id.applauds_icon,R.id.applauds_count})
    public void onZan(){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(getData().isApplaud ? commentInfo.getCommentApplaudCancelUrl()  : commentInfo.getCommentApplaudAddUrl());
                net.param("content_id", getData().getContentId());
                net.param("comment_id", getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The count and flag flip only when the request succeeded.
                        if (!result.success()) {
                            return;
                        }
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

    /**
     * Recomputed on each "more" tap by comparing the logged-in user id with the comment author's
     * id.
     */
    private boolean isSelf;
    CommentInfo commentInfo = new CommentInfo();
    /**
     * The sheet always lists manage (admins only), reply and report, and adds delete only for the
     * author's own comment. A null item or a null author ends the tap without a sheet.
     */
    @OnClick({R.id.more})
    public void onClick(View v) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final CommentDetail bean = getData();
                if (bean == null || bean.getUser() == null) {
                    return;
                }
                ActionSheet sheet = new ActionSheet(context);

                int uid = Ioc.get(UserPreference.class).getUserId();
                isSelf = uid == bean.getUser().getId();
                if (isSelf) {
                    if(preference.isManage) sheet.setItems("管理", "评论", "举报", "删除");
                    else sheet.setItems("评论", "举报", "删除");
                } else {
                    if(preference.isManage) sheet.setItems("管理", "评论", "举报");
                    else sheet.setItems(new String[]{"评论", "举报"});
                }
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer arg0) {
                        // The manage entry shifts all indices by one. Example with isManage true:
                        // index 0 gives -1 and manages, 1 gives 0 and replies, 2 gives 1 and
                        // reports, 3 gives 2 and asks to delete. Without manage, index 0 replies
                        // directly. Only the author's four-item (or three-item) sheet reaches the
                        // delete branch.
                        int offset = preference.isManage ?1 :0;
                        if (arg0 - offset < 0) {
                            ManageComp.manageComment(context, getData().getContentId(), getData().getId() + "");
                        } else if (arg0.intValue() - offset == 0) {
                            toComment(bean);
                        } else if (arg0.intValue()- offset ==  1) {
                            ReportComp reportComp = new ReportComp(context, bean.getUser().getId() + "");
                            reportComp.reportWshareComment(bean.getContentId(), bean.getId() + "");
                        } else {
                            Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {

                                @Override
                                public void onClick(int which) {
                                    // Only a callback value of -1 starts deletion; other buttons
                                    // just close the dialog.
                                    if (which == -1) {
                                        toDeleteComment(bean);
                                    }
                                }
                            }).show();
                        }
                    }
                });
                sheet.show((Activity) context);

            }
        });
    }



    /**
     * Posts the delete and refreshes the list only on success; a failed result is ignored.
     */
    private void toDeleteComment(CommentDetail bean) {
        Net net = Net.url(commentInfo.getDeleteComment());
        net.param("content_id", bean.getContentId());
        net.param("comment_id", bean.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    toRefresh(result);
                }
            }
        });
    }
    /**
     * The adapter is cast to DataPageAdapter. "isDelete" is set to "1" before refresh so whatever
     * reloads the page can tell the reload follows a deletion.
     */
    private void toRefresh(Result result) {
        DataPageAdapter adaper = ((DataPageAdapter) getAdapter());
        if (adaper != null) {
            adaper.set("isDelete", "1");
            adaper.hideProgress();
            adaper.refresh();
        }
    }


    /**
     * The callback is stored in a static field of CommentPopWindow, so it must be set before the
     * activity starts. A later toComment replaces it. The hint is the fixed reply prefix plus the
     * author's name, or empty when the name is empty.
     */
    public void toComment(final CommentDetail comment ) {
        Intent commentIntent = new Intent(Ioc.getCurrentActivity(), CommentPopWindow.class);
        commentIntent.putExtra("picupload", "open");
        String hint = comment.getUser().getName();
        commentIntent.putExtra("hint", TextUtils.isEmpty(hint) ? "" : "回复" + hint+":");
        commentIntent.putExtra("uploadType","1");
        CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, final String pics, String users, int type, RichContent.Pic pic) {
                final UserPreference preference = Ioc.get(UserPreference.class);
                Net net = Net.url(commentInfo.getCommentUrl());
                net.param("content", content);
                net.param("content_id", comment.getContentId());
                net.param("comment_id", comment.getId());
                if(!TextUtils.isEmpty(users)){
                    net.param("users",users);
                }
                // Type 1 sends the pics string as given. Type 2 with a pic sends its video and
                // thumbnail ids. Any other type sends text and users only.
                if(type == 1){
                    net.param("pics", pics);
                }
                if(type == 2 && pic != null){
                    net.param("video",pic.videoAid);
                    net.param("pics", pic.thumbAid);
                }

                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // After a successful post, the cached comment text is reset to empty
                            // and the cached at-user list to an empty JSON array.
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                            // The new comment is read from the "comment" field of the response.
                            // Without an adapter, the reply is posted but not shown.
                            CommentDetail returnComment =  SafeJsonUtil.parseBean(result.json().getString("comment"),CommentDetail.class);
                            if(getAdapter() != null){
                                if(!replyBoxVisible){
                                    returnComment.setReplyInfo(null);
                                }
                                getAdapter().add(returnComment);
                                getAdapter().notifyDataSetChanged();
                                final ListView listView = ((ListView) getAdapter().get("listView"));
                                if (listView != null) {
                                    // The 100 ms delay lets the list lay out the appended row
                                    // before the scroll starts.
                                    listView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listView.smoothScrollToPosition(listView.getBottom());
                                        }
                                    }, 100);
                                }
                            }


                        }
                    }
                });
            }

        };
        Ioc.getCurrentActivity().startActivity(commentIntent);
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }


    /**
     * Last touch point on the content, written by the touch listener in bindView.
     */
    int x;
    int y;
    /**
     * The popup opens at the last touch point, and its copy action puts the trimmed content text
     * on the clipboard. The text is read when the press happens, not when copy is tapped.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final String textC = contentV.getText().toString();
            final CoupPopWin win=new CoupPopWin(mContext,x,y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                    cmb.setText(textC.trim());
                    cmb.getText();
                    showToast("复制成功");
                    win.dismiss();
                }
            });
            win.show(v);

            // Returning true consumes the long press, so the click handler does not also fire.
            return true;
        }
    };


    private void showToast(String des) {
        Ioc.get(IDialog.class).showToastShort(context, des);
    }


    /**
     * Affects only replies posted after the call; bindView itself never reads this flag.
     */
    public void setReplyBoxVisible(boolean replyBoxVisible) {
        this.replyBoxVisible = replyBoxVisible;
    }

    // Handles taps on clickable spans and lets all other touches pass through.
    public static class LinkMovementMethodOverride implements View.OnTouchListener {


        /**
         * Maps the touch to a character: subtract the total padding, add the scroll, find the
         * line, then the offset on that line. Example: a touch at x=50 with left padding 10 and no
         * scroll looks up x=40 in the layout. DOWN and UP over a span return true, and only UP
         * fires the first span found. Any other touch returns false.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            // Plain, non-Spanned text never holds links, so every touch on it passes through.
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                    if (links.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget);
                        }

                        return true;
                    }
                }
            }

            return false;
        }
    }
}
