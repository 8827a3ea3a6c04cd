/*
 * Collects the app's server endpoint URLs and event-name strings into nested holder classes, and
 * builds a pipe-separated user-agent string. Most URLs are the fixed base basePre plus a path, but
 * a few are complete literals on other hosts, and SpecialColumn takes its host from SiteConfig
 * through Ioc. The nested classes share no mutable state; each one's fields are set when that
 * class is first initialized. getUserAgent and SpecialColumn both reach Ioc, so its application
 * context and SiteConfig must be set up before either is used. fixUrl resolves leading-slash paths
 * against the same basePre the constants use.
 */
package net.duohuo.magappx;

import android.os.Build;
import android.text.TextUtils;

import com.ta.utdid2.device.UTDevice;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;

/**
 * Holds only static members and nested holder classes; no instance state is kept, so callers read
 * fields as API.Group.name.
 */
public class API {

    /**
     * Ends with "/", so paths appended to it start without a slash. Because it is a static final
     * String literal, basePre plus a literal is a compile-time constant, and other final fields
     * built from it are inlined into callers at compile time; changing it needs callers recompiled
     * as well. The non-final fields built from it are read at run time instead. Literals elsewhere
     * that repeat this host by hand do not follow changes made here.
     */
    public static final String basePre = "https://app.forum-site.example/";

    /**
     * Turns a possibly relative URL into an absolute one against basePre, and turns missing input
     * into an empty string so callers never get null back.
     */
    public static String fixUrl(String url) {
        // TextUtils.isEmpty covers both null and "", so either returns "" rather than throwing.
        if(TextUtils.isEmpty(url)) return "";
        if (url.startsWith("/")) {
            return basePre + url;
        }
        return url;
    }

    /**
     * Builds the user-agent string from fixed fields, device data, app string resources and two
     * MD5 digests, then joins them with "|". The slots are written in a fixed order, and two
     * digests read earlier slots by position. For example, with extra "abc" the result has eight
     * pieces and ends in "|abc"; with null, "" or the literal "null" it has seven.
     */
    public static String getUserAgent(String extra) {
        String[] userAgents = new String[(!TextUtils.isEmpty(extra) && !extra.equals("null")) ? 8 : 7];
        int index = 0;
        // Slot 0 is a fixed marker that comes first in the joined string.
        userAgents[index++] = "MAGAPPX";
        // Slot 1 appends a fixed suffix to the build_version string resource. For example, a
        // resource value "5.0" yields "5.0-1.0.4-19".
        userAgents[index++] = Ioc.getApplicationContext().getString(R.string.build_version) + "-1.0.4-19";
        // Slot 2 combines the OS release, brand and model from android.os.Build, separated by
        // spaces. Those values can themselves contain spaces, but not the "|" separator unless the
        // device reports one.
        userAgents[index++] = "Android " + Build.VERSION.RELEASE + " " + Build.BRAND + " " + Build.MODEL;
        // Slot 3 holds the app_code resource. The digests below read it back by index, so moving
        // this line changes both hashes.
        userAgents[index++] = Ioc.getApplicationContext().getString(R.string.app_code);
        // Slot 4 is the device identifier from UTDevice for the application context. It is also a
        // digest input by index.
        userAgents[index++] = UTDevice.getUtdid(Ioc.getApplicationContext());
        // Slot 5 is the MD5 of slot 3 + "magapp" + slot 4 + the app_sign_secret string resource,
        // in that exact order. Reordering the concatenation, or the slots it reads, produces a
        // different digest.
        userAgents[index++] = StrUtil.md5(userAgents[3] + "magapp" + userAgents[4] + Ioc.getApplicationContext().getString(R.string.app_sign_secret));
        // Slot 6 uses the same inputs as slot 5 but a literal in place of the resource string.
        // Both digests therefore change together whenever app_code or the device identifier
        // changes.
        userAgents[index++] = StrUtil.md5(userAgents[3] + "magapp" + userAgents[4] + "SIGN_SALT_PLACEHOLDER");
        if (!TextUtils.isEmpty(extra) && !extra.equals("null")) {
            userAgents[index++] = extra;
        }
        // Pieces are joined in slot order. Any "|" inside a piece would be indistinguishable from
        // a separator, since nothing here escapes it.
        return StrUtil.join(userAgents, "|");
    }

    /**
     * 付费专栏
     */
    public static class SpecialColumn {
        /**
         * These fields are built when SpecialColumn is first initialized, from whatever
         * Ioc.get(SiteConfig.class) returns at that moment. Later changes to pay_column_domain are
         * not seen, because the fields are never recomputed. If the domain were null, Java
         * concatenation would give the text "null" followed by the path. The paths here start
         * without a slash, so the configured domain is expected to end with one.
         */
        public static String getColumnInfo = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/getColumnInfo";
        public static String pageContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageContent";
        public static String buyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/buyColumn";
        public static String buyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/buyContent";
        /**
         * Unlike its siblings, this one is the whole configured URL with no path appended, so it
         * can be null if SiteConfig holds none.
         */
        public static String recharge = Ioc.get(SiteConfig.class).virtual_currency_recharge_url;
        public static String pageBuyColumn = Ioc.get(SiteConfig.class).pay_column_domain + "api/column/v1/pageBuyColumn";
        public static String pageBuyContent = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/pageBuyContent";
        public static String contentView = Ioc.get(SiteConfig.class).pay_column_domain + "api/content/v1/contentView";
        /**
         * The comment and applaud paths sit under api/v1/ directly, while the column and content
         * paths put the version after the resource name; keep each form as written when editing.
         */
        public static String replyList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/replyList";
        public static String commentList = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentList";
        public static String applaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/applaud";
        public static String cancelApplaud = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/applaud/cancelApplaud";
        public static String commentReply = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentReply";
        public static String commentDelete = Ioc.get(SiteConfig.class).pay_column_domain + "api/v1/comment/commentDelete";
    }

    /**
     * The first entry is a full literal on a separate host, so it is independent of basePre.
     */
    public static class XinYueGou {
        public static String xygNearByStore = "https://vmall.shop-partner.example/application/mallApi/majia/nearByStore.php";
        /**
         * This literal spells out the same host as basePre by hand instead of concatenating it, so
         * it will not follow a change to basePre.
         */
        public static String xygCircleHome = "https://app.forum-site.example/mag/xyg/v1/xyg/xygCircleHome";
    }

