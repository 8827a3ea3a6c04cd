/*
 * Connects CircleGroupDataView to its layout. It finds the title, the two cell containers, and the
 * number, icon and name views, and attaches debounced click handlers to the left and right cells.
 * Each pair of views is packed into a two-element array with the unsuffixed id first, so index 0
 * is the left cell and index 1 the right. unbind clears every field and removes both listeners,
 * and throws if the bindings are already cleared.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleGroupDataView_ViewBinding<T extends CircleGroupDataView> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.itemRight so unbind can still remove the listener after it nulls that
   * field.
   */
  private View itemRightView;

  private View itemLeftView;

  @UiThread
  public CircleGroupDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_right, "field 'itemRight' and method 'OnclickRight'");
    target.itemRight = view;
    itemRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, but the target methods pick their entry by a fixed
        // index.
        target.OnclickRight(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_left, "field 'itemLeft' and method 'onClickLeft'");
    target.itemLeft = view;
    itemLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    // Argument order sets array order, so number pairs with name and icon at index 0, and numbers
    // pairs with names and icons at index 1.
    target.number = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.number, "field 'number'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.numbers, "field 'number'", TextView.class));
    target.icon = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.icons, "field 'icon'", FrescoImageView.class));
    target.name = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class), 
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.names, "field 'name'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.itemRight = null;
    target.itemLeft = null;
    target.number = null;
    target.icon = null;
    target.name = null;

    itemRightView.setOnClickListener(null);
    itemRightView = null;
    itemLeftView.setOnClickListener(null);
    itemLeftView = null;

    this.target = null;
  }
}
