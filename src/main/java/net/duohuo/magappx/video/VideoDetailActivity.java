/*
 * Shows one video's detail page: it fetches the detail for contentId, then either plays the stream
 * in a PLVideoTextureView or loads an iframe page in the web view, and lists comments below.
 * onCreate builds the header data views and wires the player callbacks, and the getNetData result
 * goes through setData. setData fills the headers, calls init to load comments and calls setVideo,
 * which ends in playIconClick; that method checks the network before startCurVideoView plays.
 * contentId, videoPath, pic and model are shared by these steps and are replaced together when a
 * recommended video is picked. The comment bar and the list share one CommentInfo, whose count the
 * add and delete paths keep in step.
 */
package net.duohuo.magappx.video;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.dataview.VideoDetailTopDataView;
import net.duohuo.magappx.video.dataview.VideoRecommendDataView;
import net.duohuo.magappx.video.model.VideoDetailItem;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.widget.MediaController;

@SchemeName("videoContent")
public class VideoDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack{
	

	/**
	 * Loads comments from API.Video.showCommentv2. initAdapter creates it as the last step of
	 * onCreate; setData, init and every comment path then reuse it.
	 */
	IncludeEmptyAdapter adapter;
	@BindView(R.id.listview)
	LocalListView listview;
	@Inject
	EventBus bus;
	@Inject
	UserPreference preference;

	@BindView(R.id.blank_for_statue)
	View blankForStatueV;

	@BindView(com.umeng.R.id.webView)
	MagWebView webView;

	@BindView(R.id.videoView)
	PLVideoTextureView videoView;

	@BindView(R.id.loading_view)
	View loadingV;

	@BindView(R.id.play_again)
	View playAgainV;

	@BindView(R.id.pic)
	FrescoImageView picV;

	@BindView(R.id.play_icon)
	ImageView stopPlayImage;

	@BindView(R.id.media_controller)
	MediaController mediaController;

	@BindView(R.id.video_toast_des)
	TextView videoToastDesV;

	@BindView(R.id.video_toast)
	View videoToastV;
	
	@BindView(R.id.error_tip)
	View errorTipV;
	
	/**
	 * Sent as video_content_id when fetching the detail and as content_id for comments, applauds
	 * and sharing; replaced when a recommended video is chosen.
	 */
	@Extra(def="")
	String contentId;
	@BindView(R.id.play_textview)
	TextView playTextview;

	@BindView(R.id.full_screen_image)
	ImageView fullScreenImageV;

