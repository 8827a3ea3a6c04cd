/*
 * Renders one microblog-style feed entry from a WeiBoInfoItem and turns taps on it into
 * navigation, likes, media viewing and sharing. bindView fills the author header, the title text,
 * up to three picture or video thumbnails and the comment and like counters. It also stores the
 * item's share data, which shareClick reads later. The click handlers are wired by the binding
 * class and read the current item through getData(); picClick depends on the view tags that
 * bindView writes to tell pictures from videos. The like handler waits for login, posts to the
 * server, then updates the local item and calls notifyChange.
 */
package net.duohuo.magappx.info.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class WeiBoInfoListDataView extends DataView<WeiBoInfoItem> {

	Context contextV;

	@BindView(R.id.head)
	FrescoImageView headV;

	@BindView(R.id.head_tag)
	FrescoImageView headTag;

	@BindView(R.id.user_name)
	TextView userNameV;

	@BindView(R.id.medal)
	SimpleDraweeView medalV;

	@BindView(R.id.sex)
	SimpleDraweeView sexV;

	@BindView(net.duohuo.core.R.id.time)
	TextView timeV;

	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;

	@BindView(R.id.pic_box)
	LinearLayout layoutPicBoxV;

	@BindView(R.id.pic_layout_single_pic)
	FrescoImageView bigPicV;


	@BindView(R.id.pic_layout_picboxs)
	LinearLayout picBoxV;

	@BindView(R.id.video_play)
	ImageView imageViewV;

	@BindView(R.id.pic_layout_single_play_1)
	ImageView imageView1V;

	@BindView(R.id.pic_layout_single_play_2)
	ImageView imageView2V;

	@BindView(R.id.pic_layout_single_play_3)
	ImageView imageView3V;

	@BindView(R.id.pic1)
	FrescoImageView pic1V;

	@BindView(R.id.pic2)
	FrescoImageView pic2V;

	@BindView(R.id.pic3)
	FrescoImageView pic3V;

	@BindView(R.id.click_number)
	TextView clickNumberV;

	@BindView(R.id.share)
	LinearLayout shareV;

	@BindView(R.id.comment)
	LinearLayout comment;

	@BindView(R.id.thumbs_up)
	LinearLayout thumbsUp;

	@BindView(R.id.applaudicon)
	ImageView zanV;

	@BindView(R.id.pic_zan)
	TextView numnberZan;

	/**
	 * Grid cells in left-to-right order, so index i shows picList entry i; videoPlay holds the
	 * matching play-icon overlays at the same indices.
	 */
	FrescoImageView[] picVs;

	ImageView[] videoPlay;

	@Inject
	UserPreference preference;

	int width;

	int height;

	MagBaseActivity activity;

	public WeiBoInfoListDataView(Context context) {
		super(context);
		this.contextV = context;
		// The cast throws ClassCastException unless the view is created from a MagBaseActivity.
		// The share popup is later shown on that activity.
		activity = (MagBaseActivity) context;
		setView(LayoutInflater.from(context).inflate(
				R.layout.weibo_style_show, null));
		// setPic reads the bound picture fields, so it must run after setView has filled them. The
		// two arrays are built afterwards for the same reason: they copy whatever references the
		// fields hold at this point.
		setPic();
		picVs = new FrescoImageView[] { pic1V, pic2V, pic3V };
		videoPlay = new ImageView[] { imageView1V, imageView2V, imageView3V };
	}

	public void setPic() {
		// Each grid cell gets a third of the screen width after 30 dp of total margin. For
		// example, on a 1080 px screen where 30 dp is 90 px, each cell is (1080 - 90) / 3 = 330 px
		// square. Integer division drops any remainder pixels.
		width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
		height = width;
		layoutPic(pic1V, width, height);
		layoutPic(pic2V, width, height);
		layoutPic(pic3V, width, height);
		bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));

		pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
		pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
		pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
	}

	/**
	 * Writes the size into the layout params, which drive measurement, and into the image view
	 * through setWidthAndHeight. The view must already carry layout params from its inflated
	 * parent.
	 */
	public void layoutPic(FrescoImageView view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		view.setWidthAndHeight(width, height);
		view.setLayoutParams(params);
	}

	@Override
	public void bindView(final WeiBoInfoItem item) {
		// Kept in a field because shareClick reads it later, outside of any bind call.
		this.shareInfos = item.getSharedata();
		if (item.getUser() != null) {
			headV.loadView(API.fixUrl(item.getUser().getHead()),
					R.drawable.default_avatar, true);
			userNameV.setText(item.getUser().getName());
			FrescoResizeUtil.loadPic(sexV,
					API.fixUrl(item.getUser().getGroup_ico_src()));
			if (TextUtils.isEmpty(item.getUser().getCertPicUrl())) {
				headTag.setVisibility(View.GONE);
			} else {
				headTag.setVisibility(View.VISIBLE);
				headTag.loadView(item.getUser().getCertPicUrl(),
						R.color.image_def);
			}
			if (TextUtils.isEmpty(item.getUser().getMedalPicPurl())) {
				medalV.setVisibility(View.GONE);
			} else {
				medalV.setVisibility(View.VISIBLE);
				FrescoResizeUtil.loadPic(medalV,
						API.fixUrl(item.getUser().getMedalPicPurl()));
			}
		} else {
			// Without a user, only the optional badges are hidden; the other header views are not
			// touched here.
			headTag.setVisibility(View.GONE);
			medalV.setVisibility(View.GONE);
		}
		timeV.setText(item.getPublishTime());
		// The custom touch listener lets link spans in the title react to taps without making the
		// text view consume every touch.
		titleV.setOnTouchListener(new LinkMovementMethodOverride());
		titleV.setText(TextFaceUtil.parseFaceLink(item.getTitle(), false));
		titleV
				.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE
						: View.VISIBLE);

		List<Pic> picList = item.getPicList();
		// All three cells are reset first so thumbnails and play icons from a previously bound
		// item do not linger. INVISIBLE rather than GONE keeps each empty cell's width, so two
		// pictures still take two thirds of the row.
		for (int i = 0; i < 3; i++) {
			picVs[i].setVisibility(View.INVISIBLE);
			videoPlay[i].setVisibility(View.GONE);
		}

		if (picList == null || picList.size() == 0) {
			layoutPicBoxV.setVisibility(View.GONE);
			picBoxV.setVisibility(View.GONE);
		} else {
			layoutPicBoxV.setVisibility(View.VISIBLE);
			picBoxV.setVisibility(View.VISIBLE);
			// At most three thumbnails are shown even when picList is longer.
			int count = picList.size() > 3 ? 3 : picList.size();
			for (int j = 0; j < count; j++) {
				// A single picture uses the large view instead of the grid. Its tag is 0 for a
				// picture and 4 for a video, matching the grid scheme where a video's tag is its
				// index plus 4.
				if (picList.size() == 1) {
					bigPicV.setVisibility(View.VISIBLE);
					if (TextUtils.isEmpty(picList.get(j).getVideoUrl())) {
						imageViewV.setVisibility(View.GONE);
						bigPicV.setTag(0);
					} else {
						imageViewV.setVisibility(View.VISIBLE);
						bigPicV.setTag(4);
					}
					bigPicV.loadView(picList.get(j).getUrl(), R.color.image_def);
					picBoxV.setVisibility(View.GONE);
				} else {
					bigPicV.setVisibility(View.GONE);
					imageViewV.setVisibility(View.GONE);
					picBoxV.setVisibility(View.VISIBLE);
					picVs[j].setVisibility(View.VISIBLE);
					picVs[j].loadView(picList.get(j).getUrl(),
							R.color.image_def);
					// Example: for three entries where only the second has a video, the tags
					// become 0, 5 and 2, and only the middle play icon is shown.
					if (TextUtils.isEmpty(picList.get(j).getVideoUrl())) {
						videoPlay[j].setVisibility(View.GONE);
						picVs[j].setTag(j);
					} else {
						videoPlay[j].setVisibility(View.VISIBLE);
						picVs[j].setTag(j + 4);
					}
				}
			}
		}
		// A zero count shows a fixed label instead of the number; the like counter below follows
		// the same rule.
		if(item.getCommentCount()==0)
		{
			clickNumberV.setText("评论");
		}
		else
		{
			clickNumberV.setText(""+item.getCommentCount());
		}
		// The icon and the counter colour both reflect whether the current user has already liked
		// the item.
		if (item.isApplaud()) {
			zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
			numnberZan.setTextColor(getContext().getResources().getColor(
					R.color.link));
		} else {
			zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
			numnberZan.setTextColor(getContext().getResources().getColor(
					R.color.grey_light));
		}
		if (item.getApplaudCount() == 0) {
			numnberZan.setText("赞");
		} else {
			numnberZan.setText("" + item.getApplaudCount());
		}
	}

	/**
	 * Runs only after UserApi.afterLogin reports a logged-in user, and sends the item's type value
	 * as content_id.
	 */
	@OnClick(R.id.thumbs_up)
	public void applaudClick() {
		//点赞
		UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				Net request;
				// The endpoint is picked from the local liked state, and that state is then
				// flipped by hand when a successful result arrives.
				if(!getData().isApplaud()) {
					request = Net.url("https://app.forum.example/mag/circle/v1/show/contentAddApplaud");
				}else{
					request = Net.url("https://app.forum.example/mag/circle/v1/show/contentCancelApplaud");
				}
				request.param("content_id",getData().getTypeValue());
				request.showProgress(false);
				request.post(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						// A failed request leaves both the item and the icon unchanged.
						if (!result.success()) {
							return;
						}
						boolean isApplaud = getData().isApplaud();
						// The count moves opposite to the old state. With 5 likes and not yet
						// liked, a success gives 6 and marks the item liked; another successful
						// press gives 5 and unliked.
						getData().setApplaudCount(getData().getApplaudCount()+(isApplaud?-1:1));
						if(isApplaud){
							zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
							getData().setApplaud(false);
						}else{
							zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
							getData().setApplaud(true);
						}
						// Only the icon is changed directly here; the counter text is not set
						// before notifyChange.
						notifyChange();
					}
				});
			}
		});
	}


	/**
	 * Both the top area and the comment button open the item's link. First a browse record is
	 * saved under the title. When the title is empty, it uses a picture or video placeholder
	 * chosen from the first media entry, or an empty string when there is no media.
	 */
	@OnClick({ R.id.top, R.id.comment })
	public void itemClick() {
		if (getData() == null) {
			return;
		}
		String title = getData().getTitle();
		if (TextUtils.isEmpty(title)) {
			title = "";
			if (getData().getPicList() != null && getData().getPicList().size() > 0) {
				if (TextUtils.isEmpty(getData().getPicList().get(0)
						.getVideoUrl())) {
					title = "[图片]";
				} else {
					title = "[视频]";
				}
			}
		}
		BrowseRecords.browseRecords(title, getData().getLink());
		UrlScheme.toUrl(context, getData().getLink());
	}

	@OnClick({ R.id.head })
	public void headClick() {
		if (getData() == null) {
			return;
		}
		UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
	}

	/**
	 * The tags written by bindView decide the action: 0 to 2 open the photo pager at that
	 * position, and 4 to 6 open the video player for entry tag - 4.
	 */
	@OnClick({ R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3 })
	public void picClick(View view) {
		List<Pic> picList = getData().getPicList();
		// Tags from 4 up mark a video at position tag - 4
		int index = (int) view.getTag();
		if (index >= 4) {
			String url = "";
			String urlPic = "";
			// Example: tag 5 reads the video URL and the small cover of picList entry 1.
			if (index == 4) {
				url = picList.get(0).getVideoUrl();
				urlPic = picList.get(0).getUrlSmall();
			}
			if (index == 5) {
				url = picList.get(1).getVideoUrl();
				urlPic = picList.get(1).getUrlSmall();
			}
			if (index == 6) {
				url = picList.get(2).getVideoUrl();
				urlPic = picList.get(2).getUrlSmall();
			}
			Intent intent = new Intent(context, VideoPicActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("urlPic", urlPic);
			context.startActivity(intent);
			// The zoom-in transition is applied only when the context is an Activity.
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(R.anim.zoomin,
						R.anim.alpha_out);
			}
		} else {
			Intent intent = new Intent(context, PhotoPagerActivity.class);
			// Every picture URL in the list is passed, including entries beyond the three
			// thumbnails, and the tag is the starting index.
			String[] pictures = new String[picList.size()];
			for (int i = 0; i < picList.size(); i++) {
				pictures[i] = picList.get(i).getUrl();
			}
			intent.putExtra("pics", pictures);
			intent.putExtra("index", index);
			context.startActivity(intent);
			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(R.anim.zoomin,
						R.anim.alpha_out);
			}
		}
	}

	Share share;

	WeiBoInfoItem.SharedataBean shareInfos;

	SharePopWindow window;

	/**
	 * Returns quietly when the bound item carried no share data. The Share fields come from that
	 * data, except toChatUrl, which is the item's own link. The popup is shown on the owning
	 * activity with the share card hidden.
	 */
	@OnClick(R.id.share)
	public void shareClick() {
		if(shareInfos==null)
		{
			return;
		}
		share = new Share();
		share.platforms = "ALL";
		share.pic = shareInfos.getPicurl();
		share.type = 0;
		share.url = shareInfos.getLinkurl();
		share.description = shareInfos.getDes();
		share.title = shareInfos.getTitle();
		share.shareType = share.shareChat;
		share.typeText = "";
		share.toChatUrl = getData().getLink();
		if (share == null) {
			showToast("数据加载中，请稍后再试...");

		}
		window = new SharePopWindow(activity, true);
		window.setShare(share);
		window.hideShareCard();
		window.show(activity);
	}

	public void showToast(String message) {
		Ioc.get(IDialog.class).showToastShort(context, message);
	}

	/**
	 * Handles only taps that land on a ClickableSpan, instead of installing a full movement method
	 * on the text view.
	 */
	public class LinkMovementMethodOverride implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			TextView widget = (TextView) v;
			CharSequence text = widget.getText();
			if (text instanceof Spanned) {
				Spanned buffer = (Spanned) text;

				int action = event.getAction();
				// Both DOWN and UP over a span are consumed, but the span fires only on UP, so one
				// press gives one click.
				if (action == MotionEvent.ACTION_UP
						|| action == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX();
					int y = (int) event.getY();

					// Converts the touch point from view coordinates into text layout coordinates
					// by removing padding and adding the scroll offset. Example: a touch at x = 50
					// with 10 px of left padding and no scroll maps to x = 40 in the layout.
					x -= widget.getTotalPaddingLeft();
					y -= widget.getTotalPaddingTop();

					x += widget.getScrollX();
					y += widget.getScrollY();

					Layout layout = widget.getLayout();
					// Finds the line under y, then the character offset nearest x on that line,
					// and looks for spans covering that single offset.
					int line = layout.getLineForVertical(y);
					int off = layout.getOffsetForHorizontal(line, x);

					ClickableSpan[] link = buffer.getSpans(off, off,
							ClickableSpan.class);

					if (link.length != 0) {
						if (action == MotionEvent.ACTION_UP) {
							link[0].onClick(widget);
						}
						return true;

					}

				}
			}
			// Touches that miss a span, other actions and non-spanned text return false, so the
			// event is not consumed here.
			return false;
		}
	}
}
