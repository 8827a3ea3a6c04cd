/*
 * Binds RedPackOpenActivity to its layout. The constructor assigns the avatar, name, subtitle,
 * description, card and detail views to the activity's fields. It wires the open button to onClick
 * and the detail text to toDetail through debouncing listeners, which ignore rapid repeat taps.
 * unbind nulls the fields, detaches both listeners and throws if called twice.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class RedPackOpenActivity_ViewBinding<T extends RedPackOpenActivity> implements Unbinder {
  protected T target;

  /**
   * openView and detailView keep their own references so unbind can still reach the views after
   * nulling the activity's fields.
   */
  private View openView;

  private View detailView;

  @UiThread
  public RedPackOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", SimpleDraweeView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'openV' and method 'onClick'");
    target.openV = view;
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "field 'detailV' and method 'toDetail'");
    // The detail view is both a field and a click source, so it is found once as a plain View and
    // then cast to TextView; openV stays a plain View.
    target.detailV = Utils.castView(view, R.id.detail, "field 'detailV'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.nameV = null;
    target.subtitleV = null;
    target.desV = null;
    target.box = null;
    target.openV = null;
    target.detailV = null;

    openView.setOnClickListener(null);
    openView = null;
    detailView.setOnClickListener(null);
    detailView = null;

    this.target = null;
  }
}
