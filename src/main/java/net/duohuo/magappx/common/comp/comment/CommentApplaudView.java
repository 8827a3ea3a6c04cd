/*
 * Drives a comment and applaud bar for one CommentInfo. bindView copies the applaud and comment
 * counts, the applaud state and the red-packet flag into the bar's views. A tap on the applaud
 * icon first waits for login, then posts to the add or cancel URL; on success it flips the local
 * state and refreshes. Taps on share_icon go to the listener set with setShareListen, and a
 * successful toggle is reported to the ApplaudCallBck. The view fields are filled by
 * CommentApplaudView_ViewBinding and stay null until that binding has run.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class CommentApplaudView extends DataView<CommentInfo> {

    /**
     * 带页的评论
     */
    @BindView(R.id.page)
    @ClickAlpha
    TextView pageV;
    @BindView(R.id.applauds_icon)
    @ClickAlpha
    ImageView applaudsIconV;
    @BindView(R.id.icon_share)
    @ClickAlpha
    ImageView iconShareV;
    @BindView(R.id.comment)
    @ClickAlpha
    TextView commentV;

    /**
     * Optional listener; when null, a successful applaud toggle reports to no one.
     */
    ApplaudCallBck applaudCallback;

    CommentActivity.CommentCallBack commentCallBack;

    public void setCommentCallBack(CommentActivity.CommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    public void setApplaudCallback(ApplaudCallBck applaudCallback) {
        this.applaudCallback = applaudCallback;
    }

    @OnClick(R.id.applauds_icon)
    public void setApplaudIconVClick(View view) {
        // Drops rapid repeated taps, so two posts cannot race and toggle the state twice.
        if (OnClickUtil.isFastDoubleClick()) {//快速点击
            return;
        }
        // The cast needs the view to be built with an Activity context; any other Context throws
        // ClassCastException before the request is sent.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Chooses the cancel URL when the comment is already applauded and the add URL
                // otherwise. The body is the single key/value pair carried by the data.
                String applaudUrl = getData().isApplaud ? getData().applaudCancelUrl : getData().applaudAddUrl;
                Net applaudNet = Net.url(applaudUrl);
                applaudNet.param(getData().applaudKey, getData().applaudValue);
                applaudNet.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Count and icon change only on success, so a failed post leaves the bar
                        // as it was. Example: count 5 and applauded, success gives count 4 and not
                        // applauded.
                        if (result.success()) {
                            // The count must be adjusted before isApplaud is flipped, because the
                            // ternary reads the old state; swapping the two lines would move the
                            // count the wrong way.
                            getData().setApplaudCount(getData().isApplaud() ? getData().getApplaudCount() - 1 : getData().getApplaudCount() + 1);
                            getData().isApplaud = !getData().isApplaud;
                            // The CommentInfo is changed in place, so any other holder of the same
                            // object also sees the new count and state.
                            notifyChange();
                            if (applaudCallback != null) {
                                // The argument is true on every success, whether applauding or
                                // cancelling; a caller that needs the direction must read
                                // getData().isApplaud().
                                applaudCallback.onApplaudCallBck(true);
                            }
                        }
                    }
                });
            }
        });
    }


    @BindString(R.string.content_bottom_comment)
    String contentHint;

    @BindView(R.id.zan_number)
    TextView applaudCount;
    @BindView(R.id.comment_number)
    TextView commentCount;

    @BindView(R.id.page_icon)
    ImageView pageIcon;
    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;

    /**
     * Inflating with a null parent means the root layout's XML layout params are not applied until
     * the view is added to a container.
     */
    public CommentApplaudView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.include_comment_bar,null));
    }

    /**
     * Wraps a view that already exists in a hierarchy, instead of inflating include_comment_bar.
     */
    public CommentApplaudView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(CommentInfo data) {
        // With null data the views keep whatever was bound before.
        if(data == null){
            return;
        }
        if (!TextUtils.isEmpty(data.getCommentText())) {
        }
        // The field always shows the fixed hint from content_bottom_comment, whatever comment text
        // the data holds.
        commentV.setText(TextFaceUtil.parseCommentHint("C " + contentHint));
        pageIcon.setVisibility(data.showPage ? View.VISIBLE : View.GONE);
        iconShareV.setVisibility(View.GONE);

        isApplaudComment = data.isApplaud();


        applaudsIconV.setVisibility(data.isShowApplaud() ? View.VISIBLE : View.GONE);


        // Icon mapping: not applauded uses icon_detail_praise_h, applauded uses
        // share_list_praise_f.
        applaudsIconV.setImageResource(!data.isApplaud() ? R.drawable.icon_detail_praise_h : R.drawable.share_list_praise_f);

        // A zero count hides the number instead of showing "0". Example: 0 becomes GONE, 3 shows
        // "3".
        applaudCount.setVisibility(0 == data.getApplaudCount() ? View.GONE : View.VISIBLE);
        applaudCount.setText("" + data.getApplaudCount());

        commentCount.setVisibility(0 == data.getCommentCount() ? View.GONE : View.VISIBLE);
        commentCount.setText("" + data.getCommentCount());

        // The red dot on the share icon shows only when the redPacket JSON has has_red_packet set
        // to true.
        boolean hasRedPacket = SafeJsonUtil.getBoolean(data.redPacket,"has_red_packet");
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);

    }



    private boolean isApplaudComment;

    @OnClick({R.id.page, R.id.icon_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_share:
                break;

            case R.id.page:
                break;
        }
    }

    /**
     * share_icon is a different view from icon_share. Without a listener set through
     * setShareListen, the tap does nothing.
     */
    @OnClick(R.id.share_icon)
    public void onShare(){
        if(shareListenClick!=null){
            shareListenClick.shareClick();
        }
    }

    private shareListenClick shareListenClick;

    public void setShareListen(shareListenClick shareListenClick){
        this.shareListenClick = shareListenClick;
    }

    public interface shareListenClick{
        void shareClick();
    }



    /**
     * Implemented by callers that want to react after the server accepts an applaud toggle.
     */
    public interface ApplaudCallBck {
        void onApplaudCallBck(Boolean isApplaud);
    }

}
