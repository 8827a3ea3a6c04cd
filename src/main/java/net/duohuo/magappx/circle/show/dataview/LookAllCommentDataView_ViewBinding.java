/*
 * Binds allCommentLayout into LookAllCommentDataView and gives it a debounced click listener that
 * calls allCommentLayoutClick. The view is kept in a field so unbind can remove that listener.
 * unbind clears the target's field, the listener and the target, so calling it a second time
 * throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LookAllCommentDataView_ViewBinding<T extends LookAllCommentDataView> implements Unbinder {
  protected T target;

  private View view2131230812;

  @UiThread
  public LookAllCommentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup, so the layout must contain allCommentLayout or binding fails here.
    view = Utils.findRequiredView(source, R.id.allCommentLayout, "field 'allCommentLayoutV' and method 'allCommentLayoutClick'");
    target.allCommentLayoutV = view;
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allCommentLayoutClick();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allCommentLayoutV = null;

    view2131230812.setOnClickListener(null);
    view2131230812 = null;

    this.target = null;
  }
}
