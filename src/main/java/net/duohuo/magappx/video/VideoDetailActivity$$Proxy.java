/*
 * Fills a VideoDetailActivity's injected fields: the event bus and user preference come from Ioc,
 * and five string fields are read from the launching Intent's extras. injectEvent and
 * unInjectEvent are empty, so this proxy wires no event handlers.
 */
package net.duohuo.magappx.video;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class VideoDetailActivity$$Proxy implements IProxy<VideoDetailActivity>{
	@Override
	public void inject(Context context, VideoDetailActivity t){
		t.bus = Ioc.get(context,EventBus.class);
		t.preference = Ioc.get(context,UserPreference.class);
		// Each extra is read under its own key first, then under the key converted by
		// StrUtil.camel2Underline; if neither key is present, getStringExtra yields null and the
		// field is set to null.
		if(t.getIntent().hasExtra("comment_id")){	
			t.comment_id = t.getIntent().getStringExtra("comment_id");
		}else{
			t.comment_id = t.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
		}
		if(t.getIntent().hasExtra("pic")){	
			t.pic = t.getIntent().getStringExtra("pic");
		}else{
			t.pic = t.getIntent().getStringExtra(StrUtil.camel2Underline("pic"));
		}
		if(t.getIntent().hasExtra("contentId")){	
			t.contentId = t.getIntent().getStringExtra("contentId");
		}else{
			t.contentId = t.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
		}
		if(t.getIntent().hasExtra("jumpToComment")){	
			t.jumpToComment = t.getIntent().getStringExtra("jumpToComment");
		}else{
			t.jumpToComment = t.getIntent().getStringExtra(StrUtil.camel2Underline("jumpToComment"));
		}
		if(t.getIntent().hasExtra("videoPath")){	
			t.videoPath = t.getIntent().getStringExtra("videoPath");
		}else{
			t.videoPath = t.getIntent().getStringExtra(StrUtil.camel2Underline("videoPath"));
		}
	}
	@Override
	public void injectEvent(VideoDetailActivity t){
	}
	@Override
	public void unInjectEvent(VideoDetailActivity t){
	}
}
