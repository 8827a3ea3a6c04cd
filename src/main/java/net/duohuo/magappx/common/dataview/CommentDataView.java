/*
 * Binds one comment model to an inflated comment row and wires the row's actions: replying,
 * applauding, copying the text, and a "more" sheet for managing, reporting, deleting and limiting
 * hot comments. bindView fills the header, name and picture child views, the applaud state, the
 * quoted reply and, when the adapter's is_open_comment_lzl value is "1", up to two nested reply
 * lines. That flag is cached in openLzl and later decides whether a posted reply is folded into
 * this comment's nested list or appended to the adapter. The hosting context's activity type picks
 * the endpoints and menu items. Every user action runs behind UserApi.afterLogin, and results
 * either refresh the adapter or call notifyChange to rebind.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.SpannableString;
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

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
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
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity;
import net.duohuo.magappx.circle.show.ShowCommentDetailActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TextHomeClickableSpan;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Row view for a Comment; each field below is read by bindView or by a click handler after
 * binding, so handlers always act on the model returned by getData().
 */
public class CommentDataView extends DataView<Comment> {
	/**
	 * Key under which a CommentInfo is looked up, first on this view and then on the adapter, to
	 * get the applaud add and cancel URLs.
	 */
	public static final String commenttag = "commenttag";

	@BindView(R.id.item_view)
	@ClickAlpha
	View itemV;
	@BindView(R.id.content)
	TextView contentV;
	@BindView(R.id.reply_box) LinearLayout replyBoxV;
	@BindView(R.id.reply_info) TextView replyInfoV;
	@BindView(R.id.reply_content) TextView replyContentV;
	@BindView(R.id.applauds_count)
	TextView applaudsCountV;
	@BindView(R.id.applauds_icon)
	ImageView applaudsIconV;
	@BindView(net.duohuo.core.R.id.time) TextView timeV;
	@BindView(R.id.more) ImageView moreV;

	/**
	 * Applaud count colour: link when the current user has applauded, grey otherwise.
	 */
	@BindColor(R.color.grey_light) int grey;
	@BindColor(R.color.link) int link;

