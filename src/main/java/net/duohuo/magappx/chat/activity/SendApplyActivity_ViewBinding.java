/*
 * Binds SendApplyActivity's two text views and its finish-button handler to the views under
 * source, and fails if any required id is missing. The finish button is the only view with a
 * listener, so it alone is kept for unbind. unbind clears the activity's fields, detaches that
 * click listener and nulls target, so a second call throws.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SendApplyActivity_ViewBinding<T extends SendApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the finish button so unbind can clear its click listener.
   */
  private View view2131231322;

  @UiThread
  public SendApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    view2131231322 = view;
    // The debouncing listener ignores rapid repeat taps, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, because target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;
    target.desV = null;

    view2131231322.setOnClickListener(null);
    view2131231322 = null;

    this.target = null;
  }
}
