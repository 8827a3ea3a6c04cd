/*
 * Wires ScreenShotActivity's view fields to views in the given source by id, and fails with the
 * field's name in the message when a required view is absent. It attaches a debounced click on the
 * cancel view that calls cancelClick, and reads the app name string resource. unbind clears those
 * fields, detaches the click listener and drops the target. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ScreenShotActivity_ViewBinding<T extends ScreenShotActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the cancel view so unbind can detach its listener.
   */
  private View view2131230947;

  @UiThread
  public ScreenShotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131230947 = view;
    // The debouncing listener drops rapid repeat clicks, so cancelClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // appName comes from resources, not from a view, so unbind leaves it set.
    target.appName = source.getResources().getString(com.umeng.R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.fromAppV = null;
    target.qrcodeV = null;
    target.shareCardBoxV = null;
    target.shareplatRecyclerView = null;

    // The listener is detached before the reference is dropped; clearing the reference first would
    // leave no way to reach the view.
    view2131230947.setOnClickListener(null);
    view2131230947 = null;

    this.target = null;
  }
}
