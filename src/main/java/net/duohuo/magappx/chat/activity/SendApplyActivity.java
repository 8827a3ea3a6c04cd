/*
 * Shows a confirmation screen after an application is sent, filling content and des from extras.
 * The finish button fires "apply_add_group" on the shared EventBus and then closes the screen.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("sendApply")
public class SendApplyActivity extends MagBaseActivity {

	@Extra
	String title;
	@Extra
	String content;
	@BindView(R.id.content)
	TextView contentV;

	@Extra
	String des;
	@BindView(R.id.des)
	TextView desV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_apply_atcivity);
		setTitle("申请已发送");
		contentV.setText(content);
		desV.setText(des);
	}

	@OnClick(R.id.finish)
	public void onClick() {
		// The event fires before finish(), so listeners receive it while this screen is still
		// closing.
		Ioc.get(EventBus.class).fireEvent("apply_add_group");
		finish();
	}
}
