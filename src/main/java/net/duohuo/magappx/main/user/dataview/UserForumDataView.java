/*
 * Shows one item from a user's feed (forum, punch-card or show content) and handles applause,
 * pinning and opening it. The constructor sizes a single image and a row of grid images from the
 * screen width. bindView picks the grid, the single image or no image by picture count, then fills
 * in the title, counts and applause state. The applause action calls the matching service, updates
 * the bound item and redraws. The pin action refreshes the whole page adapter and fires a
 * user-home refresh event.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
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
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class UserForumDataView extends DataView<FriendDynamicBean> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.picboxs)
    LinearLayout picBoxs;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.video_play)
    View videoPlayV;
    @BindView(R.id.theme)
    TextView themeV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.comment_count)
    TextView commentCountV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.digest)
    View digestV;
    @BindView(R.id.friend_dynamic_box)
    @ClickAlpha
    View friendDynamicBoxV;


    @BindView(R.id.applaudbox)
    View applaudboxV;
    @BindView(R.id.applaudicon)
    ImageView applaudiconV;

    /**
     * The applause state picks a cancel or an add endpoint, and the item's type picks the service
     * path; a type other than punchCard, forum or show sends nothing.
     */
    @OnClick(R.id.applaudbox)
    public void onApplaud() {
        if (getData().is_applaud()) {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/PunchCard/contentCancelApplaud");
            }
            else if("forum".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/Forum/contentCancelApplaud");
            }
            else if("show".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/show/contentCancelApplaud");
            }
        } else {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/PunchCard/contentAddApplaud");
            }
            else if("forum".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/Forum/contentAddApplaud");
            }
            else if("show".equals(getData().getType())) {
                addApplaud("https://app.example/mag/circle/v1/show/contentAddApplaud");
            }
        }
    }

    /**
     * Offers one action whose label depends on the pin state; picking it asks for confirmation,
     * and only a which of -1 sends the pin or unpin request.
     */
    @OnClick(R.id.digest)
    public void onDigest() {
        ActionSheet actionSheet = new ActionSheet(getContext());
        actionSheet.setItems(getData().isTop() ? "取消置顶" : "置顶", true);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer o) {
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", getData().isTop() ? "是否取消该条内容的置顶" : "是否置顶该条内容", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == -1) {
                            Net net = Net.url(getData().isTop() ? "https://app.example/mag/user/v2/User/cancelUserTopRecord" : "https://app.example/mag/user/v2/User/userTopRecord");
                            net.param("type", getData().getType());
                            // Forum content is identified by its tid and every other type by its
                            // id, the same rule addApplaud uses.
                            net.param("type_value", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result item) {
                                    if (item.success()) {
                                        // The adapter must be a DataPageAdapter; refreshing it
                                        // reloads the list, so the changed pin state is not
                                        // patched locally.
                                        DataPageAdapter dataPageAdapter = (DataPageAdapter) getAdapter();
                                        dataPageAdapter.refresh();
                                        Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        // The context must be an Activity for the action sheet to show.
        actionSheet.show((Activity)getContext());
    }

    public UserForumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_forum_item, null));
        // Three images fit across the screen after a 30dp margin, and the single image keeps a
        // 10:7 ratio; for example, 1080px at density 3 gives a width of (1080 - 90) / 3 = 330 and
        // a height of 330 / 10 * 7 = 231.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        int height =(int) (width / 10.0f * 7.0f);
        layoutPic(picV, width, height);
        picV.setWidthAndHeight(width, width);
        picV.setControllerListener(new GifsControllerListener(picV, context));
        // Every child of picBoxs is cast to FrescoImageView and laid out as a square of width by
        // width, with a GIF-aware controller listener.
        for(int i = 0;i<picBoxs.getChildCount();i++){
            FrescoImageView frescoImageView = (FrescoImageView)picBoxs.getChildAt(i);
            frescoImageView.setWidthAndHeight(width,width);
            frescoImageView.setControllerListener(new GifsControllerListener(frescoImageView, context));
            layoutPic(frescoImageView, width, width);
        }
    }

    /**
     * Unlike the collect row's version, this uses plain ViewGroup.LayoutParams, so it works under
     * any parent.
     */
    public void layoutPic(FrescoImageView pic, int wid, int hei) {
        ViewGroup.LayoutParams lp = pic.getLayoutParams();
        lp.width = wid;
        lp.height = hei;
        pic.setLayoutParams(lp);
    }

    @Override
    public void bindView(FriendDynamicBean item) {
        if (item == null) return;
        //置顶标签的显示
        if (get("isShowDigest") != null && (boolean) get("isShowDigest")) {
            digestV.setVisibility(View.VISIBLE);
        }
        titleV.setMaxLines(2);
        // Three or more pictures show the grid with the first three, so picBoxs needs at least
        // three children. One or two pictures show only the first in the single image, with the
        // play icon when a video link exists. No pictures hides all three views.
        if(item.pics.size()>=3){
            viewController(View.VISIBLE,View.GONE,View.GONE);
            for(int i = 0;i<3;i++){
                ((FrescoImageView)picBoxs.getChildAt(i)).loadView(API.fixUrl(item.pics.get(i).getUrlSmall()),R.color.image_def);
            }
        }else if (item.pics.size() > 0) {
            viewController(View.GONE,View.VISIBLE,View.GONE);
            picV.loadView(API.fixUrl(item.pics.get(0).getUrlSmall()),R.color.image_def);
            videoPlayV.setVisibility(TextUtils.isEmpty(item.getVideoUrl())?View.GONE:View.VISIBLE);
        }else{
            viewController(View.GONE,View.GONE,View.GONE);
        }
        themeV.setText(item.getForumName());
        // An empty click value shows 0阅读, otherwise the click string as given; for example, a
        // click of 12阅读 with 3 comments gives 12阅读·3评论, and a null comment count shows 0.
        commentCountV.setText((TextUtils.isEmpty(item.getClick()) ? "0阅读" :item.getClick())+ "·" + (item.getCommentCount() == null ? 0 : item.getCommentCount()) + "评论");
        // A count of 0 shows the word 赞 instead of a number.
        applaudsCountV.setText(item.getApplaudCount() == 0 ? "赞" : item.getApplaudCount() + "");
        // The pin flag is passed as 1 when the item is pinned and as -1 otherwise.
        titleV.setText(TextFaceUtil.parseTopicAndTopLink(item.getTitle(),item.isTop()?1:-1,-1));
        titleV.setVisibility(TextUtils.isEmpty(item.getTitle())?View.GONE:View.VISIBLE);
        timeV.setText(item.getCreateTimeStr());
        String videoUrl = item.getVideoUrl();
        // Each picture is given the video link as its thumbnail source; this runs after the images
        // above have already been loaded.
        if(!TextUtils.isEmpty(videoUrl)){
            List<Pic> pics = item.pics;
            if(pics!=null&&pics.size()>0){
                for(int i=0;i<pics.size();i++){
                    pics.get(i).setVideoThumbnail(videoUrl);
                }
            }
        }
        applaudsCountV.setTextColor(context.getResources().getColor(item.is_applaud() ? R.color.link :R.color.grey_light));
        applaudiconV.setImageResource(item.is_applaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
    }

    /**
     * The arguments are visibility values for the grid, the single image and the play icon,
     * applied in that order; callers may change the play icon afterwards.
     */
    public void viewController(int picBoxGone,int picVGone,int videoPlayGone){
        picBoxs.setVisibility(picBoxGone);
        picV.setVisibility(picVGone);
        videoPlayV.setVisibility(videoPlayGone);
    }


    @OnClick(R.id.friend_dynamic_box)
    public void friendDynamicBoxClick() {
        FriendDynamicBean friendDynamicBean = getData();
        if (friendDynamicBean == null) {
            return;
        }
        String url = friendDynamicBean.getLink();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The visit is recorded with the title and link before navigating, and nothing happens for
        // missing data or an empty link.
        BrowseRecords.browseRecords(friendDynamicBean.getTitle(), url);
        UrlScheme.toUrl(context, url);
    }


    /**
     * Posts content_id to the given endpoint. On success it flips the applause flag and moves the
     * count by one, so 5 not applauded becomes 6 applauded, and notifyChange then redraws from the
     * updated item.
     */
    private void addApplaud(String url) {
        Net net = Net.url(url);
        net.param("content_id","forum".equals(getData().getType())?getData().getTid():getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    getData().setIs_applaud(!getData().is_applaud());
                    if (getData().is_applaud()) {
                        getData().setApplaudCount(getData().getApplaudCount() + 1);
                    } else {
                        getData().setApplaudCount(getData().getApplaudCount() - 1);
                    }
                    notifyChange();
                }
            }
        });
    }

}
