/*
 * Binds PushPopupWindow's views from its content view: box goes into boxV, and clicks on open
 * reach openAndCloseClick through a debouncing listener. unbind clears both and refuses a second
 * call.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushPopupWindow_ViewBinding<T extends PushPopupWindow> implements Unbinder {
  protected T target;

  private View openView;

  @UiThread
  public PushPopupWindow_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, naming the field or method in
    // its message.
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    openView = Utils.findRequiredView(source, R.id.open, "method 'openAndCloseClick'");
    openView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openAndCloseClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.boxV = null;

    // The click listener is removed so the view no longer holds the popup after unbinding.
    openView.setOnClickListener(null);
    openView = null;

    this.target = null;
  }
}
