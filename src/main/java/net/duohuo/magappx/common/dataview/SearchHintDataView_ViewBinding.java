/*
 * Connects SearchHintDataView's annotated fields to the views found in the source view. It also
 * routes clicks on the search box to searchClick. unbind clears those fields and the listener, and
 * it may be called only once.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SearchHintDataView_ViewBinding<T extends SearchHintDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable box so unbind can remove its listener later.
   */
  private View view2131231384;

  @UiThread
  public SearchHintDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.hintV = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.friend_search, "field 'searchBox' and method 'searchClick'");
    target.searchBox = Utils.castView(view, R.id.friend_search, "field 'searchBox'", LinearLayout.class);
    view2131231384 = view;
    // A debouncing listener drops taps that come too fast, then calls searchClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hintV = null;
    target.searchBox = null;

    view2131231384.setOnClickListener(null);
    view2131231384 = null;

    this.target = null;
  }
}