    /**
     * Every field except allCircle is a final compile-time constant inlined where it is used. The
     * paths mix "circle" and "Circle" segments, and each is sent exactly as written, so keep the
     * casing when copying.
     */
    public static class Circle {
        public static final String toTopMyCircle = basePre + "mag/circle/v1/circle/toTopMyCircle";
        public static final String index = basePre + "mag/circle/v1/circle/CircleIndex";
        public static final String circleHotList = basePre + "mag/circle/v1/circle/circleHotList";
        public static final String circleNormalList = basePre + "mag/circle/v1/circle/circleList";
        /**
         * Holds the same URL as circleNewList below, so a change to one does not carry over to the
         * other unless both are edited.
         */
        public static final String searchCircle = basePre + "mag/circle/v1/circle/circleNewList";
        public static final String circleClassifyList = basePre + "mag/circle/v1/circle/circleClassifyList";
        public static final String newCardActivityPage = basePre + "mag/circle/v1/circle/newCardActivityPage";
        public static final String pageAllContent = basePre + "mag/circle/v1/circle/pageAllContent";
        /**
         * The capitalised "Circle" segment here and in searchCircleInfo differs from the
         * neighbouring entries.
         */
        public static final String circleTree = basePre + "mag/circle/v1/Circle/circleTree";
        public static final String searchCircleInfo = basePre + "mag/circle/v1/Circle/seekCircle"; //搜索圈子二级
        public static final String circleRecommend = basePre + "mag/circle/v1/circle/circleRecommend";
        public static final String contentNew = basePre + "mag/circle/v2/show/contentNew";
        public static final String circleNewList = basePre + "mag/circle/v1/circle/circleNewList";
        public static final String circleGroup = basePre + "mag/circle/v1/circle/circleGroup";//圈聊 圈子列表

        /**
         * Non-final, so it is read at run time and could be reassigned by other code, unlike the
         * final constants around it.
         */
        public static String allCircle = basePre + "mag/circle/v1/circle/allCircleList";

        /**
         * 用户中心
         */

        public static final String contentUser = "http://vendor-home.example/mag/circle/v1/show/contentUser";

        /**
         * Points at the Google Maps Places nearby-search endpoint rather than basePre; callers
         * must add their own query parameters.
         */
        public static final String searchForGoogle = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";

        /**
         * Upload paths sit under core/attachment rather than mag/circle, but still hang off
         * basePre.
         */
        public static final String uploadVoice = basePre + "core/attachment/attachment/uploadVoice";

        public static final String uploadPicNew = basePre + "core/attachment/attachment/uploadPicNew";

        /**
         * Paired follow and unfollow paths; they differ only in the action name.
         */
        public static final String attentionForTopic = basePre + "mag/circle/v1/show/attentionForTopic"; // 关注话题
        public static final String cancelAttentionForTopic = basePre + "mag/circle/v1/show/cancelAttentionForTopic"; // 取消关注话题


    }

    /**
     * 圈子接口
     */
    public static class Show {

        /**
         * The group mixes non-final fields, read at run time, with final constants that are
         * inlined, and mixes v1 and v2 paths. Check which version a caller needs before swapping
         * one for another.
         */
        public static String showListVideo = basePre + "mag/circle/v2/show/listVideo";//视频列表
        public static String circleConfig = basePre + "mag/circle/v1/show/getCircleCatConfig"; //获取帖子发布配置
        public static String recommendTopicPage = basePre + "mag/circle/v1/show/topicRecommendPage"; // 更多推荐话题
        public static String allTopic = basePre + "mag/circle/v1/show/allTopic";//所有话题
        public static String allTopicSearch = basePre + "mag/circle/v1/show/allTopicSearch";//所有话题搜索
        public static String myTopic = basePre + "mag/circle/v1/show/myTopic";//我的话题
        public static String limitCommentHot = basePre + "mag/circle/v2/show/limitCommentHot";//最热评论
        public static String commentDetail = basePre + "mag/circle/v2/show/showReplyList";//评论详情

        /**
         * Shares its value with Event.show_post in name only. This one is a URL, while Event holds
         * plain string keys.
         */
        public static final String show_post = basePre + "mag/circle/v1/Show/contentAdd"; //发帖
        public static String circleTypeClass = basePre + "mag/circle/v1/Show/getCircleClass"; //帖子类型列表

        public static final String topicInfo = basePre + "mag/circle/v1/show/topicInfo";//话题信息
        public static final String topicAnimateList = basePre + "mag/circle/v1/Show/pageTopicUserList";//话题成员动态列表
        public static final String topicAll = basePre + "mag/circle/v1/show/topicPage";//话题列表-

        public static final String commentAdd = basePre + "mag/circle/v2/show/contentAddComment";// 新版评论添加
        public static final String commentList = basePre + "mag/circle/v1/show/showComment";
        public static final String commentListv2 = basePre + "mag/circle/v2/show/showCommentv2";

        public static final String deleteComment = basePre + "mag/circle/v1/Show/commentDelete";
        public static final String topicInfoV2 = basePre + "mag/circle/v1/Show/topicInfov2";


        /*
         *帖子点赞操作
         */
        public static final String cancelApplaud = basePre + "mag/circle/v1/show/contentCancelApplaud";
        /**
         * Pairs with cancelApplaud just above, which differs only in the action segment.
         */
        public static final String addApplaud = basePre + "mag/circle/v1/show/contentAddApplaud";
        public static final String allPraisePerson = basePre + "mag/circle/v1/show/applaudPage";//评论点赞全部用户


        /**
         * Three detail endpoints coexist: circleView, showView and Show/showViewv2. Each is a
         * distinct URL.
         */
        public static final String show_info = basePre + "mag/circle/v1/show/circleView";//帖子详情 v1
        public static final String contentView = basePre + "mag/circle/v1/show/showView";
        public static final String showViewv2 = basePre + "mag/circle/v1/Show/showViewv2";

        /**
         * circleInfo2 below uses the v2 segment and a different action name, so it is not just the
         * v1 path with the version changed.
         */
        public static final String circleInfo = basePre + "mag/circle/v1/show/circleInfo";
        public static final String circleInfo2 = basePre + "mag/circle/v2/show/circleInfoV2";

        // 关注圈子
        public static final String circleAttention = basePre + "mag/circle/v1/show/circleAttention";
        // 取消关注圈子
        public static final String cancelAttention = basePre + "mag/circle/v1/show/circleCancleAttention";

        /**
         * 首页
         */
        public static final String contentHot = basePre + "mag/circle/v1/show/contentHot";
        /**
         * contentNew, contentNewv2 and contentNewv3 in this group, and Circle.contentNew, point to
         * different versions and cases of similar paths; match the exact constant a caller uses.
         */
        public static final String contentHot2 = basePre + "mag/circle/v1/show/contentHotv2";
        public static final String contentNew = basePre + "mag/circle/v1/show/contentNew";

