/*
 * Looks up StoreDataView's title and content text views and routes clicks on R.id.layout to
 * click(). unbind clears the fields and detaches the listener.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class StoreDataView_ViewBinding<T extends StoreDataView> implements Unbinder {
  protected T target;

  private View target1;

  @UiThread
  public StoreDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from net.duohuo.core.R, which is imported here; the content and layout
    // ids are written out as net.duohuo.magapp.R.
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.content, "field 'contentV'", TextView.class);
    // The layout view has no field in the target and is looked up only for its click. It is kept
    // in target1 so that unbind can remove the listener.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.layout, "method 'click'");
    target1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener passes at most one of several fast clicks on to click().
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.contentV = null;

    target1.setOnClickListener(null);
    target1 = null;

    this.target = null;
  }
}
