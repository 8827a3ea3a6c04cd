/*
 * Maps short page keys to Android activity and fragment classes, and gives each activity page a
 * fluent launcher. A static initializer fills two lookup tables once, when the class is loaded;
 * urlToActivity and urlToFragment then read those tables and return null for an unknown key. Each
 * static factory, such as userHome(context), returns a new nested launcher whose constructor at
 * once builds an explicit Intent for one activity. The caller chains named setters to add extras,
 * may call data for any other key, and ends with go or goForResult. Every extra is stored as a
 * String through toString, so the receiving page gets text and not the original type.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.magappx.chat.activity.ChatApplyActivity;
import net.duohuo.magappx.chat.activity.CommunityAssistantActivity;
import net.duohuo.magappx.chat.activity.CommunityInfoActivity;
import net.duohuo.magappx.chat.activity.FansActivity;
import net.duohuo.magappx.chat.activity.FollowsActivity;
import net.duohuo.magappx.chat.activity.LetterChatActivity;
import net.duohuo.magappx.chat.activity.NearByActivity;
import net.duohuo.magappx.chat.activity.OnSiteLetterActivity;
import net.duohuo.magappx.chat.activity.ResentVisitActivity;
import net.duohuo.magappx.chat.activity.SearchPeopleActivity;
import net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity;
import net.duohuo.magappx.chat.activity.SendApplyActivity;
import net.duohuo.magappx.chat.activity.ServiceChatActivity;
import net.duohuo.magappx.chat.activity.SystemNotifyActivity;
import net.duohuo.magappx.chat.activity.SystemRemindActivity;
import net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity;
import net.duohuo.magappx.chat.activity.group.ChatRoomListActivity;
import net.duohuo.magappx.chat.activity.group.CreateGroupActivity;
import net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity;
import net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity;
import net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity;
import net.duohuo.magappx.chat.activity.group.GroupBlackListActivity;
import net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity;
import net.duohuo.magappx.chat.activity.group.GroupDetailActivity;
import net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity;
import net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity;
import net.duohuo.magappx.chat.activity.group.GroupListActivity;
import net.duohuo.magappx.chat.activity.group.GroupMemberActivity;
import net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.chat.fragment.MessageFromIconFragment;
import net.duohuo.magappx.chat.fragment.NearByFragment;
import net.duohuo.magappx.circle.business.AllBusinessActivity;
import net.duohuo.magappx.circle.business.AllCouponActivity;
import net.duohuo.magappx.circle.business.BusinessCircleActivity;
import net.duohuo.magappx.circle.business.BusinessHomepageActivity;
import net.duohuo.magappx.circle.business.BusinessInfoActivity;
import net.duohuo.magappx.circle.business.BusinessListActivity;
import net.duohuo.magappx.circle.business.BusinessMemberActivity;
import net.duohuo.magappx.circle.business.PhotoShopActivity;
import net.duohuo.magappx.circle.circle.CircleFragmentTree;
import net.duohuo.magappx.circle.circle.CircleSortActivity;
import net.duohuo.magappx.circle.circle.ClassifyAdditionActivity;
import net.duohuo.magappx.circle.circle.PraiseMemberActivity;
import net.duohuo.magappx.circle.circle.RecommendActivity;
import net.duohuo.magappx.circle.circle.SearchActivity;
import net.duohuo.magappx.circle.circle.ShowAllCircleActivity;
import net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity;
import net.duohuo.magappx.circle.clockin.ClockInRemindActivity;
import net.duohuo.magappx.circle.clockin.ClockInTaskActivity;
import net.duohuo.magappx.circle.clockin.ClockinActivity;
import net.duohuo.magappx.circle.clockin.FinishListActivity;
import net.duohuo.magappx.circle.clockin.RankListActivtiy;
import net.duohuo.magappx.circle.clockin.RecordActivity;
import net.duohuo.magappx.circle.clockin.TaskDetailsActivity;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.circle.forum.FilterActivity;
import net.duohuo.magappx.circle.forum.ForumColumnFragment;
import net.duohuo.magappx.circle.forum.ForumMultipleFragment;
import net.duohuo.magappx.circle.forum.ForumStyleListActivity;
import net.duohuo.magappx.circle.forum.ForumStyleListFragment;
import net.duohuo.magappx.circle.forum.ForumTopListFragment;
import net.duohuo.magappx.circle.forum.ThreadInfoActivity;
import net.duohuo.magappx.circle.forum.ThreadMemberActivity;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSortActivity;
import net.duohuo.magappx.circle.show.AllTopicSearchActivity;
import net.duohuo.magappx.circle.show.AnimateListActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.LookPictureActivity;
import net.duohuo.magappx.circle.show.NewPostSquareActivity;
import net.duohuo.magappx.circle.show.RecommendTopicListActivity;
import net.duohuo.magappx.circle.show.SearchTopicActivity;
import net.duohuo.magappx.circle.show.ShareCardActivity;
import net.duohuo.magappx.circle.show.ShowAllTopicActivity;
import net.duohuo.magappx.circle.show.ShowAllTopicsActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.ShowFragment;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.ShowListActivity;
import net.duohuo.magappx.circle.show.ShowMemberActivity;
import net.duohuo.magappx.circle.show.ShowMultipleFragment;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.circle.show.ShowStaggeredVideoFragment;
import net.duohuo.magappx.circle.show.ShowStaggeredVideoListFragment;
import net.duohuo.magappx.circle.show.ShowTopicContentFragment;
import net.duohuo.magappx.circle.show.ShowTopicContentListActivity;
import net.duohuo.magappx.circle.show.TopicListNewActivity;
import net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity;
import net.duohuo.magappx.common.activity.AtFansActivity;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity;
import net.duohuo.magappx.common.activity.RollingNoticeActivity;
import net.duohuo.magappx.common.comp.picpick.ImageZoomActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.find.AllFindActivity;
import net.duohuo.magappx.find.AllFindActivityFragment;
import net.duohuo.magappx.find.ToolsActivity;
import net.duohuo.magappx.find.UserToolActivity;
import net.duohuo.magappx.info.ChanelListFragment;
import net.duohuo.magappx.info.InfoListFragment;
import net.duohuo.magappx.info.InforStaggeredFragment;
import net.duohuo.magappx.info.SubjectListFragment;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;
import net.duohuo.magappx.main.login.ChangePasswordActivity;
import net.duohuo.magappx.main.login.LoginActivity;
import net.duohuo.magappx.main.login.PhoneBindActivity;
import net.duohuo.magappx.main.login.QQBindActivity;
import net.duohuo.magappx.main.login.RegisterPhoneActivity;
import net.duohuo.magappx.main.login.WxBindActivity;
import net.duohuo.magappx.main.user.AccountManageActivity;
import net.duohuo.magappx.main.user.AccountSecurityActivity;
import net.duohuo.magappx.main.user.BrowseRecordsActivity;
import net.duohuo.magappx.main.user.CardPackageActivity;
import net.duohuo.magappx.main.user.CardRecordActivity;
import net.duohuo.magappx.main.user.CardlistActivity;
import net.duohuo.magappx.main.user.ChangePhoneActivity;
import net.duohuo.magappx.main.user.ContactsListActivity;
import net.duohuo.magappx.main.user.DraftBoxActivity;
import net.duohuo.magappx.main.user.FriendDynamicActivity;
import net.duohuo.magappx.main.user.InfoNotificationActivity;
import net.duohuo.magappx.main.user.InterestSearchUserActivity;
import net.duohuo.magappx.main.user.LabelSearchUserActivity;
import net.duohuo.magappx.main.user.MemberListActivity;
import net.duohuo.magappx.main.user.MerchantHomeActivity;
import net.duohuo.magappx.main.user.MutualConcernActivity;
import net.duohuo.magappx.main.user.PayVerifyActivity;
import net.duohuo.magappx.main.user.PrivacySettingActivity;
import net.duohuo.magappx.main.user.SettingActivity;
import net.duohuo.magappx.main.user.SimpleEditActivity;
import net.duohuo.magappx.main.user.TicketlistAcitivity;
import net.duohuo.magappx.main.user.UserAuthenticationActivity;
import net.duohuo.magappx.main.user.UserCollectActivity;
import net.duohuo.magappx.main.user.UserForumContentActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.UserInfoActivity;
import net.duohuo.magappx.main.user.UserInformationActivity;
import net.duohuo.magappx.main.user.UserLabelActivity;
import net.duohuo.magappx.main.user.UserReplyActivity;
import net.duohuo.magappx.main.user.fragment.UserPhotoAlbumFragment;
import net.duohuo.magappx.makefriends.MakeFriendsActivity;
import net.duohuo.magappx.makefriends.SayHelloActivity;
import net.duohuo.magappx.more.IndexSearchActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.specialcolumn.ColumnInfoActivity;
import net.duohuo.magappx.specialcolumn.ColumnShareActivity;
import net.duohuo.magappx.specialcolumn.PurchasedColumnActivity;
import net.duohuo.magappx.specialcolumn.TextCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity;
import net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity;
import net.duohuo.magappx.video.AllVideoAlbumActivity;
import net.duohuo.magappx.video.VideoAlbumListActivity;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.VideoPlayFullScreenActivity;
import net.duohuo.magappx.video.VideoSearchActivity;
import net.duohuo.magappx.video.fragment.ColumnShortVideoStaggeredFragment;
import net.duohuo.magappx.video.fragment.MovieListFragment;
import net.duohuo.magappx.video.fragment.VideoContainerFragment;
import net.duohuo.magappx.video.fragment.VideoDoubleColumnFragment;
import net.duohuo.magappx.video.fragment.VideoGridFragment;
import net.duohuo.magappx.video.videorecord.ShotVideoActivity;
import net.duohuo.magappx.video.videorecord.VideoRecordActivity;

/**
 * 生成地址的调用，供页面调用
 * 
 */
public class UrlSchemeProxy {

	/**
	 * Table from page key to activity class, filled only by the static block below and read by
	 * urlToActivity. Keys are case-sensitive, so "userHome" matches but "UserHome" does not. The
	 * field is package-private and not final, so code in the same package can also read it or
	 * change it.
	 */
	static Map<String,Class> urls = new HashMap<String,Class>();
	/**
	 * Table from page key to fragment class, kept apart from urls. Some keys sit in both tables
	 * (activitylist, forumThreadList, showList, topicContentList, nearby), and neither lookup
	 * falls back to the other. The method the caller picks therefore decides whether a key gives
	 * an activity or a fragment.
	 */
	static Map<String,Class> fragments = new HashMap<String,Class>();
	
