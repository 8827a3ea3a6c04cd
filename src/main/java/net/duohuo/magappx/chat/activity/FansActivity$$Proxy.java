/*
 * Fills FansActivity's action_name, fansCount and user_id fields from its launching intent. For
 * each field, the extra under the exact key wins when it is present. Otherwise the value is read
 * under the key after StrUtil.camel2Underline, and getStringExtra yields null if that key is
 * absent too. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FansActivity$$Proxy implements IProxy<FansActivity>{

	@Override
	public void inject(Context context, FansActivity activity) {

		if(activity.getIntent().hasExtra("action_name")){
	  		activity.action_name = activity.getIntent().getStringExtra("action_name");
	  	}else{
	  		activity.action_name = activity.getIntent().getStringExtra(StrUtil.camel2Underline("action_name"));
	  	}
	  
		if(activity.getIntent().hasExtra("fans_count")){
	  		activity.fansCount = activity.getIntent().getStringExtra("fans_count");
	  	}else{
	  		activity.fansCount = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fans_count"));
	  	}

		if(activity.getIntent().hasExtra("user_id")){
	  		activity.user_id = activity.getIntent().getStringExtra("user_id");
	  	}else{
	  		activity.user_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
	  	}

	}

	/**
	 * FansActivity registers no events, so both event hooks do nothing.
	 */
	@Override
	public void injectEvent(FansActivity instance) {
		
	}

	@Override
	public void unInjectEvent(FansActivity instance) {
		
	}

}
