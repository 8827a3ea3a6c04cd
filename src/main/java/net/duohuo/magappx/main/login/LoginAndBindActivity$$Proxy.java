/*
 * Fills a LoginAndBindActivity's injected and extra fields when inject is called. It takes the
 * EventBus from Ioc, gives the @ClickAlpha views their touch feedback, and reads three intent
 * extras. Each extra is looked up under its camelCase key first, and only when that key is absent
 * under the key that StrUtil.camel2Underline makes from it.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class LoginAndBindActivity$$Proxy implements IProxy<LoginAndBindActivity> {


	public void inject(Context context, LoginAndBindActivity inst) {
		inst.bus = Ioc.get(context,EventBus.class );

		IUtil.touchAlpha(inst.loginV);
		IUtil.touchAlpha(inst.nameClearV);
		IUtil.touchAlpha(inst.passwordShowOrHide);
		IUtil.touchAlpha(inst.phoneClearV);
		IUtil.touchAlpha(inst.passwordClearV);
		IUtil.touchAlpha(inst.codeClearV);

		if (inst.getIntent().hasExtra("openid")) {
			inst.openid = inst.getIntent().getStringExtra("openid");
		} else {
			inst.openid = inst.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
		}

		if (inst.getIntent().hasExtra("accessToken")) {
			inst.accessToken = inst.getIntent().getStringExtra("accessToken");
		} else {
			inst.accessToken = inst.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
		}

		if (inst.getIntent().hasExtra("qqWx")) {
			inst.qqWx = inst.getIntent().getStringExtra("qqWx");
		} else {
			inst.qqWx = inst.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));
		}
		// A missing or empty qqWx becomes the literal "qqWx", the same as the activity's @Extra
		// default. Any value other than "qq" later takes the bindWx path.
		if (inst.qqWx == null || inst.qqWx.length() == 0) {
			inst.qqWx = "qqWx";
		}

	}


	/**
	 * Both event hooks are empty, so no events are wired through this proxy.
	 */
	public void injectEvent(LoginAndBindActivity inst) {
	}

	public void unInjectEvent(LoginAndBindActivity inst) {

	}
}