        /**
         * Same path as Circle.contentUser but built on basePre, whereas the Circle one is a
         * literal on a different host.
         */
        public static final String contentUser = basePre + "mag/circle/v1/show/contentUser";

        public static final String contentNewv3 = basePre + "mag/circle/v1/show/contentNewv3";
        public static final String contentTopicNew = basePre + "mag/circle/v1/show/contentTopicNew";

        public static final String contentNewv2 = basePre + "mag/circle/v1/Show/contentNewv2";
        public static final String contentTopicNewv2 = basePre + "mag/circle/v1/show/contentTopicNewv2";
        public static final String contentTopicHot = basePre + "mag/circle/v1/show/contentTopicHot";
        public static final String contentFriend = basePre + "mag/circle/v2/show/contentFriend";

        public static final String showDel = basePre + "mag/circle/v1/Show/showDel"; //删帖


        public static final String contentPic = basePre + "mag/circle/v1/show/contentPic";
        public static final String contentVideo = basePre + "mag/circle/v2/show/contentVideo"; //视频

        // 话题
        public static final String recommendTopic = basePre + "mag/circle/v1/Show/topicRecommend";

        // 红人
        public static final String circleMember = basePre + "mag/circle/v1/show/circleUser";
        /**
         * Holds the same URL as circleMember; the two names share one value.
         */
        public static final String showMember = basePre + "mag/circle/v1/show/circleUser";

        //圈子搜索
        public static final String circleSearch = basePre + "mag/circle/v1/Show/topicSearch";
        /*
         *帖子评论点赞操作
         */
        public static final String cancelApplaudComment = basePre + "mag/circle/v1/show/cancelApplaudComment";
        /**
         * Pairs with cancelApplaudComment just above, which differs only in the action name.
         */
        public static final String applaudComment = basePre + "mag/circle/v1/show/applaudComment";


        public static final String contentTextAdd = basePre + "mag/circle/v1/Show/contentTextAdd"; //帖子不需要圈子，纯文本

        /**
         * Lives beside addApplaud and cancelApplaud as a separate endpoint with its own path.
         */
        public static final String contentTopicApplaud = basePre + "mag/circle/v1/Show/contentTopicApplaud";  //点赞新的接口

        public static final String auditContent = basePre + "mag/circle/v1/show/auditContent";  //审核列表

        public static final String auditComment = basePre + "mag/circle/v1/show/auditComment";  //审核评论


    }

    /**
     * 论坛相关接口
     */
    public static class Forum {
        /**
         * The upload-token path lives under core/attachment like the Circle upload entries,
         * although it is grouped here.
         */
        public static final String getUploadToken = basePre + "core/attachment/attachment/getUploadToken";

        public static final String forumClassified = basePre + "mag/circle/v1/forum/forumClassified";
        /**
         * A full literal on the basePre host, so it does not track basePre. The other entries in
         * this group concatenate it.
         */
        public static final String thread_list = "https://app.forum-site.example/mag/circle/v2/forum/forumView";
        /**
         * Non-final, read at run time; same action name as Show.circleConfig but under forum v2.
         */
        public static String forumConfig = basePre + "mag/circle/v2/forum/getCircleCatConfig";//获取发帖配置
        public static final String thread_post = basePre + "mag/circle/v1/Forum/threadAdd";//帖子发送

        /**
         * threadMultiple and threadTopList are non-final siblings of thread_list on the same forum
         * v2 path family.
         */
        public static String threadMultiple = basePre + "mag/circle/v2/forum/forumViewV2";
        public static String threadTopList = basePre + "mag/circle/v2/forum/forumViewTopList";

        public static final String replyAdd = basePre + "mag/circle/v1/Forum/replyAdd";
        /**
         * thread_post and thread_post_v2 differ in both the action name and its casing ("Forum" vs
         * "forum").
         */
        public static final String thread_post_v2 = basePre + "mag/circle/v1/forum/threadAddV2";
        public static final String thread_form_detail = basePre + "mag/circle/v1/forum/forumDetail";
        public static final String threadAddColumnInfo = basePre + "mag/circle/v1/Forum/threadAddColumnInfo";

        public static String threadAddColumnInfoV2 = basePre + "/mag/circle/v1/Forum/threadAddColumnInfoV2";

        public static final String forumMember = basePre + "mag/circle/v1/forum/forumFansList";

        /**
         * Paired add and cancel applaud paths under the Forum segment. The Show and Video groups
         * use the same action names on their own paths.
         */
        public static final String contentAddApplaud = basePre + "mag/circle/v1/Forum/contentAddApplaud";
        public static final String contentCancelApplaud = basePre + "mag/circle/v1/Forum/contentCancelApplaud";

        public static final String listSortByFid = basePre + "mag/circle/v1/Forum/listSortByFid";
    }


    /**
     * All fields here are final constants on the PunchCard path family; comment, applaud and view
     * endpoints mirror those in Show under a different segment.
     */
    public static class Clock {
        public static final String punchCard = basePre + "mag/circle/v1/PunchCard/addPunchCardRecord"; //打卡
        public static final String contentAdd = basePre + "mag/circle/v1/PunchCard/contentAdd"; // 发布文字和图片
        public static final String getTaskLists = basePre + "mag/circle/v1/PunchCard/getTaskList"; // 获取任务列表
        public static final String taskRank = basePre + "mag/circle/v1/PunchCard/taskRank"; // 任务排行榜第几名
        public static final String habitRank = basePre + "mag/circle/v1/PunchCard/habitAllRank"; // 习惯排行榜
        public static final String contentDel = basePre + "mag/circle/v1/PunchCard/contentDel"; // 删除贴子
        public static final String clockRing = basePre + "mag/circle/v1/PunchCard/circleInfo";//圈子信息


        /*
         *帖子评论
         */
        public static final String clockInAddComment = basePre + "mag/circle/v1/PunchCard/contentAddComment";
        /**
         * Cancel and add applaud differ only in the action name, as do the comment applaud pair
         * further down.
         */
        public static final String clockInCancelApplaud = basePre + "mag/circle/v1/PunchCard/contentCancelApplaud";
        public static final String clockInAddApplaud = basePre + "mag/circle/v1/PunchCard/contentAddApplaud";
        public static final String clockInshowComment = basePre + "mag/circle/v1/PunchCard/showComment";
        //清除评论点赞
        public static final String clockIncancelapplaudComment = basePre + "mag/circle/v1/PunchCard/cancelApplaudComment";
        //添加评论点赞
        public static final String clockInapplaudComment = basePre + "mag/circle/v1/PunchCard/applaudComment";
        //删除评论
        public static final String clockIncommentDel = basePre + "mag/circle/v1/PunchCard/commentDelete";

