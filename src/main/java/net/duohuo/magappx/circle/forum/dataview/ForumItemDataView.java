/*
 * Shows one forum post in a list: the author's avatar, name and group icon, the time, the title,
 * the pictures and the click count, and it handles taps on the row. The constructor inflates the
 * layout, sizes the three grid thumbnails and attaches a GIF overlay listener to each picture
 * view. bindView fills the views and stores the item in threadContent. The click handlers later
 * read that field, so bindView must run before any tap. Taps either open the post link, open the
 * author's home page after login, open a picture pager, or build Share and Collect data and show a
 * share popup.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ForumItemDataView extends DataView<ForumDataItem> {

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
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.pic_zan)
    ImageView zanV;
    Activity activity;

    @Inject
    UserPreference preference;
    /**
     * Side of each square grid thumbnail in pixels, worked out once in the constructor; height is
     * simply set equal to it.
     */
    int width;
    int height;

    public ForumItemDataView(Context context) {
        super(context);
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);
        // One third of the screen width after 30dp is taken off. For example, a 1080px screen at
        // density 3 gives (1080 - 90) / 3 = 330px. Integer division drops any remainder.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) /3;
        height = width;
        // Only the three grid views get a fixed size here; the single large picture keeps the size
        // the layout gives it.
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Sets the size in two places: on the view's LayoutParams for layout, and through
     * setWidthAndHeight on the FrescoImageView itself. The view must already have LayoutParams
     * from the inflated layout, or the first assignment throws.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * The item from the last bindView call. click and share read its pictures and user id.
     */
    ForumDataItem threadContent;

    @Override
    public void bindView(ForumDataItem threadContent) {
        this.threadContent = threadContent;
        headV.loadView(threadContent.getUserHead(),R.drawable.default_avatar, true);
        userNameV.setText(threadContent.getUserName());
        FrescoResizeUtil.loadPic(sexV,API.fixUrl(threadContent.getGroup_ico_src()));
        timeV.setText(threadContent.getLastpost());
        titleV.setText(threadContent.getTitleSpannable());

        //正文

        final List<ForumDataItem.PicsData> pics = (List<ForumDataItem.PicsData>) threadContent.getPics();
        // The two flags never hold true together. One or two pictures show only the first one,
        // large. Three or more fill the grid with the first three. A null or empty list hides both
        // containers.
        boolean hasOnePic = false;
        boolean hasMorePic = false;
        if (pics != null && pics.size() > 0 && pics.size() < 3) {
            hasOnePic = true;
        }
        if (pics != null && pics.size() > 2) {
            hasMorePic = true;
        }
        if (hasOnePic) {
            bigPicV.loadView(pics.get(0).getTburl(),R.color.image_def);
            // The tag carries the picture's index into the list, which click passes to the pager
            // as the starting position.
            bigPicV.setTag(0);
        }
        bigPicV.setVisibility(hasOnePic ? View.VISIBLE : View.GONE);

        if (hasMorePic) {
            pic1V.loadView(pics.get(0).getTburl(),R.color.image_def);
            pic2V.loadView( pics.get(1).getTburl(),R.color.image_def);
            pic3V.loadView(pics.get(2).getTburl(),R.color.image_def);
            // Tags are set only while the grid is filled, so each visible thumbnail always carries
            // the index matching its picture.
            pic1V.setTag(0);
            pic2V.setTag(1);
            pic3V.setTag(2);
        }
        picBoxV.setVisibility(hasMorePic ? View.VISIBLE : View.GONE);

        clickNumberV.setText(threadContent.getClick());

    }

    Share share;
    Collect collect;
    /**
     * Static, so every instance shares this one value; toUrl overwrites it on each share.
     */
    private static String preLink = "";
    SharePopWindow window;
    @OnClick({R.id.layout, R.id.head, R.id.share, R.id.thumbs_up, R.id.pic_layout_single_pic,
            R.id.pic_box, R.id.pic1, R.id.pic2, R.id.pic3,R.id.comment,R.id.top})
    public void click(View v) {
        // Read on every click; a null list throws in the picture branch, where it is
        // caught.
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        switch (v.getId()) {
            case R.id.layout://进入详情
            case R.id.top:
            case R.id.comment://评论
                UrlScheme.toUrl(context, getData().getLink());
                LogUtil.i("xsx", "进入详情");
                break;
            case R.id.head:
                LogUtil.i("xsx", "进入用户主页");
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                    }
                });
                break;
            case R.id.pic_layout_single_pic:
            case R.id.pic_box:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
                LogUtil.i("xsx", "查看大图");
                try {
                    // Casting the tag throws if it is missing or is not an Integer. pic_box gets
                    // no tag in this code, so a tap there lands in the catch and opens the post
                    // link instead.
                    int index = (int) v.getTag();
                    LogUtil.i("xsx", "参数：" + index);
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    // Every picture in the list goes to the pager, not just the three shown.
                    // Tapping the third grid thumbnail of a five-picture post opens the pager at
                    // index 2 with all five URLs.
                    String[] picStr = new String[pics.size()];
                    for (int i = 0; i < pics.size(); i++) {
                        picStr[i] = pics.get(i).getTburl();
                    }
                    intent.putExtra("pics", picStr);
                    intent.putExtra("index", index);
                    context.startActivity(intent);
                }catch (Exception e){
                    UrlScheme.toUrl(context, getData().getLink());
                }
                break;
            case R.id.share:
                LogUtil.i("xsx", "分享");
                try {
                    // A fresh Share is built on each tap. If building throws, the error is only
                    // logged and share() still runs with whatever the fields hold.
                    share = new Share();
                    share.platforms = "ALL";
                    // The first picture becomes the share image; a post without pictures shares
                    // with a null picture.
                    if (pics != null && pics.size() > 0) {
                        share.pic = pics.get(0).getTburl();
                    } else {
                        share.pic = null;
                    }
                    share.type = 0;
                    //分享链接
                    share.url = toUrl(getData().getLink());
                    share.shareType = share.shareChat;
                    share.typeText = "";

                    collect = new Collect();
                    collect.setPic("");
                    collect.setUserId("");
                    collect.setLink("");
                    collect.setTitle("嘿嘿");
                    collect.setValue("");
                }catch (Exception e){
                    LogUtil.i("xsx", "error: " + e.getMessage());
                }
                share();
                break;
            case R.id.thumbs_up:
                LogUtil.i("xsx", "点赞");
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        thumbsUp();
                    }
                });
                break;
        }
    }

    private String toUrl(String url) {
        // Swaps every "magdemoappInfo" in the link for "magapp", then runs the result through
        // API.fixUrl. A null link throws here, inside the share try block.
        preLink = url.replace("magdemoappInfo", "magapp");
        preLink = API.fixUrl(preLink);
        return preLink;
    }

    private void share() {
        // share is null only until the first share tap has assigned it; until then a toast is
        // shown and no popup appears.
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        LogUtil.i("xsx","shareData: " + share);
        window = new SharePopWindow(activity);
        window.setShare(share);
        window.setCollect(collect);
        // The logged-in user's id is turned into a string with + "", so the check is a string
        // comparison against the post author's id. Only the author gets the delete entry.
        if (threadContent.getUserId().equals(Ioc.get(UserPreference.class).getUserId()+"")){
            window.addDelete(new SharePopWindow.DeleteCallBack() {
                @Override
                public void onDelte() {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                        @Override
                        public void onClick(int i) {
                            // Only a click value of -1 from the dialog shows the success toast;
                            // any other value does nothing.
                            if (i == -1) {
                                showToast("删除成功");
                            }
                        }
                    }).show();
                }
            });
        }
        // The manage entry is added only when the injected preference marks the user as a manager.
        // It passes the post author's id to ManageComp.
        if (preference.isManage){
            window.setManageCallBack(new SharePopWindow.ManageCallBack() {
                @Override
                public void onManage() {
                    ManageComp.manageShow(context, threadContent.getUserId());
                }
            });
        }
        window.show(activity);
    }

    public void showToast(String text) {
        Ioc.get(IDialog.class).showToastShort(context, text);
    }

    private void thumbsUp() {

    }

    // Puts a GIF marker over the image once an animated image has been loaded
    class GifsControllerListener implements ControllerListener {

        SimpleDraweeView draweeView;
        Context context;

        public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
            this.draweeView = draweeView;
            this.context = context;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // Fresco hands over a non-null Animatable only for animated images, so static pictures
            // never get the overlay.
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }
    }
}
