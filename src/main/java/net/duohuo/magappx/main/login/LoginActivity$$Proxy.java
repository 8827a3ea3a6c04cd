/*
 * Sets up a LoginActivity before and while it runs: inject fills its injected fields from Ioc,
 * gives the clickable views a touch-alpha effect and reads accountType from the launching intent.
 * injectEvent connects the bus's "loginSuccess" event to onLoginSuccess, and unInjectEvent removes
 * that listener. Both use the same registration key, so the two calls must stay paired.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class LoginActivity$$Proxy implements IProxy<LoginActivity> {

	public void inject(Context context, net.duohuo.magappx.main.login.LoginActivity target) {
		target.preference = Ioc.get(context, UserPreference.class);
		target.bus = Ioc.get(context, EventBus.class);
		IUtil.touchAlpha(target.wxLoginV);
		IUtil.touchAlpha(target.passwordClearV);
		IUtil.touchAlpha(target.passwordShowOrHide);
		IUtil.touchAlpha(target.forgetV);
		IUtil.touchAlpha(target.phoneLoginV);
		IUtil.touchAlpha(target.nameClearV);
		IUtil.touchAlpha(target.loginV);
		IUtil.touchAlpha(target.qqLoginV);
		// The extra is looked up first under its camel-case key and then under the key made by
		// StrUtil.camel2Underline, so launchers may use either form.
		if (target.getIntent().hasExtra("accountType")) {
			target.accountType = target.getIntent().getStringExtra("accountType");
		} else {
			target.accountType = target.getIntent().getStringExtra(
					StrUtil.camel2Underline("accountType"));
		}
		// A missing or empty extra falls back to "loginAccount", the same value the field's @Extra
		// def names.
		if (target.accountType == null || target.accountType.length() == 0) {
			target.accountType = "loginAccount";
		}

	}

	public void injectEvent(final LoginActivity target) {
		OnEventListener listener = new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// Whatever onLoginSuccess returns is passed back to the bus unchanged.
				return target.onLoginSuccess(event);
			}
		};
		// The second argument is the key this listener is stored under, and unInjectEvent must
		// pass the same string to remove it.
		Ioc.get(EventBus.class)
				.registerListener("loginSuccess", "LoginActivity.onLoginSuccess", listener);

	}

	public void unInjectEvent(LoginActivity target) {
		Ioc.get(EventBus.class)
				.unregisterListener("loginSuccess", "LoginActivity.onLoginSuccess");
	}

}
