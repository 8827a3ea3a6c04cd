/*
 * Wires PhotoPagerActivity's annotated fields to views in the given layout and routes taps on the
 * save view to onSavePic. unbind clears them again.
 */
package net.duohuo.magappx.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PhotoPagerActivity_ViewBinding<T extends PhotoPagerActivity> implements Unbinder {
  protected T target;

  private View saveV;

  @UiThread
  public PhotoPagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'mViewPager'", ViewPager.class);
    target.bottomLayoutV = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayoutV'");
    view = Utils.findRequiredView(source, R.id.save, "field 'saveV' and method 'onSavePic'");
    target.saveV = view;
    saveV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePic();
      }
    });
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.bottomLayoutV = null;
    target.saveV = null;
    target.countV = null;
    target.progressBar = null;

    saveV.setOnClickListener(null);
    saveV = null;

    this.target = null;
  }
}
