/*
 * Applies the touch-alpha effect from IUtil to CircleDataView's itemV, the field marked
 * @ClickAlpha, when injected; the event inject and uninject hooks do nothing.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CircleDataView$$Proxy implements IProxy<CircleDataView> {

  @Override
  public void inject(Context context,final CircleDataView target) {
    IUtil.touchAlpha(target.itemV);
   
  }

  @Override
  public void injectEvent(final CircleDataView target) {
    
  }

  @Override
  public void unInjectEvent(CircleDataView target) {

  }
}
