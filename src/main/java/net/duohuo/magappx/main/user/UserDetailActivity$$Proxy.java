/*
 * Performs the injection for UserDetailActivity. inject fetches SiteConfig from the Ioc container
 * into target.config and applies IUtil.touchAlpha to the five views marked @ClickAlpha. Both event
 * hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;

public class UserDetailActivity$$Proxy implements IProxy<UserDetailActivity> {

	@Override
	public void inject(Context context, UserDetailActivity target) {
		target.config = Ioc.get(context, SiteConfig.class);
		    IUtil.touchAlpha(target.signatureLayoutV);
			IUtil.touchAlpha(target.headV);
			IUtil.touchAlpha(target.avatarLayoutV);
			IUtil.touchAlpha(target.birthDateV);
			IUtil.touchAlpha(target.sexLineV);
	}

    	@Override
	public void unInjectEvent(UserDetailActivity target) {

	}

  @Override
	public void injectEvent(UserDetailActivity target) {
		
	}

}
