/*
 * Finds the avatar and badge views of a HeadDataView in the source view, stores them on the
 * target, and sends avatar taps to headClick through a debouncing listener. unbind() nulls both
 * fields, detaches that listener and clears the target, and throws if it is called a second time.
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

public class HeadDataView_ViewBinding<T extends HeadDataView> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind() can still detach the listener after target.head is set to null.
   */
  private View view2131231475;

  @UiThread
  public HeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and the click source, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'headClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", FrescoImageView.class);
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This throw is reached only on a repeat call to unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.headTag = null;

    view2131231475.setOnClickListener(null);
    view2131231475 = null;

    this.target = null;
  }
}
