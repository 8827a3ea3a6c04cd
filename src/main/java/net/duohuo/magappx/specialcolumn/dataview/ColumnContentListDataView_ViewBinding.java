/*
 * Binds ColumnContentListDataView to its layout. The constructor fills containerV and forwards
 * debounced taps on the more view to toMore. unbind clears the field and detaches the listener,
 * and it throws IllegalStateException if called a second time.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ColumnContentListDataView_ViewBinding<T extends ColumnContentListDataView> implements Unbinder {
  protected T target;

  private View view2131231819;

  @UiThread
  public ColumnContentListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
    // No field of the target holds the more view, because it is needed only for its listener; this
    // private reference is what lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.more, "method 'toMore'");
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerV = null;

    view2131231819.setOnClickListener(null);
    view2131231819 = null;

    this.target = null;
  }
}
