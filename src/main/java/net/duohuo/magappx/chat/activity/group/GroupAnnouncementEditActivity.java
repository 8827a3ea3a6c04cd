/*
 * Lets a manager edit and publish a chat group's announcement. The group id and the current text
 * come in as extras, and the text passes through TextFaceUtil.parseFaceLink before it fills the
 * editor. The navigation action asks for confirmation, and only the confirming choice posts the
 * group id and the editor text. On success it shows a toast and fires announcementSend with the
 * new text. This activity also listens for that event and finishes when it arrives.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;

@SchemeName("announcementEdit")
public class GroupAnnouncementEditActivity extends MagBaseActivity {
	@BindView(R.id.group_edit_announcement)
	EditText groupEditAnnouncement;

	@Extra(name = "group_announcement")
	String announcementContent;
	@Extra(name = "group_id")
	String groupId;
	private EventBus bus;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_announcement_edit);
		initView();
		bus = Ioc.get(EventBus.class);
		//在注册之前清空所有该EventName的监听
		bus.clearEvents("announcementSend");
		bus.registerListener("announcementSend", getClass().getName(), new OnEventListener() {
			public boolean doInUI(Event event) {
				//公告发布后关闭页面
				finish();
				return true;
			}
		});
	}

	private void initView() {
		getNavigator().setTitle("群公告");
		// The editor is filled with the output of parseFaceLink, not with the raw extra.
		groupEditAnnouncement.setText(TextFaceUtil.parseFaceLink(announcementContent));
		getNavigator().setActionText("完成", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击完成以后对编辑完的公告内容进行网络请求存储【把数据传入网络请求的接口进行存储】
				Ioc.get(IDialog.class).showDialog(GroupAnnouncementEditActivity.this, "提示", "确认以后将展示给所有群成员，确定更新？", "取消", "确定", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						// Only which == -1 sends the request, so any other dialog choice closes
						// without a network call.
						if(which == -1){
							Net net = Net.url("https://app.magclient.example/mag/easemob/ChatGroups/publicAnnouncement");
							net.param("groupid",groupId);
							net.param("content",groupEditAnnouncement.getText().toString());
							net.post(new Task<Result>() {
								@Override
								public void onResult(Result result) {
									if (result.success()) {
										// The application context is used here because the
										// activity finishes as soon as announcementSend is
										// handled.
										Toast.makeText(getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();

										//发布成功后，将结果通知Eventbus：修改界面并finish界面
										Ioc.get(EventBus.class).fireEvent("announcementSend", groupEditAnnouncement.getText().toString());

									} else {
										Toast.makeText(getApplicationContext(), "发布失败，请重试", Toast.LENGTH_SHORT).show();
									}
								}
							});
						}
					}
				});
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the listener with the same event name and class-name key used in onCreate.
		bus.unregisterListener("announcementSend", getClass().getName());
	}
}
