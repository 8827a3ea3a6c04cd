/*
 * Connects the two clickable views of a GradeUpWindow layout to its onClickLayout and toGradeDes
 * methods, and removes those connections again on unbind.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GradeUpWindow_ViewBinding<T extends GradeUpWindow> implements Unbinder {
  protected T target;

  private View view2131231101;

  private View view2131231437;

  @UiThread
  public GradeUpWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent and names the method in its message. The view
    // is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClickLayout'");
    view2131231101 = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
    // quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.gradedes, "method 'toGradeDes'");
    view2131231437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGradeDes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231437.setOnClickListener(null);
    view2131231437 = null;

    this.target = null;
  }
}
