/*
 * Renders a list of short videos. Each VideoItem's show, circle, gift, red_packet and goods JSON
 * fills a ViewHolder that plays the clip in a PLVideoTextureView and sizes a cover image to the
 * clip's aspect ratio. Holders find their item through the adapter position stored as the root
 * view's tag, so every click handler reads mItemList at that index. The most recently attached
 * holder becomes the current one, and the host drives its playback through startCurVideoView,
 * pauseCurVideoView and stopCurVideoView. Praise, follow, comment and gift actions talk to the
 * server and update the holder's views. Closing, sharing, content taps and next-page loading go to
 * the LoadListener.
 */
package net.duohuo.magappx.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.common.activity.CommentPopWindow;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.model.VideoItem;
import net.duohuo.magappx.video.util.AnimationUtil;
import net.duohuo.magappx.video.util.NumberUtil;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

public class ShortVideoListAdapter extends RecyclerView.Adapter<ShortVideoListAdapter.ViewHolder> {
    /**
     * Holders that are currently attached: onViewAttachedToWindow adds to it,
     * onViewDetachedFromWindow removes from it, and stopAll walks it.
     */
    List<ViewHolder> mViewHolderList;
    /**
     * The caller's list itself, not a copy. addAll appends to it, and each holder looks up its
     * item here by the position kept in its root view's tag.
     */
    private ArrayList<VideoItem> mItemList;
    /**
     * Set on every attach and by setCurViewHolder. The start, pause and stop methods act only on
     * this holder and do nothing while it is null.
     */
    private ViewHolder mCurViewHolder;//当前的ViewHolder
    /**
     * Host callbacks. Every use in this adapter checks for null first, so leaving it unset only
     * disables those actions.
     */
    public LoadListener loadListener;
    public ShortVideoListAdapter(ArrayList<VideoItem> videoItemList) {
        mItemList = videoItemList;
        mViewHolderList = new ArrayList<>();
    }
    /**
     * Non-static so that its handlers can reach mItemList and loadListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created anew each time the comment detail popup opens and null before that. The comment
         * success path in openCommentPopup checks it and commentListView before using them.
         */
        IncludeEmptyAdapter commentAdapter;
        MagListView commentListView;//弹出层中的列表
        @BindView(R.id.blank_for_statue)
        View  blankForStatusV;
        /**
         * Screen metrics are captured once per holder. displayRate is height over width, e.g.
         * 2340/1080 ≈ 2.17, and onBindViewHolder compares it with rate_16_9 ≈ 1.78 to choose a
         * layout rule.
         */
        public float displayRate;//屏幕长宽比
        public float rate_16_9;//标准16:9比例
        public int displayWidth;//屏幕宽度
        public int displayHeight;//屏幕高度
        public int statusHeight;//状态栏高度
        View loadingView;
        /**
         * The repeating animator from the latest bind, kept so the next bind can cancel it before
         * it starts a new one.
         */
        ObjectAnimator loadingAnim;
        View holderRootView;
        PLVideoTextureView videoView;
        FrescoImageView coverImage;
        String coverPath;
        TextView nameText;
        TextView detailText;
        ImageView pausePlayImage;
        View topView;
        ImageView ivCloseWindow;
        LinearLayout llPraise;
        LinearLayout llComment;
        TextView tvContent;
        TextView tvUserName;
        ImageView ivPraise;
        TextView tvPraiseCount;
        TextView tvCommentCount;
        TextView circleNameBottomV;
        FrescoImageView userAvatarV;
        TextView tvAttentionV;
        LinearLayout llCommentDetail;
        ImageView ivShare;
        ImageView ivShareNavi;
        ImageView ivGift;
        ProgressBar videoProgress;
        LinearLayout llGiftBox;
        TextView giftUserNumV; // 打赏人数
        ImageView ivGiftIconV; // 打赏群集icon
        LinearLayout llGoodsV; //商品板块
        FrescoImageView goodPicV; //商品icon
        TextView goodTitleV; // 商品名
        TextView goodCostV; // 商品价格
        TextView tvShare;
        /**
         * Count label of the most recently opened comment popup. It stays null until the popup is
         * opened once.
         */
        private TextView detailCommtentCountV;
        /**
         * Set on each bind and passed to the player only when startCurVideoView runs for this
         * holder.
         */
        String videoPath;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills blankForStatusV and wires the praise and gift click methods, so it has
            // to run before the status placeholder is resized below.
            ButterKnife.bind(this,itemView);
            holderRootView = itemView;
            videoView = (PLVideoTextureView) itemView.findViewById(R.id.video_texture_view);
            coverImage = (FrescoImageView) itemView.findViewById(R.id.cover_image);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            detailText = (TextView) itemView.findViewById(R.id.detail_text);
            pausePlayImage = (ImageView) itemView.findViewById(R.id.image_pause_play);
            topView = itemView.findViewById(R.id.top_view);
            ivCloseWindow = (ImageView) itemView.findViewById(R.id.iv_close_window);
            llPraise = (LinearLayout) itemView.findViewById(R.id.ll_praise);
            llComment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_username);
            ivPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
            tvPraiseCount = (TextView) itemView.findViewById(R.id.tv_praise_count);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
            circleNameBottomV = (TextView) itemView.findViewById(R.id.circle_name_bottom);
            userAvatarV = (FrescoImageView) itemView.findViewById(R.id.user_avatar);
            tvAttentionV = (TextView) itemView.findViewById(R.id.tv_attention);
            llCommentDetail = (LinearLayout) itemView.findViewById(R.id.ll_comment_detail);
            ivShare = (ImageView) itemView.findViewById(R.id.iv_share);
            ivShareNavi = (ImageView) itemView.findViewById(R.id.iv_share_navi);
            ivGift = (ImageView) itemView.findViewById(R.id.iv_gift);
            videoProgress = (ProgressBar) itemView.findViewById(R.id.video_progress);
            llGiftBox = (LinearLayout) itemView.findViewById(R.id.ll_gift_box);// 打赏群集
            giftUserNumV = (TextView) itemView.findViewById(R.id.gift_user_num);// 打赏群集信息
            ivGiftIconV = (ImageView) itemView.findViewById(R.id.iv_gift_icon);// 打赏群集
            llGoodsV = (LinearLayout) itemView.findViewById(R.id.ll_goods); //商品板块
            goodPicV = (FrescoImageView) itemView.findViewById(R.id.good_pic);//商品icon
            goodTitleV = (TextView) itemView.findViewById(R.id.good_title); // 商品名
            goodCostV = (TextView) itemView.findViewById(R.id.good_cost);//商品价格
            tvShare = (TextView) itemView.findViewById(R.id.tv_share);

            // Both operands are cast to float so the ratio keeps its fraction; integer division
            // would give 2 for 2340/1080.
            displayRate = (float)IUtil.getDisplayHeight()/ (float)IUtil.getDisplayWidth();
            rate_16_9 = (float)16/9;
            displayWidth = IUtil.getDisplayWidth();
            displayHeight = IUtil.getDisplayHeight();
            tvPraiseCount.setShadowLayer(8f,3,3, R.color.grey_shallow);
            tvCommentCount.setShadowLayer(8f,3,3, R.color.grey_shallow);
            tvShare.setShadowLayer(8f,3,3, R.color.grey_shallow);

            statusHeight = IUtil.getStatusHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                blankForStatusV.setVisibility(View.VISIBLE);
                //动态调整占位View高度
                ViewGroup.LayoutParams blankLayoutParams = blankForStatusV.getLayoutParams();
                blankLayoutParams.height = statusHeight;
                // The status height is applied only when it lies strictly between 18dp and 50dp.
                // For example, a 72px bar at density 3 falls between 54 and 150px. Outside that
                // range the placeholder keeps its layout height but is still made visible.
                if (blankLayoutParams.height<IUtil.dip2px(holderRootView.getContext(),50)&&blankLayoutParams.height>IUtil.dip2px(holderRootView.getContext(),18)) {
                    blankForStatusV.setLayoutParams(blankLayoutParams);
                }
            }
            videoView.setAVOptions(Utils.createAVOptions(2));
            loadingView = itemView.findViewById(R.id.loading_view);
            // The player shows and hides loadingView while it buffers. onBindViewHolder also
            // forces it visible and animates it.
            videoView.setBufferingIndicator(loadingView);
            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    // The first rendered frame hides the cover and the loading view. Attach and
                    // stopCurVideoView show the cover again, so it hides the texture until the
                    // next first frame.
                    if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                        coverImage.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                    }
                    // For this info code, extra is taken modulo the duration and scaled to a
                    // percentage. For example, extra 15000 with duration 10000 gives
                    // 5000*100/10000 = 50. The duration check avoids dividing by zero.
                    if (what == 10004) {
                        if (videoView.getDuration()>0){
                            int progress = (int) (extra%videoView.getDuration()*100/videoView.getDuration());
                            videoProgress.setProgress(progress);

                        }
                    }
                }
            });
            videoView.setOnBufferingUpdateListener(new PLOnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(int i) {

                }
            });
            videoView.setOnPreparedListener(new PLOnPreparedListener() {
                @Override
                public void onPrepared(int i) {

                }
            });

            llCommentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tag is set in onBindViewHolder, so this index always refers to the item
                    // last bound into this holder.
                    final int position = (int) holderRootView.getTag();
                    final Activity context = Ioc.getCurrentActivity();
                    String userName = SafeJsonUtil.getString(mItemList.get(position).show,"user.name");
                    String contentId = SafeJsonUtil.getString(mItemList.get(position).show,"id");

                    int showCommentCount = SafeJsonUtil.getInteger(mItemList.get(position).show,"comment_count");

                    // A fresh popup, adapter and list are built on every tap. The holder fields
                    // are overwritten, so a later comment is added to the most recently opened
                    // list.
                    ViewGroup commentParentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.video_list_comment, null, false);
                    VideoPopupWindow videoPopupWindow = new VideoPopupWindow(context,commentParentView);

                    // The adapter pages comments under the "comment" key. The parameters set below
                    // choose the show and the sort before the first load.
                    commentAdapter = new IncludeEmptyAdapter(context, "https://app.shortclip.example/mag/circle/v2/show/showCommentv2","comment");

                    ShowHotCommentDataView showHotCommentDataView = new ShowHotCommentDataView(context);
                    showHotCommentDataView.setAdapter(commentAdapter);
                    final ShowCommentChoiceDataView showCommentChoiceDataView = new ShowCommentChoiceDataView(context);

                     showCommentChoiceDataView.setData(2);

                    // Each choice sets a request parameter and refreshes the list. isHot ignores
                    // its flag and always sorts by "hot", and order maps true to "asc" and false
                    // to "desc".
                    showCommentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
                        @Override
                        public void isPoster(boolean cb_try) {
                            commentAdapter.param("poster", cb_try);
                            commentAdapter.refresh();
                        }

                        @Override
                        public void isHot(boolean cb_try) {
                            commentAdapter.param("sort", "hot");
                            commentAdapter.refresh();

                        }

                        @Override
                        public void order(boolean cb_try) {
                            commentAdapter.param("sort", cb_try ? "asc" : "desc");
                            commentAdapter.refresh();
                        }
                    });
                    LinearLayout llPopComment = (LinearLayout) commentParentView.findViewById(R.id.ll_pop_comment);
                    // The popup's input bar opens the same login-gated composer as the side
                    // comment button.
                    llPopComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openCommentPopup();
                        }
                    });
                    detailCommtentCountV = (TextView) commentParentView.findViewById(R.id.comment_count);
                    // The label uses the comment_count read from the item when the popup opened,
                    // e.g. 12 gives "12条评论".
                    detailCommtentCountV.setText(showCommentCount+"条评论");
                    commentListView = (MagListView) commentParentView.findViewById(R.id.listview);
                    // Hot comments come first and the filter bar second, and both are added before
                    // the adapter is attached.
                    commentListView.addHeaderView(showHotCommentDataView.getRootView());//热门评论
                    commentListView.addHeaderView(showCommentChoiceDataView.getRootView());//评论选择
                    commentAdapter.hideProgress();

                    // Applaud endpoints for the show and for single comments travel to the adapter
                    // in one CommentInfo under "commenttag".
                    CommentInfo commentTag = new CommentInfo();
                    commentTag.setApplaudAddUrl("https://app.shortclip.example/mag/circle/v1/show/contentAddApplaud");
                    commentTag.setApplaudCancelUrl("https://app.shortclip.example/mag/circle/v1/show/contentCancelApplaud");
                    commentTag.setCommentApplaudAddUrl("https://app.shortclip.example/mag/circle/v1/show/applaudComment");
                    commentTag.setCommentApplaudCancelUrl("https://app.shortclip.example/mag/circle/v1/show/cancelApplaudComment");
                    commentAdapter.set("commenttag", commentTag);
                    commentAdapter.set("listView", commentListView);

                    commentAdapter.set(commentAdapter.EMPTY_KEY_HINT, "暂无回复");
                    commentAdapter.set(commentAdapter.EMPTY_KEY_PIC, R.drawable.comment_replies_pic_default);
                    commentAdapter.param("content_id", contentId);
                    commentListView.setAdapter(commentAdapter);
                    // The first page is requested right after the adapter and its empty-state hint
                    // and picture are set.
                    commentAdapter.next();
                    commentListView.setAutoLoad();
                    commentAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int total) {
                            // Only a load whose total equals 1 copies is_open_comment_lzl onto the
                            // adapter and fills the hot-comment header from hot_list. Other loads
                            // leave both alone.
                            if(total == 1){
                                Result rs = task.getResult();
                                if (rs.success()) {
                                    commentAdapter.set("is_open_comment_lzl",	SafeJsonUtil.getString(rs.json(),"is_open_comment_lzl"));
                                    showHotCommentDataView.setData(SafeJsonUtil.parseList(rs.json().getString("hot_list"), Comment.class));
                                }
                            }
                        }
                    });
                    videoPopupWindow.show( context);
                }
            });
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the top view toggles playback, and the centre icon appears
                    // only while paused.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        pausePlayImage.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();
                        pausePlayImage.setVisibility(View.GONE);
                    }
                }
            });
            ivCloseWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loadListener!=null) {
                        loadListener.close();
                    }
                }
            });

            // The row's praise container only notifies the host. The icon and count toggle praise
            // themselves through praiseClick.
            llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loadListener!=null) {
                        loadListener.onClickPraise();
                    }
                }
            });

            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCommentPopup();
                }
            });
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loadListener!=null) {
                        int position = (int) holderRootView.getTag();
                        VideoItem videoItem = mItemList.get(position);
                        // Passes the show's content and topic list to the host, with "#F5A623" as
                        // the highlight colour.
                        loadListener.onClickContent(SafeJsonUtil.getString(videoItem.show, "content"), SafeJsonUtil.parseList(videoItem.show.getJSONArray("topic"), Topic.class),SafeJsonUtil.getInteger("digest"),SafeJsonUtil.getInteger("top"),"#F5A623");
                    }
                }
            });
            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) holderRootView.getTag();
                    // The name label and the avatar both open the poster's home page, using
                    // user.id from the show JSON.
                    UrlSchemeProxy.userHome(holderRootView.getContext())
                            .userId(SafeJsonUtil.getString(mItemList.get(position).show, "user.id"))
                            .go();

                }
            });
            circleNameBottomV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) holderRootView.getTag();
                    // Opens the circle's own link through the app's URL scheme handler.
                    UrlScheme.toUrl(holderRootView.getContext(), SafeJsonUtil.getString(mItemList.get(position).circle,"link"));
                }
            });
            userAvatarV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) holderRootView.getTag();
                    UrlSchemeProxy.userHome(holderRootView.getContext())
                            .userId(SafeJsonUtil.getString(mItemList.get(position).show, "user.id"))
                            .go();
                }
            });
            tvAttentionV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attentionToNet();
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loadListener!=null) {
                        int position = (int) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(position));
                    }
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loadListener!=null) {
                        int position = (int) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(position));
                    }
                }
            });
            ivShareNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(loadListener!=null) {
                        int position = (int) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(position));
                    }
                }
            });
            ivGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = (int) holderRootView.getTag();
                    String userId = SafeJsonUtil.getString(mItemList.get(position).show,"user.id");
                    // 内容id
                    String contentId = SafeJsonUtil.getString(mItemList.get(position).show,"id");

                    // The gift picker opens only when the item's gift.is_open_gift equals 1.
                    // Otherwise the tap does nothing.
                    boolean is_open_gift = SafeJsonUtil.getInteger(mItemList.get(position).gift,"is_open_gift") == 1;
                    if(is_open_gift){
                        // 打赏礼物
                        GiftPopWindow giftPopWindow = new GiftPopWindow(Ioc.getCurrentActivity(), userId, contentId, 3);
                        giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                            @Override
                            public void onUserGivingGiftListener(JSONObject myData) {

                            }

                            @Override
                            public void onGivingGiftListener(JSONObject jo) {
                                // The returned gift JSON replaces the item's gift data, so the
                                // next bind of this position shows the same avatars and count.
                                if (jo != null) {
                                    mItemList.get(position).gift = jo;
                                }
                                JSONArray giftInfo = SafeJsonUtil.getJSONArray(jo,"gift_info");

                                // The number of avatars shown is capped at the number of child
                                // views. For example, 5 givers and 3 slots give a count of 3.
                                int count = giftInfo.size() > llGiftBox.getChildCount()?llGiftBox.getChildCount():giftInfo.size();

                                // Avatars, count and icon are shown only when there is at least
                                // one giver and gifts are still open.
                                boolean gift = count > 0 && SafeJsonUtil.getBoolean(jo,"is_open_gift");
                                if (gift){
                                    for(int i = 0;i<count;i++){
                                        JSONObject jsonObjectFromArray = SafeJsonUtil.getJSONObjectFromArray(giftInfo,i);
                                        FrescoImageView giftFrescoImageView = (FrescoImageView) llGiftBox.getChildAt(i);
                                        giftFrescoImageView.setVisibility(View.VISIBLE);
                                        giftFrescoImageView.loadCircleView(SafeJsonUtil.getString(jsonObjectFromArray,"from_user_head"), R.color.transparent,true);
                                    }
                                }
                                // Child slots past count are hidden so avatars from an earlier
                                // state don't remain.
                                for(int i=count;i<llGiftBox.getChildCount();i++){
                                    llGiftBox.getChildAt(i).setVisibility(View.GONE);
                                }
                                ShapeUtil.shapeOval(giftUserNumV, IUtil.dip2px(holderRootView.getContext(),15),"#7a000000");
                                giftUserNumV.setText(SafeJsonUtil.getString(jo,"gift_giving_user_num"));
                                giftUserNumV.setVisibility(gift?View.VISIBLE:View.GONE);
                                ivGiftIconV.setVisibility(gift?View.VISIBLE:View.GONE);
                            }
                        });
                        giftPopWindow.show(Ioc.getCurrentActivity());
                    }


                }
            });
        }


        /**
         * Opens the comment composer for the current item after the user is logged in. On success
         * it adds the new comment to the open popup's list and updates both comment counts.
         */
        public void openCommentPopup(){
            // The position and ids are read before the login step, so the callbacks use the item
            // that was tapped even if the holder is rebound meanwhile.
            final int position = (int) holderRootView.getTag();
            final Activity context = Ioc.getCurrentActivity();
            final String userName = SafeJsonUtil.getString(mItemList.get(position).show,"user.name");
            final String contentId = SafeJsonUtil.getString(mItemList.get(position).show,"id");
            UserApi.afterLogin(context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    Intent intent = new Intent(context, CommentPopWindow.class);
                    intent.putExtra("picupload", "open");
                    if (!TextUtils.isEmpty(userName)) {
                        intent.putExtra("hint", "回复" + userName + ":");
                    }
                    // The callback is kept in a static field and set before the activity starts. A
                    // later call replaces it, so only the latest composer's result is posted.
                    CommentPopWindow.commentCallBack = new CommentPopWindow.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(String content, String pics, String users, int type, RichContent.Pic pic) {
                            UserPreference userPreference = Ioc.get(UserPreference.class);
                            //调用发表评论的接口
                            String url = "https://app.shortclip.example/mag/circle/v2/show/contentAddComment";
                            Net magrequest = Net.url(url);
                            magrequest.param("content", content);
                            magrequest.param("content_id", contentId);
                            // Type 1 sends picture ids. Type 2 sends the video attachment id
                            // together with its thumbnail id, and only when a pic is given.
                            if(type==1){
                                magrequest.param("pics", pics);
                            }
                            if(type==2&&pic!=null){
                                magrequest.param("video",pic.videoAid);
                                magrequest.param("pics", pic.thumbAid);
                            }
                            // The auth token from FMAgent is added only when the partner key
                            // resource is not empty.
                            if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                                String partner = FMAgent.onEvent(Ioc.getApplicationContext());
                                magrequest.param("auth",partner);
                            }
                            if(!TextUtils.isEmpty(users)){
                                magrequest.param("users",users);
                            }
                            magrequest.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        // On success the cached draft text and the at-users list
                                        // are reset.
                                        CacheUtils.putString(context,CacheUtils.commentKey,"");
                                        CacheUtils.putString(context,CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                        // Nothing is added unless the comment popup has been
                                        // opened at least once and its views exist.
                                        if (commentAdapter != null && commentListView != null && detailCommtentCountV != null){
                                            JSONObject comment_json = result.json();
                                            Comment comment = SafeJsonUtil.parseBean(comment_json.getString("comment"), Comment.class);
                                            commentAdapter.add(comment);
                                            // The scroll is delayed 100ms, after the add and
                                            // notifyDataSetChanged have been queued.
                                            commentListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    commentListView.smoothScrollToPosition(commentListView.getBottom());
                                                }
                                            },100);
                                            commentAdapter.notifyDataSetChanged();
                                            // Both labels show the item's stored comment_count
                                            // plus one, e.g. 12 becomes 13. The stored value
                                            // itself is not changed here.
                                            tvCommentCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(mItemList.get(position).show, "comment_count")+1,"评论"));
                                            detailCommtentCountV.setText((SafeJsonUtil.getInteger(mItemList.get(position).show,"comment_count")+1+"评论"));
                                        }
                                    }

                                }
                            });
                        }
                    };
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            });
        }
        /**
         * Toggles the current user's praise on the show after login. The UI and the item's JSON
         * change at once, and the server request is sent afterwards.
         */
        @OnClick({R.id.iv_praise, R.id.tv_praise_count})
        public void praiseClick(View view){
            // A second tap in quick succession is ignored on top of the binding's debounce.
            if (OnClickUtil.isFastDoubleClick()) {
                return;
            }
            final int position = (int) holderRootView.getTag();
            final Activity activity = (Activity) holderRootView.getContext();
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // The state is read inside the login callback, so it reflects the item at the
                    // moment the action runs.
                    boolean isApplaud = SafeJsonUtil.getBoolean(mItemList.get(position).show,"is_applaud");
                    int applaudCount = SafeJsonUtil.getInteger(mItemList.get(position).show,"applaud_count");

                    //点击时带动画效果
                    if(view.getId()==R.id.iv_praise){
                        AnimationUtil.alphaAnimation(view);
                    }
                    // An optimistic update: not praised with 10 becomes praised with 11, and
                    // praised with 10 becomes not praised with 9. The icon and the count follow
                    // the same new values.
                    mItemList.get(position).show.put("is_applaud", !isApplaud);
                    mItemList.get(position).show.put("applaud_count", isApplaud?applaudCount-1:applaudCount+1);
                    tvPraiseCount.setText(NumberUtil.numberHandle(isApplaud?applaudCount-1:applaudCount+1,"点赞"));
                    ivPraise.setImageResource(isApplaud? R.drawable.video_icon_fab_n: R.drawable.video_icon_fab_f);

                    // The endpoint is chosen from the state before the toggle, so cancel is sent
                    // when the show was already praised.
                    String url = isApplaud? "https://app.shortclip.example/mag/circle/v1/show/contentCancelApplaud" : "https://app.shortclip.example/mag/circle/v1/show/contentAddApplaud";
                    Net magrequest = Net.url(url);
                    magrequest.param("content_id", SafeJsonUtil.getString(mItemList.get(position).show,"id"));
                    magrequest.showProgress(false);
                    magrequest.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            result.success();
                        }
                    });
                }
            });
        }
        /**
         * 关注
         */
        public void attentionToNet() {
            // Sends a follow request for the show's poster without a progress dialog. The follow
            // button is hidden only after the server reports success.
            final int position = (int) holderRootView.getTag();
            Net magrequest = Net.url("https://app.shortclip.example/mag/user/v1/UserRelation/fansAdd");
            magrequest.showProgress(false);
            magrequest.param("user_id", SafeJsonUtil.getString(mItemList.get(position).show, "user.id"));
            magrequest.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        tvAttentionV.setVisibility(View.GONE);
                    }
                }
            });
        }
        @OnClick({R.id.gift_user_num, R.id.ll_gift_box, R.id.iv_gift_icon})
        public void giftBoxClick(){
            // Opens the gift link from the item's gift JSON. It is used by the gift count, the box
            // and the icon.
            int position = (int) holderRootView.getTag();
            UrlScheme.toUrl(holderRootView.getContext(), SafeJsonUtil.getString(mItemList.get(position).gift,"link"));
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row its layout params and
        // leaves the attaching to RecyclerView.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_short_video, parent, false);

        return new ViewHolder(rootView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final VideoItem videoItem = mItemList.get(position);
        holder.videoPath = SafeJsonUtil.getString(videoItem.show,"video_url");
        JSONArray pics_arr = SafeJsonUtil.getJSONArray(videoItem.show, "pics_arr");
        // The cover is loaded and sized only when pics_arr has an entry. Otherwise a recycled
        // holder keeps the cover path and size from its earlier bind.
        if(pics_arr.size()>0){
            holder.coverPath = SafeJsonUtil.getString((JSON) pics_arr.get(0), "url");
            holder.coverImage.loadView(holder.coverPath, R.color.grey_dark);
            int videoWidth = SafeJsonUtil.getInteger((com.alibaba.fastjson.JSON) pics_arr.get(0), "width");
            int videoHeight = SafeJsonUtil.getInteger((com.alibaba.fastjson.JSON) pics_arr.get(0), "height");
            int displayWidth = holder.displayWidth;
            int displayHeight = holder.displayHeight;
            // Any zero dimension skips the sizing, which keeps the divisions below from dividing
            // by zero.
            if (videoWidth!=0&&videoHeight!=0&&displayHeight!=0&&displayWidth!=0){
                // This branch is for screens taller than 16:9, for example 1080x2340.
                if(holder.displayRate>holder.rate_16_9){
                    // A tall clip counts as 9:16 when height/width is above 1.75 and it is at
                    // least 540x960. For example, 1080x1920 gives 1.78, so it uses display mode 2
                    // and its cover fills the full height.
                    if(videoHeight>videoWidth&& (float)videoHeight/videoWidth>1.75 &&videoHeight>960-1 && videoWidth>540-1 ){
                        //9:16视频
                        holder.videoView.setDisplayAspectRatio(2);
                        //封面高度铺满屏幕（含状态栏）
                        ViewGroup.LayoutParams lp = holder.coverImage.getLayoutParams();
                        // The cover height adds the status bar, e.g. 2340 + 72 = 2412, and the
                        // width keeps the clip's ratio: 2412*1080/1920 = 1356.
                        lp.height = displayHeight + holder.statusHeight;
                        lp.width = lp.height * videoWidth/videoHeight;
                        holder.coverImage.setLayoutParams(lp);
                    }else{
                        // Other clips fit the screen width. For example, a 1280x720 clip on a
                        // 1080-wide screen gets a cover 1080*720/1280 = 607px tall.
                        holder.videoView.setDisplayAspectRatio(1);
                        //封面按屏幕宽度缩放
                        ViewGroup.LayoutParams lp = holder.coverImage.getLayoutParams();
                        lp.width = displayWidth;
                        lp.height = lp.width * videoHeight/ videoWidth;
                        holder.coverImage.setLayoutParams(lp);
                    }
                }else{
                    // This branch is for screens up to 16:9, where the player always uses display
                    // mode 1.
                    holder.videoView.setDisplayAspectRatio(1);
                    // Both ratios use integer division. A 720x2160 clip gives 3 against 1920/1080
                    // = 1, so its cover is 1920 tall and 1920*720/2160 = 640 wide. A 1080x1920
                    // clip gives 1 against 1 and takes the width branch.
                    if(videoHeight/videoWidth > displayHeight/displayWidth && videoHeight > videoWidth){
                        //封面按屏幕高度缩放
                        ViewGroup.LayoutParams lp = holder.coverImage.getLayoutParams();
                        lp.height = displayHeight;
                        lp.width = lp.height * videoWidth/videoHeight;
                        holder.coverImage.setLayoutParams(lp);
                    }else{
                        //封面按屏幕宽度缩放
                        ViewGroup.LayoutParams lp = holder.coverImage.getLayoutParams();
                        lp.width = displayWidth;
                        lp.height = lp.width * videoHeight/ videoWidth;
                        holder.coverImage.setLayoutParams(lp);
                    }
                }
            }

        }
        // Each click handler later reads this position back to find the item.
        holder.holderRootView.setTag(position);
        holder.videoView.setLooping(true);
        holder.tvUserName.setText("@"+SafeJsonUtil.getString(videoItem.show,"user.name"));
        holder.userAvatarV.loadCircleView(SafeJsonUtil.getString(videoItem.show,"user.head"),R.drawable.default_user,true);
        // Builds the caption from the content, topics, digest and top flags, with "#F0CB37" as the
        // highlight colour.
        CharSequence charSequence  = TextFaceUtil.parseTopicDigestAndTop(SafeJsonUtil.getString(videoItem.show,"content"),SafeJsonUtil.parseList(videoItem.show.getJSONArray("topic"), Topic.class),SafeJsonUtil.getInteger("digest"),SafeJsonUtil.getInteger("top"),"#F0CB37");
        holder.tvContent.setText(charSequence);
        // LinkMovementMethod lets the clickable spans in the caption receive taps.
        holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvContent.setVisibility(TextUtils.isEmpty(charSequence)?View.GONE:View.VISIBLE);

        holder.ivPraise.setImageResource(SafeJsonUtil.getBoolean(videoItem.show,"is_applaud")? R.drawable.video_icon_fab_f: R.drawable.video_icon_fab_n);
        SafeJsonUtil.getInteger(videoItem.show,"applaud_count");

        // numberHandle formats the counts together with a label for praises and comments.
        holder.tvPraiseCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(videoItem.show,"applaud_count"),"点赞"));
        holder.tvCommentCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(videoItem.show,"comment_count"),"评论"));

        holder.circleNameBottomV.setText(SafeJsonUtil.getString(videoItem.circle,"name"));
        holder.circleNameBottomV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(videoItem.circle,"name"))? View.GONE:View.VISIBLE);
        int userId = SafeJsonUtil.getInteger(videoItem.show,"user.id");
        // The follow button is hidden when the viewer already follows the poster or is the poster,
        // comparing user.id with the logged-in user's id.
        boolean self = userId==Ioc.get(UserPreference.class).userId;
        // 是否关注
        holder.tvAttentionV.setVisibility(SafeJsonUtil.getBoolean(videoItem.show,"is_fans")||self? View.GONE:View.VISIBLE);

        // 打赏群集
        JSONArray gift_info = SafeJsonUtil.getJSONArray(videoItem.gift, "gift_info");
        //头像数不超过容器子View数
        int count = gift_info.size() > holder.llGiftBox.getChildCount()?holder.llGiftBox.getChildCount():gift_info.size();
        // The same count cap and display flag as after giving a gift, here taken from the item's
        // stored gift JSON.
        boolean gift = count > 0 && SafeJsonUtil.getBoolean(videoItem.gift,"is_open_gift");

        if (gift){
            for(int i = 0;i<count;i++){
                JSONObject jsonObjectFromArray = SafeJsonUtil.getJSONObjectFromArray(gift_info,i);
                FrescoImageView giftFrescoImageView = (FrescoImageView) holder.llGiftBox.getChildAt(i);
                giftFrescoImageView.setVisibility(View.VISIBLE);
                giftFrescoImageView.loadCircleView(SafeJsonUtil.getString(jsonObjectFromArray,"from_user_head"), R.color.transparent,true);
            }

        }
        // Slots from count onward are hidden on every bind, because recycled holders may still
        // show avatars from another item.
        for(int i=count;i<holder.llGiftBox.getChildCount();i++){
            holder.llGiftBox.getChildAt(i).setVisibility(View.GONE);
        }
        boolean has_red_packet = SafeJsonUtil.getBoolean(videoItem.red_packet, "has_red_packet");
        // The share icon switches to its red variant when the item has a red packet.
        holder.ivShare.setImageResource(has_red_packet? R.drawable.video_icon_share_red: R.drawable.video_icon_share);
        holder.ivGiftIconV.setVisibility(gift ? View.VISIBLE : View.GONE); // 打赏icon
        // The gift button depends only on is_open_gift, so it can show even when no avatars do.
        holder.ivGift.setVisibility(SafeJsonUtil.getBoolean(videoItem.gift,"is_open_gift")?View.VISIBLE : View.GONE);
        ShapeUtil.shapeOval(holder.giftUserNumV, IUtil.dip2px(holder.holderRootView.getContext(),15),"#7a000000");
        holder.giftUserNumV.setText(SafeJsonUtil.getString(videoItem.gift,"gift_giving_user_num"));
        holder.giftUserNumV.setVisibility(gift ? View.VISIBLE : View.GONE);
        // 如果没有商品信息
        JSONObject goods_info = SafeJsonUtil.getJSONObject(videoItem.show, "goods_info");
        // The goods panel is hidden when goods_info is missing or has no keys.
        if (goods_info == null || goods_info.size() <= 0) {
            holder.llGoodsV.setVisibility(View.GONE);
        } else {
            holder.llGoodsV.setVisibility(View.VISIBLE);
            //品牌icon
            holder.goodPicV.asCircle(2);
            holder.goodPicV.loadView(SafeJsonUtil.getString(goods_info, "cover"), R.color.image_def);
            // 商品名
            holder.goodTitleV.setText(SafeJsonUtil.getString(goods_info, "title"));
            // 商品价格
            holder.goodCostV.setText(SafeJsonUtil.getString(goods_info, "price"));
            // The listener is replaced on each bind and uses this bind's goods_info to read
            // linkurl.
            holder.llGoodsV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(holder.holderRootView.getContext(),SafeJsonUtil.getString(goods_info,"linkurl"));
                }
            });
        }

        // Shown on every bind. The info listener hides it again when the first frame renders.
        holder.loadingView.setVisibility(View.VISIBLE);
        // The repeating animation is started on every bind and replaces the holder's previous
        // one. The info listener only hides the view.
        if (holder.loadingAnim != null) {
            holder.loadingAnim.cancel();
        }
        // Pulses the loading view's width between half and full scale every 500ms. A repeat count
        // of -1 repeats it until it is cancelled.
        ObjectAnimator loadingAnim = ObjectAnimator.ofFloat(holder.loadingView, "scaleX", 0.5f, 1f);
        loadingAnim.setDuration(500);
        loadingAnim.setRepeatCount(-1);
        loadingAnim.start();
        holder.loadingAnim = loadingAnim;
        // The progress bar restarts at zero for the newly bound item.
        holder.videoProgress.setProgress(0);
        //到了最后一页了，那就加载下一页
        if(position==getItemCount()-1&&loadListener!=null){
            // Binding the last item asks the host for more, passing that item's show id.
            loadListener.onLoadNextPage(SafeJsonUtil.getString(videoItem.show,"id"));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The most recently attached holder becomes the current one. Its pause icon is cleared and
        // its cover shown until a frame renders.
        mCurViewHolder = holder;
        mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
        mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        if(mViewHolderList!=null){
            mViewHolderList.add(mCurViewHolder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Playback is stopped as soon as a row leaves the window, and the row is removed from the
        // list stopAll walks.
        holder.videoView.stopPlayback();
        holder.videoView.pause();
        if(mViewHolderList!=null){
            mViewHolderList.remove(holder);
        }
    }

    /**
     * Lets the host pick which holder the start, pause and stop methods act on, replacing the one
     * set on attach.
     */
    public void setCurViewHolder(ViewHolder curViewHolder) {
        mCurViewHolder = curViewHolder;
    }

    public void startCurVideoView() {
        // It acts only when nothing is playing yet. It then sets the path again and starts
        // playback.
        if (mCurViewHolder != null && !mCurViewHolder.videoView.isPlaying()) {
            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
            mCurViewHolder.videoView.start();
            mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
        }
    }

    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
        }
    }

    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            // Stopping also shows the cover again, so the texture stays hidden until the next
            // first frame.
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null list is ignored. The append is synchronized on the adapter, but the whole list is
     * redrawn outside the lock.
     */
    public void addAll(List addList) {
        if (addList == null) {
            return;
        }
        synchronized (this) {
            mItemList.addAll(addList);
        }
        notifyDataSetChanged();
    }

    /**
     * 停止所有的小视频
     */
    public void stopAll(){
        // Only holders still attached are stopped, because detached ones already stopped in
        // onViewDetachedFromWindow.
        for (ViewHolder holder : mViewHolderList) {
            holder.videoView.stopPlayback();
        }
    }

    public void setLoadListener(LoadListener loadListener){
        this.loadListener=loadListener;
    }

    /**
     * Callbacks the host implements. This adapter calls them only through the null-checked
     * loadListener field.
     */
    public interface LoadListener{
        void onLoadNextPage(String contentId);
        void onClickPraise();
        void close();
        void onShare(VideoItem vodeoItem);
        void onClickContent(String content, List<Topic> topic, int digest, int top, String color);
        void onClickComment(String contentId, String userName);

        void onClickCommentDetail(String s, String userName, String comment_count);
    }

}
