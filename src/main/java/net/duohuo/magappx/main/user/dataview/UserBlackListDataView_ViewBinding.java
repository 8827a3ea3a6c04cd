/*
 * Wires a blacklist row to its views: the constructor looks up five required child views by id and
 * stores them on the target's fields. It also puts a debounced click listener on the delete view
 * that calls the target's onDelete. unbind reverses all of this and may run only once per binding.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserBlackListDataView_ViewBinding<T extends UserBlackListDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the delete view's click listener.
   */
  private View view2131231216;

  @UiThread
  public UserBlackListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", SimpleDraweeView.class);
    target.blackItem = Utils.findRequiredViewAsType(source, R.id.black_item, "field 'blackItem'", ViewGroup.class);
    // Each lookup throws if the id is missing from source, so the layout must contain every one of
    // these views.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.headTag = null;
    target.name = null;
    target.sex = null;
    target.blackItem = null;

    view2131231216.setOnClickListener(null);
    view2131231216 = null;

    this.target = null;
  }
}
