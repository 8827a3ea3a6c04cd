/*
 * Landing page for a chat group. onCreate fetches the group's info by the id extra and fills in
 * the avatar, name and description, and it keeps the user's join limit and join count for later.
 * If the server reports that the user has already joined, the page opens ChatView for the group
 * and closes itself. The join button runs the apply check and, on success, opens the apply screen
 * with the id, count and limit. While resumed, the page closes itself on apply_add_group.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

@SchemeName("groupchatindex")
public class GroupChatHomePageActivity extends MagBaseActivity {
	@Inject
	EventBus bus;
	@BindView(R.id.group_head)
	FrescoImageView groupHeadV;

	@BindView(R.id.group_name)
	TextView groupNameV;

	@BindView(R.id.group_des)
	TextView groupDesV;
	@Extra
	String id;

	@Extra
	String picUrl;
	@Extra
	String name;
	@Extra
	String des;

	private String joinGroupCount;
	private String userCanJoinMax;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_chat_home_page);
		setTitle("群聊主页");

		// Converts 69 dp to pixels for this device, so the avatar has the same physical size on
		// any screen density.
		groupHeadV.setWidthAndHeight(IUtil.dip2px(this, 69),IUtil.dip2px(this, 69) );
		Net net = Net.url(API.Chat.getChatGroupInfo);
		net.param("id",id);
		net.showProgress(false);
		net.get(new Task<Result>(){

			@Override
			public void onResult(Result result) {
				if(result.success()){
					groupHeadV.loadView(result.getData().getString("pic_url"), R.color.image_def);
					String groupName = result.getData().getString("groupname");
					groupNameV.setText(groupName);

					groupDesV.setText(result.getData().getString("desc"));

					// These values are read from result.json(), the top level of the response, not
					// from getData(). They stay null until this request succeeds.
					userCanJoinMax = result.json().getString("user_can_join_max");
					joinGroupCount = result.json().getString("join_group_count");

					// is_join is compared with the string "true", so a missing field or any other
					// value keeps the user on this page.
					if("true".equals(result.json().getString("is_join"))){
						Intent intent = new Intent(GroupChatHomePageActivity.this,ChatView.class);
						// ChatView receives the groupid from the response, not the id extra.
						intent.putExtra("id", result.getData().getString("groupid"));
						intent.putExtra("group", true);
						intent.putExtra("name",groupName);
						startActivity(intent);
						finishWithoutAnim();

					}


				}
			}

		});
	}

	@OnClick(2131230841)
	public void onClick() {
		// Does nothing when the id extra is null or empty.
		if(TextUtils.isEmpty(id)){
			return;
		}

		checkApplyed();
	}



	/**
	 * If this runs before the info request returns, joinGroupCount and userCanJoinMax are still
	 * null, and they are passed on as null.
	 */
	public void checkApplyed() {
		Net net = Net.url(API.Chat.checkUserApply);
		net.showProgress(false);
		net.param("id", id);
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				// A failed check opens nothing and shows no message here.
				if (result.success()) {
					UrlSchemeProxy.groupAddApply(getActivity())
							.id(id)
							.joinGroupCount(joinGroupCount)
							.userCanJoinMax(userCanJoinMax).go();

				}
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();

		// The listener is registered on each resume and removed in onStop under the simple class
		// name, the same way the apply screen does it.
		bus.registerListener("apply_add_group", getClass().getSimpleName(), new OnEventListener(){

			@Override
			public boolean doInUI(Event event) {
				finish();
				return super.doInUI(event);
			}
		});
	}



	@Override
	protected void onStop() {
		super.onStop();

		bus.unregisterListener("apply_add_group", getClass().getSimpleName());
	}
}
