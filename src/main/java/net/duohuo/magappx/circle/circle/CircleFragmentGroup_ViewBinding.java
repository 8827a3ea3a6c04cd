/*
 * Fills in the six views that CircleFragmentGroup declares with @BindView and wires clicks on
 * navi_action to onNavActionClick. unbind nulls every field and removes that click listener. Each
 * lookup throws if its id is missing from source, and the description string is used in the error
 * message.
 */
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleFragmentGroup_ViewBinding<T extends CircleFragmentGroup> implements Unbinder {
  protected T target;

  private View target1;

  @UiThread
  public CircleFragmentGroup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    // The navi_action view is looked up once and used both for the naviActionV field and for the
    // click listener; its description names both.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    // Kept so that unbind can remove the click listener, since naviActionV itself is set to null
    // there.
    target1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as onNavActionClick's argument.
        target.onNavActionClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    // normalNaviV is declared as a plain View, so it is found without a type cast.
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listView = null;
    target.navibarView = null;
    target.normalNaviV = null;

    // Removing the listener means the button no longer holds a reference to the fragment through
    // the anonymous click handler.
    target1.setOnClickListener(null);
    target1 = null;

    this.target = null;
  }
}
