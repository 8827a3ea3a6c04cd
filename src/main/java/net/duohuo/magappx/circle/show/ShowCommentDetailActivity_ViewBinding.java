/*
 * Finds the activity's list, avatar and reply TextView in the inflated layout and routes clicks on
 * the reply view to commentClick through a debouncing listener. unbind nulls those fields and
 * detaches the listener. Calling unbind a second time throws IllegalStateException because target
 * is already null.
 */
package net.duohuo.magappx.circle.show;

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

public class ShowCommentDetailActivity_ViewBinding<T extends ShowCommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131231122;

  @UiThread
  public ShowCommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // The comment view is looked up once and serves both as the commentV field and as the click
    // target.
    view2131231122 = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view2131231122, R.id.comment, "field 'commentV'", TextView.class);
    view2131231122.setOnClickListener(new DebouncingOnClickListener() {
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
    this.target = null;

    target.listview = null;
    target.headV = null;
    target.commentV = null;

    // Detaching the listener stops further clicks from reaching the old activity.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
  }
}
