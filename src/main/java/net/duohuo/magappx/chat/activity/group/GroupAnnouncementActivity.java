/*
 * Shows a chat group's announcement together with its author, avatar and time. The data comes from
 * a cached POST for the group_id extra. An empty announcement switches the screen to the
 * placeholder. A manager also gets a navigation action that opens the edit screen with the group
 * id and the current text. While the activity exists it listens on the bus for announcementSend
 * and finishes when that event arrives, and onDestroy removes that listener.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("groupAnnouncement")
public class GroupAnnouncementActivity extends MagBaseActivity {
	@BindView(R.id.group_announcement_avatar)
	SimpleDraweeView groupAnnouncementAvatar;
	@BindView(R.id.group_announcement_name)
	TextView groupAnnouncementName;
	@BindView(R.id.group_announcement_time)
	TextView groupAnnouncementTime;
	@BindView(R.id.group_announcement_content)
	TextView groupAnnouncementContent;
	private EventBus bus;

	@Extra(name = "group_id")
	String group_id;
	@BindView(R.id.listview_empty)
	RelativeLayout listviewEmpty;
	@BindView(R.id.list_empty_image)
	ImageView imageView;
	@BindView(R.id.list_empty_text)
	TextView listEmptyText;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_announcement);
		// These calls run after setContentView because the request callback writes into the bound
		// views.
		initView();
		initData();
		//接收编辑结束后的群公告
		bus = Ioc.get(EventBus.class);
		//在注册之前清空所有该EventName的监听
		bus.clearEvents("announcementSend");
		// The listener is keyed by the full class name, and onDestroy unregisters it with the same
		// key.
		bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
			public boolean doInUI(Event event) {
				//公告发布后关闭页面
				finish();
				return false;
			}
		});
	}

	private void initData() {
		Net net = Net.url("https://app.magclient.example/mag/easemob/ChatGroups/getChatGroupAnnouncement");
		net.param("groupid",group_id);
		//从缓存中获取数据
		net.cache();
		net.post(new Task<Result>(){
			@Override
			public void onResult(Result result) {
				//返回的data数据是包含public_user_name  public_user_id   public_user_head  public_time_str  is_manager  is_all_silence   announcement
				if (result.success()) {
					JSONObject data = result.getData();
					String public_user_name = data.getString("public_user_name");
					// getIntValue and getBooleanValue return 0 and false when the field is absent or
					// null, so these reads do not unbox a null wrapper.
					int public_user_id = data.getIntValue("public_user_id");
					String public_user_head = data.getString("public_user_head");
					boolean isManager = data.getBooleanValue("is_manager");
					int is_all_silence = data.getIntValue("is_all_silence");
					final String announcementContent = data.getString("announcement");
					String public_time_str = data.getString("public_time_str");


					//获取到数据以后开始加载
					groupAnnouncementName.setText(public_user_name);
					groupAnnouncementAvatar.setImageURI(public_user_head);
					groupAnnouncementTime.setText(public_time_str);
					groupAnnouncementContent.setText(announcementContent);
					//如果群公告为空，显示缺省图
					if (TextUtils.isEmpty(groupAnnouncementContent.getText())){
						listviewEmpty.setVisibility(View.VISIBLE);
						//修改默认缺省图的内容显示暂无群公告
						listEmptyText.setText("暂无群公告");
						//修改默认图
						imageView.setImageResource(R.drawable.defaultpage_groupchat_announcement);
					}else {
						// Hides the placeholder whenever text is present, which undoes an earlier
						// empty state if the page loads again.
						listviewEmpty.setVisibility(View.GONE);
					}


					//如果该用户是当前群的管理员，进行管理显示，进而跳转到对应的编辑群公告界面
					if(isManager){
						//设置群公告编辑按钮的显示
						getNavigator().setActionText("管理", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								//点击管理以后跳转到编辑群公告界面，参数包含当前的群id和公告内容
								UrlSchemeProxy.announcementEdit(GroupAnnouncementActivity.this)
										.group_id(group_id).group_announcement(announcementContent).go();

							}
						});
					}

				}
			}
		});
	}

	private void initView() {
		getNavigator().setTitle("群公告");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener with the same event name and full class-name key that were used to
		// register it.
		bus.unregisterListener("announcementSend", getClass().getName());
	}
}