        /*
         *热门
         */
        public static final String clockIncontentHot = basePre + "mag/circle/v1/PunchCard/contentHot";
        /*
         *最新
         */
        public static final String clockIncontentNew = basePre + "mag/circle/v1/PunchCard/contentNew";
        /*
         *详情
         */
        public static final String clockIncontentList = basePre + "mag/circle/v1/PunchCard/contentView";


    }

    /**
     * All non-final, so they are read from this class at run time rather than inlined into
     * callers.
     */
    public static class MakeFriends {

        public static String makeFriendsList  =  basePre + "mag/addon/v1/friend/getMatchingFriends";  //匹配好友
        public static String makeFriendsIndex = basePre + "mag/addon/v1/friend/index"; //他的星球
        public static String makeFriendsSaveLike=basePre + "mag/addon/v1/friend/saveLike";   //星球收藏
        public static String makeFriendsHiUser=basePre + "mag/addon/v1/friend/getHiUser"; //搜索卡片
        public static String makeFriendsPayHiPair=basePre + "mag/addon/v1/friend/payHiPair";//打招呼

    }

    /**
     * 商家接口
     */
    public static class Business {


        public static final String businessHomePage = basePre + "mag/user/v1/Merchant/businessHome"; //商家主页（头部)
        public static final String businessPhoto = basePre + "mag/user/v1/Merchant/businessPhotoAlbum"; //商家主页（图册)
        public static final String businessStore = basePre + "mag/user/v1/Merchant/businessShopsAddress"; //商家主页（分店)
        public static final String businessCircle = basePre + "mag/user/v1/Merchant/businessCircleList"; //商家主页（圈子)
        public static final String businessAllBusiness = basePre + "mag/user/v1/Merchant/businessList"; //商家主页查看全部商家
        public static final String businessAllCoupon = basePre + "mag/user/v1/Merchant/couponList"; //商家查看商家所有卡券


        //管理员 添加 删除
        public static final String addManager = basePre + "mag/user/v1/Merchant/addManager"; //增加
        public static final String delManager = basePre + "mag/user/v1/Merchant/delManager"; //删除
        /**
         * Uses the circle module path, unlike its Merchant neighbours, so moving Merchant paths
         * does not affect it.
         */
        public static final String businessFans = basePre + "mag/circle/v1/circle/fansPage"; //商家粉丝
        public static final String delBusinessFans = basePre + "mag/user/v1/Merchant/delCircleFans";  //删除粉丝
        public static final String getAllClassification = basePre + "mag/user/v1/Merchant/getAllClassification";//获取商家分类
        //商家圈子首页
        public static final String merchantCircleHome = basePre + "mag/user/v1/Merchant/businessCircleHome";

    }

    /**
     * A single non-final entry under the forum path, despite its separate holder class.
     */
    public static class Download {
        public static String delAttachment = basePre + "mag/circle/v1/forum/delAttachment";  //删除下载
    }

    /**
     * These are full literals on an external sign-on host and do not use basePre.
     */
    public static class YouZan {
        // 登录有赞
        public static String loginYouZan = "https://uic.youzan.com/sso/open/login";
        // 登出有赞
        public static String loginOutYouZan = "https://uic.youzan.com/sso/open/logout";
        // 刷新有赞
        public static String initToken = "https://uic.youzan.com/sso/open/initToken";
    }

    /**
     * All non-final, read at run time. Most sit under the livevideo module.
     */
    public static class Video {
        public static String videoHome = basePre + "mag/livevideo/v1/Video/videoHome"; //视频首页
        public static String videoSearch = basePre + "mag/livevideo/v1/Video/videoSearch";
        public static String videoDetail = basePre + "mag/livevideo/v1/Video/videoDetail";
        public static String albumDetail = basePre + "mag/livevideo/v1/Video/albumDetail";
        public static String applaudComment = basePre + "mag/livevideo/v1/Video/applaudComment"; //评论点赞
        public static String cancelApplaudComment = basePre + "mag/livevideo/v1/Video/cancelApplaudComment"; //取消评论点赞
        public static String showCommentv2 = basePre + "mag/livevideo/v1/Video/showCommentv2"; //评论/回复列表


        public static String contentAddApplaud = basePre + "mag/livevideo/v1/Video/contentAddApplaud";
        public static String contentCancelApplaud = basePre + "mag/livevideo/v1/Video/contentCancelApplaud";


        public static String albumList = basePre + "mag/livevideo/v1/Video/albumList";
        public static String columnList = basePre + "mag/livevideo/v1/Video/columnList";
        public static String columnVideoList = basePre + "mag/livevideo/v1/Video/columnVideoList";
        public static String smallVideoList = basePre + "mag/livevideo/v1/Video/smallVideoList";
        public static String changeAnother = basePre + "mag/livevideo/v1/Video/changeAnother";
        public static String contentAddComment = basePre + "mag/livevideo/v1/Video/contentAddComment";

        /**
         * A plain counting endpoint; as with the rest of the group, callers supply every
         * parameter.
         */
        public static String playNumCount = basePre + "mag/livevideo/v1/Video/playNumCount";
        public static String videoReplyList = basePre + "mag/livevideo/v1/Video/videoReplyList";

        public static String deleteComment = basePre + "mag/livevideo/v1/Video/commentDelete";


        /**
         * These two list endpoints live under the circle v2 Show path, not livevideo, although
         * they are grouped here.
         */
        public static String friendSmallVideoList = basePre + "mag/circle/v2/Show/friendSmallVideoList";
        public static String nearbySmallVideoList = basePre + "mag/circle/v2/Show/nearbySmallVideoList";


    }

    /**
     * Mixes final constants with a few non-final fields at the end. The upload entries come in
     * pairs of token and save paths for two storage back ends.
     */
    public static class Common {

        public static final String wapManage = basePre + "/mag/circle/v1/adminCircle/wapManage";  //判断是否封号和W版链接

        public static String shareCallBack = basePre + "mag/circle/v1/show/showShareCallback"; //分享成功回调接口

