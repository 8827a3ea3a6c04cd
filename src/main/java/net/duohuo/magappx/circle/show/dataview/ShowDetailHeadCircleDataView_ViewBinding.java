/*
 * Binds a ShowDetailHeadCircleDataView to its layout. The constructor finds four required views
 * into the target's fields and puts a debounced click listener on the item view that calls
 * moreClick. unbind() nulls those fields, removes the listener and clears the target, so a second
 * call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowDetailHeadCircleDataView_ViewBinding<T extends ShowDetailHeadCircleDataView> implements Unbinder {
  protected T target;

  private View itemV;

  @UiThread
  public ShowDetailHeadCircleDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    // The title id comes from net.duohuo.core.R rather than the app's R, so the layout must carry
    // that core id or construction throws.
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    target.boxV = Utils.findRequiredView(source, R.id.circle_box, "field 'boxV'");
    View view;
    // item is only a click target, kept in a private field so unbind() can reach its listener.
    view = Utils.findRequiredView(source, R.id.item, "method 'moreClick'");
    itemV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() nulls target at its end, so any later call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.titleV = null;
    target.connectV = null;
    target.boxV = null;

    // The anonymous listener holds target, so it is removed before the reference is dropped.
    itemV.setOnClickListener(null);
    itemV = null;

    this.target = null;
  }
}
