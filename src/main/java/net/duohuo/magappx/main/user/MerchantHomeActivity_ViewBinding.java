/*
 * Binds the one click target of MerchantHomeActivity. The constructor routes clicks on
 * cardRecordLayout to cardRecordLayoutClick through a debouncing listener. unbind removes that
 * listener and drops both references.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MerchantHomeActivity_ViewBinding<T extends MerchantHomeActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked view is held so that unbind can detach its listener.
   */
  private View view2131230950;

  @UiThread
  public MerchantHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardRecordLayout, "method 'cardRecordLayoutClick'");
    view2131230950 = view;
    // The debouncing listener ignores a click that arrives right after another one, so the screen
    // is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardRecordLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131230950.setOnClickListener(null);
    view2131230950 = null;

    this.target = null;
  }
}