        /**
         * orderCreate and orderPay both sit under core/pay/pay, as do getPhoneCode and
         * validatePhone below.
         */
        public static final String orderCreate = basePre + "core/pay/pay/payOrder";
        public static final String orderPay = basePre + "core/pay/pay/walletPay";
        public static final String checkForUpdate = basePre + "mag/index/v1/index/checkForUpdate";
        public static final String config = basePre + "mag/index/v1/index/config";
        public static final String defaultWebUrl = basePre + "mag/index/v1/index/defaultWap";
        /**
         * tools, defaulttools and defaulttoolsSet share the Tools path and differ only in the
         * action name.
         */
        public static final String tools = basePre + "mag/config/v1/Tools/toolsAllGet";
        public static final String defaulttools = basePre + "mag/config/v1/Tools/toolsDefaultGetFour";
        public static final String defaulttoolsSet = basePre + "mag/config/v1/Tools/toolsDefaultSet";
        public static final String ad = basePre + "/mag/operative/v1/ad/listNotEndByPlace";
        public static final String report = basePre + "mag/user/v1/User/userReport";
        public static final String token = basePre + "mag/cloud/cloud/getUnionToken";
        public static final String checkcollect = basePre + "mag/user/v1/User/isCollect";
        public static final String receiveRedPacket = basePre + "mag/operative/v1/redPacket/receiveRedPacket";
        public static final String getIndexWeather = basePre + "mag/index/v1/Index/getIndexWeather";
        public static final String collect = basePre + "mag/user/v1/User/userCollectAdd";
        public static final String cancleCollect = basePre + "mag/user/v1/User/cancelCollect";
        public static final String page = basePre + "mag/index/v2/index/pages";    //新的获取广告的接口
        /**
         * A full literal on the basePre host; it does not follow basePre and overlaps in action
         * name with Info.list and Info.channelInfoList.
         */
        public static final String rolling = "https://app.forum-site.example/mag/info/v1/info/infoListByCatId";//资讯滚动列表
        public static final String giftAllAvailableList = basePre + "mag/operative/v1/Gift/giftAllAvailableList";  //送礼物配置
        public static final String userGivingGift = basePre + "mag/operative/v1/Gift/userGivingGift";  //送礼提交
        //上传
        public static final String qiniu_token = basePre + "core/attachment/attachment/getQiNiuToken";
        /**
         * The three save paths differ in casing of "Attachment" and in media type; each is sent
         * exactly as written.
         */
        public static final String qiniu_video_save = basePre + "core/attachment/Attachment/uploadQiNiuVideoNew";
        public static final String qiniu_audio_save = basePre + "core/attachment/attachment/uploadQiNiuAudioNew";
        public static final String qiniu_save = basePre + "core/attachment/attachment/uploadQiNiuPicNew";


        // oss
        public static final String oss_token = basePre + "core/attachment/Attachment/getOssStsInfo";
        /**
         * The storage save paths mirror the token/save trio above, with matching casing
         * differences.
         */
        public static final String oss_video_save = basePre + "core/attachment/Attachment/uploadOssVideoNew";
        public static final String oss_save = basePre + "core/attachment/attachment/uploadOssPicNew";
        public static final String oss_audio_save = basePre + "core/attachment/attachment/uploadOssAudioNew";


        //success回调
        public static final String successCallBack = basePre + "mag/user/v1/share/successCallBack";
        // 获取验证码
        public static final String getPhoneCode = basePre + "core/pay/pay/getPhoneCode";
        //校验验证码
        public static final String validatePhone = basePre + "core/pay/pay/validatePhoneCode";
        //获取资产
        public static final String getUserAsset = basePre + "mag/user/v1/userAsset/getUserAsset";
        // 发手拼红包
        public static final String readPackSend = basePre + "mag/operative/v1/redPacket/sendRedPacket";
        //查询红包明细
        public static final String redPacketPage = basePre + "mag/operative/v1/redPacket/redpacket";


        /**
         * Non-final red-packet entries under a circle path, separate from the operative red-packet
         * constants above.
         */
        public static String checkPay = basePre + "mag/circle/v1/redPacketShare/checkPaySuccess"; //状态查询
        public static String openRedPacket = basePre + "mag/circle/v1/redPacketShare/receiveRedPacket"; //领取红包
        public static String showForumRedPacket = basePre + "mag/circle/v1/redPacketShare/sendRedPacket";//帖子打赏


    }

    /**
     * Several entries here end in "?device=", "?time=", "?user_id=" or "?themecolor=", so callers
     * append the value directly. replyList already carries "?type=1", so any extra parameter on it
     * must start with "&".
     */
    public static class User {


        /**
         * These three account entries are non-final and resolved at run time, unlike most of this
         * group.
         */
        public static String listAccount = basePre + "mag/user/v1/User/listAccount";                        //列出所有子账号
        public static String addChildrenAccount = basePre + "mag/user/v1/User/addChildAccount";     //添加子账号
        public static String toTopAccount = basePre + "mag/user/v1/User/toTopAccount";     //切换子账号
        public static final String login = basePre + "mag/user/v1/user/login";
        public static final String getTagsByMyHome = basePre + "mag/user/v1/user/getTagsByMyHome";
        public static final String loginByQQConnectCheck = basePre + "mag/user/v1/user/loginByQQConnectCheck";
        public static final String loginByQQConnectJump = basePre + "mag/user/v1/user/loginByQQConnectJump";
        public static final String qqLogin = basePre + "mag/user/v1/user/qqLogin";
        public static final String wxLogin = basePre + "mag/user/v1/user/wxLogin";
        public static final String saveTagsByMyHome = basePre + "mag/user/v1/user/saveTagsByMyHome";
        // 快速登陆
        public static final String fastLogin = basePre + "plugin/user/user/deviceLogin?device=";
        // 快速登陆状态
        public static final String fastLoginState = basePre + "plugin/user/user/checkDeviceStatus?device=";
        // 图片验证码
        public static final String piccode = basePre + "captcha?time=";
        // 注册
        public static final String register = basePre + "mag/user/v1/user/register";
        /**
         * getAllInfo (v1, "User") and getUserInfoV2 (v2, "user") are separate endpoints with
         * different version and casing.
         */
        public static final String getAllInfo = basePre + "mag/user/v1/User/getUserInfo";
        public static String getUserInfoV2 = basePre + "mag/user/v2/user/getUserInfo";


        public static final String updateUser = basePre + "mag/user/v1/user/updateUser";
        public static final String changUserHead = basePre + "mag/user/v1/user/changUserHead";
        //发送手机验证码
        public static final String registerPhoneCode = basePre + "mag/user/v1/user/registerPhoneCode";
        //验证手机验证码
        public static final String registerPhoneCodeValidate = basePre + "mag/user/v1/user/registerPhoneCodeValidate";
        // 绑定手机号码发送验证码
        public static final String bindPhoneCode = basePre + "mag/user/v1/User/bindPhoneCode";
        /**
         * bindPhone pairs with bindPhoneCode on the line above; both use the capitalised "User"
         * segment.
         */
        public static final String bindPhone = basePre + "mag/user/v1/User/bindPhone";
        // 修改密码
        public static final String changePassword = basePre + "mag/user/v1/user/changePassword";
        // 退出登录
        public static final String loginOut = basePre + "mag/user/v1/User/logout";


