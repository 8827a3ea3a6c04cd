/*
 * Hooks the search, history and record views of a VideoToolsDataView to its toSearch, toHistory
 * and toRecode methods. No fields are stored on the target. Each view is kept so that unbind can
 * remove its listener, and unbind throws if it runs a second time.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoToolsDataView_ViewBinding<T extends VideoToolsDataView> implements Unbinder {
  protected T target;

  private View view2131232301;

  private View view2131231498;

  private View view2131232177;

  @UiThread
  public VideoToolsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    view2131232301 = Utils.findRequiredView(source, R.id.search, "method 'toSearch'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so one tap starts one navigation.
    view2131232301.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view2131231498 = Utils.findRequiredView(source, R.id.history, "method 'toHistory'");
    view2131231498.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    // The record view is bound even when the host constructor hides it with GONE, so it must still
    // exist in the layout.
    view2131232177 = Utils.findRequiredView(source, R.id.recode, "method 'toRecode'");
    view2131232177.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232301.setOnClickListener(null);
    view2131232301 = null;
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131232177.setOnClickListener(null);
    view2131232177 = null;

    this.target = null;
  }
}
