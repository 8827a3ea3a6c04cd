/*
 * Binds ClockinActivity's views and click handlers from an inflated layout and releases them
 * again. The constructor looks up each required view by id and stores it in the activity's field.
 * For the three action buttons and the navigation bar it also attaches a debouncing click listener
 * that calls the matching activity method. It keeps those clicked views in its own fields, so
 * unbind can null the activity fields, detach the listeners and drop the target, after which a
 * second unbind throws.
 */
package net.duohuo.magappx.circle.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ClockinActivity_ViewBinding<T extends ClockinActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View shareVView;

  private View detailsView;

  private View searchView;

  private View naviBarView;

  @UiThread
  public ClockinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the bound
    // layout, so every id used here must exist in it.
    target.clockListview = Utils.findRequiredViewAsType(source, R.id.clock_listview, "field 'clockListview'", MagListView.class);
    target.naviLine = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLine'");
    target.naviBackText = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'naviBackText'", TextView.class);
    target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", LinearLayout.class);
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    // The same lookup both fills the shareV field and wires its click to shareClick, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    shareVView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls shareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'search' and method 'onNavActionClick'");
    target.search = Utils.castView(view, R.id.navi_action, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only onNavActionClick takes the clicked view, so it alone receives p0.
        target.onNavActionClick(p0);
      }
    });
    // navi_bar only gets a click listener and no activity field holds it, so unbind clears just
    // the stored view.
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    naviBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clockListview = null;
    target.naviLine = null;
    target.naviBackText = null;
    target.navigatorBar = null;
    target.iconNaviBack = null;
    target.tabsLayout = null;
    target.shareV = null;
    target.details = null;
    target.search = null;

    // The listeners are detached because each one refers to the activity through target.
    shareVView.setOnClickListener(null);
    shareVView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    naviBarView.setOnClickListener(null);
    naviBarView = null;

    this.target = null;
  }
}
