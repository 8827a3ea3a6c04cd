/*
 * Drives the bottom toolbar of a web page screen: comment entry, applaud, share, reply count and
 * page selector. Views are bound with ButterKnife to a root view, the bar is fed values through
 * applaud, zanNumber, replyCount, totalPage, currentPage and hint, and user actions are reported
 * to the page through activity.webobj.jsCallBack under names such as commentBar, applaud,
 * onCommentShow and pageSelect. Comment and applaud actions first pass through UserApi.afterLogin.
 * The comment callback is placed in the static CommentPostWindow.callBack before that window is
 * started.
 */
package net.duohuo.magappx.common.web;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.CommentPostWindow;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.CommentSelectWindow;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentBar {
  
  /**
   * Whether the current user has applauded: set by applaud and flipped by each local toggle in
   * onApplauds.
   */
  boolean isOk;
  @BindString(R.string.content_bottom_comment)
  String contentHint;
  @BindView(R.id.applauds_icon)
  ImageView applaudsIcon;
  @BindView(R.id.comment)
  TextView comment;
  @BindView(R.id.comment_number)
  TextView commentNumberV;
  @BindView(R.id.share_icon)
  ImageView iconShare;
  @BindView(R.id.comment_bar)
  LinearLayout commentBar;
  @BindView(R.id.zan_number)
  TextView zanNumberV;
  @BindView(R.id.page_icon)
  ImageView pageIcon;
  @BindView(R.id.page)
  TextView page;
  
  /**
   * Stays null until zanNumber is called, and onApplauds skips its local count update while it is
   * null.
   */
  Integer applaudCount;
  private Integer replyCountV;
  /**
   * Both page values start at 1 and are shown as current/total by bindPage.
   */
  int totalPage = 1;
  int currentPage = 1;
  BaseWebActivity activity;
  
  public CommentBar(BaseWebActivity activity, View root){
    ButterKnife.bind(this, root);
    this.activity = activity;
    // contentHint is injected by ButterKnife.bind, so this call must come after binding.
    bottomHint("C " + contentHint);
  }
  
  @OnClick(R.id.comment)
  public void onComment(){
    UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
      
      @Override
      public void onLogin() {
        // Assigned to a static field before the post window starts. On success, the callback
        // builds the JSON sent to the page as commentBar.
        CommentPostWindow.callBack = new CommentPostWindow.CommentCallBack(){
          @Override
          public void onCommentSuccess(String content, String pic,  String users, int uploadType, RichContent.Pic picVideo) {
            com.alibaba.fastjson.JSONObject jo = new com.alibaba.fastjson.JSONObject();
            jo.put("content", string2Json(content));
            jo.put("source", FileUploaderUtil.getUploaderString(
                SafeJsonUtil.getInteger(activity.webobj.configJo, "type") ==1? "2": "1"));
            // Pictures are attached only for uploadType 1 and the video object only for uploadType
            // 2; users is added whenever it is non-empty.
            if(!TextUtils.isEmpty(pic) && uploadType == 1) {
              jo.put("pics", pic);
            }
            if(!TextUtils.isEmpty(users)) {
              jo.put("users", users);
            }
            if(uploadType == 2) {
              com.alibaba.fastjson.JSONObject video = new com.alibaba.fastjson.JSONObject();
              video.put("pic_aid", picVideo.thumbAid);
              video.put("video_aid", picVideo.videoAid);
              // The video object is serialised and then escaped the same way as the content.
              jo.put("video", string2Json(video.toJSONString()));
            }

            activity.webobj.jsCallBack("commentBar", jo);
          }
        };
        // Without configJo the window is not opened, although the callback above is already
        // installed.
        if(activity.webobj.configJo != null) {
          Intent intent = new Intent(activity, CommentPostWindow.class);
          intent.putExtra("uploadType", SafeJsonUtil.getInteger(activity.webobj.configJo, "type") ==1? "2": "1");
          // hint is the value last passed to hint(), or null if it was never set.
          intent.putExtra("hint", hint);
          activity.startActivity(intent);
          activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
      }
    });
  }
  /**
   * Prefixes quotes, backslashes and forward slashes with a backslash, and writes backspace, form
   * feed, newline, carriage return and tab as their two-character escapes. For example, He said
   * "hi" followed by a newline becomes He said \"hi\"\n. All other characters pass through
   * unchanged.
   */
  public String string2Json(String s) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\"':
          sb.append("\\\"");
          break;
        case '\\':
          sb.append("\\\\");
          break;
        case '/':
          sb.append("\\/");
          break;
        case '\b':
          sb.append("\\b");
          break;
        case '\f':
          sb.append("\\f");
          break;
        case '\n':
          sb.append("\\n");
          break;
        case '\r':
          sb.append("\\r");
          break;
        case '\t':
          sb.append("\\t");
          break;
        default:
          sb.append(c);
      }
    }
    return sb.toString();
  }
  
  @OnClick(R.id.applauds)
  public void onApplauds(){
    
    UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
      
      @Override
      public void onLogin() {
        int userId = Ioc.get(UserPreference.class).getUserId();
        // Checked after login, so a fast second tap is dropped before the page is notified.
        if (OnClickUtil.isFastDoubleClick()) {
          return;
        }
        
        // The page is notified even when the count is unknown; only the local icon and number
        // depend on applaudCount.
        activity.webobj.jsCallBack("applaud", null);
        
        if (applaudCount == null) {
          return;
        }
        
        // When the logged-in user id equals the config's userid, the icon and count are left as
        // they are.
        if(userId == activity.webobj.getConfigJo().getInteger("userid")) {
        }
        else{
          // Local toggle: with isOk false and applaudCount 5, the icon switches, the label shows 6
          // and isOk becomes true; a second tap shows 5 again. The label hides at 0, and
          // applaudCount is re-read from the label text.
          applaudsIcon.setImageResource(!isOk ? R.drawable.share_list_praise_f : R.drawable.icon_detail_praise_h);
          zanNumberV.setText((isOk ? (applaudCount - 1) : (applaudCount + 1)) + "");
          zanNumberV.setVisibility("0".equals(zanNumberV.getText()) ? View.GONE : View.VISIBLE);
          isOk = !isOk;
          applaudCount = Integer.valueOf(zanNumberV.getText().toString());
        }
      }
    });
  }

  @OnClick(R.id.iv_center_share)
  public void share() {
    activity.webobj.share("ALL");
  }
  
  @OnClick(R.id.share_icon)
  public void onShare() {
    // shareData supplies the title, description, picture and link; if configJo or shareData is
    // missing, a toast is shown and nothing is shared.
    JSONObject configJo = ((BaseWebActivity)activity).webobj.getConfigJo();
    
    if(configJo == null){
      (activity).showToast("数据加载中，请稍后再试...");
      return;
    }
    JSONObject data = configJo.getJSONObject("shareData");
    if(data == null){
      (activity).showToast("数据加载中，请稍后再试...");
      return;
    }
    //字段共用
    Share  share =  new Share();
    
    share.platforms = "ALL";
    share.pic = data.getString("picurl");
    share.type = 0;
    share.url = data.getString("linkurl");
    share.description = data.getString("des");
    share.title = data.getString("title");
    share.shareType = share.shareChat;
    share.typeText = "";
    share.toChatUrl = data.getString("linkurl");
    int type = 0;
    // type becomes 1 only when both contentId and circleId are non-empty, which maps to
    // ShareConfig type 2; otherwise type 0 is used.
    if(!TextUtils.isEmpty(SafeJsonUtil.getString(configJo, "contentId")) && !TextUtils.isEmpty(SafeJsonUtil.getString(configJo, "circleId"))){
      type = 1;
    }

    ShareConfig shareConfig = ShareConfig.newBuilder(((BaseWebActivity)activity))
        .setShare(share)
        .setType(type == 1 ? 2 : 0)
        .setTypeValue(SafeJsonUtil.getString(configJo, "contentId"))
        .setCircleId(SafeJsonUtil.getString(configJo, "circleId"))
        .setRedPacket(SafeJsonUtil.getJSONObject(configJo,"red_packet"))
        .appendPlatItems(ShareConfig.plats).build();



    ShareDynamicPopWindow sharePostWindow = new ShareDynamicPopWindow(((BaseWebActivity)activity), shareConfig);
    // The cast succeeds only for a CommonWebActivity; any exception leaves the chat share URL
    // unset, and the window is still shown.
    try {
      sharePostWindow.setChatShareUrl(((CommonWebActivity)activity).url);
    }catch (Exception e){

    }

    sharePostWindow.show(((BaseWebActivity)activity));


  }
  
  @OnClick(R.id.comment_number)
  public void commentClick(){
    // Taps are ignored until replyCount has been called. With zero replies the tap opens the
    // comment input; otherwise the page is asked to show the comments.
    if(replyCountV == null){
      return;
    }
    
    if(replyCountV == 0) {
      onComment();
    }
    else{
      activity.webobj.jsCallBack("onCommentShow", null);
    }
  }
  
  
  @OnClick({R.id.page, R.id.page_icon})
  public void selectPage(){
    // The window receives the current and total page. A selection updates the label and sends the
    // page number to the page as a string inside JSON.
    new CommentSelectWindow(activity, currentPage, totalPage, new CommentSelectWindow.OnSelectCallback() {

        @Override
        public void select(int page) {
          currentPage(page);

          JSONObject jo = new JSONObject();
          jo.put("page", page + "");
          activity.webobj.jsCallBack("pageSelect", jo.toJSONString());

        }
      }).show(activity);
  }
  
  public void showPage(Boolean show){
    page.setVisibility(show ? View.VISIBLE :View.GONE);
    pageIcon.setVisibility(show ? View.VISIBLE :View.GONE);
  }

  //底部工具栏配置
  public void showShare(Boolean show){
  }
  public void showApplaud(Boolean show){
  }
  
  String hint;
  public void hint(String hint) {
    this.hint = hint;
  }

  public void bottomHint(String hint) {
    comment.setText(TextFaceUtil.parseCommentHint(hint));
  }
  public void currentPage(int currentPage) {
    this.currentPage = currentPage;
    bindPage();
  }
  public void totalPage(int totalPage) {
    this.totalPage = totalPage;
    bindPage();
  }
  
  public void bindPage(){
    page.setText(currentPage + "/" + totalPage);
  }
  
  public void applaud(Boolean applaud){
    // null hides the icon and leaves isOk unchanged; true or false sets isOk and the matching
    // icon.
    applaudsIcon.setVisibility(applaud == null? View.GONE: View.VISIBLE);
    if(applaud == null){
      return ;
    }
    
    isOk = applaud;
    applaudsIcon.setImageResource(applaud ? R.drawable.share_list_praise_f : R.drawable.icon_detail_praise_h);
  }
  
  public void replyCount(Integer replyCmount){
    this.replyCountV = replyCmount;
    // replyCmount must not be null, since comparing it to 0 unboxes it; zero hides the count
    // label.
    commentNumberV.setVisibility(replyCmount == 0? View.GONE: View.VISIBLE);
    commentNumberV.setText(replyCmount + "");
  }
  
  public void zanNumber(Integer zanNmuber){
    // A null count is treated as 0, which hides the label and gives onApplauds a number to adjust.
    if(zanNmuber == null) {
      zanNmuber = 0;
    }
    zanNumberV.setVisibility(zanNmuber  == 0? View.GONE: View.VISIBLE);
    this.applaudCount = zanNmuber;
    zanNumberV.setText(zanNmuber + "");
    
  }
}
