/*
 * Wires a TextNavigatorDataView.TextDataView to its inflated layout. The constructor looks up the
 * title, des and text_head views and routes debounced clicks on text_head to textHeadClick. unbind
 * clears those references and the listener, and it may run only once.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class TextNavigatorDataView$TextDataView_ViewBinding<T extends TextNavigatorDataView.TextDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131232496;

  @UiThread
  public TextNavigatorDataView$TextDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.text_head, "field 'textHeadV' and method 'textHeadClick'");
    target.textHeadV = view;
    view2131232496 = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on an earlier one,
    // so a quick double tap reaches textHeadClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textHeadClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleV = null;
    target.desV = null;
    target.textHeadV = null;

    view2131232496.setOnClickListener(null);
    view2131232496 = null;

    this.target = null;
  }
}
