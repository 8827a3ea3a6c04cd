/*
 * Connects a ForumMemeberDataView to its layout. It fills the avatar, name and sex fields from
 * source and routes taps on item_member, through a debouncing listener, to memberClick. unbind
 * clears those fields and the listener, and it works only once.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ForumMemeberDataView_ViewBinding<T extends ForumMemeberDataView> implements Unbinder {
  protected T target;

  private View memberClickView;

  @UiThread
  public ForumMemeberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    // item_member has no field in the target; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.item_member, "method 'memberClick'");
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second call throws because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.nameV = null;
    target.sexV = null;

    // Detaching the listener stops a tap after unbind from reaching memberClick on a cleared
    // target.
    memberClickView.setOnClickListener(null);
    memberClickView = null;

    this.target = null;
  }
}
