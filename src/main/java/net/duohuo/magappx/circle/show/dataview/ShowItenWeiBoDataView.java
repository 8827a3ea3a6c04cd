/*
 * Renders one show post as a card: author avatar, name, level badge, time, tappable text, a
 * picture area, a comment count and a like state. The constructor inflates the layout, sizes the
 * three grid cells, and builds the picVs and videoPlay arrays that bindView indexes by cell.
 * bindView writes an integer tag on each visible picture view, and picClick later reads it to
 * choose between the video player and the photo pager. The other click handlers open the post or
 * the author, toggle the like through a network post that updates the model, or open a share popup
 * built from the share data that bindView stores.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ShowItenWeiBoDataView extends DataView<ShowItem>  {

	@Inject
	UserPreference preference;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.user_name)
	TextView userNameV;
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
    
    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.applaudicon)
	ImageView zanV;

    @BindView(R.id.comment)
	LinearLayout comment;

	@BindView(R.id.pic_zan)
	TextView numnberZan;

	/**
	 * Kept beside activity; the cast on the next line throws ClassCastException for any context
	 * that is not a MagBaseActivity.
	 */
	Context contextV;
	MagBaseActivity activity;
	
	/**
	 * Cell size shared by all three grid pictures; width and height are equal, so the cells are
	 * square.
	 */
	int width;
	int height;
	
	/**
	 * setView runs before setPic and before the arrays are built, because both read the bound
	 * picture fields.
	 */
	public ShowItenWeiBoDataView(Context context) {
		super(context);
		this.contextV = context;
		this.activity = ((MagBaseActivity)context);
		setView(LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null));
		setPic();
		picVs = new FrescoImageView[]{pic1V,pic2V,pic3V};
		videoPlay = new ImageView[]{imageView1V,imageView2V,imageView3V};
	}

	/**
	 * Each cell gets a third of the display width after 30dp is taken off. For example, a 1080px
	 * display at density 3 loses 90px, giving (1080 - 90) / 3 = 330px per side. All four picture
	 * views also get a GIF controller listener.
	 */
	public void setPic(){
		width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30))/3;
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
	 * Writes the size into the view's existing layout params and into the image view, then sets
	 * the params back so the new size is requested. It needs the view to already have layout
	 * params.
	 */
	public void layoutPic(FrescoImageView view,int width,int height){
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		view.setWidthAndHeight(width, height);
		view.setLayoutParams(params);
	}
	
	/**
	 * Indexed 0 to 2 by bindView and kept in step with videoPlay, so cell i and its play overlay
	 * share an index.
	 */
	FrescoImageView[] picVs ;

	ImageView[] videoPlay ;

	/**
	 * Saved on each bind so that shareClick can build the share from the first entry.
	 */
	List<ShowItem.ShareInfo> shareInfos ;

	 @Override
	 public void bindView(ShowItem data) {
		 shareInfos = data.getSharedata();
		 headV.loadView(API.fixUrl(data.getUser().getHead()),R.drawable.default_avatar,true);
		 userNameV.setText(data.getUser().getName());
		 FrescoResizeUtil.loadPic(sexV, API.fixUrl(data.getUser().getLevel()));
		 timeV.setText(data.getCreateTimeStr());
		 // The movement method lets the spans in the title take clicks, and the touch listener
		 // decides which touches reach them.
		 titleV.setMovementMethod(LinkMovementMethod.getInstance());
		 titleV.setOnTouchListener(new LinkMovementMethodOverride());
		 titleV.setText(data.getContentSpannable());
		 titleV.setVisibility(TextUtils.isEmpty(data.getContent())?View.GONE:View.VISIBLE);

		 List<Pic> pics = data.getPics();

		 // The view is reused across items, so all three cells are reset first. INVISIBLE keeps
		 // each cell's space in the row, and the overlays are GONE.
		 for (int i = 0; i < 3; i++) {
			 picVs[i].setVisibility(View.INVISIBLE);
			 videoPlay[i].setVisibility(View.GONE);
		 }
		 if(pics == null|| pics.size() == 0) {
			 layoutPicBoxV.setVisibility(View.GONE);
			 picBoxV.setVisibility(View.GONE);
		 }else {
			 layoutPicBoxV.setVisibility(View.VISIBLE);
			 picBoxV.setVisibility(View.VISIBLE);
			 // At most three pictures are shown; five pictures give pSize = 3. The pager still
			 // gets every picture.
			 int pSize = pics.size() > 3?3:pics.size();
			 for (int i = 0; i < pSize; i++) {
				 // With exactly one picture the loop runs once and uses the large view. Its tag is
				 // 0, or 4 when the item has a video.
				 if(pics.size() == 1){
					 bigPicV.setVisibility(View.VISIBLE);
					 if(TextUtils.isEmpty(data.getVideoUrl())){
						 imageViewV.setVisibility(View.GONE);
						 bigPicV.setTag(0);
					 }else{
						 imageViewV.setVisibility(View.VISIBLE);
						 bigPicV.setTag(4);
					 }
					 bigPicV.loadView(pics.get(i).getUrl(), R.color.image_def);
					 picBoxV.setVisibility(View.GONE);
				 }else{
					 bigPicV.setVisibility(View.GONE);
					 imageViewV.setVisibility(View.GONE);
					 picBoxV.setVisibility(View.VISIBLE);
					 // Grid cells are tagged with their index i, or i + 4 when that picture has
					 // its own video. For example, a video in the second cell gives tag 5.
					 picVs[i].setVisibility(View.VISIBLE);
					 picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
					 if(TextUtils.isEmpty(pics.get(i).getVideoUrl())){
						 videoPlay[i].setVisibility(View.GONE);
						 picVs[i].setTag(i);
					 }else{
						 videoPlay[i].setVisibility(View.VISIBLE);
						 picVs[i].setTag(i+4);
					 }
				 }
			 }
		 }

		 // When there are no comments, a text label is shown in place of the number 0. The like
		 // count below works the same way.
		 if(data.getCommentList().size() == 0){
			 clickNumberV.setText("评论");
		 }else{
			 clickNumberV.setText(data.getCommentList().size()+"");
		 }

		 if (data.isApplaud()) {
			 zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
			 numnberZan.setTextColor(ContextCompat.getColor(getContext(),R.color.link));
		 }else{
			 zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
			 numnberZan.setTextColor(ContextCompat.getColor(getContext(),R.color.grey_light));
		 }
		 if(data.getApplaudCount() == 0){
			 numnberZan.setText("赞");
		 }else{
			 numnberZan.setText(data.getApplaudCount()+"");
		 }
	 }
	 
	 /**
	  * The tag set in bindView decides the action. Values of 4 and above play that cell's video
	  * using that cell's picture as the poster. Lower values open the pager at that index.
	  */
	 @OnClick({R.id.pic1,R.id.pic2,R.id.pic3,R.id.pic_layout_single_pic})
	 public void picClick(View view){
		 List<Pic> pics = ((ShowItem)getData()).getPics();
		 // tags of 4 and above mark a video entry, lower tags are the picture index
		 int position = (int) view.getTag();
		 if(position>=4){
			 Intent intent = new Intent(context, VideoPicActivity.class);
			 // With a single picture the video comes from the item itself. Otherwise it comes from
			 // the picture: tag 5 gives index 1. The poster always comes from that picture.
			 intent.putExtra("url", pics.size() == 1 ? getData().getVideoUrl() : pics.get(position - 4).getVideoUrl());
			 intent.putExtra("urlPic", pics.get(position - 4).getUrl());
			 context.startActivity(intent);
			 if(context instanceof Activity){
				 ((Activity)context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			 }
		 }else {
			 // The pager gets the URLs of every picture, including those past the third, and opens
			 // at the tapped cell's index.
			 Intent intent = new Intent(context, PhotoPagerActivity.class);
			 String[] urls = new String[pics.size()];
			 for (int i = 0; i < pics.size(); i++) {
				 urls[i] = pics.get(i).getUrl();
			 }
			 intent.putExtra("pics", urls);
			 intent.putExtra("index", position);
			 context.startActivity(intent);
			 if (context instanceof Activity) {
				 ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
			 }
		 }
	 }
	
	 
	 /**
	  * Both the card top and the comment button open the post. The browse record uses the same
	  * link form that shareClick uses for toChatUrl.
	  */
	 @OnClick({R.id.top,R.id.comment})
	 public void itemClick(){
		 if(getData() == null) return;
		 String recordStr = getData().getContent();
		 // The browse record needs a label. When there is no text, it falls back to a picture or
		 // video marker, and stays empty when there are no pictures.
		 if(TextUtils.isEmpty(recordStr)){
			 recordStr = "";
			 if(((ShowItem)getData()).getPics() != null && ((ShowItem)getData()).getPics().size()>0){
				 if(TextUtils.isEmpty(getData().getVideoUrl())){
					 recordStr = "[图片]";
				 }else{
					 recordStr = "[视频]";
				 }
			 }
		 }
		 BrowseRecords.browseRecords(recordStr, UrlScheme.appcode + "://showView?id=" + getData().getId());
			UrlSchemeProxy.showView(context).id(getData().getId())
					.go();
	 }
	 
	 @OnClick(R.id.head)
	 public void headClick(){
	     if(getData() == null) return;
	     UrlSchemeProxy.userHome(context).userId(getData().getUser().getId())
			  	  .go();
	 }

	 /**
	  * The network call only runs inside the login callback. The endpoint is picked from the like
	  * state at the time of the call.
	  */
	 @OnClick(R.id.thumbs_up)
	 public void applaudClick(){
			 UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
				 @Override
				 public void onLogin() {

					 Net net = Net.url(getData().isApplaud() ?
							 "https://app.magapp.example/mag/circle/v1/show/contentCancelApplaud":
							 "https://app.magapp.example/mag/circle/v1/show/contentAddApplaud");
					 net.param("content_id", getData().getId());
					 net.showProgress(false);
					 net.post(new Task<Result>() {
						 @Override
						 public void onResult(Result obj) {
							 // On failure the model and icon stay as they were.
							 if (!obj.success()) {
								 return;
							 }
							 // The old state is read before it is flipped, so the count moves the
							 // right way: 7 liked becomes 6, and 7 not liked becomes 8.
							 boolean isFlag = getData().isApplaud();
							 getData().setApplaudCount(getData().getApplaudCount() + (isFlag ? -1 : 1));
							 if (isFlag) {
								 getData().cancelMyApplaud();
								 zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
								 getData().setApplaud(false);
							 } else {
								 getData().addMyApplaud();
								 zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
								 getData().setApplaud(true);
							 }
							 // The icon is changed by hand here; notifyChange is called only after
							 // the model holds the new state.
							 notifyChange();
						 }
					 });
				 }
			 });
	 }

	 Share share;
	 @OnClick(R.id.share)
	 public void shareClick() {
	 	// Returns quietly until a bind has supplied share data.
	 	if(shareInfos == null) return;
		share = new Share();
		share.platforms = "ALL";
		share.pic = shareInfos.get(0).getPicurl();
		 share.type = 0;
		 share.url = shareInfos.get(0).getLinkurl();
		 share.description = shareInfos.get(0).getDes();
		 share.title = shareInfos.get(0).getTitle();
		 share.shareType = share.shareChat;
		 share.typeText = "";
		 // The chat share points at the same showView link that itemClick records.
		 share.toChatUrl = UrlScheme.appcode + "://showView?id=" + getData().getId();

		 if (share == null) {
			 showToast("数据加载中，请稍后再试...");
		 }
		 // A new popup is built on every click, and the host activity is needed to show it.
		 window = new SharePopWindow(activity, true);
			window.setShare(share);
		 window.hideShareCard();

			window.show(activity);
	 }
	 SharePopWindow window;

	 /**
	  * Gets the dialog service through Ioc on each call.
	  */
	 public void showToast(String msg){
		 Ioc.get(IDialog.class).showToastShort(context, msg);
	 }
	 
	 // lets clickable spans in the title react to taps without the TextView consuming other touches
	 public class LinkMovementMethodOverride implements View.OnTouchListener {  
		 
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {  
		        TextView widget = (TextView) v;  
		        Object text = widget.getText();  
		        if (text instanceof Spanned) {  
		            Spanned buffer = (Spanned) text;  
		  
		            int action = event.getAction();  
		  
		            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {  
		                int x = (int) event.getX();  
		                int y = (int) event.getY();  
		  
		                // Converts the touch point to text layout coordinates by removing padding
		                // and adding scroll. For example, x = 50 with 10px left padding and no
		                // scroll gives 40.
		                x -= widget.getTotalPaddingLeft();  
		                y -= widget.getTotalPaddingTop();  
		  
		                x += widget.getScrollX();  
		                y += widget.getScrollY();  
		  
		                Layout layout = widget.getLayout();  
		                int line = layout.getLineForVertical(y);  
		                int off = layout.getOffsetForHorizontal(line, x);  
		  
		                // A zero-width range returns the spans that cover that character offset.
		                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);  
		  
		                if (link.length != 0) {  
		                    // The link fires only on UP. DOWN is consumed as well, so the UP that
		                    // follows is delivered to this listener.
		                    if (action == MotionEvent.ACTION_UP) {  
		                        link[0].onClick(widget);  
		                    }
		                    return true;
		                }  
		            }  
		        }  
		        return false;  
		    }
		    
}

}
