/*
 * Binds a GroupListDataView to its row layout. Avatar and name are looked up by id, and the
 * group_list_layout container is both a field and the click source, whose debounced listener calls
 * target.onclick(). unbind clears the three fields and the listener, and fails if called a second
 * time.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class GroupListDataView_ViewBinding<T extends GroupListDataView> implements Unbinder {
  protected T target;

  private View view2131231457;

  @UiThread
  public GroupListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatar'", SimpleDraweeView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    // The description string names both the field and the method, so a failed lookup says which
    // binding needs the id.
    view = Utils.findRequiredView(source, R.id.group_list_layout, "field 'groupListLayout' and method 'onclick'");
    target.groupListLayout = Utils.castView(view, R.id.group_list_layout, "field 'groupListLayout'", LinearLayout.class);
    // Held so unbind can detach the listener later.
    view2131231457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupAvatar = null;
    target.groupName = null;
    target.groupListLayout = null;

    // Detached after the target is released; the view reference is then dropped too.
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
  }
}
