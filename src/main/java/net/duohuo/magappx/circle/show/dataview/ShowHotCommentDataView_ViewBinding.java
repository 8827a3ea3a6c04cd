/*
 * Connects a ShowHotCommentDataView to its layout by finding the comment box and header as
 * required views of their declared types and storing them on the target. unbind clears both fields
 * and the target, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowHotCommentDataView_ViewBinding<T extends ShowHotCommentDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowHotCommentDataView_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if either id is missing from the layout or names a view of another type.
    target.commentBoxV = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBoxV'", LinearLayout.class);
    target.commentNaviV = Utils.findRequiredViewAsType(source, R.id.comment_navi, "field 'commentNaviV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentBoxV = null;
    target.commentNaviV = null;

    this.target = null;
  }
}
