/*
 * Fills a share-card screen's fields before use. It fetches the user preference object from the
 * Ioc container and copies twelve string extras from the screen's launching Intent. For each field
 * it reads the camelCase key if the Intent has it, otherwise the key StrUtil.camel2Underline
 * derives from the same name, so callers may send either spelling. Fields whose extras are absent
 * under both keys end up null, except linkUrl, which falls back to a fixed literal when null or
 * empty. The event hooks have nothing to register and stay empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShareCardActivity$$Proxy implements IProxy<ShareCardActivity> {

	/**
	 * hasExtra picks the key, not the value: an extra present under the camelCase key but holding
	 * null still wins over the underscore key, and the field becomes null.
	 */
	@Override
	public void inject(Context context, net.duohuo.magappx.circle.show.ShareCardActivity injectObj) {
		// Worked case for linkUrl: an Intent with neither key makes getStringExtra return null,
		// and an Intent with an empty string under either key gives length 0; both are replaced by
		// the literal, the same value the field declares as its default. Every other field is
		// assigned whatever the lookup returns, including null, with no default applied here.
		injectObj.preference = (UserPreference)Ioc.get(context, UserPreference.class);		if (injectObj.getIntent().hasExtra("userTag")) {			injectObj.userTag = injectObj.getIntent().getStringExtra("userTag");		}else {			injectObj.userTag = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("userTag"));		}		if (injectObj.getIntent().hasExtra("linkUrl")) {			injectObj.linkUrl = injectObj.getIntent().getStringExtra("linkUrl");		}else {			injectObj.linkUrl = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("linkUrl"));		}		if(injectObj.linkUrl == null || injectObj.linkUrl.length() == 0){			injectObj.linkUrl="hello";		}		if (injectObj.getIntent().hasExtra("userId")) {			injectObj.userId = injectObj.getIntent().getStringExtra("userId");		}else {			injectObj.userId = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));		}		if (injectObj.getIntent().hasExtra("des")) {			injectObj.des = injectObj.getIntent().getStringExtra("des");		}else {			injectObj.des = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("des"));		}		if (injectObj.getIntent().hasExtra("topicTitle")) {			injectObj.topicTitle = injectObj.getIntent().getStringExtra("topicTitle");		}else {			injectObj.topicTitle = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("topicTitle"));		}		if (injectObj.getIntent().hasExtra("topicHeadBgUrl")) {			injectObj.topicHeadBgUrl = injectObj.getIntent().getStringExtra("topicHeadBgUrl");		}else {			injectObj.topicHeadBgUrl = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("topicHeadBgUrl"));		}		if (injectObj.getIntent().hasExtra("topicHeadUrl")) {			injectObj.topicHeadUrl = injectObj.getIntent().getStringExtra("topicHeadUrl");		}else {			injectObj.topicHeadUrl = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("topicHeadUrl"));		}		if (injectObj.getIntent().hasExtra("medalPicUrl")) {			injectObj.medalPicUrl = injectObj.getIntent().getStringExtra("medalPicUrl");		}else {			injectObj.medalPicUrl = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("medalPicUrl"));		}		if (injectObj.getIntent().hasExtra("activityRules")) {			injectObj.activityRules = injectObj.getIntent().getStringExtra("activityRules");		}else {			injectObj.activityRules = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("activityRules"));		}		if (injectObj.getIntent().hasExtra("groupIconSrc")) {			injectObj.groupIconSrc = injectObj.getIntent().getStringExtra("groupIconSrc");		}else {			injectObj.groupIconSrc = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("groupIconSrc"));		}		if (injectObj.getIntent().hasExtra("certPicUrl")) {			injectObj.certPicUrl = injectObj.getIntent().getStringExtra("certPicUrl");		}else {			injectObj.certPicUrl = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("certPicUrl"));		}		if (injectObj.getIntent().hasExtra("topicTag")) {			injectObj.topicTag = injectObj.getIntent().getStringExtra("topicTag");		}else {			injectObj.topicTag = injectObj.getIntent().getStringExtra(StrUtil.camel2Underline("topicTag"));		}	
	}

	/**
	 * There is no listener to attach or detach for this screen, so both event hooks are
	 * deliberately no-ops.
	 */
	@Override
	public void injectEvent(ShareCardActivity event) {

	}

	@Override
	public void unInjectEvent(ShareCardActivity event) {

	}

}
