/*
 * Connects GridViewPhotoDataView's pic field to the R.id.pic view and sends that view's clicks to
 * click(). unbind reverses both steps.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GridViewPhotoDataView_ViewBinding<T extends GridViewPhotoDataView> implements Unbinder {
  protected T target;

  private View target1;

  @UiThread
  public GridViewPhotoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.pic is missing from source; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'click'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", FrescoImageView.class);
    target1 = view;
    // The debouncing listener ignores clicks that come too quickly after the last one, so a double
    // tap opens the viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;

    target1.setOnClickListener(null);
    target1 = null;

    this.target = null;
  }
}
