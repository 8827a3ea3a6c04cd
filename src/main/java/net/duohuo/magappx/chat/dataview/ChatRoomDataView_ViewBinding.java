/*
 * Connects ChatRoomDataView's head, name and sign fields and its item layout to views under the
 * source view, and sends clicks on that layout to toGroup. Required lookups fail in the
 * constructor if an id is missing or has the wrong type. unbind nulls the fields, removes the
 * listener and throws if called twice.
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

public class ChatRoomDataView_ViewBinding<T extends ChatRoomDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the item layout.
   */
  private View view2131231611;

  @UiThread
  public ChatRoomDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    // One view serves as both the itemlayout field and the click target.
    view = Utils.findRequiredView(source, R.id.itemlayout, "field 'itemlayout' and method 'toGroup'");
    target.itemlayout = view;
    view2131231611 = view;
    // Debouncing drops taps that come before the previous one is handled, so one tap does not
    // start the chat or intro screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once cleared, target is null and any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headV = null;
    target.nameV = null;
    target.signV = null;
    target.itemlayout = null;

    view2131231611.setOnClickListener(null);
    view2131231611 = null;
  }
}
