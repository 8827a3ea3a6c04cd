/*
 * ButterKnife binding for BannerDataView. It finds the pic view, stores it as frescoImageView and
 * sends its debounced clicks to picClick. unbind clears the field and the listener, and throws if
 * it is called a second time.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BannerDataView_ViewBinding<T extends BannerDataView> implements Unbinder {
  protected T target;

  private View picView;

  @UiThread
  public BannerDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the pic id is absent from the inflated layout.
    view = Utils.findRequiredView(source, R.id.pic, "field 'frescoImageView' and method 'picClick'");
    target.frescoImageView = Utils.castView(view, R.id.pic, "field 'frescoImageView'", FrescoImageView.class);
    // Kept so unbind can detach the listener after the target field is cleared.
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frescoImageView = null;

    picView.setOnClickListener(null);
    picView = null;

    this.target = null;
  }
}