	static{
		// Runs once, on the first use of the class and before any factory or lookup. A second put
		// under a key already present would silently replace the first class, so each key must
		// appear only once in a given map.
		urls.put("sellerService", MerchantHomeActivity.class);
		urls.put("payVerify", PayVerifyActivity.class);
		urls.put("userForumPost", UserForumContentActivity.class);
		urls.put("groupAnnouncement", GroupAnnouncementActivity.class);
		urls.put("business_circle", BusinessCircleActivity.class);
		urls.put("letterChat", LetterChatActivity.class);
		urls.put("fanslist", FansActivity.class);
		urls.put("groupContentRank", ShowHotListActivity.class);
		urls.put("datingChatPay", SayHelloActivity.class);
		urls.put("phoneBind", PhoneBindActivity.class);
		urls.put("groupchatapplylist", JoinGroupApplysActivity.class);
		urls.put("clockInRemind", ClockInRemindActivity.class);
		urls.put("allBusiness", AllBusinessActivity.class);
		urls.put("threadSort", ThreadSortActivity.class);
		urls.put("chatApply", ChatApplyActivity.class);
		urls.put("groupBlack", GroupBlackListActivity.class);
		urls.put("praiseMember", PraiseMemberActivity.class);
		urls.put("cardwallet", CardPackageActivity.class);
		urls.put("qqBind", QQBindActivity.class);
		urls.put("setting", SettingActivity.class);
		urls.put("wxBind", WxBindActivity.class);
		urls.put("search", IndexSearchActivity.class);
		urls.put("registerPhone", RegisterPhoneActivity.class);
		urls.put("contactsList", ContactsListActivity.class);
		urls.put("videoAlbum", VideoAlbumListActivity.class);
		urls.put("accountManage", AccountManageActivity.class);
		urls.put("userBussinessHome", BusinessHomepageActivity.class);
		urls.put("visitorlist", ResentVisitActivity.class);
		urls.put("user_tools", UserToolActivity.class);
		urls.put("shareCard", ShareCardActivity.class);
		urls.put("cardRecord", CardRecordActivity.class);
		urls.put("accountSecurity", AccountSecurityActivity.class);
		urls.put("ticketlist", TicketlistAcitivity.class);
		urls.put("groupChatlist", GroupListActivity.class);
		urls.put("animateList", AnimateListActivity.class);
		urls.put("videoSearch", VideoSearchActivity.class);
		urls.put("longcontentPost", LongContentPostAcitivity.class);
		urls.put("groupInfoCheck", GroupInfoCheckActivity.class);
		// Maps to the activity AllFindActivity; the same key in fragments below gives
		// AllFindActivityFragment instead.
		urls.put("activitylist", AllFindActivity.class);
		urls.put("xygBusinessCircle", XinyuegouListAcitivity.class);
		// Written with the full package name because, inside this class, the simple name
		// StoreActivity means the nested launcher UrlSchemeProxy.StoreActivity, which is not an
		// Android activity.
		urls.put("storeActivity", net.duohuo.magappx.circle.business.StoreActivity.class);
		urls.put("rollingNotice", RollingNoticeActivity.class);
		urls.put("fullScreen", VideoPlayFullScreenActivity.class);
		urls.put("addAccountLogin", AddAccountLoginActivity.class);
		urls.put("history", BrowseRecordsActivity.class);
		urls.put("groupchatindex", GroupChatHomePageActivity.class);
		urls.put("punchCardContentView", ClockInContentDetailActivity.class);
		urls.put("activeUserList", MemberListActivity.class);
		urls.put("taskDetail", TaskDetailsActivity.class);
		urls.put("mainIndex", IndexTabActivity.class);
		urls.put("groupMember", GroupMemberActivity.class);
		urls.put("rankList", RankListActivtiy.class);
		urls.put("columnHome", ColumnInfoActivity.class);
		// "forumThreadList" also appears in fragments, where it resolves to
		// ForumStyleListFragment; here it gives the activity that the ForumThreadList launcher
		// opens.
		urls.put("forumThreadList", ForumStyleListActivity.class);
		urls.put("filter_activity", FilterActivity.class);
		urls.put("topiclistnew", TopicListNewActivity.class);
		urls.put("groupChatCreate", CreateGroupActivity.class);
		urls.put("communityInfo", CommunityInfoActivity.class);
		urls.put("groupQRcode", GroupQRcodeActivity.class);
		urls.put("columnVideoView", VideoCourseDetailActivity.class);
		urls.put("threadMember", ThreadMemberActivity.class);
		urls.put("threadPost", ThreadPostActivity.class);
		urls.put("useredit", UserInformationActivity.class);
		urls.put("topicContentList", ShowTopicContentListActivity.class);
		urls.put("groupchatedit", GroupInforUpdateActivity.class);
		urls.put("draftlist", DraftBoxActivity.class);
		urls.put("groupMemberListActivity", AtGroupMemberListActivity.class);
		urls.put("recordPost", RecordActivity.class);
		urls.put("photoActivity", PhotoShopActivity.class);
		urls.put("circleSearch", SearchActivity.class);
		urls.put("assistant", CommunityAssistantActivity.class);
		urls.put("friendTimeline", FriendDynamicActivity.class);
		urls.put("videoAlbumList", AllVideoAlbumActivity.class);
		urls.put("showInfodetail", ShowInfoActivity.class);
		urls.put("toollist", ToolsActivity.class);
		urls.put("seniorShortVideo", ShotVideoActivity.class);
		// "showList" names ShowListActivity here but ShowFragment in the fragments table.
		urls.put("showList", ShowListActivity.class);
		urls.put("userInfo", UserInfoActivity.class);
		urls.put("announcementEdit", GroupAnnouncementEditActivity.class);
		urls.put("phoneToBind", ChangePhoneActivity.class);
		urls.put("businessMember", BusinessMemberActivity.class);
		urls.put("topicrecommendlist", RecommendTopicListActivity.class);
		urls.put("datingIndex", MakeFriendsActivity.class);
		urls.put("privacySetting", PrivacySettingActivity.class);
		urls.put("login", LoginActivity.class);
		urls.put("showMember", ShowMemberActivity.class);
		urls.put("sendApply", SendApplyActivity.class);
		urls.put("change_pwd", ChangePasswordActivity.class);
		// Full package name needed for the same reason as StoreActivity: the nested launcher
		// WatchVideoRecordActivity shadows the activity's simple name inside this class.
		urls.put("watchVideoRecordActivity", net.duohuo.magappx.video.WatchVideoRecordActivity.class);
		urls.put("showAllTopics", ShowAllTopicsActivity.class);
		urls.put("groupCateIndex", ClassifyAdditionActivity.class);
		urls.put("latestcontentlist", NewPostSquareActivity.class);
		urls.put("userHome", UserHomeActivity.class);
		urls.put("userAuthentication", UserAuthenticationActivity.class);
		urls.put("userSharePost", UserReplyActivity.class);
		urls.put("finisList", FinishListActivity.class);
		urls.put("recommend", RecommendActivity.class);
		urls.put("comment", CommentActivity.class);
		urls.put("simple_edit", SimpleEditActivity.class);
		// "nearby" opens NearByActivity through this table, while urlToFragment("nearby") returns
		// NearByFragment.
		urls.put("nearby", NearByActivity.class);
		urls.put("atFans", AtFansActivity.class);
		urls.put("usersearch", SearchPeopleActivity.class);
		urls.put("contactIndex", SearchPeopleIndexActivity.class);
		// The "chat" key resolves to ChatView, the same class the Chat launcher below targets.
		urls.put("chat", ChatView.class);
		urls.put("businessInfo", BusinessInfoActivity.class);
		urls.put("tagedit", UserLabelActivity.class);
		urls.put("columnArticleView", TextCourseDetailActivity.class);
		// This is the imported chat group GroupDetailActivity; the "groupchatdetail" key further
		// down reaches a different class with the same simple name.
		urls.put("groupDetail", GroupDetailActivity.class);
		urls.put("threadInfo", ThreadInfoActivity.class);
		// "quickcomment" resolves to CommentPostWindow, which the Quickcomment launcher also
		// starts as an activity.
		urls.put("quickcomment", CommentPostWindow.class);
		urls.put("showView", ShowDetailActivity.class);
		urls.put("findtaglist", InterestSearchUserActivity.class);
		// Full package name because the simple name GroupDetailActivity is already bound by import
		// to the chat group version used for "groupDetail".
		urls.put("groupchatdetail", net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
		urls.put("cardlist", CardlistActivity.class);
		urls.put("userCollection", UserCollectActivity.class);
		urls.put("groupAddApply", GroupAddApplyActivity.class);
		urls.put("serviceChat", ServiceChatActivity.class);
		urls.put("jsCallNativeShareCard", JsCallNativeShareCardActivity.class);
		urls.put("lookPicture", LookPictureActivity.class);
		urls.put("videoRecord", VideoRecordActivity.class);
		urls.put("businessCircle", BusinessListActivity.class);
		urls.put("finduserlist", LabelSearchUserActivity.class);
		urls.put("allCoupon", AllCouponActivity.class);
		urls.put("punchCardList", ClockinActivity.class);
		urls.put("followlist", FollowsActivity.class);
		urls.put("grouplist", CircleSortActivity.class);
		urls.put("showPost", ShowPostActivity.class);
		urls.put("onSiteLetter", OnSiteLetterActivity.class);
		urls.put("showAllCircle", ShowAllCircleActivity.class);
		urls.put("clockInTask", ClockInTaskActivity.class);
		urls.put("image_zoom", ImageZoomActivity.class);
		urls.put("videoContent", VideoDetailActivity.class);
		// Full package name because the imported GroupListActivity belongs to the chat group
		// package and is the one used for "groupChatlist"; this key reaches the other class.
		urls.put("grouplistActivity", net.duohuo.magappx.openimui.group.GroupListActivity.class);
		urls.put("chatRoomlist", ChatRoomListActivity.class);
		urls.put("mutualConcern", MutualConcernActivity.class);
		urls.put("pic_pick_album", PicPickAlbumActivity.class);
		urls.put("columnShare", ColumnShareActivity.class);
		// The key starts with a capital letter, unlike most others, and lookups match exactly, so
		// "notifyActivity" returns null. The full name is needed because the nested launcher
		// NotifyActivity shadows the activity's simple name here.
		urls.put("NotifyActivity", net.duohuo.magappx.chat.activity.NotifyActivity.class);
		urls.put("topiclist", ShowAllTopicActivity.class);
		urls.put("search_topic", SearchTopicActivity.class);
		urls.put("topicsearch", AllTopicSearchActivity.class);
		urls.put("columnAudioView", VoiceCourseDetailActivity.class);
		urls.put("systemRemind", SystemRemindActivity.class);
		urls.put("columnPurchased", PurchasedColumnActivity.class);
		urls.put("infoNotification", InfoNotificationActivity.class);
		urls.put("systemNotify", SystemNotifyActivity.class);
		// No factory method in this class builds a launcher for this key, so within this class the
		// page is reached only through urlToActivity.
		urls.put("pushRecord", net.duohuo.magappx.chat.activity.PushRecordActivity.class);
		// From here on the entries fill the fragments table, which urlToFragment reads.
		fragments.put("showStaggeredVideoListFragment", ShowStaggeredVideoListFragment.class);
		fragments.put("videoColumn", VideoContainerFragment.class);
		fragments.put("forumColumn", ForumColumnFragment.class);
		fragments.put("channelList", ChanelListFragment.class);
		fragments.put("subjectlist", SubjectListFragment.class);
		fragments.put("videoColumnCardList", VideoDoubleColumnFragment.class);
		fragments.put("videoHome", VideoGridFragment.class);
		fragments.put("videoColumnList", MovieListFragment.class);
		// Shares its key with the urls entry that maps to AllFindActivity.
		fragments.put("activitylist", AllFindActivityFragment.class);
		fragments.put("message", MessageFromIconFragment.class);
		fragments.put("forumThreadList", ForumStyleListFragment.class);
		fragments.put("forumToplist", ForumTopListFragment.class);
		fragments.put("forumMultiplelist", ForumMultipleFragment.class);
		fragments.put("showList", ShowFragment.class);
		fragments.put("infoWaterfallList", InforStaggeredFragment.class);
		fragments.put("infolist", InfoListFragment.class);
		fragments.put("userPhotoAlbum", UserPhotoAlbumFragment.class);
		fragments.put("showStaggeredVideolist", ShowStaggeredVideoFragment.class);
		fragments.put("videoColumnWaterfallList", ColumnShortVideoStaggeredFragment.class);
		// "topicContentList" here gives ShowTopicContentFragment, while the urls table maps the
		// same key to ShowTopicContentListActivity.
		fragments.put("topicContentList", ShowTopicContentFragment.class);
		fragments.put("showMultiplelist", ShowMultipleFragment.class);
		fragments.put("nearby", NearByFragment.class);
		fragments.put("groupTree", CircleFragmentTree.class);
	}
	/**
	 * Each factory makes a new launcher and so a new Intent, which means extras set for one launch
	 * never carry into the next. The launcher keeps the given context for building the Intent and
	 * for starting it later.
	 */
	public static SellerService sellerService(Context context){
		return new SellerService(context);
	}
	public static PayVerify payVerify(Context context){
		return new PayVerify(context);
	}
	public static UserForumPost userForumPost(Context context){
		return new UserForumPost(context);
	}
	public static GroupAnnouncement groupAnnouncement(Context context){
		return new GroupAnnouncement(context);
	}
	public static Business_circle business_circle(Context context){
		return new Business_circle(context);
	}
	public static LetterChat letterChat(Context context){
		return new LetterChat(context);
	}
	public static Fanslist fanslist(Context context){
		return new Fanslist(context);
	}
	public static GroupContentRank groupContentRank(Context context){
		return new GroupContentRank(context);
	}
	public static DatingChatPay datingChatPay(Context context){
		return new DatingChatPay(context);
	}
	public static PhoneBind phoneBind(Context context){
		return new PhoneBind(context);
	}
	public static Groupchatapplylist groupchatapplylist(Context context){
		return new Groupchatapplylist(context);
	}
	public static ClockInRemind clockInRemind(Context context){
		return new ClockInRemind(context);
	}
	public static AllBusiness allBusiness(Context context){
		return new AllBusiness(context);
	}
	public static ThreadSort threadSort(Context context){
		return new ThreadSort(context);
	}
	public static ChatApply chatApply(Context context){
		return new ChatApply(context);
	}
	public static GroupBlack groupBlack(Context context){
		return new GroupBlack(context);
	}
	public static PraiseMember praiseMember(Context context){
		return new PraiseMember(context);
	}
	public static Cardwallet cardwallet(Context context){
		return new Cardwallet(context);
	}
	public static QqBind qqBind(Context context){
		return new QqBind(context);
	}
	public static Setting setting(Context context){
		return new Setting(context);
	}
	public static WxBind wxBind(Context context){
		return new WxBind(context);
	}
	public static Search search(Context context){
		return new Search(context);
	}
	public static RegisterPhone registerPhone(Context context){
		return new RegisterPhone(context);
	}
	public static ContactsList contactsList(Context context){
		return new ContactsList(context);
	}
	public static VideoAlbum videoAlbum(Context context){
		return new VideoAlbum(context);
	}
	public static AccountManage accountManage(Context context){
		return new AccountManage(context);
	}
	public static UserBussinessHome userBussinessHome(Context context){
		return new UserBussinessHome(context);
	}
	public static Visitorlist visitorlist(Context context){
		return new Visitorlist(context);
	}
	public static User_tools user_tools(Context context){
		return new User_tools(context);
	}
	public static ShareCard shareCard(Context context){
		return new ShareCard(context);
	}
	public static CardRecord cardRecord(Context context){
		return new CardRecord(context);
	}
	public static AccountSecurity accountSecurity(Context context){
		return new AccountSecurity(context);
	}
	public static Ticketlist ticketlist(Context context){
		return new Ticketlist(context);
	}
	public static GroupChatlist groupChatlist(Context context){
		return new GroupChatlist(context);
	}
	public static AnimateList animateList(Context context){
		return new AnimateList(context);
	}
	public static VideoSearch videoSearch(Context context){
		return new VideoSearch(context);
	}
	public static LongcontentPost longcontentPost(Context context){
		return new LongcontentPost(context);
	}
	public static GroupInfoCheck groupInfoCheck(Context context){
		return new GroupInfoCheck(context);
	}
	public static Activitylist activitylist(Context context){
		return new Activitylist(context);
	}
	public static XygBusinessCircle xygBusinessCircle(Context context){
		return new XygBusinessCircle(context);
	}
	/**
	 * Returns the nested launcher UrlSchemeProxy.StoreActivity, not the business StoreActivity
	 * page, which that launcher's Intent targets.
	 */
	public static StoreActivity storeActivity(Context context){
		return new StoreActivity(context);
	}
	public static RollingNotice rollingNotice(Context context){
		return new RollingNotice(context);
	}
	public static FullScreen fullScreen(Context context){
		return new FullScreen(context);
	}
	public static AddAccountLogin addAccountLogin(Context context){
		return new AddAccountLogin(context);
	}
	public static History history(Context context){
		return new History(context);
	}
	public static Groupchatindex groupchatindex(Context context){
		return new Groupchatindex(context);
	}
	public static PunchCardContentView punchCardContentView(Context context){
		return new PunchCardContentView(context);
	}
	public static ActiveUserList activeUserList(Context context){
		return new ActiveUserList(context);
	}
	public static TaskDetail taskDetail(Context context){
		return new TaskDetail(context);
	}
	public static MainIndex mainIndex(Context context){
		return new MainIndex(context);
	}
	public static GroupMember groupMember(Context context){
		return new GroupMember(context);
	}
	public static RankList rankList(Context context){
		return new RankList(context);
	}
	public static ColumnHome columnHome(Context context){
		return new ColumnHome(context);
	}
	public static ForumThreadList forumThreadList(Context context){
		return new ForumThreadList(context);
	}
	public static Filter_activity filter_activity(Context context){
		return new Filter_activity(context);
	}
	public static Topiclistnew topiclistnew(Context context){
		return new Topiclistnew(context);
	}
	public static GroupChatCreate groupChatCreate(Context context){
		return new GroupChatCreate(context);
	}
	public static CommunityInfo communityInfo(Context context){
		return new CommunityInfo(context);
	}
	public static GroupQRcode groupQRcode(Context context){
		return new GroupQRcode(context);
	}
	public static ColumnVideoView columnVideoView(Context context){
		return new ColumnVideoView(context);
	}
	public static ThreadMember threadMember(Context context){
		return new ThreadMember(context);
	}
	public static ThreadPost threadPost(Context context){
		return new ThreadPost(context);
	}
	public static Useredit useredit(Context context){
		return new Useredit(context);
	}
	public static TopicContentList topicContentList(Context context){
		return new TopicContentList(context);
	}
	public static Groupchatedit groupchatedit(Context context){
		return new Groupchatedit(context);
	}
	public static Draftlist draftlist(Context context){
		return new Draftlist(context);
	}
	public static GroupMemberListActivity groupMemberListActivity(Context context){
		return new GroupMemberListActivity(context);
	}
	public static RecordPost recordPost(Context context){
		return new RecordPost(context);
	}
	public static PhotoActivity photoActivity(Context context){
		return new PhotoActivity(context);
	}
	public static CircleSearch circleSearch(Context context){
		return new CircleSearch(context);
	}
	public static Assistant assistant(Context context){
		return new Assistant(context);
	}
	public static FriendTimeline friendTimeline(Context context){
		return new FriendTimeline(context);
	}
	public static VideoAlbumList videoAlbumList(Context context){
		return new VideoAlbumList(context);
	}
	public static ShowInfodetail showInfodetail(Context context){
		return new ShowInfodetail(context);
	}
	public static Toollist toollist(Context context){
		return new Toollist(context);
	}
	public static SeniorShortVideo seniorShortVideo(Context context){
		return new SeniorShortVideo(context);
	}
	public static ShowList showList(Context context){
		return new ShowList(context);
	}
	public static UserInfo userInfo(Context context){
		return new UserInfo(context);
	}
	public static AnnouncementEdit announcementEdit(Context context){
		return new AnnouncementEdit(context);
	}
	public static PhoneToBind phoneToBind(Context context){
		return new PhoneToBind(context);
	}
	public static BusinessMember businessMember(Context context){
		return new BusinessMember(context);
	}
	public static Topicrecommendlist topicrecommendlist(Context context){
		return new Topicrecommendlist(context);
	}
	public static DatingIndex datingIndex(Context context){
		return new DatingIndex(context);
	}
	public static PrivacySetting privacySetting(Context context){
		return new PrivacySetting(context);
	}
	public static Login login(Context context){
		return new Login(context);
	}
	public static ShowMember showMember(Context context){
		return new ShowMember(context);
	}
	public static SendApply sendApply(Context context){
		return new SendApply(context);
	}
	public static Change_pwd change_pwd(Context context){
		return new Change_pwd(context);
	}
	/**
	 * Returns the nested launcher with this name; its Intent targets the video package's
	 * WatchVideoRecordActivity.
	 */
	public static WatchVideoRecordActivity watchVideoRecordActivity(Context context){
		return new WatchVideoRecordActivity(context);
	}
	public static ShowAllTopics showAllTopics(Context context){
		return new ShowAllTopics(context);
	}
	public static GroupCateIndex groupCateIndex(Context context){
		return new GroupCateIndex(context);
	}
	public static Latestcontentlist latestcontentlist(Context context){
		return new Latestcontentlist(context);
	}
	public static UserHome userHome(Context context){
		return new UserHome(context);
	}
	public static UserAuthentication userAuthentication(Context context){
		return new UserAuthentication(context);
	}
	public static UserSharePost userSharePost(Context context){
		return new UserSharePost(context);
	}
	public static FinisList finisList(Context context){
		return new FinisList(context);
	}
	public static Recommend recommend(Context context){
		return new Recommend(context);
	}
	public static Comment comment(Context context){
		return new Comment(context);
	}
	public static Simple_edit simple_edit(Context context){
		return new Simple_edit(context);
	}
	public static Nearby nearby(Context context){
		return new Nearby(context);
	}
	public static AtFans atFans(Context context){
		return new AtFans(context);
	}
	public static Usersearch usersearch(Context context){
		return new Usersearch(context);
	}
	public static ContactIndex contactIndex(Context context){
		return new ContactIndex(context);
	}
	/**
	 * The Chat launcher's Intent targets ChatView, the class registered under "chat" in the urls
	 * table.
	 */
	public static Chat chat(Context context){
		return new Chat(context);
	}
	public static BusinessInfo businessInfo(Context context){
		return new BusinessInfo(context);
	}
	public static Tagedit tagedit(Context context){
		return new Tagedit(context);
	}
	public static ColumnArticleView columnArticleView(Context context){
		return new ColumnArticleView(context);
	}
	/**
	 * Targets the chat group GroupDetailActivity; groupchatdetail below reaches a different class
	 * with the same simple name.
	 */
	public static GroupDetail groupDetail(Context context){
		return new GroupDetail(context);
	}
	public static ThreadInfo threadInfo(Context context){
		return new ThreadInfo(context);
	}
	public static Quickcomment quickcomment(Context context){
		return new Quickcomment(context);
	}
	public static ShowView showView(Context context){
		return new ShowView(context);
	}
	public static Findtaglist findtaglist(Context context){
		return new Findtaglist(context);
	}
	/**
	 * Builds a launcher for the other GroupDetailActivity, the one registered under
	 * "groupchatdetail".
	 */
	public static Groupchatdetail groupchatdetail(Context context){
		return new Groupchatdetail(context);
	}
	public static Cardlist cardlist(Context context){
		return new Cardlist(context);
	}
	public static UserCollection userCollection(Context context){
		return new UserCollection(context);
	}
	public static GroupAddApply groupAddApply(Context context){
		return new GroupAddApply(context);
	}
	public static ServiceChat serviceChat(Context context){
		return new ServiceChat(context);
	}
	public static JsCallNativeShareCard jsCallNativeShareCard(Context context){
		return new JsCallNativeShareCard(context);
	}
	public static LookPicture lookPicture(Context context){
		return new LookPicture(context);
	}
	public static VideoRecord videoRecord(Context context){
		return new VideoRecord(context);
	}
	public static BusinessCircle businessCircle(Context context){
		return new BusinessCircle(context);
	}
	public static Finduserlist finduserlist(Context context){
		return new Finduserlist(context);
	}
	public static AllCoupon allCoupon(Context context){
		return new AllCoupon(context);
	}
	public static PunchCardList punchCardList(Context context){
		return new PunchCardList(context);
	}
	public static Followlist followlist(Context context){
		return new Followlist(context);
	}
	public static Grouplist grouplist(Context context){
		return new Grouplist(context);
	}
	public static ShowPost showPost(Context context){
		return new ShowPost(context);
	}
	public static OnSiteLetter onSiteLetter(Context context){
		return new OnSiteLetter(context);
	}
	public static ShowAllCircle showAllCircle(Context context){
		return new ShowAllCircle(context);
	}
	public static ClockInTask clockInTask(Context context){
		return new ClockInTask(context);
	}
	public static Image_zoom image_zoom(Context context){
		return new Image_zoom(context);
	}
	public static VideoContent videoContent(Context context){
		return new VideoContent(context);
	}
	/**
	 * Opens the GroupListActivity registered under "grouplistActivity", not the one groupChatlist
	 * opens.
	 */
	public static GrouplistActivity grouplistActivity(Context context){
		return new GrouplistActivity(context);
	}
	public static ChatRoomlist chatRoomlist(Context context){
		return new ChatRoomlist(context);
	}
	public static MutualConcern mutualConcern(Context context){
		return new MutualConcern(context);
	}
	public static Pic_pick_album pic_pick_album(Context context){
		return new Pic_pick_album(context);
	}
	public static ColumnShare columnShare(Context context){
		return new ColumnShare(context);
	}
	/**
	 * The method has the same name as the nested class it returns. Java keeps method and type
	 * names in separate namespaces, so UrlSchemeProxy.NotifyActivity(ctx) is a legal call. Its
	 * capital letter matches the map key "NotifyActivity".
	 */
	public static NotifyActivity NotifyActivity(Context context){
		return new NotifyActivity(context);
	}
	public static Topiclist topiclist(Context context){
		return new Topiclist(context);
	}
	public static Search_topic search_topic(Context context){
		return new Search_topic(context);
	}
	public static Topicsearch topicsearch(Context context){
		return new Topicsearch(context);
	}
	public static ColumnAudioView columnAudioView(Context context){
		return new ColumnAudioView(context);
	}
	public static SystemRemind systemRemind(Context context){
		return new SystemRemind(context);
	}
	public static ColumnPurchased columnPurchased(Context context){
		return new ColumnPurchased(context);
	}
	public static InfoNotification infoNotification(Context context){
		return new InfoNotification(context);
	}
	public static SystemNotify systemNotify(Context context){
		return new SystemNotify(context);
	}

	/**
	 * Plain map read, with no default: an unregistered or null key gives null, so callers must
	 * check the result before starting anything. For example, urlToActivity("userHome") returns
	 * UserHomeActivity.class, and urlToActivity("userhome") returns null.
	 */
	public static Class urlToActivity(String url){
		return urls.get(url);
	}
	/**
	 * Reads only the fragments table. For example, urlToFragment("showList") gives
	 * ShowFragment.class, urlToFragment("login") gives null because login is registered only as an
	 * activity, and a null key also gives null.
	 */
	public static Class urlToFragment(String url){
		return fragments.get(url);
	}
 	   //可扩展
 	 public static class SystemNotify{
		/**
		 * The one Intent this launcher ever sends. Every setter and data call changes it in place,
		 * so calling go twice starts two pages with the same accumulated extras.
		 */
		Intent intent;
		/**
		 * Used both to build the Intent and to start it. Launchers never clear it, so the context
		 * lives as long as the launcher does.
		 */
		Context context;
		/**
		 * Builds an explicit Intent for SystemNotifyActivity with no extras; nothing is sent until
		 * go or goForResult.
		 */
		public SystemNotify(Context context){
			this.context = context;
			intent = new Intent(context, SystemNotifyActivity.class);
		}
		/**
		 * Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity Context, and
		 * this launcher never sets it, so the context passed to the factory should be an Activity
		 * for go to work.
		 */
		public void go(){
			context.startActivity(intent);
		}
		/**
		 * Generic extra for keys with no named setter. It calls v.toString() without a null check,
		 * so a null value throws NullPointerException, unlike the named setters, which skip null.
		 * It returns void and cannot be chained. For example, data("id", 42) stores the string
		 * "42".
		 */
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		/**
		 * Casts the stored context to Activity, so a launcher built from an Application or Service
		 * context throws ClassCastException here. The result comes back to that activity's
		 * onActivityResult with the same request code.
		 */
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class InfoNotification{
		/**
		 * Holds the Intent for InfoNotificationActivity. With no named setters, any extras must go
		 * through data.
		 */
		Intent intent;
		Context context;
		/**
		 * Builds the Intent for InfoNotificationActivity at construction, so the target is fixed
		 * before any data call.
		 */
		public InfoNotification(Context context){
			this.context = context;
			intent = new Intent(context,InfoNotificationActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		/**
		 * Like go, except the caller activity gets a result callback; the context must be an
		 * Activity for the cast to succeed.
		 */
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ColumnPurchased{
		/**
		 * Intent aimed at PurchasedColumnActivity, the class registered under "columnPurchased".
		 * There are no named setters, so data is the only way to add extras.
		 */
		Intent intent;
		Context context;
		public ColumnPurchased(Context context){
			this.context = context;
			intent = new Intent(context,PurchasedColumnActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		/**
		 * Replaces any earlier extra under the same key, because Intent extras hold one value per
		 * key.
		 */
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class SystemRemind{
		/**
		 * Intent for SystemRemindActivity; this launcher adds no extras of its own.
		 */
		Intent intent;
		Context context;
		public SystemRemind(Context context){
			this.context = context;
			intent = new Intent(context, SystemRemindActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		/**
		 * The request code is passed through unchanged, so the caller has to tell apart results
		 * from the different pages it launches.
		 */
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ColumnAudioView{
		/**
		 * Intent for VoiceCourseDetailActivity. The contentId and comment_id keys are the same
		 * ones ColumnArticleView and ColumnVideoView set for their course pages.
		 */
		Intent intent;
		Context context;
		public ColumnAudioView(Context context){
			this.context = context;
			intent = new Intent(context, VoiceCourseDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * A null argument returns the launcher untouched, so any earlier contentId stays in place;
		 * otherwise the value is stored as text. For example, contentId(7) stores "7".
		 */
		public ColumnAudioView contentId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("contentId", v.toString());
		 	return this;
		}
		/**
		 * Chainable like contentId. For example,
		 * columnAudioView(ctx).contentId(7).comment_id(null).go() sends only contentId="7".
		 */
		public ColumnAudioView comment_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("comment_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Topicsearch{
		/**
		 * Intent for AllTopicSearchActivity, the page registered under "topicsearch". It has no
		 * named setters, unlike Search_topic.
		 */
		Intent intent;
		Context context;
		public Topicsearch(Context context){
			this.context = context;
			intent = new Intent(context,AllTopicSearchActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Search_topic{
		/**
		 * Intent for SearchTopicActivity. Its setters store circle_id, user_id, mark and isInput,
		 * all as strings.
		 */
		Intent intent;
		Context context;
		public Search_topic(Context context){
			this.context = context;
			intent = new Intent(context,SearchTopicActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Uses the key "circle_id" with an underscore, which differs from the "circleId" used by
		 * Topiclist, so the receiving page must read the exact spelling set here.
		 */
		public Search_topic circle_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circle_id", v.toString());
		 	return this;
		}
		public Search_topic user_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("user_id", v.toString());
		 	return this;
		}
		public Search_topic mark(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("mark", v.toString());
		 	return this;
		}
		/**
		 * Booleans arrive as text: isInput(true) stores "true", and the receiver must parse it
		 * rather than call getBooleanExtra.
		 */
		public Search_topic isInput(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("isInput", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Topiclist{
		/**
		 * Intent for ShowAllTopicActivity. ShowAllTopics below sets the same four keys but targets
		 * ShowAllTopicsActivity.
		 */
		Intent intent;
		Context context;
		public Topiclist(Context context){
			this.context = context;
			intent = new Intent(context,ShowAllTopicActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores under "circleId", camelCase, unlike Search_topic's "circle_id".
		 */
		public Topiclist circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		public Topiclist userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
		/**
		 * isAllTopic and isMyTopic are both stored as text, so passing Boolean.FALSE sends the
		 * string "false", not an absent extra.
		 */
		public Topiclist isAllTopic(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("isAllTopic", v.toString());
		 	return this;
		}
		public Topiclist isMyTopic(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("isMyTopic", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class NotifyActivity{
		/**
		 * Launcher for the chat NotifyActivity. Its own simple name shadows the activity's, which
		 * is why the constructor uses the full package name.
		 */
		Intent intent;
		Context context;
		public NotifyActivity(Context context){
			this.context = context;
			// Without the package prefix, NotifyActivity here would mean this launcher class, and
			// new Intent(context, ...) would point at a class that is not an activity.
			intent = new Intent(context, net.duohuo.magappx.chat.activity.NotifyActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Puts the value under the key "title"; null leaves the Intent as it is.
		 */
		public NotifyActivity title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		/**
		 * Stores the value under "code"; for example, code(200) gives the extra "200".
		 */
		public NotifyActivity code(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("code", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ColumnShare{
		/**
		 * Intent for ColumnShareActivity. Its only named setter is sharedata.
		 */
		Intent intent;
		Context context;
		public ColumnShare(Context context){
			this.context = context;
			intent = new Intent(context, ColumnShareActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * The argument goes through toString, so a structured object arrives only in the form its
		 * toString produces; callers usually pass text that is already serialised.
		 */
		public ColumnShare sharedata(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("sharedata", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Pic_pick_album{
		/**
		 * Intent for PicPickAlbumActivity, which is registered under "pic_pick_album".
		 */
		Intent intent;
		Context context;
		public Pic_pick_album(Context context){
			this.context = context;
			intent = new Intent(context, PicPickAlbumActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the flag under "loaderVideo"; loaderVideo(true) sends "true", and null sends
		 * nothing.
		 */
		public Pic_pick_album loaderVideo(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("loaderVideo", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class MutualConcern{
		/**
		 * Intent for MutualConcernActivity, with no named setters.
		 */
		Intent intent;
		Context context;
		public MutualConcern(Context context){
			this.context = context;
			intent = new Intent(context, MutualConcernActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ChatRoomlist{
		/**
		 * Intent for ChatRoomListActivity; extras can be added only through data.
		 */
		Intent intent;
		Context context;
		public ChatRoomlist(Context context){
			this.context = context;
			intent = new Intent(context,ChatRoomListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class GrouplistActivity{
		/**
		 * Launcher for the GroupListActivity registered as "grouplistActivity". The full package
		 * name in the constructor separates it from the imported GroupListActivity used by
		 * GroupChatlist.
		 */
		Intent intent;
		Context context;
		public GrouplistActivity(Context context){
			this.context = context;
			// Fully qualified because the imported simple name GroupListActivity is the chat group
			// page.
			intent = new Intent(context, net.duohuo.magappx.openimui.group.GroupListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class VideoContent{
		/**
		 * Intent for VideoDetailActivity. Its setters store contentId, videoPath, pic, comment_id
		 * and jumpToComment.
		 */
		Intent intent;
		Context context;
		public VideoContent(Context context){
			this.context = context;
			intent = new Intent(context,VideoDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Named setters can be called in any order and return this; a repeated call overwrites the
		 * earlier value, so contentId(1).contentId(2) leaves "2".
		 */
		public VideoContent contentId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("contentId", v.toString());
		 	return this;
		}
		/**
		 * Stores videoPath under the same key FullScreen uses for its own videoPath.
		 */
		public VideoContent videoPath(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("videoPath", v.toString());
		 	return this;
		}
		public VideoContent pic(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("pic", v.toString());
		 	return this;
		}
		public VideoContent comment_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("comment_id", v.toString());
		 	return this;
		}
		/**
		 * jumpToComment(true) stores the text "true"; ShowView sets the same key for its own page.
		 */
		public VideoContent jumpToComment(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("jumpToComment", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Image_zoom{
		/**
		 * Intent for ImageZoomActivity, with setters for file, topath and compress.
		 */
		Intent intent;
		Context context;
		public Image_zoom(Context context){
			this.context = context;
			intent = new Intent(context, ImageZoomActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the file value under "file"; a java.io.File argument would arrive as its path
		 * string, since File.toString returns the path.
		 */
		public Image_zoom file(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("file", v.toString());
		 	return this;
		}
		public Image_zoom topath(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topath", v.toString());
		 	return this;
		}
		/**
		 * compress(true) stores "true", and compress(null) leaves any earlier value in place.
		 */
		public Image_zoom compress(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("compress", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ClockInTask{
		/**
		 * Intent for ClockInTaskActivity, with setters typeV and circleId.
		 */
		Intent intent;
		Context context;
		public ClockInTask(Context context){
			this.context = context;
			intent = new Intent(context, ClockInTaskActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the value under the key "typeV", exactly as written.
		 */
		public ClockInTask typeV(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("typeV", v.toString());
		 	return this;
		}
		public ClockInTask circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ShowAllCircle{
		/**
		 * Intent for ShowAllCircleActivity, with setters for user_id and mark.
		 */
		Intent intent;
		Context context;
		public ShowAllCircle(Context context){
			this.context = context;
			intent = new Intent(context, ShowAllCircleActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ShowAllCircle user_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("user_id", v.toString());
		 	return this;
		}
		/**
		 * Stores mark as text, the same key Search_topic uses.
		 */
		public ShowAllCircle mark(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("mark", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class OnSiteLetter{
		/**
		 * Intent for OnSiteLetterActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public OnSiteLetter(Context context){
			this.context = context;
			intent = new Intent(context,OnSiteLetterActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		/**
		 * The cast to Activity happens only when goForResult runs, so a wrong context type shows
		 * up at launch time, not at construction.
		 */
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ShowPost{
		/**
		 * Intent for ShowPostActivity. This launcher has the most setters of any here; every
		 * value, whether flag, identifier or coordinate, is stored as a string.
		 */
		Intent intent;
		Context context;
		public ShowPost(Context context){
			this.context = context;
			intent = new Intent(context,ShowPostActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * The add-from flags (addPicFromPick, addPicFromCamera, addVideoFromCamera,
		 * addVideoFromLocal) are separate keys, and setting one does not clear the others.
		 */
		public ShowPost addPicFromPick(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("addPicFromPick", v.toString());
		 	return this;
		}
		public ShowPost addPicFromCamera(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("addPicFromCamera", v.toString());
		 	return this;
		}
		public ShowPost addVideoFromCamera(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("addVideoFromCamera", v.toString());
		 	return this;
		}
		/**
		 * Stores circle_id with an underscore, while ThreadPost stores circleId; each target page
		 * reads its own spelling.
		 */
		public ShowPost circle_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circle_id", v.toString());
		 	return this;
		}
		public ShowPost circleTitle(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleTitle", v.toString());
		 	return this;
		}
		public ShowPost jumpTo(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("jumpTo", v.toString());
		 	return this;
		}
		/**
		 * Stores predata, a key ThreadPost, ThreadSort and LongcontentPost also set for their
		 * pages.
		 */
		public ShowPost predata(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("predata", v.toString());
		 	return this;
		}
		public ShowPost hint(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("hint", v.toString());
		 	return this;
		}
		public ShowPost topicContentStr(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicContentStr", v.toString());
		 	return this;
		}
		/**
		 * The token value travels in the Intent as a plain string extra like every other value
		 * here.
		 */
		public ShowPost token(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("token", v.toString());
		 	return this;
		}
		public ShowPost topicTitle(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicTitle", v.toString());
		 	return this;
		}
		public ShowPost addVideoFromLocal(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("addVideoFromLocal", v.toString());
		 	return this;
		}
		public ShowPost showCamera(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("showCamera", v.toString());
		 	return this;
		}
		public ShowPost showPhotos(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("showPhotos", v.toString());
		 	return this;
		}
		/**
		 * Stores "type"; for example, type(2) sends "2".
		 */
		public ShowPost type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
		/**
		 * A Double such as 120.15 becomes "120.15" through toString, so precision is whatever
		 * Double.toString prints, and the receiver must parse it back.
		 */
		public ShowPost longitude(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("longitude", v.toString());
		 	return this;
		}
		/**
		 * Pairs with longitude; each is set on its own, so one can be present without the other.
		 */
		public ShowPost latitude(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("latitude", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Grouplist{
		/**
		 * Intent for CircleSortActivity, the page registered under "grouplist". Do not confuse it
		 * with GrouplistActivity, which targets a group list activity.
		 */
		Intent intent;
		Context context;
		public Grouplist(Context context){
			this.context = context;
			intent = new Intent(context,CircleSortActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores "type" as text; for example, type(1) gives "1".
		 */
		public Grouplist type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
		public Grouplist cateId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("cateId", v.toString());
		 	return this;
		}
		/**
		 * title(null) leaves out the title extra entirely instead of storing an empty string.
		 */
		public Grouplist title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Followlist{
		/**
		 * Intent for FollowsActivity. Fanslist sets the same three keys for FansActivity.
		 */
		Intent intent;
		Context context;
		public Followlist(Context context){
			this.context = context;
			intent = new Intent(context,FollowsActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Counts are sent as text: fans_count(15) stores "15".
		 */
		public Followlist fans_count(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fans_count", v.toString());
		 	return this;
		}
		public Followlist action_name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("action_name", v.toString());
		 	return this;
		}
		public Followlist user_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("user_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class PunchCardList{
		/**
		 * Intent for ClockinActivity, registered under "punchCardList", with setters circleId and
		 * taskId.
		 */
		Intent intent;
		Context context;
		public PunchCardList(Context context){
			this.context = context;
			intent = new Intent(context,ClockinActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public PunchCardList circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		/**
		 * Stores taskId under the same key TaskDetail uses.
		 */
		public PunchCardList taskId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("taskId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class AllCoupon{
		/**
		 * Intent for AllCouponActivity, with circleId and userId.
		 */
		Intent intent;
		Context context;
		public AllCoupon(Context context){
			this.context = context;
			intent = new Intent(context,AllCouponActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public AllCoupon circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		public AllCoupon userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Finduserlist{
		/**
		 * Intent for LabelSearchUserActivity, registered under "finduserlist", with tag_id and
		 * type.
		 */
		Intent intent;
		Context context;
		public Finduserlist(Context context){
			this.context = context;
			intent = new Intent(context,LabelSearchUserActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the tag id under "tag_id"; Findtaglist uses the different key "tag_group_id".
		 */
		public Finduserlist tag_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("tag_id", v.toString());
		 	return this;
		}
		public Finduserlist type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class BusinessCircle{
		/**
		 * Intent for BusinessListActivity, registered under "businessCircle". Business_circle,
		 * with an underscore, targets BusinessCircleActivity instead.
		 */
		Intent intent;
		Context context;
		public BusinessCircle(Context context){
			this.context = context;
			intent = new Intent(context,BusinessListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public BusinessCircle circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		/**
		 * Stores "fid" as text; for example, fid(12) gives "12".
		 */
		public BusinessCircle fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class VideoRecord{
		/**
		 * Intent for VideoRecordActivity, with only uploadType.
		 */
		Intent intent;
		Context context;
		public VideoRecord(Context context){
			this.context = context;
			intent = new Intent(context, VideoRecordActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Quickcomment and SeniorShortVideo use the same "uploadType" key for their own targets.
		 */
		public VideoRecord uploadType(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("uploadType", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class LookPicture{
		/**
		 * Intent for LookPictureActivity; any extras go through data.
		 */
		Intent intent;
		Context context;
		public LookPicture(Context context){
			this.context = context;
			intent = new Intent(context,LookPictureActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class JsCallNativeShareCard{
		/**
		 * Intent for JsCallNativeShareCardActivity. Several of its keys (topicHeadBgUrl, linkUrl,
		 * des) are also set by ShareCard.
		 */
		Intent intent;
		Context context;
		public JsCallNativeShareCard(Context context){
			this.context = context;
			intent = new Intent(context, JsCallNativeShareCardActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public JsCallNativeShareCard naviTitle(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("naviTitle", v.toString());
		 	return this;
		}
		public JsCallNativeShareCard tips(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("tips", v.toString());
		 	return this;
		}
		/**
		 * Stores the URL as text under "topicHeadBgUrl"; the launcher does not check the URL.
		 */
		public JsCallNativeShareCard topicHeadBgUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicHeadBgUrl", v.toString());
		 	return this;
		}
		public JsCallNativeShareCard linkUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("linkUrl", v.toString());
		 	return this;
		}
		public JsCallNativeShareCard des(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("des", v.toString());
		 	return this;
		}
		/**
		 * The key is "mShareStr", exactly as written.
		 */
		public JsCallNativeShareCard mShareStr(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("mShareStr", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ServiceChat{
		/**
		 * Intent for ServiceChatActivity, with a single name setter.
		 */
		Intent intent;
		Context context;
		public ServiceChat(Context context){
			this.context = context;
			intent = new Intent(context,ServiceChatActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * name(null) adds nothing; name("") stores an empty string, which the receiver will see as
		 * present.
		 */
		public ServiceChat name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("name", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupAddApply{
		/**
		 * Intent for GroupAddApplyActivity, with id, userCanJoinMax and joinGroupCount.
		 */
		Intent intent;
		Context context;
		public GroupAddApply(Context context){
			this.context = context;
			intent = new Intent(context,GroupAddApplyActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public GroupAddApply id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("id", v.toString());
		 	return this;
		}
		/**
		 * Numbers are sent as text: userCanJoinMax(5) with joinGroupCount(3) sends "5" and "3".
		 * Any comparison between them happens in the receiving page.
		 */
		public GroupAddApply userCanJoinMax(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userCanJoinMax", v.toString());
		 	return this;
		}
		public GroupAddApply joinGroupCount(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("joinGroupCount", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class UserCollection{
		/**
		 * Intent for UserCollectActivity, registered under "userCollection".
		 */
		Intent intent;
		Context context;
		public UserCollection(Context context){
			this.context = context;
			intent = new Intent(context,UserCollectActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores userId under camelCase "userId".
		 */
		public UserCollection userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Cardlist{
		/**
		 * Intent for CardlistActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public Cardlist(Context context){
			this.context = context;
			intent = new Intent(context, CardlistActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Groupchatdetail{
		/**
		 * Launcher for the GroupDetailActivity reached by "groupchatdetail"; the constructor uses
		 * the full package name to avoid the imported class with the same simple name.
		 */
		Intent intent;
		Context context;
		public Groupchatdetail(Context context){
			this.context = context;
			// Fully qualified because the imported GroupDetailActivity is the chat group one,
			// which GroupDetail targets.
			intent = new Intent(context, net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Findtaglist{
		/**
		 * Intent for InterestSearchUserActivity, registered as "findtaglist".
		 */
		Intent intent;
		Context context;
		public Findtaglist(Context context){
			this.context = context;
			intent = new Intent(context, InterestSearchUserActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores "tag_group_id"; a plain tag id belongs to Finduserlist's "tag_id" instead.
		 */
		public Findtaglist tag_group_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("tag_group_id", v.toString());
		 	return this;
		}
		public Findtaglist type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ShowView{
		/**
		 * Intent for ShowDetailActivity, registered under "showView", with id, jumpToComment and
		 * comment_id.
		 */
		Intent intent;
		Context context;
		public ShowView(Context context){
			this.context = context;
			intent = new Intent(context, ShowDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the detail id under the generic key "id"; for example, id(88) sends "88".
		 */
		public ShowView id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("id", v.toString());
		 	return this;
		}
		public ShowView jumpToComment(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("jumpToComment", v.toString());
		 	return this;
		}
		/**
		 * Same key as the course and video launchers' comment_id; only this launcher's target
		 * reads it from this Intent.
		 */
		public ShowView comment_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("comment_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Quickcomment{
		/**
		 * Starts CommentPostWindow as an activity, with hint and uploadType.
		 */
		Intent intent;
		Context context;
		public Quickcomment(Context context){
			this.context = context;
			intent = new Intent(context, CommentPostWindow.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * hint("Say something") stores that text, and null keeps whatever hint was set before.
		 */
		public Quickcomment hint(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("hint", v.toString());
		 	return this;
		}
		public Quickcomment uploadType(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("uploadType", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ThreadInfo{
		/**
		 * Intent for ThreadInfoActivity; it has no named setters, so thread identifiers must go
		 * through data.
		 */
		Intent intent;
		Context context;
		public ThreadInfo(Context context){
			this.context = context;
			intent = new Intent(context, ThreadInfoActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class GroupDetail{
		/**
		 * Intent for the imported chat group GroupDetailActivity, with only group_id.
		 */
		Intent intent;
		Context context;
		public GroupDetail(Context context){
			this.context = context;
			intent = new Intent(context, GroupDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the id under "group_id"; GroupQRcode uses "groupid" and Groupchatapplylist uses
		 * "groupId".
		 */
		public GroupDetail group_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("group_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ColumnArticleView{
		/**
		 * Intent for TextCourseDetailActivity, the article page among the three column course
		 * launchers.
		 */
		Intent intent;
		Context context;
		public ColumnArticleView(Context context){
			this.context = context;
			intent = new Intent(context,TextCourseDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Shares contentId and comment_id with ColumnAudioView and ColumnVideoView, so switching a
		 * link between course types keeps the same extras.
		 */
		public ColumnArticleView contentId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("contentId", v.toString());
		 	return this;
		}
		public ColumnArticleView comment_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("comment_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Tagedit{
		/**
		 * Intent for UserLabelActivity, registered as "tagedit".
		 */
		Intent intent;
		Context context;
		public Tagedit(Context context){
			this.context = context;
			intent = new Intent(context,UserLabelActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class BusinessInfo{
		/**
		 * Intent for BusinessInfoActivity, with only typeShare.
		 */
		Intent intent;
		Context context;
		public BusinessInfo(Context context){
			this.context = context;
			intent = new Intent(context,BusinessInfoActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Same key as ShowInfodetail's typeShare; the value is stored as text.
		 */
		public BusinessInfo typeShare(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("typeShare", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Chat{
		/**
		 * Launches ChatView, the class registered under "chat".
		 */
		Intent intent;
		Context context;
		public Chat(Context context){
			this.context = context;
			intent = new Intent(context, ChatView.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores "type" as text; for example, type(1) gives "1".
		 */
		public Chat type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ContactIndex{
		/**
		 * Intent for SearchPeopleIndexActivity, registered as "contactIndex".
		 */
		Intent intent;
		Context context;
		public ContactIndex(Context context){
			this.context = context;
			intent = new Intent(context,SearchPeopleIndexActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Usersearch{
		/**
		 * Intent for SearchPeopleActivity, registered as "usersearch".
		 */
		Intent intent;
		Context context;
		public Usersearch(Context context){
			this.context = context;
			intent = new Intent(context,SearchPeopleActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class AtFans{
		/**
		 * Intent for AtFansActivity, with only user_id.
		 */
		Intent intent;
		Context context;
		public AtFans(Context context){
			this.context = context;
			intent = new Intent(context,AtFansActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the user under snake_case "user_id", as Followlist and Fanslist do.
		 */
		public AtFans user_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("user_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Nearby{
		/**
		 * Intent for NearByActivity; the fragment form of "nearby" is reached only through
		 * urlToFragment.
		 */
		Intent intent;
		Context context;
		public Nearby(Context context){
			this.context = context;
			intent = new Intent(context, NearByActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Simple_edit{
		/**
		 * Intent for SimpleEditActivity, which has seven named setters and is usually started with
		 * goForResult so the edited text can come back.
		 */
		Intent intent;
		Context context;
		public Simple_edit(Context context){
			this.context = context;
			intent = new Intent(context,SimpleEditActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the length limit as text: max(30) sends "30", and the receiver parses it.
		 */
		public Simple_edit max(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("max", v.toString());
		 	return this;
		}
		public Simple_edit content(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("content", v.toString());
		 	return this;
		}
		public Simple_edit hint(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("hint", v.toString());
		 	return this;
		}
		/**
		 * The value is passed through toString; a JSON string arrives unchanged, but a JSON object
		 * would arrive in whatever form its toString gives.
		 */
		public Simple_edit commonJsonStr(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("commonJsonStr", v.toString());
		 	return this;
		}
		public Simple_edit title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		public Simple_edit url(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("url", v.toString());
		 	return this;
		}
		/**
		 * "contentKey" is a separate extra from "content"; setting one does not set the other.
		 */
		public Simple_edit contentKey(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("contentKey", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Comment{
		/**
		 * Intent for CommentActivity, with postUrl, contentKey, picsKey and hint.
		 */
		Intent intent;
		Context context;
		public Comment(Context context){
			this.context = context;
			intent = new Intent(context,CommentActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores the URL as text, without checking it.
		 */
		public Comment postUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("postUrl", v.toString());
		 	return this;
		}
		public Comment contentKey(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("contentKey", v.toString());
		 	return this;
		}
		/**
		 * picsKey sits alongside contentKey; each names its own extra.
		 */
		public Comment picsKey(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("picsKey", v.toString());
		 	return this;
		}
		public Comment hint(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("hint", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Recommend{
		/**
		 * Intent for RecommendActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public Recommend(Context context){
			this.context = context;
			intent = new Intent(context, RecommendActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class FinisList{
		/**
		 * Intent for FinishListActivity. The launcher's name is spelt FinisList, matching the map
		 * key "finisList".
		 */
		Intent intent;
		Context context;
		public FinisList(Context context){
			this.context = context;
			intent = new Intent(context,FinishListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores circleId as text; for example, circleId(9) gives "9".
		 */
		public FinisList circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class UserSharePost{
		/**
		 * Intent for UserReplyActivity, registered under "userSharePost".
		 */
		Intent intent;
		Context context;
		public UserSharePost(Context context){
			this.context = context;
			intent = new Intent(context,UserReplyActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class UserAuthentication{
		/**
		 * Intent for UserAuthenticationActivity; extras go through data only.
		 */
		Intent intent;
		Context context;
		public UserAuthentication(Context context){
			this.context = context;
			intent = new Intent(context,UserAuthenticationActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class UserHome{
		/**
		 * Intent for UserHomeActivity, with userId, username and openBusinessHome.
		 */
		Intent intent;
		Context context;
		public UserHome(Context context){
			this.context = context;
			intent = new Intent(context,UserHomeActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * userId and username are separate extras; setting one leaves the other absent unless it
		 * is also given.
		 */
		public UserHome userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
		public UserHome username(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("username", v.toString());
		 	return this;
		}
		/**
		 * openBusinessHome(true) sends the text "true".
		 */
		public UserHome openBusinessHome(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("openBusinessHome", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Latestcontentlist{
		/**
		 * Intent for NewPostSquareActivity, registered as "latestcontentlist".
		 */
		Intent intent;
		Context context;
		public Latestcontentlist(Context context){
			this.context = context;
			intent = new Intent(context, NewPostSquareActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Latestcontentlist title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		public Latestcontentlist des(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("des", v.toString());
		 	return this;
		}
		/**
		 * The key is lowercase "linkurl", unlike ShareCard's "linkUrl"; receivers match keys
		 * exactly.
		 */
		public Latestcontentlist linkurl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("linkurl", v.toString());
		 	return this;
		}
		public Latestcontentlist picurl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("picurl", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupCateIndex{
		/**
		 * Intent for ClassifyAdditionActivity, registered under "groupCateIndex".
		 */
		Intent intent;
		Context context;
		public GroupCateIndex(Context context){
			this.context = context;
			intent = new Intent(context,ClassifyAdditionActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ShowAllTopics{
		/**
		 * Intent for ShowAllTopicsActivity, with the same four setters Topiclist has for
		 * ShowAllTopicActivity.
		 */
		Intent intent;
		Context context;
		public ShowAllTopics(Context context){
			this.context = context;
			intent = new Intent(context,ShowAllTopicsActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ShowAllTopics circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		public ShowAllTopics userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
		/**
		 * Stored as text, so isAllTopic(false) sends "false"; it does not remove the extra.
		 */
		public ShowAllTopics isAllTopic(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("isAllTopic", v.toString());
		 	return this;
		}
		public ShowAllTopics isMyTopic(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("isMyTopic", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class WatchVideoRecordActivity{
		/**
		 * Launcher named like the video WatchVideoRecordActivity; its constructor uses the full
		 * package name because this class's own name shadows the activity.
		 */
		Intent intent;
		Context context;
		public WatchVideoRecordActivity(Context context){
			this.context = context;
			// Fully qualified; a bare WatchVideoRecordActivity here would refer to this launcher
			// class.
			intent = new Intent(context, net.duohuo.magappx.video.WatchVideoRecordActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Change_pwd{
		/**
		 * Intent for ChangePasswordActivity, with only fromWhere.
		 */
		Intent intent;
		Context context;
		public Change_pwd(Context context){
			this.context = context;
			intent = new Intent(context,ChangePasswordActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores "fromWhere" as text; null adds nothing.
		 */
		public Change_pwd fromWhere(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fromWhere", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class SendApply{
		/**
		 * Intent for SendApplyActivity, with title, content and des.
		 */
		Intent intent;
		Context context;
		public SendApply(Context context){
			this.context = context;
			intent = new Intent(context,SendApplyActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public SendApply title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		/**
		 * content and des are separate keys; each is sent only if given a non-null value.
		 */
		public SendApply content(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("content", v.toString());
		 	return this;
		}
		public SendApply des(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("des", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ShowMember{
		/**
		 * Intent for ShowMemberActivity, with only circle_id.
		 */
		Intent intent;
		Context context;
		public ShowMember(Context context){
			this.context = context;
			intent = new Intent(context,ShowMemberActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ShowMember circle_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circle_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Login{
		/**
		 * Intent for LoginActivity, with only accountType.
		 */
		Intent intent;
		Context context;
		public Login(Context context){
			this.context = context;
			intent = new Intent(context,LoginActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * RegisterPhone uses the same "accountType" key.
		 */
		public Login accountType(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("accountType", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class PrivacySetting{
		/**
		 * Intent for PrivacySettingActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public PrivacySetting(Context context){
			this.context = context;
			intent = new Intent(context,PrivacySettingActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class DatingIndex{
		/**
		 * Intent for MakeFriendsActivity, registered as "datingIndex".
		 */
		Intent intent;
		Context context;
		public DatingIndex(Context context){
			this.context = context;
			intent = new Intent(context,MakeFriendsActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Topicrecommendlist{
		/**
		 * Intent for RecommendTopicListActivity, with only circleId.
		 */
		Intent intent;
		Context context;
		public Topicrecommendlist(Context context){
			this.context = context;
			intent = new Intent(context, RecommendTopicListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Topicrecommendlist circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class BusinessMember{
		/**
		 * Intent for BusinessMemberActivity, with circle_id and fid.
		 */
		Intent intent;
		Context context;
		public BusinessMember(Context context){
			this.context = context;
			intent = new Intent(context, BusinessMemberActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public BusinessMember circle_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circle_id", v.toString());
		 	return this;
		}
		/**
		 * Stores fid as text; for example, fid(3) gives "3".
		 */
		public BusinessMember fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class PhoneToBind{
		/**
		 * Intent for ChangePhoneActivity, registered under "phoneToBind".
		 */
		Intent intent;
		Context context;
		public PhoneToBind(Context context){
			this.context = context;
			intent = new Intent(context,ChangePhoneActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Puts the value under the key "code"; NotifyActivity sets a key with the same name for
		 * its own page.
		 */
		public PhoneToBind code(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("code", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class AnnouncementEdit{
		/**
		 * Intent for GroupAnnouncementEditActivity, with group_id and group_announcement.
		 */
		Intent intent;
		Context context;
		public AnnouncementEdit(Context context){
			this.context = context;
			intent = new Intent(context,GroupAnnouncementEditActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public AnnouncementEdit group_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("group_id", v.toString());
		 	return this;
		}
		/**
		 * Sends the announcement text as is; null skips it instead of clearing it.
		 */
		public AnnouncementEdit group_announcement(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("group_announcement", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class UserInfo{
		/**
		 * Intent for UserInfoActivity; any extras go through data.
		 */
		Intent intent;
		Context context;
		public UserInfo(Context context){
			this.context = context;
			intent = new Intent(context,UserInfoActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ShowList{
		/**
		 * Intent for ShowListActivity; the fragment form of "showList" is ShowFragment.
		 */
		Intent intent;
		Context context;
		public ShowList(Context context){
			this.context = context;
			intent = new Intent(context,ShowListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores circleId as text.
		 */
		public ShowList circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class SeniorShortVideo{
		/**
		 * Intent for ShotVideoActivity, registered under "seniorShortVideo".
		 */
		Intent intent;
		Context context;
		public SeniorShortVideo(Context context){
			this.context = context;
			intent = new Intent(context, ShotVideoActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Uses the same uploadType key as VideoRecord and Quickcomment.
		 */
		public SeniorShortVideo uploadType(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("uploadType", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Toollist{
		/**
		 * Intent for ToolsActivity, registered as "toollist"; User_tools targets UserToolActivity
		 * instead.
		 */
		Intent intent;
		Context context;
		public Toollist(Context context){
			this.context = context;
			intent = new Intent(context,ToolsActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ShowInfodetail{
		/**
		 * Intent for ShowInfoActivity, registered under "showInfodetail".
		 */
		Intent intent;
		Context context;
		public ShowInfodetail(Context context){
			this.context = context;
			intent = new Intent(context,ShowInfoActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ShowInfodetail typeShare(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("typeShare", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class VideoAlbumList{
		/**
		 * Intent for AllVideoAlbumActivity, registered under "videoAlbumList". VideoAlbum targets
		 * VideoAlbumListActivity instead.
		 */
		Intent intent;
		Context context;
		public VideoAlbumList(Context context){
			this.context = context;
			intent = new Intent(context, AllVideoAlbumActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class FriendTimeline{
		/**
		 * Intent for FriendDynamicActivity, with userId and title.
		 */
		Intent intent;
		Context context;
		public FriendTimeline(Context context){
			this.context = context;
			intent = new Intent(context,FriendDynamicActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public FriendTimeline userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
		public FriendTimeline title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Assistant{
		/**
		 * Intent for CommunityAssistantActivity, with id, name, type and menu.
		 */
		Intent intent;
		Context context;
		public Assistant(Context context){
			this.context = context;
			intent = new Intent(context,CommunityAssistantActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Assistant id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("id", v.toString());
		 	return this;
		}
		public Assistant name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("name", v.toString());
		 	return this;
		}
		public Assistant type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
		/**
		 * Stores "menu" through toString, so a menu built as an object arrives only as its string
		 * form.
		 */
		public Assistant menu(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("menu", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class CircleSearch{
		/**
		 * Intent for the circle SearchActivity, registered as "circleSearch". The Search launcher
		 * targets IndexSearchActivity instead.
		 */
		Intent intent;
		Context context;
		public CircleSearch(Context context){
			this.context = context;
			intent = new Intent(context,SearchActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class PhotoActivity{
		/**
		 * Intent for PhotoShopActivity, registered under "photoActivity".
		 */
		Intent intent;
		Context context;
		public PhotoActivity(Context context){
			this.context = context;
			intent = new Intent(context,PhotoShopActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public PhotoActivity title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		public PhotoActivity userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class RecordPost{
		/**
		 * Intent for RecordActivity, registered as "recordPost", with only circleId.
		 */
		Intent intent;
		Context context;
		public RecordPost(Context context){
			this.context = context;
			intent = new Intent(context,RecordActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public RecordPost circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupMemberListActivity{
		/**
		 * Intent for AtGroupMemberListActivity; despite the launcher's name it targets that class.
		 */
		Intent intent;
		Context context;
		public GroupMemberListActivity(Context context){
			this.context = context;
			intent = new Intent(context,AtGroupMemberListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public GroupMemberListActivity group_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("group_id", v.toString());
		 	return this;
		}
		/**
		 * isManager(true) sends "true"; null leaves the extra out.
		 */
		public GroupMemberListActivity isManager(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("isManager", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Draftlist{
		/**
		 * Intent for DraftBoxActivity, registered under "draftlist".
		 */
		Intent intent;
		Context context;
		public Draftlist(Context context){
			this.context = context;
			intent = new Intent(context,DraftBoxActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Groupchatedit{
		/**
		 * Intent for GroupInforUpdateActivity, with only id.
		 */
		Intent intent;
		Context context;
		public Groupchatedit(Context context){
			this.context = context;
			intent = new Intent(context,GroupInforUpdateActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Groupchatedit id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class TopicContentList{
		/**
		 * Intent for ShowTopicContentListActivity; the fragment registered under the same key is
		 * ShowTopicContentFragment.
		 */
		Intent intent;
		Context context;
		public TopicContentList(Context context){
			this.context = context;
			intent = new Intent(context,ShowTopicContentListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores topicId as text, the same key AnimateList uses.
		 */
		public TopicContentList topicId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Useredit{
		/**
		 * Intent for UserInformationActivity, registered as "useredit".
		 */
		Intent intent;
		Context context;
		public Useredit(Context context){
			this.context = context;
			intent = new Intent(context,UserInformationActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ThreadPost{
		/**
		 * Intent for ThreadPostActivity, with eight setters covering name, circleId, fid, predata,
		 * sortId, showSort, typeId and jumpTo.
		 */
		Intent intent;
		Context context;
		public ThreadPost(Context context){
			this.context = context;
			intent = new Intent(context,ThreadPostActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ThreadPost name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("name", v.toString());
		 	return this;
		}
		public ThreadPost circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		public ThreadPost fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
		public ThreadPost predata(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("predata", v.toString());
		 	return this;
		}
		/**
		 * sortId and typeId are separate keys; setting one does not imply the other.
		 */
		public ThreadPost sortId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("sortId", v.toString());
		 	return this;
		}
		/**
		 * showSort(true) sends the text "true".
		 */
		public ThreadPost showSort(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("showSort", v.toString());
		 	return this;
		}
		public ThreadPost typeId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("typeId", v.toString());
		 	return this;
		}
		/**
		 * jumpTo is also set by ShowPost, ThreadSort and LongcontentPost for their own pages.
		 */
		public ThreadPost jumpTo(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("jumpTo", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ThreadMember{
		/**
		 * Intent for ThreadMemberActivity, with circle_id and fid.
		 */
		Intent intent;
		Context context;
		public ThreadMember(Context context){
			this.context = context;
			intent = new Intent(context,ThreadMemberActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ThreadMember circle_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circle_id", v.toString());
		 	return this;
		}
		public ThreadMember fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ColumnVideoView{
		/**
		 * Intent for VideoCourseDetailActivity, the video member of the three course launchers.
		 */
		Intent intent;
		Context context;
		public ColumnVideoView(Context context){
			this.context = context;
			intent = new Intent(context, VideoCourseDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ColumnVideoView contentId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("contentId", v.toString());
		 	return this;
		}
		public ColumnVideoView comment_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("comment_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupQRcode{
		/**
		 * Intent for GroupQRcodeActivity, with groupid and qrcode_url.
		 */
		Intent intent;
		Context context;
		public GroupQRcode(Context context){
			this.context = context;
			intent = new Intent(context, GroupQRcodeActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * The key is "groupid" in lowercase, unlike "group_id" or "groupId" elsewhere.
		 */
		public GroupQRcode groupid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("groupid", v.toString());
		 	return this;
		}
		public GroupQRcode qrcode_url(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("qrcode_url", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class CommunityInfo{
		/**
		 * Intent for CommunityInfoActivity, with only assistantId.
		 */
		Intent intent;
		Context context;
		public CommunityInfo(Context context){
			this.context = context;
			intent = new Intent(context, CommunityInfoActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public CommunityInfo assistantId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("assistantId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupChatCreate{
		/**
		 * Intent for CreateGroupActivity, with createMax and groupsCount.
		 */
		Intent intent;
		Context context;
		public GroupChatCreate(Context context){
			this.context = context;
			intent = new Intent(context,CreateGroupActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Both counts are sent as text; createMax(10) and groupsCount(4) send "10" and "4".
		 */
		public GroupChatCreate createMax(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("createMax", v.toString());
		 	return this;
		}
		public GroupChatCreate groupsCount(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("groupsCount", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Topiclistnew{
		/**
		 * Intent for TopicListNewActivity, with only type.
		 */
		Intent intent;
		Context context;
		public Topiclistnew(Context context){
			this.context = context;
			intent = new Intent(context,TopicListNewActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Topiclistnew type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Filter_activity{
		/**
		 * Intent for FilterActivity, with fid, sortid, firstJsonStr and secondJsonStr.
		 */
		Intent intent;
		Context context;
		public Filter_activity(Context context){
			this.context = context;
			intent = new Intent(context, FilterActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Filter_activity fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
		/**
		 * The key is lowercase "sortid", unlike ThreadPost's "sortId".
		 */
		public Filter_activity sortid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("sortid", v.toString());
		 	return this;
		}
		/**
		 * firstJsonStr and secondJsonStr are stored as they are; callers are expected to pass text
		 * already serialised.
		 */
		public Filter_activity firstJsonStr(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("firstJsonStr", v.toString());
		 	return this;
		}
		public Filter_activity secondJsonStr(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("secondJsonStr", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ForumThreadList{
		/**
		 * Intent for ForumStyleListActivity; urlToFragment with the same key gives
		 * ForumStyleListFragment.
		 */
		Intent intent;
		Context context;
		public ForumThreadList(Context context){
			this.context = context;
			intent = new Intent(context,ForumStyleListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ForumThreadList fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
		public ForumThreadList circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ColumnHome{
		/**
		 * Intent for ColumnInfoActivity, registered as "columnHome", with only columnId.
		 */
		Intent intent;
		Context context;
		public ColumnHome(Context context){
			this.context = context;
			intent = new Intent(context,ColumnInfoActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ColumnHome columnId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("columnId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class RankList{
		/**
		 * Intent for RankListActivtiy, with circleId and pushCardNum.
		 */
		Intent intent;
		Context context;
		public RankList(Context context){
			this.context = context;
			intent = new Intent(context,RankListActivtiy.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public RankList circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		/**
		 * Stores the count as text; for example, pushCardNum(30) gives "30".
		 */
		public RankList pushCardNum(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("pushCardNum", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupMember{
		/**
		 * Intent for GroupMemberActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public GroupMember(Context context){
			this.context = context;
			intent = new Intent(context,GroupMemberActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class MainIndex{
		/**
		 * Intent for IndexTabActivity, registered under "mainIndex", with only toUrl.
		 */
		Intent intent;
		Context context;
		public MainIndex(Context context){
			this.context = context;
			intent = new Intent(context,IndexTabActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Puts the target link in the "toUrl" extra as text; null sends no link.
		 */
		public MainIndex toUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("toUrl", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class TaskDetail{
		/**
		 * Intent for TaskDetailsActivity, with link, title, circleId and taskId.
		 */
		Intent intent;
		Context context;
		public TaskDetail(Context context){
			this.context = context;
			intent = new Intent(context,TaskDetailsActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores link as text; the launcher does not check it.
		 */
		public TaskDetail link(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("link", v.toString());
		 	return this;
		}
		public TaskDetail title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		public TaskDetail circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		public TaskDetail taskId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("taskId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ActiveUserList{
		/**
		 * Intent for MemberListActivity, registered as "activeUserList".
		 */
		Intent intent;
		Context context;
		public ActiveUserList(Context context){
			this.context = context;
			intent = new Intent(context,MemberListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class PunchCardContentView{
		/**
		 * Intent for ClockInContentDetailActivity, registered under "punchCardContentView".
		 */
		Intent intent;
		Context context;
		public PunchCardContentView(Context context){
			this.context = context;
			intent = new Intent(context, ClockInContentDetailActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public PunchCardContentView id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("id", v.toString());
		 	return this;
		}
		public PunchCardContentView comment_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("comment_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Groupchatindex{
		/**
		 * Intent for GroupChatHomePageActivity, with id, name, des and picUrl.
		 */
		Intent intent;
		Context context;
		public Groupchatindex(Context context){
			this.context = context;
			intent = new Intent(context,GroupChatHomePageActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Groupchatindex id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("id", v.toString());
		 	return this;
		}
		public Groupchatindex name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("name", v.toString());
		 	return this;
		}
		public Groupchatindex des(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("des", v.toString());
		 	return this;
		}
		/**
		 * The key is "picUrl", in camelCase.
		 */
		public Groupchatindex picUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("picUrl", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class History{
		/**
		 * Intent for BrowseRecordsActivity, registered under "history".
		 */
		Intent intent;
		Context context;
		public History(Context context){
			this.context = context;
			intent = new Intent(context,BrowseRecordsActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class AddAccountLogin{
		/**
		 * Intent for AddAccountLoginActivity; any extras go through data.
		 */
		Intent intent;
		Context context;
		public AddAccountLogin(Context context){
			this.context = context;
			intent = new Intent(context,AddAccountLoginActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class FullScreen{
		/**
		 * Intent for VideoPlayFullScreenActivity, with videoPath, videoPross, contentId and
		 * picPath.
		 */
		Intent intent;
		Context context;
		public FullScreen(Context context){
			this.context = context;
			intent = new Intent(context, VideoPlayFullScreenActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public FullScreen videoPath(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("videoPath", v.toString());
		 	return this;
		}
		/**
		 * Stores the value under the key "videoPross", as written; a number such as 1500 arrives
		 * as "1500".
		 */
		public FullScreen videoPross(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("videoPross", v.toString());
		 	return this;
		}
		public FullScreen contentId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("contentId", v.toString());
		 	return this;
		}
		public FullScreen picPath(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("picPath", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class RollingNotice{
		/**
		 * Intent for RollingNoticeActivity, with only catId.
		 */
		Intent intent;
		Context context;
		public RollingNotice(Context context){
			this.context = context;
			intent = new Intent(context,RollingNoticeActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public RollingNotice catId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("catId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class StoreActivity{
		/**
		 * Launcher for the business StoreActivity; inside this class its own simple name shadows
		 * that activity's name.
		 */
		Intent intent;
		Context context;
		public StoreActivity(Context context){
			this.context = context;
			// Full package name needed; a bare StoreActivity here would mean this launcher, not
			// the activity.
			intent = new Intent(context, net.duohuo.magappx.circle.business.StoreActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public StoreActivity userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class XygBusinessCircle{
		/**
		 * Intent for XinyuegouListAcitivity, registered under "xygBusinessCircle".
		 */
		Intent intent;
		Context context;
		public XygBusinessCircle(Context context){
			this.context = context;
			intent = new Intent(context,XinyuegouListAcitivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public XygBusinessCircle fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
		public XygBusinessCircle circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Activitylist{
		/**
		 * Intent for AllFindActivity; urlToFragment("activitylist") gives AllFindActivityFragment
		 * instead.
		 */
		Intent intent;
		Context context;
		public Activitylist(Context context){
			this.context = context;
			intent = new Intent(context,AllFindActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class GroupInfoCheck{
		/**
		 * Intent for GroupInfoCheckActivity, with only id.
		 */
		Intent intent;
		Context context;
		public GroupInfoCheck(Context context){
			this.context = context;
			intent = new Intent(context,GroupInfoCheckActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public GroupInfoCheck id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class LongcontentPost{
		/**
		 * Intent for LongContentPostAcitivity, with circleId, title, topicTitle, predata and
		 * jumpTo.
		 */
		Intent intent;
		Context context;
		public LongcontentPost(Context context){
			this.context = context;
			intent = new Intent(context,LongContentPostAcitivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public LongcontentPost circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		/**
		 * title and topicTitle are distinct keys; setting one leaves the other unset.
		 */
		public LongcontentPost title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		public LongcontentPost topicTitle(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicTitle", v.toString());
		 	return this;
		}
		public LongcontentPost predata(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("predata", v.toString());
		 	return this;
		}
		public LongcontentPost jumpTo(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("jumpTo", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class VideoSearch{
		/**
		 * Intent for VideoSearchActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public VideoSearch(Context context){
			this.context = context;
			intent = new Intent(context,VideoSearchActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class AnimateList{
		/**
		 * Intent for AnimateListActivity, with only topicId.
		 */
		Intent intent;
		Context context;
		public AnimateList(Context context){
			this.context = context;
			intent = new Intent(context,AnimateListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public AnimateList topicId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupChatlist{
		/**
		 * Intent for the imported chat group GroupListActivity, registered as "groupChatlist".
		 */
		Intent intent;
		Context context;
		public GroupChatlist(Context context){
			this.context = context;
			intent = new Intent(context,GroupListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Ticketlist{
		/**
		 * Intent for TicketlistAcitivity, registered under "ticketlist".
		 */
		Intent intent;
		Context context;
		public Ticketlist(Context context){
			this.context = context;
			intent = new Intent(context,TicketlistAcitivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class AccountSecurity{
		/**
		 * Intent for AccountSecurityActivity; any extras go through data.
		 */
		Intent intent;
		Context context;
		public AccountSecurity(Context context){
			this.context = context;
			intent = new Intent(context,AccountSecurityActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class CardRecord{
		/**
		 * Intent for CardRecordActivity, registered as "cardRecord".
		 */
		Intent intent;
		Context context;
		public CardRecord(Context context){
			this.context = context;
			intent = new Intent(context,CardRecordActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ShareCard{
		/**
		 * Intent for ShareCardActivity, with twelve setters for share-card fields, each stored as
		 * a string extra.
		 */
		Intent intent;
		Context context;
		public ShareCard(Context context){
			this.context = context;
			intent = new Intent(context,ShareCardActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * topicHeadBgUrl and topicHeadUrl are separate extras; the first is also set by
		 * JsCallNativeShareCard.
		 */
		public ShareCard topicHeadBgUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicHeadBgUrl", v.toString());
		 	return this;
		}
		public ShareCard topicHeadUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicHeadUrl", v.toString());
		 	return this;
		}
		public ShareCard topicTitle(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicTitle", v.toString());
		 	return this;
		}
		public ShareCard activityRules(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("activityRules", v.toString());
		 	return this;
		}
		public ShareCard linkUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("linkUrl", v.toString());
		 	return this;
		}
		public ShareCard des(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("des", v.toString());
		 	return this;
		}
		/**
		 * topicTag and userTag are independent keys; setting both sends both.
		 */
		public ShareCard topicTag(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("topicTag", v.toString());
		 	return this;
		}
		public ShareCard userTag(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userTag", v.toString());
		 	return this;
		}
		public ShareCard groupIconSrc(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("groupIconSrc", v.toString());
		 	return this;
		}
		public ShareCard userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
		public ShareCard certPicUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("certPicUrl", v.toString());
		 	return this;
		}
		/**
		 * Like the other image fields, medalPicUrl is sent as text without any check.
		 */
		public ShareCard medalPicUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("medalPicUrl", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class User_tools{
		/**
		 * Intent for UserToolActivity, registered as "user_tools".
		 */
		Intent intent;
		Context context;
		public User_tools(Context context){
			this.context = context;
			intent = new Intent(context,UserToolActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Visitorlist{
		/**
		 * Intent for ResentVisitActivity, registered under "visitorlist".
		 */
		Intent intent;
		Context context;
		public Visitorlist(Context context){
			this.context = context;
			intent = new Intent(context,ResentVisitActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class UserBussinessHome{
		/**
		 * Intent for BusinessHomepageActivity, registered as "userBussinessHome", with only
		 * userId.
		 */
		Intent intent;
		Context context;
		public UserBussinessHome(Context context){
			this.context = context;
			intent = new Intent(context,BusinessHomepageActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public UserBussinessHome userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class AccountManage{
		/**
		 * Intent for AccountManageActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public AccountManage(Context context){
			this.context = context;
			intent = new Intent(context,AccountManageActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class VideoAlbum{
		/**
		 * Intent for VideoAlbumListActivity, with title and albumId.
		 */
		Intent intent;
		Context context;
		public VideoAlbum(Context context){
			this.context = context;
			intent = new Intent(context,VideoAlbumListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public VideoAlbum title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
		/**
		 * Stores albumId as text; for example, albumId(21) gives "21".
		 */
		public VideoAlbum albumId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("albumId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ContactsList{
		/**
		 * Intent for ContactsListActivity, with only type.
		 */
		Intent intent;
		Context context;
		public ContactsList(Context context){
			this.context = context;
			intent = new Intent(context,ContactsListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ContactsList type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class RegisterPhone{
		/**
		 * Intent for RegisterPhoneActivity, with nine setters that cover account details and
		 * third-party login values.
		 */
		Intent intent;
		Context context;
		public RegisterPhone(Context context){
			this.context = context;
			intent = new Intent(context,RegisterPhoneActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public RegisterPhone type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
		/**
		 * Stores the value under the key "qqWx", as written.
		 */
		public RegisterPhone qqWx(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("qqWx", v.toString());
		 	return this;
		}
		public RegisterPhone openid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("openid", v.toString());
		 	return this;
		}
		/**
		 * openid and accessToken travel as plain string extras, like every other value in this
		 * launcher.
		 */
		public RegisterPhone accessToken(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("accessToken", v.toString());
		 	return this;
		}
		public RegisterPhone account(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("account", v.toString());
		 	return this;
		}
		/**
		 * The password is stored through toString like any other field, with no extra handling.
		 */
		public RegisterPhone password(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("password", v.toString());
		 	return this;
		}
		public RegisterPhone accountType(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("accountType", v.toString());
		 	return this;
		}
		public RegisterPhone name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("name", v.toString());
		 	return this;
		}
		/**
		 * The key is spelt "heardUrl", and the receiver must use that exact spelling.
		 */
		public RegisterPhone heardUrl(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("heardUrl", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Search{
		/**
		 * Intent for IndexSearchActivity, registered under "search", with url, fid, circleId and
		 * punchCardCircleId.
		 */
		Intent intent;
		Context context;
		public Search(Context context){
			this.context = context;
			intent = new Intent(context,IndexSearchActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Search url(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("url", v.toString());
		 	return this;
		}
		public Search fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
		public Search circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		/**
		 * punchCardCircleId is a separate key from circleId; each is sent only if it is set.
		 */
		public Search punchCardCircleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("punchCardCircleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class WxBind{
		/**
		 * Intent for WxBindActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public WxBind(Context context){
			this.context = context;
			intent = new Intent(context,WxBindActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Setting{
		/**
		 * Intent for SettingActivity, registered under "setting".
		 */
		Intent intent;
		Context context;
		public Setting(Context context){
			this.context = context;
			intent = new Intent(context,SettingActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class QqBind{
		/**
		 * Intent for QQBindActivity, registered as "qqBind".
		 */
		Intent intent;
		Context context;
		public QqBind(Context context){
			this.context = context;
			intent = new Intent(context,QQBindActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class Cardwallet{
		/**
		 * Intent for CardPackageActivity, registered under "cardwallet", with type and from.
		 */
		Intent intent;
		Context context;
		public Cardwallet(Context context){
			this.context = context;
			intent = new Intent(context,CardPackageActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Cardwallet type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
		/**
		 * The key is "from"; for example, from("home") sends "home".
		 */
		public Cardwallet from(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("from", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class PraiseMember{
		/**
		 * Intent for PraiseMemberActivity, with circle_id, url and des.
		 */
		Intent intent;
		Context context;
		public PraiseMember(Context context){
			this.context = context;
			intent = new Intent(context,PraiseMemberActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public PraiseMember circle_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circle_id", v.toString());
		 	return this;
		}
		public PraiseMember url(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("url", v.toString());
		 	return this;
		}
		public PraiseMember des(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("des", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupBlack{
		/**
		 * Intent for GroupBlackListActivity, registered as "groupBlack".
		 */
		Intent intent;
		Context context;
		public GroupBlack(Context context){
			this.context = context;
			intent = new Intent(context,GroupBlackListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ChatApply{
		/**
		 * Intent for ChatApplyActivity; any extras go through data.
		 */
		Intent intent;
		Context context;
		public ChatApply(Context context){
			this.context = context;
			intent = new Intent(context,ChatApplyActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class ThreadSort{
		/**
		 * Intent for ThreadSortActivity, with fid, circleId, jumpTo and predata.
		 */
		Intent intent;
		Context context;
		public ThreadSort(Context context){
			this.context = context;
			intent = new Intent(context,ThreadSortActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ThreadSort fid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fid", v.toString());
		 	return this;
		}
		public ThreadSort circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		public ThreadSort jumpTo(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("jumpTo", v.toString());
		 	return this;
		}
		public ThreadSort predata(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("predata", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class AllBusiness{
		/**
		 * Intent for AllBusinessActivity, with only circleId.
		 */
		Intent intent;
		Context context;
		public AllBusiness(Context context){
			this.context = context;
			intent = new Intent(context,AllBusinessActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public AllBusiness circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class ClockInRemind{
		/**
		 * Intent for ClockInRemindActivity, with circleId and remindtime.
		 */
		Intent intent;
		Context context;
		public ClockInRemind(Context context){
			this.context = context;
			intent = new Intent(context,ClockInRemindActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public ClockInRemind circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		/**
		 * Stores the remind time through toString, so the receiver gets whatever text format the
		 * caller's object produces.
		 */
		public ClockInRemind remindtime(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("remindtime", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Groupchatapplylist{
		/**
		 * Intent for JoinGroupApplysActivity, registered under "groupchatapplylist".
		 */
		Intent intent;
		Context context;
		public Groupchatapplylist(Context context){
			this.context = context;
			intent = new Intent(context,JoinGroupApplysActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * Stores "groupId" in camelCase, unlike GroupDetail's "group_id".
		 */
		public Groupchatapplylist groupId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("groupId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class PhoneBind{
		/**
		 * Intent for PhoneBindActivity, with type, key and value setters.
		 */
		Intent intent;
		Context context;
		public PhoneBind(Context context){
			this.context = context;
			intent = new Intent(context,PhoneBindActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public PhoneBind type(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("type", v.toString());
		 	return this;
		}
		/**
		 * Adds an extra literally named "key", which is different from data(key, v), where key is
		 * the name of the extra.
		 */
		public PhoneBind key(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("key", v.toString());
		 	return this;
		}
		/**
		 * Adds an extra named "value"; key(...) and value(...) are stored separately, and neither
		 * needs the other.
		 */
		public PhoneBind value(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("value", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class DatingChatPay{
		/**
		 * Intent for SayHelloActivity, registered as "datingChatPay", with only userId.
		 */
		Intent intent;
		Context context;
		public DatingChatPay(Context context){
			this.context = context;
			intent = new Intent(context,SayHelloActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public DatingChatPay userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupContentRank{
		/**
		 * Intent for ShowHotListActivity, registered under "groupContentRank", with circleId and
		 * title.
		 */
		Intent intent;
		Context context;
		public GroupContentRank(Context context){
			this.context = context;
			intent = new Intent(context,ShowHotListActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public GroupContentRank circleId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("circleId", v.toString());
		 	return this;
		}
		public GroupContentRank title(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("title", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Fanslist{
		/**
		 * Intent for FansActivity, with the same three keys Followlist sets for FollowsActivity.
		 */
		Intent intent;
		Context context;
		public Fanslist(Context context){
			this.context = context;
			intent = new Intent(context,FansActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Fanslist fans_count(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("fans_count", v.toString());
		 	return this;
		}
		public Fanslist action_name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("action_name", v.toString());
		 	return this;
		}
		/**
		 * Stores user_id as text; for example, user_id(1001) gives "1001".
		 */
		public Fanslist user_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("user_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class LetterChat{
		/**
		 * Intent for LetterChatActivity, with uid and name.
		 */
		Intent intent;
		Context context;
		public LetterChat(Context context){
			this.context = context;
			intent = new Intent(context,LetterChatActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		/**
		 * The key is "uid", not "userId" or "user_id".
		 */
		public LetterChat uid(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("uid", v.toString());
		 	return this;
		}
		public LetterChat name(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("name", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class Business_circle{
		/**
		 * Intent for BusinessCircleActivity, registered as "business_circle"; BusinessCircle
		 * without the underscore targets BusinessListActivity.
		 */
		Intent intent;
		Context context;
		public Business_circle(Context context){
			this.context = context;
			intent = new Intent(context,BusinessCircleActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public Business_circle userId(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("userId", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class GroupAnnouncement{
		/**
		 * Intent for GroupAnnouncementActivity, with only group_id.
		 */
		Intent intent;
		Context context;
		public GroupAnnouncement(Context context){
			this.context = context;
			intent = new Intent(context,GroupAnnouncementActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
		public GroupAnnouncement group_id(Object v){
			if(v == null){
				return this;
			}
		 	intent.putExtra("group_id", v.toString());
		 	return this;
		}
	}
 	   //可扩展
 	 public static class UserForumPost{
		/**
		 * Intent for UserForumContentActivity, registered under "userForumPost".
		 */
		Intent intent;
		Context context;
		public UserForumPost(Context context){
			this.context = context;
			intent = new Intent(context,UserForumContentActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class PayVerify{
		/**
		 * Intent for PayVerifyActivity; it has no named setters.
		 */
		Intent intent;
		Context context;
		public PayVerify(Context context){
			this.context = context;
			intent = new Intent(context,PayVerifyActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
 	   //可扩展
 	 public static class SellerService{
		/**
		 * Intent for MerchantHomeActivity, registered under "sellerService"; like every launcher
		 * here, it is started with go or goForResult once its extras are set.
		 */
		Intent intent;
		Context context;
		public SellerService(Context context){
			this.context = context;
			intent = new Intent(context,MerchantHomeActivity.class);
		}
		public void go(){
			context.startActivity(intent);
		}
		public void data(String key, Object v){
		 	intent.putExtra(key, v.toString());
		}
		public void goForResult(int requstCode){
			((Activity) context).startActivityForResult(intent, requstCode);
		}
	}
}
