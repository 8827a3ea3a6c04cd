/*
 * Wires UserForumContentActivity's views and tab clicks with ButterKnife. The constructor fills
 * the target's view fields from the source view and attaches debounced click listeners that call
 * liftAdapter and rightAdapter, and unbind reverses this.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserForumContentActivity_ViewBinding<T extends UserForumContentActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on null to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the forum_layout click listener.
   */
  private View view2131231362;

  /**
   * Kept only so unbind can detach the show_layout click listener.
   */
  private View view2131232386;

  @UiThread
  public UserForumContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here, with the quoted field
    // name in the message, instead of leaving a null field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.nearbyTextLeft = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'nearbyTextLeft'", TextView.class);
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.nearbyTextRight = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'nearbyTextRight'", TextView.class);
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    view = Utils.findRequiredView(source, R.id.forum_layout, "method 'liftAdapter'");
    view2131231362 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a fast double tap calls liftAdapter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liftAdapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_layout, "method 'rightAdapter'");
    view2131232386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightAdapter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a second unbind throws
    // IllegalStateException.
    this.target = null;

    target.listview = null;
    target.nearbyTextLeft = null;
    target.listLineLeft = null;
    target.nearbyTextRight = null;
    target.listLineRight = null;

    // Listeners are removed so the clickable views no longer hold the anonymous listeners, which
    // capture the target activity.
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131232386.setOnClickListener(null);
    view2131232386 = null;
  }
}
