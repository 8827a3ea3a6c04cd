/*
 * Screen where a user writes a reason for joining a chat group and sends the application. The
 * group id, join limit and current join count arrive as extras. onCreate shows the limit and the
 * count, and the send button posts the id and the reason. While the screen is resumed it listens
 * on the shared bus for apply_add_group and finishes when that event arrives, and onStop removes
 * the listener.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("groupAddApply")
public class GroupAddApplyActivity extends MagBaseActivity {
	@Inject
	EventBus bus;

	@BindView(R.id.content)
	EditText contentV;

	@BindView(R.id.tips)
	TextView tipsV;

	@Extra
	String id;
	@Extra
	String userCanJoinMax;
	@Extra
	String joinGroupCount;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_add_apply_activity);
		setTitle("申请进群");


		// Both values are inserted exactly as they came in the extras, without any parsing.
		tipsV.setText("您一共可以加入"+userCanJoinMax+"个群组，当前已申请加入"+joinGroupCount+"个");
	}

	@OnClick(R.id.send_apply)
	public void onClick() {
		// Blocks an empty reason before any request is built, but text made only of spaces passes
		// this check.
		if(TextUtils.isEmpty(contentV.getText().toString())){
			showToast("内容不可为空！");
			return;
		}

		Net net = Net.url(API.Chat.applyChatGroup);
		net.param("id", id);
		net.param("reason", contentV.getText().toString());
		net.post(new Task<Result>(){

			@Override
			public void onResult(Result result) {
				if(result.success()){
					// On success the result screen opens through the scheme proxy, and this
					// activity does not call finish here.
					UrlSchemeProxy.sendApply(getActivity())
							.content("入群申请已发送")
							.des("请耐心等待管理员审核通过").go();
				} else{
					showToast(result.msg());
				}
			}
		});


	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is registered again on every resume under the simple class name. The
		// unregister in onStop must use the same event name and key.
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
