/*
 * Connects a FroumListHeadDataView to its layout. The constructor looks up each required view by
 * id, stores it in the target's fields, and wires the join button to isAddClick through a
 * debouncing listener. unbind clears those fields, removes that one listener and drops the target,
 * so it can succeed only once per binding.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FroumListHeadDataView_ViewBinding<T extends FroumListHeadDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the join button without another lookup.
   */
  private View isAddClickView;

  @UiThread
  public FroumListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.icon, "field 'icon'", FrescoImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'title'", TextView.class);
    target.leav = Utils.findRequiredViewAsType(source, R.id.leav, "field 'leav'", FrescoImageView.class);
    target.inforV = Utils.findRequiredViewAsType(source, R.id.infor, "field 'inforV'", TextView.class);
    // is_add is stored both as the isAdd field and as the click source; isAddClick takes no
    // argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.is_add, "field 'isAdd' and method 'isAddClick'");
    target.isAdd = Utils.castView(view, R.id.is_add, "field 'isAdd'", TextView.class);
    isAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isAddClick();
      }
    });
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.moderatorsView = Utils.findRequiredView(source, R.id.moderators_view, "field 'moderatorsView'");
    target.activeUserView = Utils.findRequiredView(source, R.id.active_user, "field 'activeUserView'");
    target.moderatorsCount = Utils.findRequiredViewAsType(source, R.id.moderators_count, "field 'moderatorsCount'", TextView.class);
    // The arrays keep the order of the listed ids, which is the index order bindView relies on
    // when it shows the first count avatars and hides the rest.
    target.userHead = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.user_head1, "field 'userHead'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.user_head2, "field 'userHead'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.user_head3, "field 'userHead'", FrescoImageView.class));
    target.head = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.head1, "field 'head'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head2, "field 'head'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head3, "field 'head'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.head4, "field 'head'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;
    target.leav = null;
    target.inforV = null;
    target.isAdd = null;
    target.des = null;
    target.moderatorsView = null;
    target.activeUserView = null;
    target.moderatorsCount = null;
    target.userHead = null;
    target.head = null;

    // Removing the listener drops its reference to the target before the binding lets go of the
    // target itself.
    View view;
    view = isAddClickView;
    view.setOnClickListener(null);
    isAddClickView = null;

    this.target = null;
  }
}
