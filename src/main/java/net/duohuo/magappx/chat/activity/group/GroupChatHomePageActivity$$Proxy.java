/*
 * Fills a GroupChatHomePageActivity's fields before it runs. The event bus comes from the Ioc
 * container, and the des, id, picUrl and name strings come from the launching intent. Each extra
 * is read under its camel-case key first, and under the key returned by StrUtil.camel2Underline
 * only when that key is absent, so callers may use either spelling.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class GroupChatHomePageActivity$$Proxy implements IProxy<GroupChatHomePageActivity> {

	public void inject(Context context, final GroupChatHomePageActivity ann) {
		ann.bus = Ioc.get(context, EventBus.class);
		if(ann.getIntent().hasExtra("des"))
			ann.des = ann.getIntent().getStringExtra("des");
		else
			 ann.des = ann.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
		
		if(ann.getIntent().hasExtra("id"))
			ann.id = ann.getIntent().getStringExtra("id");
		else
			 ann.id = ann.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
		
		if(ann.getIntent().hasExtra("picUrl"))
			ann.picUrl = ann.getIntent().getStringExtra("picUrl");
		else
			 ann.picUrl = ann.getIntent().getStringExtra(StrUtil.camel2Underline("picUrl"));
		
		if(ann.getIntent().hasExtra("name"))
			ann.name = ann.getIntent().getStringExtra("name");
		else
			 ann.name = ann.getIntent().getStringExtra(StrUtil.camel2Underline("name"));

	}
	
	/**
	 * No event bindings are made, so both event hooks do nothing.
	 */
	public void injectEvent(GroupChatHomePageActivity ann) {
		
	}
	
	public void unInjectEvent(GroupChatHomePageActivity ann) {

	}
	
}