        // 短信登陆
        public static final String phone_login = basePre + "mag/user/v1/user/phoneLogin";
        // 短信登录验证码
        public static final String phone_login_code = basePre + "mag/user/v1/user/phoneLoginCode";
        // 绑定QQ
        public static final String bindQQ = basePre + "mag/user/v1/user/bindQQ";
        // 绑定微信
        public static final String bindWx = basePre + "mag/user/v1/user/bindWx";

        /**
         * Kept with the login entries and built on basePre like them.
         */
        public static final String repairChatAndResToken = basePre + "mag/user/v1/User/repairChatAndResToken";


        //用户发给我的回复列表
        public static final String replyList = basePre + "mag/user/v1/User/userReplyList?type=1";
        //用户的动态列表
        public static final String userContentList = basePre + "mag/user/v1/user/userContentList";

        /**
         * Top and cancel-top paths differ only by the "cancel" prefix; both are v2.
         */
        public static final String userTopRecord = basePre + "mag/user/v2/User/userTopRecord"; //置顶
        public static final String cancelUserTopRecord = basePre + "mag/user/v2/User/cancelUserTopRecord";  //取消置顶
        //用户我的动态
        public static final String userDynamic = basePre + "mag/user/v1/User/userActivityPage";
        //我加入的话题
        public static final String joinTopic = basePre + "mag/user/v1/user/userShowTopic";
        //我加入的圈子
        public static final String joinCircle = basePre + "mag/user/v1/user/userCircle";

        // 简介
        public static final String userProfileList = basePre + "mag/user/v1/User/userProfileList";
        // 插入简介
        public static final String userProfileUpdate = basePre + "mag/user/v1/User/userProfileUpdate";
        // 卡券详情
        public static final String cardView = basePre + "mag/user/v1/card/receiveCardView";
        //关注
        public static final String fansAdd = basePre + "mag/user/v1/UserRelation/fansAdd";
        /**
         * The remove path uses a different action name from fansAdd rather than a mirrored one.
         */
        public static final String fansRemove = basePre + "mag/user/v1/UserRelation/removeRelation";
        //我的主页
        public static final String myHome = basePre + "mag/user/v2/user/userHomev2";
        //个人中心
        public static final String myCenter = basePre + "mag/user/v1/user/myCenter";
        //个人资料
        public static final String userDetailInfo = basePre + "mag/user/v1/user/myInfo";
        //积分
        public static final String score = basePre + "mag/user/v1/user/scoreview?user_id=";


        //领取卡券
        public static final String receiveCard = basePre + "mag/user/v1/Card/receiveCard";
        //赠送卡券
        public static final String sendCard = basePre + "mag/user/v1/Card/cardGiveSend";
        //用户卡券列表
        public static final String userCardList = basePre + "mag/user/v1/Card/getUserCardList";
        //查看用户的指定分组
        public static final String userListByClass = basePre + "mag/user/v1/User/getUserListByClass";
        //合作部分
        public static final String cooperation = basePre + "mag/user/v1/user/business";
        //商业名片
        public static final String merchantCardRecord = basePre + "mag/user/v1/Card/merchantCardList";
        //验证码
        public static final String verifyPic = basePre + "mag/user/v1/User/verifyPicSecurityCode";

        //个人成就
        public static final String levelDetail = basePre + "mag/user/v1/user/level";

        //图片验证码
        public static final String getpiccode = basePre + "captcha.html?time=";


        //修改当前证书
        public static final String changeCurrentCert = basePre + "mag/user/v1/user/changeCurrentCert";

        //我的证书
        public static final String myCert = basePre + "mag/user/v1/User/myCert";

        //全部证书和标签
        public static final String allCertAndClass = basePre + "mag/user/v1/User/getAllCertAndClass";

        //修改密码发送短信验证码
        public static final String changePasswordPhoneCode = basePre + "mag/user/v1/User/changePswdPhoneCode";

        //修改背景图
        public static final String getVideoPage = basePre + "mag/user/v2/user/getVideoPage"; //获取视频列表
        /**
         * Sits under the same comment as getVideoPage but is a separate v1 endpoint.
         */
        public static final String changeUserBackPic = basePre + "mag/user/v1/User/changeHeadpic";

        public static final String newRegisterAndLastActive = basePre + "mag/user/v1/User/newRegisterAndLastActive";

        // 申请添加好友
        public static final String applyFriend = basePre + "mag/user/v1/UserRelation/applyFriend";

        // 判断是否有聊天权限
        public static final String checkChat = basePre + "mag/user/v1/User/checkChat";

        // 设置是否可以申请私聊
        public static final String setApplyChat = basePre + "mag/user/v1/user/privacyChatSetting";

        //加入黑名单
        public static String addUserToBlack = basePre + "mag/user/v1/user/blackAdd";

        public static final String userDigestActivity = basePre + "mag/user/v2/User/userDigestActivity";
        public static final String userActivityPage = basePre + "mag/user/v2/User/userActivityPage";
        public static final String userPhotoAlbumPage = basePre + "mag/user/v2/User/userPhotoAlbumPage";

        public static final String agreement = basePre + "mag/user/v1/user/userAgreement";
        public static final String about = basePre + "mag/user/v1/user/about";

        public static final String userCollect = basePre + "mag/user/v1/User/userCollectList";

        public static final String userTagDetailsPage = basePre + "mag/user/v1/user/userTagDetailsPage";

        /**
         * Non-final and ends in "?themecolor=", so the colour value is appended directly by
         * whoever builds the request.
         */
        public static String aboutusergroup = basePre + "mag/user/v1/user/aboutusergroup?themecolor=";


        //感兴趣的人
        public static final String interestInPeopleList = basePre + "mag/user/v1/user/interestInPeopleList";

        //卡券
        public static final String couponPage = basePre + "mag/user/v1/Card/couponPage";
        /**
         * couponPage and vipCardPage use "Card", while the used-card pages below use "card"; each
         * string is kept as written.
         */
        public static final String vipCardPage = basePre + "mag/user/v1/Card/vipCardPage";
        //新卡包
        public static final String couponUsedPage = basePre + "mag/user/v1/card/couponUsedPage";
        public static final String vipUsedCardPage = basePre + "mag/user/v1/card/vipUsedCardPage";

        //子账号登录
        public static String childAccountLogin = basePre + "mag/user/v1/User/childAccountLogin";

        public static String userForumOrShowPage = basePre + "mag/user/v2/user/userForumOrShowPage";

        public static String delAccount = basePre + "mag/user/v1/User/delAccount";

