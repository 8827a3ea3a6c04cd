/*
 * Prepares a PhoneBindActivity for use. It takes the EventBus from the Ioc container and applies
 * touch-alpha feedback to the four clickable views. It then reads the value, type and key extras,
 * trying each plain name first and then the form produced by StrUtil.camel2Underline. The event
 * hooks are empty.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneBindActivity$$Proxy implements IProxy<PhoneBindActivity> {

	public void inject(Context ctx, PhoneBindActivity target) {
		target.bus=Ioc.get(ctx, EventBus.class);
		IUtil.touchAlpha(target.codeClearV);
		IUtil.touchAlpha(target.loginV);
		IUtil.touchAlpha(target.codeGetV);
		IUtil.touchAlpha(target.phoneClearV);
		// If neither name is present, getStringExtra returns null, so the field ends up null
		// rather than empty.
		if(target.getIntent().hasExtra("value")) {
			target.value=target.getIntent().getStringExtra("value");
		}else{
			target.value=target.getIntent().getStringExtra(StrUtil.camel2Underline("value"));
		}
		if(target.getIntent().hasExtra("type")) {
			target.type=target.getIntent().getStringExtra("type");
		}else{
			target.type=target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}
		if(target.getIntent().hasExtra("key")) {
			target.key=target.getIntent().getStringExtra("key");
		}else{
			target.key=target.getIntent().getStringExtra(StrUtil.camel2Underline("key"));
		}
	}

	public void injectEvent(PhoneBindActivity target) {

	}

	public void unInjectEvent(PhoneBindActivity target) {

	}
}
