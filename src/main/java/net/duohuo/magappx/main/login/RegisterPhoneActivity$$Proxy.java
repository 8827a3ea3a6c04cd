/*
 * Sets up a RegisterPhoneActivity: it takes the EventBus from Ioc, calls IUtil.touchAlpha on the
 * four views marked @ClickAlpha, and fills each @Extra string field from the activity's intent.
 * Each extra is looked up under its camel-case key first. If that key is absent, it is looked up
 * under the key returned by StrUtil.camel2Underline. Only type, accountType and qqWx get fallback
 * values. The two event hooks have empty bodies.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RegisterPhoneActivity$$Proxy implements IProxy<RegisterPhoneActivity> {

    @Override
    public void inject(Context context, RegisterPhoneActivity t) {
        t.bus = Ioc.get(context, EventBus.class);
        IUtil.touchAlpha(t.phoneClearV);
        IUtil.touchAlpha(t.codeGetV);
        IUtil.touchAlpha(t.loginV);
        IUtil.touchAlpha(t.codeClearV);

        //@Extra
        if (t.getIntent().hasExtra("accessToken")) {
            t.accessToken = t.getIntent().getStringExtra("accessToken");
        } else {
            // hasExtra alone picks the key. A camel-case key that is present but holds null keeps
            // null and is not retried under the other key.
            t.accessToken = t.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
        }

        if (t.getIntent().hasExtra("password")) {
            t.password = t.getIntent().getStringExtra("password");
        } else {
            t.password = t.getIntent().getStringExtra(StrUtil.camel2Underline("password"));
        }


        if (t.getIntent().hasExtra("type")) {
            t.type = t.getIntent().getStringExtra("type");
        } else {
            t.type = t.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // The default is applied after both lookups, so an extra that is present but empty also
        // becomes "register", the same as a missing one.
        if (t.type == null || t.type.length() == 0) {
            t.type = "register";
        }


        if (t.getIntent().hasExtra("accountType")) {
            t.accountType = t.getIntent().getStringExtra("accountType");
        } else {
            t.accountType = t.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
        // A null or empty account type becomes "loginAccount". That value is forwarded unchanged
        // to every UserApi login call in onLogin.
        if (t.accountType == null || t.accountType.length() == 0) {
            t.accountType = "loginAccount";
        }


        // name, heardUrl, openid, account, password and accessToken get no fallback here. When
        // neither key is present, the field stays null.
        if (t.getIntent().hasExtra("name")) {
            t.name = t.getIntent().getStringExtra("name");
        } else {
            t.name = t.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }




        if (t.getIntent().hasExtra("qqWx")) {
            t.qqWx = t.getIntent().getStringExtra("qqWx");
        } else {
            t.qqWx = t.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));
        }
        // The fallback "qqWx" matches neither "qq" nor "wx" in onLogin, so a bind with no qqWx
        // extra takes the account-and-password branch.
        if (t.qqWx == null || t.qqWx.length() == 0) {
            t.qqWx = "qqWx";
        }




        if (t.getIntent().hasExtra("heardUrl")) {
            t.heardUrl = t.getIntent().getStringExtra("heardUrl");
        } else {
            t.heardUrl = t.getIntent().getStringExtra(StrUtil.camel2Underline("heardUrl"));
        }

        //@Extra
        if (t.getIntent().hasExtra("openid")) {
            t.openid = t.getIntent().getStringExtra("openid");
        } else {
            t.openid = t.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
        }

        //@Extra
        if (t.getIntent().hasExtra("account")) {
            t.account = t.getIntent().getStringExtra("account");
        } else {
            t.account = t.getIntent().getStringExtra(StrUtil.camel2Underline("account"));
        }

    }

    @Override
    public void injectEvent(RegisterPhoneActivity t) {
    }

    @Override
    public void unInjectEvent(RegisterPhoneActivity t) {
    }

}
