/*
 * Connects a BusinessCardDataView to the views of its inflated layout. Each required id is looked
 * up in the source view, cast where a type is needed and assigned to the matching target field.
 * Taps on the business layout are debounced and sent to bussinessLayoutClick. unbind undoes this
 * exactly once, nulling every field and detaching the listener; calling it again throws
 * IllegalStateException.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BusinessCardDataView_ViewBinding<T extends BusinessCardDataView> implements Unbinder {
  protected T target;

  private View bussinessLayoutClickView;

  @UiThread
  public BusinessCardDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent
    // from the layout, so a layout change that drops this id breaks construction rather than the
    // later click.
    view = Utils.findRequiredView(source, R.id.bussiness_layout, "field 'bussinessLayoutV' and method 'bussinessLayoutClick'");
    target.bussinessLayoutV = view;
    bussinessLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bussinessLayoutClick();
      }
    });
    target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
    target.merchantGroupIconV = Utils.findRequiredViewAsType(source, R.id.merchant_group_icon, "field 'merchantGroupIconV'", FrescoImageView.class);
    target.merchantNameV = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantNameV'", TextView.class);
    target.merchantDesV = Utils.findRequiredViewAsType(source, R.id.merchant_des, "field 'merchantDesV'", TextView.class);
    target.merchantPhoneV = Utils.findRequiredViewAsType(source, R.id.merchant_phone, "field 'merchantPhoneV'", TextView.class);
    target.merchantAddressV = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddressV'", TextView.class);
    target.merchantHeadV = Utils.findRequiredViewAsType(source, R.id.merchantHead, "field 'merchantHeadV'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bussinessLayoutV = null;
    target.cardPicV = null;
    target.merchantGroupIconV = null;
    target.merchantNameV = null;
    target.merchantDesV = null;
    target.merchantPhoneV = null;
    target.merchantAddressV = null;
    target.merchantHeadV = null;

    // The listener is detached before the reference is dropped so the view no longer holds the
    // anonymous listener, which holds the target.
    bussinessLayoutClickView.setOnClickListener(null);
    bussinessLayoutClickView = null;

    this.target = null;
  }
}
