/*
 * Fills PhoneLoginActivity's injected state: it fetches the EventBus from the Ioc container,
 * applies touch alpha to the four clickable views and reads accountType from the launching Intent,
 * while both event hooks do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneLoginActivity$$Proxy implements IProxy<PhoneLoginActivity> {

@Override
public void inject(Context ctx , PhoneLoginActivity target) {
	
      target.bus = Ioc.get(ctx, EventBus.class);
	
  
     IUtil.touchAlpha(target.phoneClearV);
	 IUtil.touchAlpha(target.codeClearV);

	 IUtil.touchAlpha(target.loginV);

     IUtil.touchAlpha(target.codeGetV);
  
	


	    
	  // The exact key is tried first, then the camel2Underline form of it; if neither extra
	  // exists, getStringExtra leaves accountType null.
	  if (target.getIntent().hasExtra("accountType")) {
	    target.accountType= target.getIntent().getStringExtra("accountType");
	  } else {
       target.accountType= target.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
 	  } 

   

}

@Override
public void injectEvent(PhoneLoginActivity target) {
     
}
  @Override
  public void unInjectEvent(PhoneLoginActivity target) {

}


}