        public static String activityRoleSetting = basePre + "mag/user/v1/User/activityRoleSetting";

        //主页是否可见设置
        public static String setHomeVisible = basePre + "mag/user/v1/user/homePageSetting";


        /**
         * The notification-setting get and update pair sit under userNotify v2.
         */
        public static final String notifySettingGet = basePre + "mag/user/v2/userNotify/notifySettingGet";   //查询推送数据
        public static final String notifySettingUpdate = basePre + "mag/user/v2/userNotify/notifySettingUpdate";  //更改推送信息

    }

    /**
     * Mixes the easemob ChatGroups path family with UserNotify and UserRelation paths; some fields
     * are non-final and read at run time.
     */
    public static class Chat {

        public static String applyChatGroup = basePre + "mag/easemob/ChatGroups/userApply"; //申请加入群


        /**
         * messageIndex and notifyList use UserNotify v3, while searchIndex below is v1.
         */
        public static final String messageIndex = basePre + "mag/user/v3/UserNotify/userNotifyIndex";
        public static final String notifyList = basePre + "mag/user/v3/UserNotify/notifyList";
        public static final String searchIndex = basePre + "mag/user/v1/UserNotify/searchIndex";

        /**
         * Group operations live under mag/easemob with no version segment, unlike most other
         * groups.
         */
        public static final String syncChatInfor = basePre + "mag/easemob/ChatGroups/updateUserInfo";


        public static final String groupList = basePre + "mag/easemob/ChatGroups/listJoinedChatGroups";
        public static final String groupListV2 = basePre + "mag/easemob/ChatGroups/listJoinedChatGroupsv2";
        public static final String groupMembers = basePre + "mag/easemob/ChatGroups/pageChatGroupUserv2";


        public static final String groupDetail = basePre + "mag/easemob/ChatGroups/getChatGroupInfo";

        public static final String groupContent = basePre + "mag/easemob/ChatGroups/getChatGroupAnnouncement";// 获取群公告

        public static final String groupBlackAdd = basePre + "mag/easemob/ChatGroups/addBlocksUser";/// 增加黑名单

        public static final String groupBlackList = basePre + "mag/easemob/ChatGroups/listChatGroupBlocksUserv2"; // 获取群聊天黑名单

        public static final String groupBlackRemove = basePre + "mag/easemob/ChatGroups/deleteBlocksUser";// 删除黑名单

        // 群头像
        public static final String groupAvatar = basePre + "mag/easemob/ChatGroups/getChatGroupPic";

        /**
         * Private-message send, delete and list paths share the v1 UserNotify family.
         */
        public static final String sendMessage = basePre + "mag/user/v1/UserNotify/userMessageSendMsg";//发送私聊消息

        public static final String letterDelete = basePre + "mag/user/v1/UserNotify/userMessageDelUser";

        public static final String letterMessage = basePre + "mag/user/v1/UserNotify/userMessageList";

        public static final String userSearch = basePre + "mag/user/v1/User/userSearch";

        // 好友
        public static final String myFriend = basePre + "mag/user/v1/UserRelation/listMyFriend";

        /**
         * listFriend, applyAgree and delFriendApply share the UserRelation family with myFriend.
         */
        public static final String listFriend = basePre + "mag/user/v1/UserRelation/listFriendApply";

        public static final String applyAgree = basePre + "mag/user/v1/UserRelation/applyAgree";

        public static final String delFriendApply = basePre + "mag/user/v1/UserRelation/delFriendApply";

        public static final String groupAnnouncementSend = basePre + "mag/easemob/ChatGroups/publicAnnouncement";

        public static final String exitLocation = basePre + "mag/user/v1/UserNotify/clearLocation";

        public static final String pageApplyJoinMember = basePre + "mag/easemob/ChatGroups/pageApplyJoinMember";

        public static final String deleteApplyJoinMember = basePre + "mag/easemob/ChatGroups/deleteApplyJoinMember";

        public static final String nearByList = basePre + "mag/user/v1/UserNotify/userNearbyList";

        /**
         * These manager and audit entries are final constants on the ChatGroups path.
         */
        public static final String agreedApplyJoinMember = basePre + "mag/easemob/ChatGroups/agreedApplyJoinMember";
        public static final String addGroupsManager = basePre + "mag/easemob/ChatGroups/addGroupsManager";
        public static final String removeGroupsManager = basePre + "mag/easemob/ChatGroups/removeGroupsManager";
        public static final String getGroupsManagerInfo = basePre + "mag/easemob/ChatGroups/getGroupsManagerInfo";
        public static final String updateGroupsAuditStatus = basePre + "mag/easemob/ChatGroups/updateGroupsAuditStatus";
        public static final String serviceChat = basePre + "mag/user/v1/UserNotify/cmsServiceChat";

        public static final String nearByDynamic = basePre + "mag/user/v1/User/userNearActivityPage";
        public static final String visitor = basePre + "mag/user/v1/User/listUserVisitor";
        public static final String fansList = basePre + "mag/user/v1/UserNotify/myFansList";
        public static final String followList = basePre + "mag/user/v1/UserNotify/MyFollowsList";
        public static final String remindList = basePre + "mag/user/v1/UserNotify/remindList";


        /**
         * Same path as User.addUserToBlack, but this one is final while that one is not.
         */
        public static final String blackAdd = basePre + "mag/user/v1/User/blackAdd";

        public static final String blackAlls = basePre + "mag/user/v1/User/blacks";

        public static final String blackDelete = basePre + "mag/user/v1/User/blackDelete";

        public static final String assistant = basePre + "mag/operative/v1/assistant/pullAssistantMsg";

        public static final String loadUsers = basePre + "mag/user/v1/User/LoadUsers";

        public static String assistantDetailInfo = basePre + "mag/operative/v1/assistant/assistantDetail";

        public static String customMenu = basePre + "mag/operative/v1/assistant/assistantMenu";

        public static final String oldassistant = basePre + "mag/operative/v1/assistant/pullOldAssistantMsg";
        public static final String userMsgList = basePre + "mag/user/v1/UserNotify/userMessageGroupList";

        // ----------------------环信sdk------------------------------
        public static String getUserAliImConversationList = basePre+ "mag/user/v1/userNotify/getUserAliImConversationList";  //聊天列表

        /**
         * Final, while the ChatGroups entries after it are non-final and read at run time.
         */
        public static final String serviceChatPage =basePre+ "mag/user/v1/UserNotify/cmsServiceChatPage";
        public static String dismissGroups = basePre+ "mag/easemob/ChatGroups/dismissGroups";  //解散群

