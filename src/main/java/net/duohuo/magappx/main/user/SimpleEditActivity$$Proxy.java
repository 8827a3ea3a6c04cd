/*
 * Fills SimpleEditActivity's extra fields from the Intent that started it. Each field is read
 * under its own name when that extra exists, and otherwise under the name returned by
 * StrUtil.camel2Underline. hint, contentKey and max then get the same defaults the activity's
 * @Extra annotations declare whenever the result is null or empty. Event injection does nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SimpleEditActivity$$Proxy implements IProxy<SimpleEditActivity> {

	@Override
	public void inject(Context context, SimpleEditActivity obj) {
	// hasExtra alone picks the key, so an extra present under the exact name wins even when its
	// value is null. content, commonJsonStr, title and url get no default here, so they stay null
	// when neither key exists.
	if(obj.getIntent().hasExtra("content")){
		obj.content = obj.getIntent().getStringExtra("content");
	}else {
		obj.content = obj.getIntent().getStringExtra(StrUtil.camel2Underline("content"));
	}
	if(obj.getIntent().hasExtra("commonJsonStr")){
		obj.commonJsonStr = obj.getIntent().getStringExtra("commonJsonStr");
	}else {
		obj.commonJsonStr = obj.getIntent().getStringExtra(StrUtil.camel2Underline("commonJsonStr"));
	}
	if(obj.getIntent().hasExtra("title")){
		obj.title = obj.getIntent().getStringExtra("title");
	}else {
		obj.title = obj.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
	}
	if(obj.getIntent().hasExtra("url")){
		obj.url = obj.getIntent().getStringExtra("url");
	}else {
		obj.url = obj.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
	}
	if(obj.getIntent().hasExtra("hint")){
		obj.hint = obj.getIntent().getStringExtra("hint");
	}else {
		obj.hint = obj.getIntent().getStringExtra(StrUtil.camel2Underline("hint"));
	}
	if(obj.hint ==null || obj.hint.length() ==0){
		obj.hint = "请输入内容";
	}
	if(obj.getIntent().hasExtra("contentKey")){
		obj.contentKey = obj.getIntent().getStringExtra("contentKey");
	}else {
		obj.contentKey = obj.getIntent().getStringExtra(StrUtil.camel2Underline("contentKey"));
	}
	// An empty contentKey falls back to "name", which becomes the parameter name the edited text
	// is posted under.
	if(obj.contentKey ==null || obj.contentKey.length() ==0){
		obj.contentKey = "name";
	}
	if(obj.getIntent().hasExtra("max")){
		obj.max = obj.getIntent().getStringExtra("max");
	}else {
		obj.max = obj.getIntent().getStringExtra(StrUtil.camel2Underline("max"));
	}
	if(obj.max ==null || obj.max.length() ==0){
		obj.max = "2140";
	}
	}

	@Override
	public void injectEvent(SimpleEditActivity obj) {
	}

	@Override
	public void unInjectEvent(SimpleEditActivity obj) {
	}
}
