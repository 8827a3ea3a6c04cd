/*
 * Builds a top navigation bar by stacking a status-bar spacer above a 48dp bar inflated from a
 * layout. When setData gets a tab index, it reads that tab's settings from the TabConfig singleton
 * to color the bar and decide what the left, middle and right areas show. Each right-side action
 * view carries its action bean as a view tag. A shared click listener switches on the bean's type
 * to open search, help, scan, sign-in, messages, posting flows or the bean's own link. Posting
 * flows first go through UserApi.afterLogin and read their target circle or forum from SiteConfig
 * as JSON. Tapping the bar's empty area forwards to the scroll-to-top callback set through
 * ScrollToTopHelper.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zxing.activity.CaptureActivity;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.more.view.ShortPopupView;

public class NavibarView extends LinearLayout implements ScrollToTopHelper{


    /**
     * These fields are filled by ButterKnife.bind in the constructor from the inflated bar view,
     * so they are usable only after that call and stay package-visible for the generated binding
     * to assign.
     */
    @BindView(R.id.left_box)
    RelativeLayout leftBoxV;
    @BindView(R.id.navi_title_text)
    TextView naviTitleV;
    @BindView(R.id.middle_logo)
    ImageView middleLogoV;
    @BindView(R.id.search)
    View searchV;
    @BindView(R.id.slide_bar_user_head)
    FrescoImageView headV;
    @BindView(R.id.left_logo)
    ImageView leftlogoV;
    @BindView(R.id.right_box)
    LinearLayout rightBoxV;
    @BindView(R.id.middle_box)
    RelativeLayout middleBoxV;
    public NavibarView(Context context) {
        this(context,null);
    }

    /**
     * Read when a popup or action sheet is opened rather than in setData; when true, the
     * group-post sheet adds a long-article item and the expand popup receives the same flag.
     */
    private boolean openContentText;

    /**
     * The order matters: on KitKat and above the spacer is added first, so it becomes child 0,
     * which setData tints through getChildAt(0); the bar view is always added last.
     */
    public NavibarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // Inflated without a parent, so its size comes only from the 48dp params given when it is
        // added below.
        View view = LayoutInflater.from(context).inflate(R.layout.navibar_layout, null, false);
        ButterKnife.bind(this, view);
        // Clicks on the bar background scroll the host content to the top; child views with their
        // own listeners handle their own taps instead.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scollerTopCallback != null) {
                    scollerTopCallback.scollToTop();
                }
            }
        });
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Reserves a strip the height of the status bar above the bar content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = new View(context);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = IUtil.getStatusHeight();
            // A reported height above 50dp or below 18dp is replaced by 24dp. For example, 0px
            // reported on a 3x-density screen is under 54px, so the spacer becomes 72px.
            if(lp.height>IUtil.dip2px(context,50)||lp.height<IUtil.dip2px(context,18)){
                lp.height =IUtil.dip2px(context,24);
            }
            addView(statusBar,lp);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = IUtil.dip2px(context, 48);
        addView(view, lp);
    }

    /**
     * Returns without any change if the config or its tab list is missing, pos is outside
     * 0..size-1, or the tab entry is null. Only the right box is cleared before it is rebuilt; the
     * left and middle areas only get visibility changes.
     */
    public void setData(int pos) {
        final TabConfig tabconfig = TabConfig.getInstance();
        if(tabconfig == null || tabconfig.getTabs() ==null|| pos <0 || pos >=tabconfig.getTabs().size())
            return;

        final TabConfig.TabBean tabBean = tabconfig.getTabs().get(pos);
        if(tabBean ==null){
            return;
        }
        // For a white bar on versions below M, the spacer gets a translucent black tint. Below
        // KitKat there is no spacer, so child 0 is the bar view itself. getNavi_color must not be
        // null here.
        if("#ffffff".equals(tabBean.getNavi_color().toLowerCase())){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                getChildAt(0).setBackgroundColor(Color.parseColor("#22000000"));
            }
        }
        // Color.parseColor throws IllegalArgumentException for a malformed value, so navi_color
        // must be a valid color string such as "#ffffff".
        setBackgroundColor(Color.parseColor(tabBean.getNavi_color()));


        // Mode 0 removes the whole left box. Mode 1 leaves the avatar invisible but still taking
        // space. Mode 2 shows a logo resolved by FormUtil.getImgName from the prefix, position and
        // suffix, falling back to R.drawable.navi_logo. Any other value leaves the layout
        // defaults.
        switch (tabBean.getNavi_left()) {
            case 0:  //没有
                leftBoxV.setVisibility(GONE);
                break;
            case 1: //头像
                headV.setVisibility(INVISIBLE);
                break;
            case 2://logo
                headV.setVisibility(GONE);
                leftlogoV.setVisibility(VISIBLE);
                Integer leftLogo = FormUtil.getImgName("navi_",pos,"_left_logo",R.drawable.navi_logo);
                leftlogoV.setImageResource(leftLogo);
                break;

        }

        // Mode 0 hides the middle area, 1 shows the tab title in its own color, 2 shows a per-tab
        // logo, and 3 shows the search box. Other values leave the layout as inflated.
        switch (tabBean.getNavi_middle()) {
            case 0: //没有
                middleBoxV.setVisibility(GONE);
                break;
            case 1: //文字
                naviTitleV.setText(tabBean.getNavi_title());
                naviTitleV.setTextColor(Color.parseColor(tabBean.getNavi_title_color()));
                naviTitleV.setVisibility(VISIBLE);
                break;
            case 2: //logo
                naviTitleV.setVisibility(GONE);
                middleLogoV.setVisibility(VISIBLE);
                Integer middlelogo =  FormUtil.getImgName("navi_",pos,"_middle_logo",R.drawable.navi_logo);
                middleLogoV.setImageResource(middlelogo);
                break;
            case 3: //搜索
                naviTitleV.setVisibility(GONE);
                middleLogoV.setVisibility(GONE);
                searchV.setVisibility(VISIBLE);
                // Stretches the middle box between the left and right boxes. This relies on its
                // parent being a RelativeLayout, because the params are cast to that type, and on
                // both sibling ids being present.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) middleBoxV.getLayoutParams();
                lp.addRule(RelativeLayout.LEFT_OF,R.id.right_box);
                lp.addRule(RelativeLayout.RIGHT_OF,R.id.left_box);
                middleBoxV.setLayoutParams(lp);
                // Search type 2 swaps the search view background to the edbg drawable; other types
                // keep the inflated background.
                if(tabBean.getNavi_search_type() == 2){
                    searchV.setBackgroundResource(R.drawable.edbg);
                }
                break;
        }

        // A null action list counts as zero actions, so type 1 adds no views.
        int size = tabBean.getNavi_actions() == null ?0:tabBean.getNavi_actions().size();
        String iconPrefix = "navi_"+pos+"_action_";
        // Cleared so that calling setData again does not stack duplicate action views.
        rightBoxV.removeAllViews();

        // Type 1 adds one view per action in list order. Type 2 adds a single group button that
        // opens ShortPopupView. Any other value leaves the right box empty.
        switch (tabBean.getNavi_actions_type()){
            case 1: //个数
                for (int i = 0; i < size; i ++){
                    // The icon is resolved from the prefix "navi_<pos>_action_" and the action
                    // index; with pos 0, index 2 uses the prefix "navi_0_action_" and 2.
                    Integer actionIcon = FormUtil.getImgName(iconPrefix,i,"");
                    // Types starting with "msg", such as "msg" and "msg2", get the layout with a
                    // count badge; all others get a plain icon.
                    if(tabBean.getNavi_actions().get(i).getType().startsWith("msg")){
                        ViewGroup msgLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.navibar_layout_item_msg,null);
                        rightBoxV.addView(msgLayout);
                        ImageView icon = (ImageView) msgLayout.findViewById(net.duohuo.core.R.id.icon);
                        icon.setImageResource(actionIcon);
                        final TextView msgNum = (TextView) msgLayout.findViewById(R.id.msg_num);
                        // This is the initial badge text; the subscriber registered below
                        // overwrites it whenever a count arrives.
                        msgNum.setText("33");
                        // The tag carries the action bean so that rightImgListener and
                        // naviActionLongClick know which action was touched.
                        msgLayout.setTag(tabBean.getNavi_actions().get(i));
                        msgLayout.setOnClickListener(rightImgListener);
                        msgLayout.setOnLongClickListener(naviActionLongClick);

                        // One subscriber is registered for each msg action on each setData call.
                        // Each one holds a reference to this badge view.
                        IndexTabActivity.addMsgCountSubcriber(new IndexTabActivity.MsgCountSubcriber() {
                            @Override
                            public void notify(int num) {
                                // A positive count shows the badge with that number. Zero or a
                                // negative count hides it, although the text is still updated.
                                if (num>0){
                                    msgNum.setText(""+num);
                                    msgNum.setVisibility(VISIBLE);
                                }else {
                                    msgNum.setText(""+num);
                                    msgNum.setVisibility(GONE);
                                }
                            }
                        });
                    }else {
                        ImageView OptionImgV = new ImageView(getContext());
                        OptionImgV.setImageResource(actionIcon);
                        // Plain action icons get a fixed 40dp square so the row stays even
                        // whatever the drawable's size.
                        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.height = IUtil.dip2px(getContext(), 40);
                        lp.width = lp.height;
                        OptionImgV.setLayoutParams(lp);
                        rightBoxV.addView(OptionImgV);
                        OptionImgV.setTag(tabBean.getNavi_actions().get(i));
                        OptionImgV.setOnClickListener(rightImgListener);
                        OptionImgV.setOnLongClickListener(naviActionLongClick);
                    }

                }

                break;
            case 2: //展开
                // The single group icon is looked up from "navi_", the tab position and
                // "_action_group".
                Integer actionIcon = FormUtil.getImgName("navi_",pos,"_action_group");
                ImageView optionV = new ImageView(getContext());
                optionV.setImageResource(actionIcon);
                LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.height = IUtil.dip2px(getContext(),40);
                lp.width = lp.height;
                optionV.setLayoutParams(lp);
                rightBoxV.addView(optionV);
                // A new popup is built on every click with the tab's full action list and the
                // current openContentText, then centered over this bar.
                optionV.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShortPopupView popupView = new ShortPopupView(getContext(),tabBean.getNavi_actions(),pos);
                        popupView.setOpenContentText(openContentText);
                        popupView.showAtLocation(NavibarView.this, Gravity.CENTER, 0, 0);
                    }
                });
                break;
        }
    }

    /**
     * Called by the generated binding through a debounced click listener on the search view; it
     * opens a search screen through UrlSchemeProxy.
     */
    @OnClick(R.id.search)
    public void searchClick () {
        switch ("1") {
            case "1":
                UrlSchemeProxy.search(getContext()).go();
                break;
            case "2":
                UrlSchemeProxy.circleSearch(getContext()).go();

                break;
            case "3":
                UrlSchemeProxy.usersearch(getContext()).go();

                break;
            case "4":
                UrlSchemeProxy.topicsearch(getContext()).go();
                break;
            default:
                UrlSchemeProxy.search(getContext()).go();
                break;
        }
    }

    /**
     * Expects each clicked view's tag to be a NaviActionsBean. A null type does nothing, and any
     * type without a case opens the bean's link through UrlScheme.
     */
    private OnClickListener rightImgListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final SiteConfig appconfig = Ioc.get(SiteConfig.class);
            TabConfig.TabBean.NaviActionsBean actionTag = (TabConfig.TabBean.NaviActionsBean) v.getTag();
            if(actionTag.getType() == null)return;
            switch (actionTag.getType()){
                case "search":
                    // Opens the general search with the site's configured seekUrl.
                    UrlSchemeProxy.search(getContext()).url(appconfig.seekUrl).go();
                    break;
                case "help":
                    UrlScheme.toUrl(NavibarView.this.getContext(), appconfig.helpUrl);
                    break;
                case "customer": //工单
                    UrlScheme.toUrl(getContext(), actionTag.getLink());
                    break;
                case "scan" :
                    // Opens the QR scanner screen with the extra "deal" set to the string "true".
                    Intent intent = new Intent(getContext(),CaptureActivity.class);
                    intent.putExtra("deal","true");
                    getContext().startActivity(intent);
                    break;
                case "weather" :
                    break;
                case "sign" :
                    // A logged-in user goes to the configured signin URL, or to the built-in sign
                    // page when that value is empty; everyone else is sent to login.
                    if(UserApi.checkLogin()){
                        if(TextUtils.isEmpty(appconfig.signin)){
                            UrlScheme.toUrl(getContext(), "https://app.example//mag/addon/v1/sign/signView");
                        }else{
                            UrlScheme.toUrl(getContext(), appconfig.signin);
                        }
                    }else{
                        UrlSchemeProxy.login(getContext()).go();
                    }
                    break;

                case "group_list":
                    UrlSchemeProxy.groupCateIndex(getContext()).go();

                    break;
                case "group_post":
                    showPost();
                    break;
                case "camera":
                    // Casts the context to Activity, so this view must sit in an Activity context.
                    // After login, the circle id and name are read from jump_to_circle JSON and a
                    // video post from the camera is opened for result. If parsing fails or the
                    // config is missing, the exception is caught and nothing opens.
                    UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            try {
                                JSONObject jsonObject = JSON.parseObject(Ioc.get(SiteConfig.class).jump_to_circle);
                                String circleId =  jsonObject.getString("id");
                                String circleTitle =  jsonObject.getString("name");
                                UrlSchemeProxy.showPost(getContext()).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleTitle).goForResult(REQUEST_CAMERA_POST);

                            }catch (Exception e){

                            }
                        }
                    });
                    break;
                case  "forum_tree" : //贴吧
                    UrlScheme.toUrl(getContext(), UrlScheme.appcode+"://groupTree");
                    break;
                case "forum_post" : //发帖
                    forumPost();
                    break;
                case "msg" : // 消息
                    // The two message entries open the same message route and differ only in the
                    // style parameter, 1 or 2.
                    UrlScheme.toUrl(getContext(), UrlScheme.appcode+"://message?style="+"1");
                    break;
                case "msg2" : //消息
                    UrlScheme.toUrl(getContext(), UrlScheme.appcode+"://message?style="+"2");
                    break;
                default:
                    UrlScheme.toUrl(getContext(), actionTag.getLink());
                    break;

            }
        }
    };


    /**
     * Only group_post reacts to a long press. Returning false leaves the long press unconsumed, so
     * Android still delivers the regular click on release, and rightImgListener runs as well.
     */
    OnLongClickListener naviActionLongClick = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            TabConfig.TabBean.NaviActionsBean actionTag = (TabConfig.TabBean.NaviActionsBean) v.getTag();
            if(actionTag.getType() == null)return false;
            switch (actionTag.getType()) {
                case "group_post":
                    UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                            if (siteConfig == null) return;
                            // With no preset circle, the user is sent to the group tree with
                            // type=1 to pick one; otherwise the post screen opens directly for the
                            // preset circle.
                            if (TextUtils.isEmpty(siteConfig.jump_to_circle)) {
                                UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                            } else {
                                try {
                                    JSONObject jsonObject = JSON.parseObject(siteConfig.jump_to_circle);
                                    UrlSchemeProxy.showPost(getContext()).circle_id(jsonObject.getString("id"))
                                            .circleTitle(jsonObject.getString("name")).go();

                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                    break;
            }
            return false;
        }
    };


    /**
     * Same login and circle lookup as the long-click path, but with a preset circle it shows the
     * media-choice sheet from setAction instead of opening the post screen directly.
     */
    public void showPost() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if (siteConfig == null) return;
                if (TextUtils.isEmpty(siteConfig.jump_to_circle)) {
                    UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                } else {
                    try {
                        JSONObject jsonObject = JSON.parseObject(siteConfig.jump_to_circle);
                        String circleId = jsonObject.getString("id");
                        String circleTitle = jsonObject.getString("name");
                        setAction(circleId, circleTitle);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });
    }


    /**
     * The three sheet items are inflated from the same item layout, tagged "0", "1" and "2", and
     * given the sheet as their click listener. The callback switches on 0 for a camera video post,
     * 1 for a picture post from the album, and 2 for a long-content post, all aimed at the given
     * circle.
     */
    private void setAction(final String circleId, final String circleTitle) {
        final Context context = getContext();
        final ActionSheet actionSheet = new ActionSheet(context);
        View shootingVideo = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);

        // The advanced shooting labels are used only when the site flag equals "1" and TabConfig
        // reports Qiniu video; otherwise the standard labels are shown.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) &&
                TabConfig.getInstance().isQiniu_video()) {
            ((TextView) shootingVideo.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) shootingVideo.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        } else {
            ((TextView) shootingVideo.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) shootingVideo.findViewById(R.id.des)).setText(R.string.post_album_des);
        }


        View takePhotoOfChooseFromGallery = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) takePhotoOfChooseFromGallery.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) takePhotoOfChooseFromGallery.findViewById(R.id.des)).setText(R.string.post_album_des);

        View articleMultiplePic = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) articleMultiplePic.findViewById(R.id.name)).setText(R.string.post_article);
        ((TextView) articleMultiplePic.findViewById(R.id.des)).setText(R.string.post_article_des);

        shootingVideo.setOnClickListener(actionSheet);
        shootingVideo.setTag("0");
        takePhotoOfChooseFromGallery.setTag("1");
        articleMultiplePic.setTag("2");

        takePhotoOfChooseFromGallery.setOnClickListener(actionSheet);
        actionSheet.addItemView(shootingVideo);
        actionSheet.addItemView(takePhotoOfChooseFromGallery);
        // The long-article item is added, and given a click listener, only when openContentText is
        // true; otherwise the sheet has two items.
        if(openContentText) {
            actionSheet.addItemView(articleMultiplePic);
            articleMultiplePic.setOnClickListener(actionSheet);
        }
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer clickPos) {
                switch (clickPos) {
                    case 0:
                        UrlSchemeProxy.showPost(context).addVideoFromCamera(true).circle_id(circleId)
                                .circleTitle(circleTitle).goForResult(REQUEST_CAMERA_POST);

                        break;
                    case 1: //图文
                        UrlSchemeProxy.showPost(context).addPicFromPick(true).circle_id(circleId)
                                .circleTitle(circleTitle).goForResult(REQUEST_CHOOSE_POST);
                        break;
                    case 2: //图文
                        UrlSchemeProxy.longcontentPost(context).circleId(circleId).title(circleTitle)
                                .go();
                        break;

                }


            }
        });
    }



    /**
     * After login, jump_to_forum is parsed with SafeJsonUtil. A null or empty object sends the
     * user to the group tree with type=1. Otherwise a thread post opens with the forum's id, fid
     * and name; an exception here is caught and nothing opens.
     */
    public void forumPost () {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                JSONObject siteObject = SafeJsonUtil.parseJSONObject(siteConfig.jump_to_forum);
                if (siteObject==null || siteObject.isEmpty()) {
                    UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                } else {
                    try {
                        UrlSchemeProxy.threadPost(getContext()).circleId(siteObject.getString("id"))
                                .fid(siteObject.getString("fid")).name(siteObject.getString("name")).go();

                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });
    }


    OnShortPopupListener onShortPopupListener;
    public interface OnShortPopupListener{
        public void onShortPopupListener();
    }

    public void setOnShortPopupListener(OnShortPopupListener onShortPopupListener){
        this.onShortPopupListener = onShortPopupListener;
    }

    /**
     * Takes effect on the next popup or sheet that is opened, without calling setData again.
     */
    public void setOpenContentText(boolean openContentText) {
        this.openContentText = openContentText;
    }

    /**
     * Null until it is set through ScrollToTopHelper; the bar's click handler checks for null
     * before calling it.
     */
    ScollerTopCallback scollerTopCallback;

    @Override
    public void setScollerToTopCallback(ScollerTopCallback mAction) {
        this.scollerTopCallback = mAction;
    }
    /**
     * Request codes passed to goForResult for the album-picture post and the camera-video post
     * respectively.
     */
    private static final int REQUEST_CHOOSE_POST = 4102;
    private static final int REQUEST_CAMERA_POST = 4099;
}
