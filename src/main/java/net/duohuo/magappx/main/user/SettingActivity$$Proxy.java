/*
 * Fills the settings screen's preference, database and event-bus fields from Ioc using the given
 * context, then applies IUtil.touchAlpha to the avatar, clear-cache and logout views. These are
 * the fields marked @Inject and @ClickAlpha in SettingActivity.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SettingActivity$$Proxy  implements IProxy<SettingActivity> {
	@Override
	public void inject(Context context, SettingActivity owner) {
		owner.preference = Ioc.get(context, UserPreference.class);
		owner.db = Ioc.get(context, DhDB.class);
		owner.bus = Ioc.get(context, EventBus.class);
		// These view fields are set by SettingActivity_ViewBinding, so they hold their views only
		// if binding ran before inject.
		IUtil.touchAlpha(owner.logoutV);
		IUtil.touchAlpha(owner.headV);
		IUtil.touchAlpha(owner.clearCacheV);
	}

	@Override
	public void injectEvent(SettingActivity owner) {
	}

	@Override
	public void unInjectEvent(SettingActivity owner) {

	}
}
