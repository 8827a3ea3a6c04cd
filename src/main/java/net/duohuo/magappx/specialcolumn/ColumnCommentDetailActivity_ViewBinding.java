/*
 * Wires ColumnCommentDetailActivity to its layout. The list, the user head image and the reply
 * prompt are found by id and stored in the activity's fields, and taps on the prompt call
 * commentClick through a debouncing listener. unbind nulls those fields, removes the listener, and
 * throws if called twice.
 */
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ColumnCommentDetailActivity_ViewBinding<T extends ColumnCommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the prompt view so that unbind can remove the click listener set on it.
   */
  private View view2131231122;

  @UiThread
  public ColumnCommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // One lookup serves both the commentV field and the click target; findRequiredView fails when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.headV = null;
    target.commentV = null;

    view2131231122.setOnClickListener(null);
    view2131231122 = null;

    this.target = null;
  }
}
