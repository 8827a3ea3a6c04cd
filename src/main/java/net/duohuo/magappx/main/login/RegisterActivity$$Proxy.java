/*
 * Copies string extras from the activity's launching Intent into RegisterActivity's fields, and
 * applies touch-alpha feedback to its name-clear and register views. For each field, inject first
 * looks up the extra under its exact key. Only when that key is absent does it fall back to the
 * key passed through StrUtil.camel2Underline. Only accountType and type get defaults here, when
 * missing or empty; name and the other fields can stay null. inject reads nameClearV and
 * registerV, so the view binding must have filled them before it runs.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RegisterActivity$$Proxy implements IProxy<RegisterActivity> {
    @Override
    public void inject(Context context, final RegisterActivity activity) {
         // Both views are assigned by RegisterActivity_ViewBinding; if inject ran before that
         // binding, these calls would receive null.
         IUtil.touchAlpha(activity.nameClearV);
         IUtil.touchAlpha(activity.registerV);
        
        // hasExtra picks the key, not the value: an extra present under the exact key with a null
        // value is returned as null, and the fallback key is not tried.
        if (activity.getIntent().hasExtra("security_code")) {
            activity.security_code = activity.getIntent().getStringExtra("security_code");
        }else{
            activity.security_code = activity.getIntent().getStringExtra(StrUtil.camel2Underline("security_code"));
        }
        
        if (activity.getIntent().hasExtra("accountType")) {
            activity.accountType = activity.getIntent().getStringExtra("accountType");
        }else{
            activity.accountType = activity.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
        
        // Replaces both absent and empty values; for example, an accountType extra of "" still
        // ends as "loginAccount".
        if(activity.accountType == null || activity.accountType.length() == 0){
            activity.accountType = "loginAccount";
        }
        
        if (activity.getIntent().hasExtra("accessToken")) {
            activity.accessToken = activity.getIntent().getStringExtra("accessToken");
        }else{
            activity.accessToken = activity.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
        }
        
        if (activity.getIntent().hasExtra("phone")) {
            activity.phone = activity.getIntent().getStringExtra("phone");
        }else{
            activity.phone = activity.getIntent().getStringExtra(StrUtil.camel2Underline("phone"));
        }
        
        if (activity.getIntent().hasExtra("heardUrl")) {
            activity.heardUrl = activity.getIntent().getStringExtra("heardUrl");
        }else{
            activity.heardUrl = activity.getIntent().getStringExtra(StrUtil.camel2Underline("heardUrl"));
        }
        
        if (activity.getIntent().hasExtra("type")) {
            activity.type = activity.getIntent().getStringExtra("type");
        }else{
            activity.type = activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        
        // Same rule as accountType: a missing or empty type becomes "register", which onRegister
        // sends as the request's type.
        if(activity.type == null || activity.type.length() == 0){
            activity.type = "register";
        }
        
        if (activity.getIntent().hasExtra("code")) {
            activity.code = activity.getIntent().getStringExtra("code");
        }else{
            activity.code = activity.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
        }
        
        if (activity.getIntent().hasExtra("name")) {
            activity.name = activity.getIntent().getStringExtra("name");
        }else{
            activity.name = activity.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        
        if (activity.getIntent().hasExtra("openid")) {
            activity.openid = activity.getIntent().getStringExtra("openid");
        }else{
            activity.openid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
        }
        
        
    }

    /**
     * No listeners are wired here; the activity's click and text handlers are attached by
     * RegisterActivity_ViewBinding.
     */
    @Override
    public void injectEvent(final RegisterActivity activity) {
        
    }

    @Override
    public void unInjectEvent(final RegisterActivity activity) {
    }
}