        public static String editOrCreateChatGroup = basePre+ "mag/easemob/ChatGroups/editOrCreateChatGroup";  //更改群聊基本信息


        public static String createGroup = basePre+ "mag/easemob/ChatGroups/createChatGroup";  //创建群


        public static String removeGroupsUser = basePre+ "mag/easemob/ChatGroups/removeGroupsUser";  //移除成员
        public static String checkCreateGroup = basePre+ "mag/easemob/ChatGroups/checkInfo"; //查看用户是否能够创建聊天群

        public static String getChatGroupInfo = basePre+ "mag/easemob/ChatGroups/chatGroupInfo"; //群聊天详细信息

        public static String removeChatGroup = basePre+ "mag/easemob/ChatGroups/removeChatGroup";  //移除群聊

        public static String quitGroups =basePre+ "mag/easemob/ChatGroups/quitGroups";    //退出群聊

        /**
         * noDisturb and noDisturbGroup use a lower-case "chatGroups" segment, unlike the rest of
         * the group.
         */
        public static String noDisturb = basePre+ "mag/easemob/chatGroups/noDisturb";

        public static String noDisturbGroup = basePre+ "mag/easemob/chatGroups/noDisturbGroup";

        public static String communityHistory = basePre+ "mag/operative/v1/assistant/listHistoryAssistantMsg";


        public static String getGroupAudit = basePre+ "mag/easemob/ChatGroups/getChatGroupAudit"; //获取群聊申请列表
        public static String checkUserApply = basePre+ "mag/easemob/ChatGroups/checkUserApply"; //检测用户申请加群状态

        /**
         * The last of the non-final ChatGroups entries; same path family as the ones above.
         */
        public static String chatRoomList = basePre+ "mag/easemob/ChatGroups/chatRoomSearch";

    }

    /**
     * 找资源
     */
    public class Find {
        //资源列表
        public static final String find_index = basePre + "mag/find/v1/find/cityLifeList";
        //活动列表
        public static final String find_act_list = basePre + "mag/activity/v1/activity/activityList";
        /**
         * Find is declared without static, yet these fields are constant variables, which Java
         * allows in inner classes, so API.Find.find_index is reachable without an instance.
         */
        public static final String find_act_all_list = basePre + "mag/activity/v1/activity/activityListAll";
    }

    /**
     * 资讯
     */
    public static class Info {
        /**
         * Uses the same operative ad path family as Common.ad. list and channelInfoList below
         * share the action name infoListByCatId under different modules and versions.
         */
        public static final String PicSlidePlace = basePre + "mag/operative/v1/ad/listNotEndByPlace";
        public static final String catInfo = basePre + "mag/info/v1/info/catInfo";
        public static final String catNearActivityPage = basePre + "mag/user/v1/User/catNearActivityPage";
        public static final String channelConfigById = basePre + "mag/info/v1/channel/channelConfigById";
        public static final String channelInfoList = basePre + "mag/info/v1/channel/infoListByCatId";
        public static final String getInfoStyleType = basePre + "mag/info/v2/info/getInfoStyleType";
        public static final String list = basePre + "mag/info/v2/info/infoListByCatId";
        public static final String subjectInfoList = basePre + "mag/info/v1/Info/infoSubject";
    }


    /**
     * Holds plain string keys rather than URLs. Whatever compares them sees only the values, so
     * the field name is irrelevant at run time.
     */
    public static class Event {
        public static final String add_group_manager = "add_group_manager";
        public static final String chat_msg_come = "chat_msg_come";
        public static final String clockInSuccess = "clockInSuccess";
        public static final String clockInRemind = "clockInRemind";

        /**
         * The value differs from the field name ("near_post"); code matching on the raw string
         * must use the value.
         */
        public static final String nearPost = "near_post";
        public static final String updateGroup = "updateGroup";
        public static final String removeGroup = "removeGroup";
        public static final String threadPost = "threadPost";
        public static final String dissolveGroup = "dissolveGroup";
        public static final String finish = "finish";

        /**
         * The field name and its value are spelled identically, so renaming the field without
         * changing the value keeps existing matches working.
         */
        public static final String switchAcccount = "switchAcccount";
        public static final String addAccount = "addAccount";

        public static final String clockInContentDetail = "clockInContentDetail";
        public static final String chat_login_sucess = "chat_login_sucess";

        public static final String chat_account_Conflict = "chat_account_Conflict";
        public static final String login_main_index = "login_main_index";
        public static final String loginSuccess = "loginSuccess";
        public static final String changeUserHead = "changeUserHead";

        public static final String shareChat = "shareChat";

        public static final String protect_eye_mode_change = "protect_eye_mode_change";

        public static final String recordOk = "recordOk";
        public static final String youzanLoginSuccess = "youzanLoginSuccess";

        public static final String setting_font = "setting_font";
        public static final String pic_captcha_success = "pic_captcha_success";
        public static final String collect = "collect";
        public static final String common_web_destory = "common_web_destory";
        public static final String show_post = "show_post";
        public static final String paySuccess = "paySuccess";         //支付成功

        public static final String index_page_change = "index_page_change";

        public static final String loginOut = "loginOut";
        public static final String user_tools_change = "user_tools_change";
        /**
         * The value is "circle_tree_change", not the field name, so code matching on raw strings
         * sees that spelling.
         */
        public static final String ciccleTree = "circle_tree_change";
        public static final String circle_join_change = "circle_join_change";
        public static final String post_state_change = "post_state_change"; //帖子状态改变

        /**
         * Holds "sign_out", distinct from loginOut's value "loginOut", so the two keys never match
         * each other.
         */
        public static final String signOut = "sign_out";
        public static final String change_pwd = "change_pwd";
        public static final String applyAddGroup = "apply_add_group";
        public static final String change_sign = "change_sign";
        public static final String refresh_dynamic_userhome = "refresh_dynamic_userhome";
        public static final String circle_look_pic = "circle_look_pic";

        public static final String refresh_msg_count = "refresh_msg_count";
        public static final String clickAll = "clickAll";

        public static final String announcementSend = "announcementSend";

        public static final String agreeOrdelApply = "agreeOrdelApply";

        public static final String payVerify = "payVerify";

        public static final String send_card_success = "send_card_success";
        public static final String send_card_success_close = "send_card_success_close";

        public static final String businessManagerChange = "businessManagerChange";


        public static final String showInfo = "showInfo";

        /**
         * Holds the same value as index_page_change, so any key comparison treats the two fields
         * as the same event.
         */
        public static final String find_page_change="index_page_change";

        /**
         * A separate value from index_page_change, despite the similar name.
         */
        public static final String index_fragment_change="index_fragment_change";


    }


}
