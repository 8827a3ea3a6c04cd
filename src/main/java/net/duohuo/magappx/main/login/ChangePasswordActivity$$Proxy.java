/*
 * Fills a ChangePasswordActivity instance from the Ioc container and from its launching Intent.
 * The database, user preference, event bus and site config are looked up by class, and the
 * tappable views get a touch alpha effect. fromWhere is read from the extras, and the two event
 * hooks do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ChangePasswordActivity$$Proxy implements IProxy<ChangePasswordActivity> {


    @Override
    public void inject(Context context, ChangePasswordActivity instance) {
        instance.db = Ioc.get(context, DhDB.class);
        instance.preference = Ioc.get(context, UserPreference.class);
        instance.bus = Ioc.get(context, EventBus.class);
        instance.siteConfig = Ioc.get(context, SiteConfig.class);

        IUtil.touchAlpha(instance.codeClearV);
        IUtil.touchAlpha(instance.passwordClearV);
        IUtil.touchAlpha(instance.phoneClearV);
        IUtil.touchAlpha(instance.codeGetV);
        IUtil.touchAlpha(instance.changePasswordV);

        // The camel-case key "fromWhere" is tried first. When it is absent, the key converted by
        // StrUtil.camel2Underline is read instead, and with neither present fromWhere is set to
        // null.
        if (instance.getIntent().hasExtra("fromWhere")) {
            instance.fromWhere = instance.getIntent().getStringExtra("fromWhere");
        } else {
            instance.fromWhere = instance.getIntent().getStringExtra(StrUtil.camel2Underline("fromWhere"));
        }

    }

    @Override
    public void injectEvent(ChangePasswordActivity instance) {


    }

    @Override
    public void unInjectEvent(ChangePasswordActivity instance) {

    }
}
