/*
 * Connects a ShareDynamicPopWindow to its inflated view for ButterKnife. It fills the platform and
 * other-item RecyclerView fields and the share_task_des string. It also routes clicks on both the
 * top view and the cancel view to cancelClick, using debouncing listeners. unbind reverses this.
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShareDynamicPopWindow_ViewBinding<T extends ShareDynamicPopWindow> implements Unbinder {
  protected T target;

  private View view2131232586;

  private View view2131230947;

  @UiThread
  public ShareDynamicPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    target.shareotherRecyclerview = Utils.findRequiredViewAsType(source, R.id.shareother_recyclerview, "field 'shareotherRecyclerview'", RecyclerView.class);
    // Two separate views, the top area and the cancel button, lead to the same cancelClick
    // handler, each through its own listener.
    view2131232586 = Utils.findRequiredView(source, R.id.top, "method 'cancelClick'");
    view2131232586.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view2131230947 = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131230947.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.shareTaskDes = source.getResources().getString(R.string.share_task_des);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareplatRecyclerView = null;
    target.shareotherRecyclerview = null;

    view2131232586.setOnClickListener(null);
    view2131232586 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;

    this.target = null;
  }
}
