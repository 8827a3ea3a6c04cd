/*
 * Binds the views of a ShowListFragment layout to the fragment's fields and sends clicks on four
 * of them to fragment methods, using ButterKnife's lookup helpers. The constructor does every
 * lookup against the given root view. It keeps the clickable views in its own fields because
 * unbind needs them to detach listeners after the fragment's references are cleared. unbind works
 * once; a second call throws.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowListFragment_ViewBinding<T extends ShowListFragment> implements Unbinder {
  protected T target;

  private View naviActionView;

  private View floatButtonView;

  private View detailsView;

  private View naviBarView;

  @UiThread
  public ShowListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, so every id used here must
    // exist in the inflated view. The view stays untyped so the same reference can get a listener
    // after the cast.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviAction' and method 'onNavActionClick'");
    target.naviAction = Utils.castView(view, R.id.navi_action, "field 'naviAction'", ImageView.class);
    naviActionView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a quick double tap calls onNavActionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
    target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    floatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    // navi_action_second is only bound to a field; no listener is attached, so unbind has nothing
    // to detach for it.
    target.shareV = Utils.findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    // navi_bar has no matching field; the view is held only in naviBarView so that its listener
    // can be removed later.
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
    // target doubles as the bound flag: unbind nulls it at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tabsLayout = null;
    target.naviAction = null;
    target.floatAdV = null;
    target.shareV = null;
    target.details = null;

    // Each anonymous listener captures target, so leaving the listeners on the views would keep
    // the fragment reachable from the view tree.
    naviActionView.setOnClickListener(null);
    naviActionView = null;
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    naviBarView.setOnClickListener(null);
    naviBarView = null;

    this.target = null;
  }
}