	/**
	 * The nested reply box holds exactly two TextViews, so at most two replies are ever shown
	 * inline.
	 */
	@BindView(R.id.reply_lzl_box) View replyLzlBox;
	@BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second}) TextView[] replyLzLs;

	/**
	 * Recomputed each time the "more" sheet opens and read in its callback, where it decides
	 * whether index 2 means delete or limit hot.
	 */
	private boolean isSelf;

	Context mContext;
	HeadDataView headDataView;
	UserNameDataView nameDataView;
	PicBoxDataView picBoxDataView;


	/**
	 * Inflates the row layout and attaches the header, name and picture child views to their
	 * sub-boxes inside it, so bindView only has to hand them data.
	 */
	public CommentDataView(Context mContext) {
		super(mContext);
		this.mContext = mContext;
		View view = LayoutInflater.from(mContext).inflate(R.layout.data_view_comment, null);
		this.setView(view);
		
		headDataView = new HeadDataView(mContext, view.findViewById(R.id.head_box));
		nameDataView = new UserNameDataView(mContext, view.findViewById(R.id.name_box));
		
		picBoxDataView = new PicBoxDataView(mContext, view.findViewById(R.id.pic_box));
		// Picture grid width is the display width minus 110 dp, with the dp value converted to
		// pixels by IUtil.dip2px.
		picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 110));
		preference = Ioc.get(UserPreference.class);
	}

	UserPreference preference;

	@Override
	public void bindView(Comment t) {
		// A null model returns before any view is touched, so a reused row keeps whatever it
		// showed last.
		if (t == null)return;

		// The poster mark compares the user id with the int cached under "ISHOUSE"; in
		// VideoDetailActivity the mark is always cleared. This runs only while the view is
		// attached to an adapter.
		if(getAdapter() != null && t.getUser() != null){
			boolean isPoster = CacheUtils.getInt(context,"ISHOUSE") == t.getUser().getId();
			if(context instanceof VideoDetailActivity){
				t.getUser().setHouser(false);
			}else{
				t.getUser().setHouser(isPoster);
			}

		}

		headDataView.setData(t.getUser());
		nameDataView.setData(t.getUser());
		
		// With a video URL, the first picture carries the video thumbnail so the picture box can
		// present it as a video; without pictures nothing changes.
		if(!TextUtils.isEmpty(t.video_url)) {
			List<Pic> pic_arr = t.getPic_arr();
			if (pic_arr != null && pic_arr.size() > 0) {
				pic_arr.get(0).setVideoThumbnail(t.video_url);
				t.setPic_arr(pic_arr);
			}
		}
		picBoxDataView.setData(t.getPic_arr());
		// A count of 0 shows the text "赞" instead of a number; a count of 3 shows "3".
		applaudsCountV.setText(t.getApplaudCount() > 0 ? t.getApplaudCount() + "" : "赞");
		applaudsIconV.setImageResource(t.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
		applaudsCountV.setTextColor(t.isApplaud() ? link : grey);
		// The reply box is hidden when reply info is empty, but the reply text is still set: info
		// and content joined by a full-width colon.
		replyBoxV.setVisibility(!TextUtils.isEmpty(t.getReplyInfo()) ? View.VISIBLE : View.GONE);
		replyInfoV.setText(TextFaceUtil.parseFaceLink(t.getReplyInfo() + "：" + t.getReplyContent(),false));
		contentV.setVisibility(TextUtils.isEmpty(t.getContent()) ? View.GONE : View.VISIBLE);
		contentV.setText(TextFaceUtil.parseFaceLink(t.getContent(),true));

		contentV.setMovementMethod(LinkMovementMethod.getInstance());
		contentV.setOnTouchListener(new LinkMovementMethodOverride());

		// This touch listener replaces the LinkMovementMethodOverride set just above, so when
		// content is non-empty it records the touch point for the copy popup and then passes the
		// event to a LinkMovementMethodOverride of its own, which handles span taps.
		if(!TextUtils.isEmpty(contentV.getText().toString())){
			// The copy popup is offered only for non-empty content.
			contentV.setOnLongClickListener(onLongClickListener);
			final View.OnTouchListener linkTouch = new LinkMovementMethodOverride();
			contentV.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Touch position in the TextView's own coordinates, kept for CoupPopWin to
					// place the copy popup at the finger.
					x = (int) event.getX();
					y = (int) event.getY();
					return linkTouch.onTouch(v, event);
				}
			});
		}


		timeV.setText(t.getCreateTimeStr());


		if(getAdapter() != null){
			// Without an adapter the value from the previous bind is kept.
			openLzl = "1".equals(getAdapter().get("is_open_comment_lzl"));
		}
		replyLzlBox.setVisibility(openLzl && t.getReply_item() != null && t.getReply_item().size() > 0 ? View.VISIBLE : View.GONE);
		if(t.getReply_item() != null && t.getReply_item().size() > 0 && openLzl) {
			// Caps the lines at two; 5 replies give 2 lines, 1 reply gives 1.
			int countNumb = t.getReply_item().size() <= 2 ? t.getReply_item().size() : 2;

			for (int i = 0; i < countNumb; i++) {
				replyLzLs[i].setVisibility(View.VISIBLE);
				Comment.ReplyItem replyItem = t.getReply_item().get(i);
				// Empty names count as length 0 so the span offsets below start at the right
				// place.
				int useNamleng = TextUtils.isEmpty(replyItem.getName()) ? 0 : replyItem.getName().length();
				int replyNamleng = TextUtils.isEmpty(replyItem.getReply_name()) ? 0 : replyItem.getReply_name().length();
				// For name "ab" and reply name "cd" the text is "ab回复@cd：…"; the first span covers
				// 0 to 2 ("ab"), the second covers 4 to 7 ("@cd"). Offsets are measured on this
				// plain text, so they hold only while face parsing leaves the name characters in
				// place.
				StringBuilder builder = new StringBuilder(replyItem.getName()).append("回复").append("@").append(replyItem.getReply_name()).append("：").append(replyItem.getContent());
				CharSequence content = TextFaceUtil.parseFaceLink(builder.toString(),true);
				CharSequence propress = content;
				SpannableString string = new SpannableString(propress);
				if(!TextUtils.isEmpty(replyItem.getName())){
					// Tapping the replier's name opens that user's home via their user id.
					string.setSpan(new TextHomeClickableSpan(context,replyItem.getUser_id()), 0, useNamleng, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
				if(!TextUtils.isEmpty(replyItem.getReply_name())){
					// span covers "@" plus the replied user's name, after the two-character "回复"
					string.setSpan(new TextHomeClickableSpan(context,replyItem.getReply_id()), useNamleng + 2, useNamleng + 3 + replyNamleng, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}

				replyLzLs[i].setText(string);
				// Without a movement method the clickable name spans would not receive taps.
				replyLzLs[i].setMovementMethod(LinkMovementMethod.getInstance());
			}

			// Hides unused lines, e.g. the second line when only one reply exists, since rows are
			// reused.
			for (int i = countNumb; i < replyLzLs.length; i++) {
				replyLzLs[i].setVisibility(View.GONE);
			}
		}

	}
	private boolean openLzl;


	int x;
	int y;

	/**
	 * Long press shows CoupPopWin at the last touch point; its callback copies the trimmed text to
	 * the clipboard, shows a toast and closes the popup.
	 */
	View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			// Text is captured when the popup opens, so the copy uses that snapshot.
			final String textC = contentV.getText().toString();
			final CoupPopWin win = new CoupPopWin(mContext,x,y);

			win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
				@Override
				public void onClic() {
					ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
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


	/**
	 * After login, builds the action sheet from three inputs: whether the comment is the user's
	 * own, the manager flag and the host activity type. Item order matters because onAction works
	 * from positions, not labels.
	 */
	@OnClick(R.id.more)
	public void onClick(final View v){
		UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				final Comment comment = getData();
				if (comment != null && comment.getUser() != null) {
					ActionSheet actionSheet = new ActionSheet(context);
					int currentId = Ioc.get(UserPreference.class).getUserId();
					isSelf = currentId == comment.getUser().getId();
					// Items are set only for these four host types.
					if(context instanceof ShowDetailActivity || context instanceof ClockInContentDetailActivity || context instanceof VideoPlayActivity || context instanceof VideoDetailActivity){
						if(isSelf){
							if(preference.isManage){
								if(context instanceof ClockInContentDetailActivity || context instanceof VideoDetailActivity){
									actionSheet.setItems("管理","评论","举报","删除");
								}else{
									actionSheet.setItems("管理","评论","举报","删除","限制热评");
								}
							}else{
								actionSheet.setItems("评论","举报","删除");
							}
						}else{
							if(preference.isManage){
								if(context instanceof ClockInContentDetailActivity || context instanceof VideoDetailActivity){
									actionSheet.setItems("管理","评论","举报");
								}else{
									actionSheet.setItems("管理","评论","举报","限制热评");
								}

							}else{
								actionSheet.setItems("评论","举报");
							}
						}
					}


					actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
						@Override
						public void onAction(Integer data) {
							// managers get an extra "管理" item at the top, shifting the other indices by one
							int a = preference.isManage?1:0;

							// Manager on own comment in ShowDetailActivity: items 管理, 评论, 举报, 删除,
							// 限制热评 with a = 1, so taps 0 to 4 map to -1 manage, 0 comment, 1
							// report, 2 delete, 3 limit. For a manager on someone else's comment,
							// tap 3 gives 2 with isSelf false, which falls through to limit.
							if(data - a < 0){
								ManageComp.manageComment(context,getData().getContentId(),getData().getId()+"");
							}else if(data - a == 0){
								toComment(comment);
							}else if(data - a == 1){
								// Report variant follows the host; any other host uses
								// reportClokinComment.
								if(context instanceof ShowDetailActivity){
									new ReportComp(context,comment.getUser().getId()+"").reportWshareComment(comment.contentId,comment.getId()+"");
								}else if(context instanceof VideoPlayActivity){
									new ReportComp(context,comment.getUser().getId()+"").reportVideoComment(comment.contentId,comment.getId()+"");
								}else{
									new ReportComp(context,comment.getUser().getId()+"").reportClokinComment(comment.contentId,comment.getId()+"");
								}

							}else if(data - a == 2 && isSelf){
								// Deletion runs only after the positive button is pressed.
								Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
									@Override
									public void onClick(int m) {
										if(m == DialogInterface.BUTTON_POSITIVE){
											toDeleteComment(comment);
										}
									}
								}).show();

							}else if(data - a == 3 || data - a == 2){
								toLimitCommentHot(comment);
							}
						}
					});
					actionSheet.show((Activity) context);
				}
			}
		});
	}

	/**
	 * Asks the server to limit this comment as a hot comment, then refreshes a DataPageAdapter
	 * whatever the result.
	 */
	private void toLimitCommentHot(Comment comment){
		Net net = Net.url(API.Show.limitCommentHot);
		net.param("content_id",comment.getContentId());
		net.param("comment_id",comment.getId());
		net.post(new Task() {
			@Override
			public void onResult(Object result) {
				if(getAdapter() != null && getAdapter() instanceof   DataPageAdapter){
					((DataPageAdapter)getAdapter()).refresh();
				}

			}
		});
	}

	/**
	 * Delete endpoint depends on the host type; any other host returns without sending a request.
	 */
	private void toDeleteComment(Comment comment){
		Net net ;
		if(context instanceof ShowDetailActivity || context instanceof VideoPlayActivity){
			net = Net.url("https://app.community.example/mag/circle/v1/Show/commentDelete");
		}else if(context instanceof ClockInContentDetailActivity){
			net = Net.url("https://app.community.example/mag/circle/v1/PunchCard/commentDelete");
		}else if(context instanceof VideoDetailActivity){
			net = Net.url(API.Video.deleteComment);
		}else{
			return;
		}

		net.param("content_id",comment.getContentId());
		net.param("comment_id",comment.getId());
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
	 * Expects a DataPageAdapter; it marks "isDelete" as "1" before refreshing so the reload can
	 * tell that a deletion happened.
	 */
	private void toRefresh(Result result){
		DataPageAdapter adapter = (DataPageAdapter) getAdapter();
		if (adapter != null) {
			adapter.set("isDelete","1");
			adapter.hideProgress();
			adapter.refresh();
		}
	}

	/**
	 * With nested replies open in show or video hosts, opens the comment detail screen with this
	 * comment serialized to JSON under "headComment", adding detailType "1" for
	 * VideoDetailActivity. Otherwise it behaves like a plain reply.
	 */
	@OnClick({2131231610, 2131231154})
	public void itemClick(View view){
		if(openLzl && (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity || context instanceof VideoDetailActivity)){
			Intent intent = new Intent(getContext(), ShowCommentDetailActivity.class);
			intent.putExtra("headComment", JSON.toJSONString(getData()));
			if(context instanceof VideoDetailActivity){
				intent.putExtra("detailType","1");
			}
			((Activity) getContext()).startActivity(intent);
		}else{
			replyClick();
		}
	}

	/**
	 * Tapping the row or the reply button replies to this comment after login.
	 */
	@OnClick({R.id.item_view,R.id.reply_btn})
	public void replyClick(){
		UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				Comment t = getData();
				toComment(t);
			}
		});
	}

	/**
	 * Sends add or cancel depending on the current isApplaud flag, with URLs taken from the
	 * CommentInfo.
	 */
	@OnClick({R.id.applauds_count,R.id.applauds_icon})
	public void onZan() {
		UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				// The view's own CommentInfo wins; the adapter's is used only when the view has
				// none.
				CommentInfo info = (CommentInfo) get(commenttag);
				if (info == null) {
					if (getAdapter() == null) {
						return;
					} else {
						info = (CommentInfo) getAdapter().get(commenttag);
					}
				}
				Net net = Net.url(!getData().isApplaud ? info.getCommentApplaudAddUrl() : info.getCommentApplaudCancelUrl());
				net.param("content_id", getData().getContentId());
				net.param("comment_id", getData().getId());

				net.post(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						// Count and flag change only when the request succeeded.
						if (!result.success()) {
							return;
						}
						// Flipping after success, e.g. applauded with 5 becomes 4 and not
						// applauded; notifyChange then rebinds the icon, colour and count.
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
	 * Opens CommentPopWindow to reply to the given comment. The callback is stored in a static
	 * field, so only the most recent toComment call receives the result.
	 */
	public void toComment(final Comment comment){

		Intent intent=new Intent(Ioc.getCurrentActivity(),CommentPopWindow.class);
		if(context instanceof ShowDetailActivity || context instanceof VideoPlayActivity || context instanceof VideoDetailActivity){
			// Picture upload is offered only in show and video hosts.
			intent.putExtra("picupload","open");
		}
		String replyName = comment.getUser().getName();
		// Hint reads "回复" plus the name and a colon, or stays empty when the name is empty.
		intent.putExtra("hint",TextUtils.isEmpty(replyName) ? "" : "回复" + replyName + ":");
		intent.putExtra("uploadType", "1");

		CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
			@Override
			public void onCommentSuccess(String content,String pics,String users,int type,RichContent.Pic pic) {

				UserPreference preference = Ioc.get(UserPreference.class);
				Net net ;

				if(context instanceof ShowDetailActivity || context instanceof VideoPlayActivity){
					net = Net.url("https://app.community.example/mag/circle/v2/show/contentAddComment");
					// The FMAgent auth value is sent only when the partner key string is
					// non-empty.
					if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
						net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
					}
				}else if(context instanceof ClockInContentDetailActivity){
					net = Net.url("https://app.community.example/mag/circle/v1/PunchCard/contentAddComment");
				}else if(context instanceof VideoDetailActivity){
					net = Net.url(API.Video.contentAddComment);
				}else{
					return;
				}

				net.param("content", content);
				net.param("content_id", comment.getContentId());
				net.param("comment_id", comment.getId());
				if (!TextUtils.isEmpty(users)) {
					net.param("users", users);
				}
				// Type 1 sends picture ids; type 2 with a picture sends the video aid plus its
				// thumbnail aid as pics.
				if (type == 1){
					net.param("pics", pics);
				}if(type == 2 && pic != null){
					net.param("video",pic.videoAid);
					net.param("pics",pic.thumbAid);
				}
				net.post(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						if (result.success()) {
							// On success the cached draft is cleared and the cached at-users list
							// is reset to an empty JSON array.
							CacheUtils.putString(context,CacheUtils.commentKey,"");
							CacheUtils.putString(context,CacheUtils.commentAtUsers,new JSONArray().toJSONString());
							Comment newComment = SafeJsonUtil.parseBean(result.json().getString("comment"),Comment.class);
							// With nested replies open, the new reply goes into this comment's
							// reply list and is not added to the adapter.
							if(openLzl){
								disposeComment(newComment);
								return;
							}
							if(getAdapter()!=null){
								getAdapter().add(newComment);
								getAdapter().notifyDataSetChanged();
								// The ListView is taken from the adapter's "listView" key;
								// scrolling waits 100 ms so the list can lay out the added row
								// first.
								final ListView listView=(ListView)getAdapter().get("listView");
								if (listView != null) {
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
		Ioc.getCurrentActivity().startActivity(intent);
		Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	/**
	 * Builds a nested reply from the current user's name and the server's reply target. Content
	 * gets "[视频]" when a video URL exists, otherwise "[图片]" when pictures exist; "ok" with a video
	 * becomes "ok[视频]".
	 */
	public void disposeComment(Comment comment){
		if(comment == null)return;
		List<Comment.ReplyItem> replyItems = getData().getReply_item();
		if(replyItems == null){
			replyItems = new ArrayList<>();
		}
		Comment.ReplyItem replyItem = new Comment.ReplyItem();
		replyItem.setName(preference.name);
		replyItem.setReply_name(comment.reply_user_name);
		replyItem.setReply_id(comment.to_user_id);
		StringBuilder builder = new StringBuilder(comment.getContent());
		if(!TextUtils.isEmpty(comment.video_url)){
			builder.append("[视频]");
		}else if(comment.getPicCount() > 0 && comment.getPic_arr() != null && comment.getPic_arr().size() > 0){
			builder.append("[图片]");
		}
		replyItem.setContent(builder.toString());
		// Inserted at index 0 so the new reply shows first; since only two lines show, the older
		// second reply drops out of view.
		replyItems.add(0,replyItem);
		getData().setReply_item(replyItems);
		notifyChange();
	}
	private void showToast(String msg){
		Ioc.get(IDialog.class).showToastShort(context, msg);
	}

	// Handles taps on clickable spans without letting the TextView consume other touches
	public static class LinkMovementMethodOverride implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			TextView textView = (TextView) v;
			CharSequence text = textView.getText();
			if (text instanceof Spanned) {
				Spanned spanned = (Spanned) text;
				int action = event.getAction();
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
					int touchX = (int) event.getX();
					int touchY = (int) event.getY();
					// Maps view coordinates to layout coordinates: touch x 50 with 10 px left
					// padding and no scroll gives 40.
					touchX -= textView.getTotalPaddingLeft();
					touchY -= textView.getTotalPaddingTop();
					touchX += textView.getScrollX();
					touchY += textView.getScrollY();
					Layout layout = textView.getLayout();
					// Finds the line under the touch, then the character offset nearest the x
					// position on that line.
					int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(touchY), touchX);
					ClickableSpan[] spans = spanned.getSpans(offset, offset, ClickableSpan.class);
					// DOWN on a span returns true so the gesture is claimed and UP is delivered
					// here; the click fires only on UP, on the first span found.
					if (spans.length != 0) {
						if (action == MotionEvent.ACTION_UP) {
							spans[0].onClick(textView);
						}
						return true;
					}
				}
			}
			// Touches away from spans are not consumed, so the view's own handling such as the
			// long press still runs.
			return false;
		}
	}
}
