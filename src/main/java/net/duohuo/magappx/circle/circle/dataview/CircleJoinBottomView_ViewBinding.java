/*
 * Binds CircleJoinBottomView's join text view and routes its debounced clicks to joinClick; unbind
 * clears the field and listener and throws if they are already cleared.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleJoinBottomView_ViewBinding<T extends CircleJoinBottomView> implements Unbinder {
  protected T target;

  /**
   * Held apart from joinV so unbind can detach the listener after clearing the field.
   */
  private View joinClickView;

  @UiThread
  public CircleJoinBottomView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no join view or it is not a TextView, naming the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.join, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(view, R.id.join, "field 'joinV'", TextView.class);
    joinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.joinV = null;

    joinClickView.setOnClickListener(null);
    joinClickView = null;

    this.target = null;
  }
}
