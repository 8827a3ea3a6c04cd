/*
 * Fills a GroupAddApplyActivity's fields before it runs. The event bus comes from the Ioc
 * container, and each string extra is read from the launching intent under its camel-case key, or
 * under the key returned by StrUtil.camel2Underline when the camel-case key is absent.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class GroupAddApplyActivity$$Proxy implements IProxy<GroupAddApplyActivity> {

	public void inject(Context context, final GroupAddApplyActivity ann) {
		ann.bus = Ioc.get(context, EventBus.class);
		// If neither spelling of the key is present, getStringExtra returns null and the field is
		// set to null.
		if(ann.getIntent().hasExtra("userCanJoinMax"))
			ann.userCanJoinMax = ann.getIntent().getStringExtra("userCanJoinMax");
		else
			 ann.userCanJoinMax = ann.getIntent().getStringExtra(StrUtil.camel2Underline("userCanJoinMax"));
		
		if(ann.getIntent().hasExtra("joinGroupCount"))
			ann.joinGroupCount = ann.getIntent().getStringExtra("joinGroupCount");
		else
			 ann.joinGroupCount = ann.getIntent().getStringExtra(StrUtil.camel2Underline("joinGroupCount"));
		
		if(ann.getIntent().hasExtra("id"))
			ann.id = ann.getIntent().getStringExtra("id");
		else
			 ann.id = ann.getIntent().getStringExtra(StrUtil.camel2Underline("id"));

	}
	
	/**
	 * Left empty because the activity registers its own bus listener in onResume.
	 */
	public void injectEvent(GroupAddApplyActivity ann) {
		
	}
	
	public void unInjectEvent(GroupAddApplyActivity ann) {

	}
	
}
