/*
 * ButterKnife Unbinder for TitleMoreDataView. The constructor finds each annotated view in the
 * source view and assigns it to the target's fields; a missing required view throws. It also hooks
 * a debounced click on the more view to moreClick. unbind nulls every view field and detaches that
 * listener, and it may run only once per binding.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TitleMoreDataView_ViewBinding<T extends TitleMoreDataView> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener from the exact view it was set on.
   */
  private View view2131231819;

  @UiThread
  public TitleMoreDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleMoreBox = Utils.findRequiredView(source, R.id.title_more_box, "field 'titleMoreBox'");
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    // The more view is looked up once and used both as moreV and as the click source, so the error
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'moreClick'");
    target.moreV = view;
    view2131231819 = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on an earlier one,
    // so a quick double tap reaches moreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    target.titleLineFirstV = Utils.findRequiredView(source, R.id.title_line_first, "field 'titleLineFirstV'");
    target.followV = Utils.findRequiredView(source, R.id.more_follow, "field 'followV'");
    target.textV = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'textV'", TextView.class);
    target.arrrowV = Utils.findRequiredView(source, R.id.more_arrow, "field 'arrrowV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleMoreBox = null;
    target.titleV = null;
    target.moreV = null;
    target.titleLineFirstV = null;
    target.followV = null;
    target.textV = null;
    target.arrrowV = null;

    // Detaching the listener stops a click on a retained view from calling moreClick on the
    // released target.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;

    this.target = null;
  }
}
