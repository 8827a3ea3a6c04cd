/*
 * Fills RedPackSendActivity's intent-backed fields and gives its pay button the press-alpha effect
 * when inject is called with that activity. Each of type, formChat and typeValue is read from the
 * extra under its own name, or under the underscored form of that name when that key is absent. A
 * null or empty value is then replaced by a default.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

/**
 * 自动生成 请不要手动修改
 */
public class RedPackSendActivity$$Proxy
    implements IProxy<RedPackSendActivity> {
    

    /**
     * The activity declares no event bindings, so there is nothing to attach here or to detach in
     * unInjectEvent.
     */
    @Override
    public  void injectEvent(RedPackSendActivity target) {
        
    }


    @Override
    public  void inject(Context ctx,RedPackSendActivity target) {
        IUtil.touchAlpha(target.toPayV);
        // The underscored key is tried only when the plain key is missing entirely; a plain key
        // holding an empty string still falls through to the default below.
        if (target.getIntent().hasExtra("type")) {
            target.type = target.getIntent().getStringExtra("type");
        } else {
            target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // The defaults match the @Extra def values on the activity fields: "1" here, then "true"
        // and "0" for the next two.
        if(target.type == null || target.type.length() == 0){
            target.type = "1";
        }
        if (target.getIntent().hasExtra("formChat")) {
            target.formChat = target.getIntent().getStringExtra("formChat");
        } else {
            target.formChat = target.getIntent().getStringExtra(StrUtil.camel2Underline("formChat"));
        }
        if(target.formChat == null || target.formChat.length() == 0){
            target.formChat = "true";
        }
        if (target.getIntent().hasExtra("typeValue")) {
            target.typeValue = target.getIntent().getStringExtra("typeValue");
        } else {
            target.typeValue = target.getIntent().getStringExtra(StrUtil.camel2Underline("typeValue"));
        }
        if(target.typeValue == null || target.typeValue.length() == 0){
            target.typeValue = "0";
        }
    }

    @Override
    public  void unInjectEvent(RedPackSendActivity target) {
        
    }
    
}