	@BindView(R.id.video_pay_box)
	ViewGroup videoPayBoxV;
	/**
	 * Any non-empty value makes initAdapter move the list past its headers to the comments.
	 */
	@Extra(def="")
	String jumpToComment;
	/**
	 * Set on each configuration change; true when the new orientation is portrait.
	 */
	private boolean portrait;
	VideoDetailTopDataView videoDetailTopDataView;
	CommentApplaudView commentApplaudView;
	ShowHotCommentDataView showHotCommentDataView;
	LookAllCommentDataView lookAllCommentDataView;
	VideoRecommendDataView videoRecommendDataView;
	ShowCommentChoiceDataView commentChoiceDataView;
	/**
	 * Shared with the adapter under commenttag and with the comment bar; its comment count is the
	 * one the bar shows and the add and delete paths adjust.
	 */
	CommentInfo commentInfo = new CommentInfo();
	/**
	 * Created with the activity and never replaced; setShareData fills it only when the detail
	 * carries share info, so it may stay empty.
	 */
	Share share = new Share();
	private int page = 1;
	/**
	 * Detail link, or "" when the response has none; written into info and into browse records.
	 */
	String link = "";
	boolean isApplaud = false;
	/**
	 * Counts from the last detail response, copied into commentInfo by setDataComment.
	 */
	int commentCount = 0;
	int applaudCount = 0;
	/**
	 * When non-empty, the first comment page is requested for this one comment; onLoadSuccess
	 * clears it after that page loads.
	 */
	@Extra
	String comment_id;
	@Extra(def="")
	String videoPath;
	@Extra(def="")
	String pic;
	/**
	 * Parsed detail; null until a detail result arrives, and the share buttons check it before
	 * opening.
	 */
	VideoDetailItem model;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_detail_activity);
		findViewById(R.id.blank_for_statue)
		.setBackgroundColor(Color.BLACK);
		// On API 23 and later the layout may draw behind the status bar; blank_for_statue was
		// painted black just above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		setSwipeBackEnable(false);
		webView.setVisibility(View.GONE);
		setWebViewListener();
		playAgainV.setVisibility(View.GONE);
		findViewById(R.id.navi_action).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// share is never null here, so this in effect waits for a detail result that set
				// model and left the error tip hidden.
				if (share == null || model==null|| errorTipV.getVisibility() == View.VISIBLE) {
					showToast("数据加载中，请稍后再试...");
					return;
				}
				 
				SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
				sharePopWindow.setShare(share);
				sharePopWindow.hideShareCard();
				sharePopWindow.hideReport();
				sharePopWindow.hideRefresh();
				sharePopWindow.show(getActivity());
			}
		});

		LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
		layoutParams.width = IUtil.getDisplayWidth();
		// Fixes the player box to 16:9 of the screen width using integer division; a 1080 px width
		// gives 1080 * 9 / 16 = 607 px height.
		layoutParams.height = layoutParams.width * 9 / 16;
		videoPayBoxV.setLayoutParams(layoutParams);

		videoToastV.setVisibility(View.GONE);

		// The data views must exist before setCallBackComment, getNetData and initAdapter run,
		// because all three use them.
		videoDetailTopDataView = new VideoDetailTopDataView(this);
		commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
		showHotCommentDataView = new ShowHotCommentDataView(this);
		lookAllCommentDataView = new LookAllCommentDataView(this);
		videoRecommendDataView = new VideoRecommendDataView(this);
		commentChoiceDataView = new ShowCommentChoiceDataView(this);
		setCallBackComment();
		// setData uses adapter, which initAdapter creates at the end of onCreate, so this relies
		// on the detail result arriving after onCreate returns.
		getNetData();
		

		// Picking a recommended video reuses this activity: playback stops, the three shared
		// fields are replaced and the detail is fetched again, so setData rebuilds the headers,
		// comments and player for the new id.
		videoRecommendDataView.addOnClickListener(new VideoRecommendDataView.OnClickListener() {
			
			@Override
			public void setOnClickListener(String contentId,String videoPath,String pic) {
				playAgainV.setVisibility(View.GONE);
				webView.setVisibility(View.GONE);
				videoToastV.setVisibility(View.GONE);
				if(videoView != null){
					videoView.stopPlayback();
				}
				
				VideoDetailActivity.this.contentId=contentId;
				VideoDetailActivity.this.videoPath=videoPath;
				VideoDetailActivity.this.pic=pic;
				
				Net net = Net.url(API.Video.videoDetail);
				net.param("video_content_id", VideoDetailActivity.this.contentId);
				net.get(new Task<Result>() {
					
					@Override
					public void onResult(Result result) {
						if(result.success()){
							setData(result);
						}
					}
				});
			}
		});

		videoView.setOnInfoListener(new PLOnInfoListener() {
			@Override
			public void onInfo(int what, int extra) {
				LogUtil.i("xsx", "状态：" + what);
				switch (what) {
					// First rendered frame: every overlay is dropped, including the buffering view
					// that startCurVideoView showed.
					case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
						//播放开始
						videoToastV.setVisibility(View.GONE);
						picV.setVisibility(View.GONE);
						stopPlayImage.setVisibility(View.GONE);
						loadingV.setVisibility(View.GONE);
						mediaController.hide();
						break;
				}
			}
		});
		videoView.setOnErrorListener(new PLOnErrorListener() {
			@Override
			public boolean onError(int errorCode) {
				LogUtil.i("xsx", "error: " + errorCode);
				if (videoPath.startsWith("rtmp://")) {
					videoToastV.setVisibility(View.VISIBLE);
					videoToastDesV.setText("直播出现问题了："+errorCode);
					playTextview.setText("点击重试");
					playTextview.setVisibility(View.VISIBLE);
					stopPlayImage.setVisibility(View.GONE);
					loadingV.setVisibility(View.GONE);
				} else {
					videoView.stopPlayback();
					videoToastV.setVisibility(View.VISIBLE);
					videoToastDesV.setText("视频加载失败："+errorCode);
					playTextview.setText("点击重试");
					playTextview.setVisibility(View.VISIBLE);
					stopPlayImage.setVisibility(View.GONE);
					loadingV.setVisibility(View.GONE);
				}
				return true;
			}
		});
		videoView.setOnCompletionListener(new PLOnCompletionListener() {
			@Override
			public void onCompletion() {
				// On completion the cover and the play-again button return; playAgainClick
				// restarts from the same videoPath.
				picV.setVisibility(View.VISIBLE);
				playAgainV.setVisibility(View.VISIBLE);
			}
		});
		initAdapter();
	}
	/**
	 * Keeps the activity in step with web-video full screen: entering sets isFullScreen, switches
	 * to landscape, makes the box full size and hides the top bar; leaving restores portrait and
	 * the 16:9 box. Because isFullScreen is shared, naviBackFinish treats web full screen like the
	 * player's own. The other callbacks do nothing.
	 */
	public void setWebViewListener() {
		webView.setOnShowLoadingListener(new MagWebView.OnLoadingListener() {
			
			@Override
			public void onWebPageLoadFinished() {}
			
			@Override
			public void onShowVideoNormal() {
				LogUtil.i("xsx", "退出全屏");
				isFullScreen = false;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
				layoutParams.width = IUtil.getDisplayWidth();
				layoutParams.height = layoutParams.width * 9 / 16;
				videoPayBoxV.setLayoutParams(layoutParams);
				findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onShowVideoFull(View view, WebChromeClient.CustomViewCallback callback) {
				LogUtil.i("xsx", "全屏");
				isFullScreen = true;
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				videoPayBoxV.setLayoutParams(layoutParams);
				findViewById(R.id.navi_action).setVisibility(View.GONE);
			}
			
			@Override
			public void onShowProgress() {}
			
			@Override
			public void onShowFileUploadType(ValueCallback<Uri> filePathCallback,
					ValueCallback<Uri[]> filePathCallbacks) {}
			
			@Override
			public void onShowErrorPage() {}
			
			@Override
			public void onReceivedTitle(WebView view, String title) {}
			
			@Override
			public void onHideProgress() {}
			
			@Override
			public void onHideNaviAuthor() {}
			
			@Override
			public void onHideErrorPage() {}
			
			@Override
			public void onHideCommonPlaceBg() {}
			
			@Override
			public void onClearShareInfo() {}
		});
	}
	/**
	 * Stacks four headers (top info, recommendations, hot comments, sort choice) above the comment
	 * rows and one footer below them, then sets up the adapter's empty view, the sort callbacks
	 * and the optional jump to comments.
	 */
	public void initAdapter(){
		listview.isRefreshAble(false);
		listview.addHeaderView(videoDetailTopDataView.getRootView());
		listview.addHeaderView(videoRecommendDataView.getRootView());
		listview.addHeaderView(showHotCommentDataView.getRootView());
		listview.addHeaderView(commentChoiceDataView.getRootView());
		listview.addFooterView(lookAllCommentDataView.getRootView());
		adapter = new IncludeEmptyAdapter(getActivity(),
				API.Video.showCommentv2, "comment");

		listview.setAdapter(adapter);
		// Item views read commentInfo from the adapter under commenttag.
		adapter.set("commenttag", commentInfo);
		commentChoiceDataView.setData("video");
		adapter.addOnLoadSuccessCallBack(this);
		adapter.set("EMPTY_KEY_HINT", "暂无回复");
		adapter.set("EMPTY_KEY_PIC", R.drawable.comment_replies_pic_default);

		// Each choice changes one request parameter and refreshes; isHot sends sort=hot, and order
		// maps true to asc and false to desc.
		commentChoiceDataView
				.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {

					@Override
					public void isPoster(boolean poster) {
						adapter.param("poster", poster);
						adapter.refresh();
					}

					@Override
					public void isHot(boolean hot) {
						adapter.param("sort", "hot");
						adapter.refresh();
					}

					@Override
					public void order(boolean order) {
						adapter.param("sort", order? "asc" : "desc");
						adapter.refresh();
					}
				});
		if(!TextUtils.isEmpty(jumpToComment)){
			// Runs 300 ms later rather than at once, after the headers and adapter above have been
			// attached.
			listview.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					// 跳过头部，定位到评论
					listview.setSelection(5);
				}
			}, 300L);
		}
		listview.isHasMore = true;
	}
	/**
	 * Called once, from onCreate. Only a successful result reaches setData; after a failure model
	 * stays null and the share buttons keep refusing.
	 */
	public void getNetData(){
		Net net = Net.url(API.Video.videoDetail);
		net.param("video_content_id", contentId);
		
		net.get(new Task<Result>() {
			
			@Override
			public void onResult(Result result) {
				if(result.success()){
					setData(result);
				}
			}
		});
	}
	/**
	 * Builds a VideoDetailItem by wrapping the response's list, info and album_info in a new
	 * object and parsing it. With info present, it shows all content views, loads comments, fills
	 * the share and comment-bar data and starts the iframe or player path. Without info, it still
	 * fills the headers and share data, but it hides the comment parts and shows the error tip.
	 */
	public void setData(Result result){
		
		JSONObject json = new JSONObject();	
		JSONArray list = result.getList();
		// Recommendation ids are passed on before the info check, so both branches get them.
		videoRecommendDataView.setTotalArrayIds(SafeJsonUtil.getJSONArray(result.json(), "totalList"));
		JSONObject info = (JSONObject) result.get("info");
		JSONObject albumInfo = SafeJsonUtil.getJSONObject(result.json(), "album_info");
		// An absent link becomes "", never null, before it is written into info.
		link = result.get("link") == null ? "" : result.get("link").toString();
		if(info!=null) {
			info.put("link", link);
			// Absent counts default to "0"; a non-numeric value makes parseInt throw
			// NumberFormatException.
			commentCount  = Integer.parseInt(result.get("comment_count") == null ? "0" : result.get("comment_count").toString());
			applaudCount  = Integer.parseInt(result.get("applaud_count") == null ? "0" : result.get("applaud_count").toString());
			// An absent is_display_button becomes -1, so the change button shows only for exactly
			// 1; otherwise it is INVISIBLE and keeps its space.
			int is_display_button  = Integer.parseInt( result.get("is_display_button") == null ? "-1" : result.get("is_display_button").toString());
			videoRecommendDataView.getRootView().findViewById(R.id.change).setVisibility(is_display_button ==1? View.VISIBLE : View.INVISIBLE);
			
			json.put("list", list);
			json.put("info", info);
			// album_info is added only when it is non-empty, whereas the no-info branch adds it in
			// every case.
			if(albumInfo.size() > 0) {
				json.put("album_info", albumInfo);
			}
			model = JSON.parseObject(json.toJSONString(),VideoDetailItem.class);
			videoDetailTopDataView.setData(model);
			videoRecommendDataView.setData(model);
			
			errorTipV.setVisibility(View.GONE);
			videoView.setVisibility(View.VISIBLE);
			errorTipV.setVisibility(View.GONE);
			findViewById(R.id.comment_bar).setVisibility(View.VISIBLE);
			videoDetailTopDataView.getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
			showHotCommentDataView.getRootView().findViewById(R.id.comment_hot_box).setVisibility(View.VISIBLE);
			commentChoiceDataView.getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
			videoRecommendDataView.getRootView().findViewById(R.id.padding_three).setVisibility((list!= null && list.size() != 0)?View.VISIBLE : View.GONE);
			adapter.isShowEmptyView = false;
			// init needs the adapter to exist; it sends content_id and the optional comment_id and
			// refreshes the list.
			init();
			mediaController.setTag(model.getInfo().getVideoContentId());
			// isApplaud and the counts must be set before setDataComment copies them into
			// commentInfo.
			isApplaud = model.getInfo().getIsPraise()==1;
			setShareData();
			setDataComment();
			// pic becomes the server's cover thumbnail, so setVideo, replays and browse records
			// use it instead of the launching extra.
			pic = model.getInfo().getCoverPicTburl();
		
			// Iframe content plays in the web view with the native player hidden. The play count
			// and browse record are sent here because startCurVideoView is not reached on this
			// path.
			if (model.getInfo().getIsIframe()==1) {
				webView.setVisibility(View.VISIBLE);
				videoView.setVisibility(View.GONE);
				mediaController.setVisibility(View.GONE);
				webView.loadFromNet(model.getInfo().getIframeUrl());
				VideoPlayNumCount.videoPlayNumCount(model.getInfo().getVideoContentId());
				picV.loadView(pic, R.color.image_def);
				picV.setVisibility(View.VISIBLE);
				
				BrowseRecords.videoBrowseRecords(pic, model.getInfo().getTitle(), model.getInfo().getSource(),link ,model.getInfo().getDuration());
			}
			else {
				videoView.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				// The detail's video URL overrides the videoPath extra that launched the screen.
				videoPath = model.getInfo().getVideoUrl();
				setVideo(pic,videoPath);
			}
		}
		else {
			int is_display_button  = Integer.parseInt( result.get("is_display_button") == null ? "-1" : result.get("is_display_button").toString());
			videoRecommendDataView.getRootView().findViewById(R.id.change).setVisibility(is_display_button ==1? View.VISIBLE : View.INVISIBLE);
			
			json.put("list", list);
			json.put("info", info);
			json.put("album_info", albumInfo);
			model = JSON.parseObject(json.toJSONString(),VideoDetailItem.class);
			videoDetailTopDataView.setData(model);
			videoRecommendDataView.setData(model);
			setShareData();

			loadingV.setVisibility(View.GONE);
			videoView.setVisibility(View.GONE);
			errorTipV.setVisibility(View.VISIBLE);
			// Without info, existing comment rows are cleared and the adapter may show its empty
			// view, while videoOccurError stops playback and shows the error tip.
			adapter.clear();
			adapter.notifyDataSetChanged();
			videoOccurError();
			findViewById(R.id.comment_bar).setVisibility(View.GONE);
			videoDetailTopDataView.getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
			showHotCommentDataView.getRootView().findViewById(R.id.comment_hot_box).setVisibility(View.GONE);
			commentChoiceDataView.getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
			videoRecommendDataView.getRootView().findViewById(R.id.padding_three).setVisibility(View.GONE);
			adapter.isShowEmptyView = true;
		}
	}
	
	/**
	 * Runs on each detail result that has info. comment_id is added only when non-empty;
	 * onLoadSuccess later sets that param back to null, so following loads return all comments.
	 * The hot-comment header shares the same adapter.
	 */
	public void init() {
	
		adapter.param("content_id", contentId);
		if (!TextUtils.isEmpty(comment_id)) {
			adapter.param("comment_id", comment_id);
		}
		listview.setAdapter(adapter);
		showHotCommentDataView.setAdapter(adapter);

		adapter.refresh();
	}

	/**
	 * The second parameter is the stream address despite its name. Its suffix picks the value
	 * passed to Utils.createAVOptions: .m3u8 gives 1, .mp4 gives 2, .flv gives 3, and any other or
	 * null address keeps 2; "a/b.flv", for example, gives 3. The cover and play icon are shown,
	 * the player is set not to loop, and playIconClick then decides by network type whether to
	 * start.
	 */
	public void setVideo(String pic, String model){
		videoToastV.setVisibility(View.GONE);
		int videoType = 2;
		if (model != null) {
			if (model.endsWith(".m3u8")) {
				videoType = 1;
			} else if (model.endsWith(".mp4")) {
				videoType = 2;
			} else if (model.endsWith(".flv")) {
				videoType = 3;
			}
			
		}
		picV.loadView(pic, R.color.image_def);
		picV.setVisibility(View.VISIBLE);
		stopPlayImage.setVisibility(View.VISIBLE);

		videoView.setAVOptions(Utils.createAVOptions(videoType));
		videoView.setBufferingIndicator(loadingV);
		videoView.setMediaController(mediaController);
		videoView.setDisplayAspectRatio(1);
		videoView.setLooping(false);
		videoView.setVideoPath(model);
		playIconClick();
	}
	
	/**
	 * Share fields are set only when info and its share info both exist; otherwise share keeps its
	 * earlier values. toChatUrl is UrlScheme.appcode followed by ://videoContent?contentId= and
	 * the id, matching this activity's videoContent scheme name.
	 */
	public void setShareData(){
	
		if (model!=null&&model.getInfo()!=null&&model.getInfo().getShareInfo()!=null) {
			share.platforms = "ALL";
			share.type = 0;
			share.pic = model.getInfo().getShareInfo().getSharePic();
			share.title = model.getInfo().getShareInfo().getTitle();
			share.description = model.getInfo().getShareInfo().getDes();
			share.url = model.getInfo().getShareInfo().getShareUrl();
			share.shareType = share.shareChat;
			share.typeText = "";
			//添加是传入聊天界面的链接
			share.toChatUrl = UrlScheme.appcode + "://videoContent?contentId=" + contentId;
		}	
	
	}

    /**
     * Called from the play icon and at the end of setVideo. Past the mobile-data prompt, an .m3u8
     * source is simply started, while any other source is paused and then restarted from videoPath
     * by startCurVideoView. A network code of 0 matches no branch and does nothing.
     */
    @OnClick(R.id.play_icon)
	public void playIconClick(){
    	// NetWorkType codes as used here: 2 asks before using mobile data until "继续播放" is
    	// tapped once, 1 plays right away, and -1 means no connection.
    	if (NetWorkType.getNetWorkType(getActivity()) == 2 && !mobileDataAllowed) {
			videoToastV.setVisibility(View.VISIBLE);
			videoToastDesV.setText("当前为非WiFi环境, 继续播放将使用数据流量");
			playTextview.setText("继续播放");
			playTextview.setVisibility(View.VISIBLE);
			stopPlayImage.setVisibility(View.GONE);
			loadingV.setVisibility(View.GONE);
			
    	}else if (NetWorkType.getNetWorkType(getActivity()) > 0) {
			videoToastV.setVisibility(View.GONE);
			if (videoPath != null) {
				if (videoPath.endsWith(".m3u8")) {
					videoView.start();
				} else {
					stopCurVideoView();
					startCurVideoView();
				}
			}  
			
		}else if (NetWorkType.getNetWorkType(getActivity()) == -1) {
			showToast("当前无网络连接，请先连接网络");
		}
	}
	
    /**
     * Restarts after completion without checking the network; the suffix mapping repeats the one
     * in setVideo, so the options match the current videoPath.
     */
    @OnClick(R.id.play_again)
	public void playAgainClick(){
    		picV.setVisibility(View.GONE);
			playAgainV.setVisibility(View.GONE);
			int videoType = 2;
			if (videoPath != null) {
				if (videoPath.endsWith(".m3u8")) {
					videoType = 1;
				} else if (videoPath.endsWith(".mp4")) {
					videoType = 2;
				} else if (videoPath.endsWith(".flv")) {
					videoType = 3;
				}
			}

			videoView.setAVOptions(Utils.createAVOptions(videoType));
			videoView.setBufferingIndicator(loadingV);
			videoView.setMediaController(mediaController);
			videoView.setDisplayAspectRatio(1);
			videoView.setLooping(false);
			startCurVideoView();
	}
    
    /**
     * Once true it stays true for this activity, so the mobile-data prompt only shows until the
     * play label is first tapped.
     */
    boolean mobileDataAllowed = false;

    /**
     * The same label serves the mobile-data prompt and the error retry; either tap allows mobile
     * data and rebuilds the player through setVideo, whose playIconClick now starts playback.
     */
    @OnClick(R.id.play_textview)
    public void playTextviewClick(){
    	mobileDataAllowed = true;
    	loadingV.setVisibility(View.VISIBLE);
		setVideo(pic, videoPath);
	}
    /**
     * Shared by the full-screen button, the web view's full-screen callbacks and the back handler.
     */
    boolean isFullScreen = false;

    /**
     * Toggles between a landscape, full-size player box and the portrait 16:9 box, swapping the
     * button icon and hiding or showing the top bar.
     */
    @OnClick(R.id.full_screen_image)
	public void fullScreenImageClick(){
		isFullScreen = !isFullScreen;
		if (isFullScreen) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			videoPayBoxV.setLayoutParams(layoutParams);
			fullScreenImageV.setImageResource(R.drawable.video_icon_narrow);
			
			findViewById(R.id.navi_action).setVisibility(View.GONE);
		} else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
			layoutParams.width = IUtil.getDisplayWidth();
			layoutParams.height = layoutParams.width * 9 / 16;
			 
			videoPayBoxV.setLayoutParams(layoutParams);
			fullScreenImageV.setImageResource(R.drawable.video_icon_open);
			findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
		}

	}
    /**
     * Limits the scroll to the end of the list in onLoadSuccess to a single time.
     */
    boolean isFirst = true;
    /**
     * Resets the source before starting, so playback begins at the start. The loading view stays
     * until the first rendered frame. Each call also sends a play count and, once model has info,
     * a browse record, so replays and retries are counted again.
     */
    public void startCurVideoView() {
		videoView.setVideoPath(videoPath);
		videoView.start();
		loadingV.setVisibility(View.VISIBLE);
		stopPlayImage.setVisibility(View.GONE);
		VideoPlayNumCount.videoPlayNumCount(contentId);
		if (model != null && model.getInfo()!= null ) {
			BrowseRecords.videoBrowseRecords(pic, model.getInfo().getTitle(), model.getInfo().getSource(),link, model.getInfo().getDuration());
		} 
		
	}

	/**
	 * Pauses rather than stops, and shows the cover and the play icon again.
	 */
	public void stopCurVideoView() {

		videoView.pause();
		picV.setVisibility(View.VISIBLE);
		stopPlayImage.setVisibility(View.VISIBLE);

	}

	/**
	 * Used when the detail has no info: the player is stopped, the cover is hidden and the error
	 * tip is shown.
	 */
	public void videoOccurError() {

		videoView.stopPlayback();
		picV.setVisibility(View.GONE);
		stopPlayImage.setVisibility(View.GONE);
		errorTipV.setVisibility(View.VISIBLE);
	}

	/**
	 * Wires the comment bar: share first, then a comment callback that refreshes the list and adds
	 * one to the shared count; applaud results are not acted on here.
	 */
	private void setCallBackComment() {

		initShare();
		commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {

			@Override
			public void onCommentSuccess(String content, String users) {

				adapter.refresh();
				commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
				commentApplaudView.notifyChange();
			}
		});

		commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {

			@Override
			public void onApplaudCallBck(Boolean isSuccess) {
			}
		});
	}
    
	/**
	 * Unlike the top bar's share button, this one does not check the error tip, and it hides other
	 * functions instead of report and refresh.
	 */
	public void initShare() {

		commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
			@Override
			public void shareClick() {
				if (share == null || model==null) {
					showToast("数据加载中，请稍后再试...");
					return;
				}
				SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
				sharePopWindow.setShare(share);
				sharePopWindow.hideShareCard();
				sharePopWindow.hideOtherFunction();
				sharePopWindow.show(getActivity());
			}
		});
	}
	/**
	 * Opens the comment composer after login. The result handler is stored in the static
	 * CommentPopWindow.commentCallBack, so each open replaces the previous handler. It posts the
	 * text with content_id; mediatype 1 sends imgurl as pics, and mediatype 2 with a video sends
	 * the video id and its thumbnail as pics. auth is added only when the partner key string is
	 * non-empty, and users only when non-empty.
	 */
	@OnClick(R.id.comment_button)
	public void commentClick() {
		UserApi.afterLogin(this, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				Intent intent = new Intent(getActivity(), 
						CommentPopWindow.class);
				intent.putExtra("uploadType", "1");
				intent.putExtra("picupload", "open");
				if (model != null && model.getUser() != null) {
					intent.putExtra("hint","回复" + model.getUser().getName() + ":");
				}
				CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {

					@Override
					public void onCommentSuccess(final String content, String imgurl,String users,int mediatype, RichContent.Pic videoaid) {
						UserPreference preference = Ioc
								.get(UserPreference.class);
						Net net = Net.url(API.Video.contentAddComment);

						net.param("content", content);
						net.param("content_id", contentId);
						if (mediatype == 1 ) {
							net.param("pics", imgurl);
						}
						if (mediatype == 2 && videoaid != null) {
							net.param("video", videoaid.videoAid);
							net.param("pics", videoaid.thumbAid);
						}
						if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
							net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
						}
						if(!TextUtils.isEmpty(users)){
							net.param("users", users);
						}
						net.post(new Task<Result>() {

							@Override
							public void onResult(Result result) {
								// On success the new comment is appended and the list scrolls
								// after 100 ms. The saved draft is reset to "" and the at-user
								// cache to an empty JSON array, and the shared count grows by one.
								if (result.success()) {
									
									Comment comment =SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
									adapter.add(comment);
									
									listview.postDelayed(new Runnable() {
										
										@Override
										public void run() {
											listview.smoothScrollToPosition(listview.getBottom());
										}
									}, 100l);
									
									CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
									CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
									commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
									adapter.notifyDataSetChanged();
									commentApplaudView.notifyChange();

								}
							}
						});

					}
				};
				getActivity().startActivity(intent);
				overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
			}
		});
	}

	/**
	 * 设置评论的参数
	 */
	private void setDataComment() {
		// Points commentInfo at the video endpoints for adding comments and applauds, keyed by
		// content_id with the current contentId, and hands it to the comment bar, which reads
		// counts and applaud state from it.
		commentInfo.setCommentUrl(API.Video.contentAddComment);
		commentInfo.addCommentExtra("content_id", contentId);
		commentInfo.setApplaudAddUrl(API.Video.contentAddApplaud);
		commentInfo.setApplaudCancelUrl(API.Video.contentCancelApplaud);
		commentInfo.setApplaud(isApplaud);
		commentInfo.setApplaudKey("content_id");
		commentInfo.setApplaudValue(contentId);
		commentInfo.setShareUrl("http://baidu.com");
		commentInfo.setApplaudCount(applaudCount);
		commentInfo.setCommentCount(commentCount);
		commentInfo.setCommentApplaudAddUrl(API.Video.applaudComment);
		commentInfo.setCommentApplaudCancelUrl(API.Video.cancelApplaudComment);
		commentApplaudView.setData(commentInfo);
	}

	/**
	 * The count comes from commentInfo, which the add and delete paths keep current; with zero
	 * comments the tap opens the composer instead of scrolling.
	 */
	@OnClick(R.id.comment_text)
	public void commentLocation() {
		if (commentInfo.getCommentCount() == 0) {
			commentClick();
		} else {
			if(listview.getHeaderViewsCount() +  listview.getFooterViewsCount() ==listview.getCount() ) {
				listview.setSelection(listview.getBottom());
			} else {
				// 跳过头部，定位到评论
				listview.setSelection(9);
			}
			
		}
	}

	/**
	 * Landscape hides the action bar and makes the window full screen; videoModeChange then
	 * receives the same landscape flag.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
		tryFullScreen(!portrait);
		videoModeChange(!portrait);
	}

	private void tryFullScreen(boolean fullScreen) {
		if (getActionBar() != null) {
			if (fullScreen) {
				getActionBar().hide();
			} else {
				getActionBar().show();
			}
		}
		setFullScreen(fullScreen);
	}

	/**
	 * FLAG_FULLSCREEN is set with |= or cleared with &= ~ so other window flags stay as they are;
	 * LAYOUT_NO_LIMITS is added and removed along with it.
	 */
	private void setFullScreen(boolean fullScreen) {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		if (fullScreen) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}


	@Override
	protected void onPause() {
		if (webView.getVisibility() == View.VISIBLE) {
			webView.onPause();
		}
		
		super.onPause();
	}

	/**
	 * Records whether the player was playing at onStop; onRestart resumes only in that case.
	 */
	boolean resumeOnRestart = false;

	/**
	 * Pauses the player and removes the clickAll listener that onResume registers under the
	 * class's simple name, so each stop undoes the registration of the matching resume.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (videoView != null) {
			resumeOnRestart = videoView.isPlaying();
			videoView.pause();
		
		}
		if (bus != null) {
			bus.unregisterListener("clickAll", getClass().getSimpleName());
		}

	}

	@Override
	protected void onResume() {

		if (webView.getVisibility() == View.VISIBLE) {
			webView.onResume();
		}
		
		super.onResume();

		// Each clickAll event reloads the comment list.
		bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
				adapter.refresh();
				return super.doInUI(event);
            }
        });
	}
	@Override
	protected void onRestart() {
		super.onRestart();

		// Playback resumes on return only if it was playing when the app left the foreground.
		if (videoView != null && resumeOnRestart) {
			videoView.start();
		}
	}

	/**
	 * In full screen, back returns to portrait and the 16:9 box instead of leaving; onBackPressed
	 * routes here, so the system back key behaves the same way.
	 */
	@OnClick(R.id.navi_action_back)
	public void naviBackFinish(){

		if (isFullScreen) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			LayoutParams layoutParams = videoPayBoxV.getLayoutParams();
			layoutParams.width = IUtil.getDisplayWidth();
			layoutParams.height = layoutParams.width * 9 / 16;
			videoPayBoxV.setLayoutParams(layoutParams);
			fullScreenImageV.setImageResource(R.drawable.video_icon_open);
			findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
			isFullScreen = false;
		} else{
			onfinish(); 
		}
		
	}
	/**
	 * Stops the player before finishing the activity.
	 */
	public void onfinish() {
		videoView.stopPlayback();
		finish();
	}
	@Override
	public void onBackPressed() {
		naviBackFinish();
	}
	/**
	 * Runs after each comment page load; alltotal == 1 is treated as the first page.
	 */
	@Override
	public void onLoadSuccess(Task task, int alltotal) {
		if (task != null && task.getResult() != null) {
			if (alltotal == 1) {
				page = alltotal;
			}
			// A non-null isDelete marks a deleted comment: the count drops by one but not below
			// zero (3 becomes 2, 0 stays 0). The flag is then cleared so the next load does not
			// count it again.
			if ((String)adapter.get("isDelete") != null ) {
				
				commentInfo.setCommentCount(commentInfo.getCommentCount()<1?  0:commentInfo.getCommentCount() - 1);
				commentApplaudView.notifyChange();
				adapter.set("isDelete", null);
				
			}
		
			
			// On a successful first page, the hot list fills the hot-comment header and comment_id
			// is removed from the request params.
			if (alltotal == 1 && task.getResult().success()) {
				adapter.set("is_open_comment_lzl", "1");
				List<Comment> commentlist = null;	
				commentlist = SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"), Comment.class);
				showHotCommentDataView.setData(commentlist);
			
				//设置单独的评论的参数
				adapter.param("comment_id",null);
				JSONArray list = task.getResult().getList();
				if (list != null && list.size() > 0) {
					// When the screen was opened for one comment and that page had rows,
					// comment_id is cleared so later loads are unfiltered and the footer gets
					// true. On the first such load the list also scrolls to its end.
					if (!TextUtils.isEmpty(comment_id)) {
						comment_id =null;
						lookAllCommentDataView.setData(true);
						if(isFirst){
							listview.post(new Runnable() {
                        		
                        		@Override
                        		public void run() {
                        			listview.smoothScrollToPosition(listview.getBottom());
                        			isFirst=false;
                        		}
                        	});
						}
						
					}else{
						lookAllCommentDataView.setData(false);
					}
				}else{
					lookAllCommentDataView.setData(false);
				}
			}
			
		}

	}
	/**
	 * super.onDestroy runs first; then the web view drops its child views and is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
		}
	}
}
