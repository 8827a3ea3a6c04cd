/*
 * Connects a CouponDataView to its layout. Four required views are looked up by id and type and
 * assigned to the target's fields, and coupon_layout gets a debounced listener that calls
 * couponLayoutClick. unbind clears those fields and the listener and then drops the target; a
 * second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CouponDataView_ViewBinding<T extends CouponDataView> implements Unbinder {
  protected T target;

  /**
   * This is the only reference to the clickable view, because the target keeps no field for it;
   * unbind needs it to remove the listener.
   */
  private View couponLayoutClickView;

  @UiThread
  public CouponDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.youhui_pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.youhui_title, "field 'titleV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.youhui_content, "field 'contentV'", TextView.class);
    target.numberV = Utils.findRequiredViewAsType(source, R.id.surplus_number, "field 'numberV'", TextView.class);
    // This is a required lookup, so a layout without coupon_layout throws here with a message
    // naming couponLayoutClick.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'couponLayoutClick'");
    couponLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.titleV = null;
    target.contentV = null;
    target.numberV = null;

    // Removing the listener frees the anonymous class that captured the target.
    couponLayoutClickView.setOnClickListener(null);
    couponLayoutClickView = null;

    this.target = null;
  }
}
