/*
 * Wires GroupListMemberDataView to its layout. The constructor looks up the avatar, name and row
 * container by id, stores them in the target's fields, and routes row clicks to target.onClick
 * through a debouncing listener. unbind clears those fields and the listener, and a second unbind
 * throws because target is already null.
 */
package net.duohuo.magappx.openimui.group.dataview;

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

public class GroupListMemberDataView_ViewBinding<T extends GroupListMemberDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same row view.
   */
  private View view2131231457;

  @UiThread
  public GroupListMemberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.groupAvatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'groupAvatar'", SimpleDraweeView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    // One lookup serves both the groupListLayout field and the click target; findRequiredView
    // fails when the id is absent from the inflated view.
    view = Utils.findRequiredView(source, R.id.group_list_layout, "field 'groupListLayout' and method 'onClick'");
    target.groupListLayout = Utils.castView(view, R.id.group_list_layout, "field 'groupListLayout'", LinearLayout.class);
    view2131231457 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts one
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAvatar = null;
    target.groupName = null;
    target.groupListLayout = null;

    view2131231457.setOnClickListener(null);
    view2131231457 = null;

    this.target = null;
  }
}
