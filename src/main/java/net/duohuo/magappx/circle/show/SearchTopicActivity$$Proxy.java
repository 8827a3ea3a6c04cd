/*
 * Fills SearchTopicActivity's four string extras from the intent that launched it. For each one,
 * the exact key is read if the intent has it; otherwise the key converted by
 * StrUtil.camel2Underline is read. isInput and mark fall back to "no" and "allTopic" when the
 * value read is null or empty. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SearchTopicActivity$$Proxy implements IProxy<SearchTopicActivity> {

	@Override
	public void inject(Context context, SearchTopicActivity obj) {
	 
		if ( obj.getIntent().hasExtra("circle_id")) {
			obj.circle_id  =  obj.getIntent().getStringExtra("circle_id" );
		} else {
			obj.circle_id  =  obj.getIntent().getStringExtra(StrUtil.camel2Underline("circle_id" ));
		}
	 
		if ( obj.getIntent().hasExtra("user_id")) {
			obj.user_id  =  obj.getIntent().getStringExtra("user_id" );
		} else {
			obj.user_id  =  obj.getIntent().getStringExtra(StrUtil.camel2Underline("user_id" ));
		}
	 
		if ( obj.getIntent().hasExtra("isInput")) {
			obj.isInput  =  obj.getIntent().getStringExtra("isInput" );
		} else {
			obj.isInput  =  obj.getIntent().getStringExtra(StrUtil.camel2Underline("isInput" ));
		}
		// Null and empty are both treated as missing, so an extra passed as "" also ends up as
		// "no".
		if (obj.isInput == null||obj.isInput.length()==0){
			obj.isInput = "no";
		}
	 
		if ( obj.getIntent().hasExtra("mark")) {
			obj.mark  =  obj.getIntent().getStringExtra("mark" );
		} else {
			obj.mark  =  obj.getIntent().getStringExtra(StrUtil.camel2Underline("mark" ));
		}
		if (obj.mark == null||obj.mark.length()==0){
			obj.mark = "allTopic";
		}
	}

	@Override
	public void injectEvent(SearchTopicActivity obj) {
		 
	}

	@Override
	public  void unInjectEvent(SearchTopicActivity obj ){
	 

	}
}
