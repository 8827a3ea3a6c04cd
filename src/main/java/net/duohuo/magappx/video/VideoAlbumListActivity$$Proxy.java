/*
 * Fills the title and albumId fields of a VideoAlbumListActivity from the Intent that launched it.
 * For each field, the camel-case extra key is tried first. If that key is absent, the key
 * rewritten by StrUtil.camel2Underline is read instead, and the field stays null if neither key is
 * present.
 */
package net.duohuo.magappx.video;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoAlbumListActivity$$Proxy implements IProxy<VideoAlbumListActivity> {

@Override
public void inject(Context activity,VideoAlbumListActivity target){

if(target.getIntent().hasExtra("title")){
target.title = target.getIntent().getStringExtra("title");
}else{
target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
}

if(target.getIntent().hasExtra("albumId")){
target.albumId = target.getIntent().getStringExtra("albumId");
}else{
target.albumId = target.getIntent().getStringExtra(StrUtil.camel2Underline("albumId"));
}

}

@Override
public void injectEvent(VideoAlbumListActivity target){

}

@Override
public void unInjectEvent(VideoAlbumListActivity target){

}

}
