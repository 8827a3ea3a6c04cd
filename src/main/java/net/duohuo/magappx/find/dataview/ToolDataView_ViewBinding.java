/*
 * Connects a ToolDataView to its layout. text and icon are found by ids from the core module's R,
 * and delete_icon and box by ids from the app's R. delete_icon gets a debounced listener that
 * calls deleteIconClick. unbind clears the four fields and that listener, and it throws if it is
 * called again.
 */
package net.duohuo.magappx.find.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ToolDataView_ViewBinding<T extends ToolDataView> implements Unbinder {
  protected T target;

  /**
   * Holds delete_icon so that unbind can remove its listener after the field has been cleared.
   */
  private View view2131231218;

  @UiThread
  public ToolDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class);
    // The view is fetched untyped first because both the field and the click listener use it;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.delete_icon, "field 'deleteIcon' and method 'deleteIconClick'");
    target.deleteIcon = Utils.castView(view, net.duohuo.magapp.R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    view2131231218 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap flips isAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIconClick();
      }
    });
    target.box = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textV = null;
    target.icon = null;
    target.deleteIcon = null;
    target.box = null;

    view2131231218.setOnClickListener(null);
    view2131231218 = null;

    this.target = null;
  }
}
