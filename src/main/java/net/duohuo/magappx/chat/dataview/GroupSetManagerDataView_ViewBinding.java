/*
 * Connects a GroupSetManagerDataView to its inflated layout. The constructor finds each required
 * view in source, stores it in the target's fields, and wires the cancel and member-layout views
 * to cancelClick and layoutClick. unbind undoes this by clearing the fields and listeners, and it
 * may run only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView_ViewBinding<T extends GroupSetManagerDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; the same view is also stored in target.cancelV.
   */
  private View cancelView;

  private View layoutView;

  @UiThread
  public GroupSetManagerDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // Looked up once and used both as the field and as the click source, so both refer to the same
    // view. The lookup throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelV' and method 'cancelClick'");
    target.cancelV = Utils.castView(view, R.id.cancel, "field 'cancelV'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so rapid taps are ignored rather than each sending a remove request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // The member layout has no field on the target. Only its listener is bound, and this reference
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.memberlayout, "method 'layoutClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.cancelV = null;
    target.swipeMenuLayoutV = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;

    this.target = null;
  }
}
