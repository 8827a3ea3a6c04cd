/*
 * Fills FollowsActivity's user_id, action_name and fansCount fields from its launching intent.
 * Each value comes from the extra under the exact key if that key exists, else from the key after
 * StrUtil.camel2Underline, and is null when neither is present. Both event hooks are empty because
 * the activity registers no events.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FollowsActivity$$Proxy implements IProxy<FollowsActivity>{

	@Override
	public void inject(Context context, FollowsActivity activity) {

		if(activity.getIntent().hasExtra("user_id")){
	  		activity.user_id = activity.getIntent().getStringExtra("user_id");
	  	}else{
	  		activity.user_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));
	  	}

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

	}

	/**
	 * No events are injected or removed for FollowsActivity.
	 */
	@Override
	public void injectEvent(FollowsActivity instance) {
		
	}

	@Override
	public void unInjectEvent(FollowsActivity instance) {
		
	}

}
