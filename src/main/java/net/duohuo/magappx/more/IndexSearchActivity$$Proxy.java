/*
 * Copies four string extras from the activity's launching intent into its fields. For each field,
 * the camel-case key is tried first; if the intent lacks it, the key converted by
 * StrUtil.camel2Underline is read instead. When neither key is present, getStringExtra gives null
 * and the field ends up null. injectEvent and unInjectEvent do nothing for this activity.
 */
package net.duohuo.magappx.more;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class IndexSearchActivity$$Proxy implements IProxy<IndexSearchActivity> {
  @Override
  public void inject(Context context, IndexSearchActivity target) {
    // hasExtra decides which key spelling is read, so an extra under the camel-case key wins over
    // one under the converted key.
    if (target.getIntent().hasExtra("url")){
      target.url = target.getIntent().getStringExtra("url");
    } else {
      target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
    }

    if (target.getIntent().hasExtra("circleId")){
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }

    if (target.getIntent().hasExtra("fid")){
      target.fid = target.getIntent().getStringExtra("fid");
    } else {
      target.fid = target.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }

    if (target.getIntent().hasExtra("punchCardCircleId")){
      target.punchCardCircleId = target.getIntent().getStringExtra("punchCardCircleId");
    } else {
      target.punchCardCircleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("punchCardCircleId"));
    }

    
  }

  @Override
  public void injectEvent(IndexSearchActivity target) {
    
  }

  @Override
  public void unInjectEvent(IndexSearchActivity target) {
    
  }
}
