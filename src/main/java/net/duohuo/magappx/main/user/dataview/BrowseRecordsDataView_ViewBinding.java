/*
 * Wires a BrowseRecordsDataView to its inflated row. The constructor looks up the swipe layout,
 * the text and the delete button inside the source view, stores the first two on the target, and
 * routes debounced clicks to desClick and deleteClick. unbind reverses this once, clearing the
 * target's view fields and both click listeners; a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BrowseRecordsDataView_ViewBinding<T extends BrowseRecordsDataView> implements Unbinder {
  protected T target;

  private View desClickView;

  private View deleteClickView;

  @UiThread
  public BrowseRecordsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    View view;
    // One lookup serves both the desV field and the desClick listener, so R.id.des is found once
    // and kept in desClickView for unbind.
    view = Utils.findRequiredView(source, R.id.des, "field 'desV' and method 'desClick'");
    target.desV = Utils.castView(view, R.id.des, "field 'desV'", TextView.class);
    desClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.desClick();
      }
    });
    // The delete button has no field on the target; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.delete, "method 'deleteClick'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeMenuLayoutV = null;
    target.desV = null;

    desClickView.setOnClickListener(null);
    desClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;

    this.target = null;
  }
}
