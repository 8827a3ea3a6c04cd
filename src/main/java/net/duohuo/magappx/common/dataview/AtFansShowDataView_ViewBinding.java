/*
 * ButterKnife binding for AtFansShowDataView. It finds the avatar, name, level and row views in
 * the inflated source by id and stores them in the target's fields. Clicks on the row container
 * are sent to target.onClick. unbind clears those fields and the listener.
 */
package net.duohuo.magappx.common.dataview;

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

public class AtFansShowDataView_ViewBinding<T extends AtFansShowDataView> implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings are already cleared, and a second unbind then
   * throws.
   */
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the target's fields have been nulled.
   */
  private View fansItemView;

  @UiThread
  public AtFansShowDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", SimpleDraweeView.class);
    target.friendFansName = Utils.findRequiredViewAsType(source, R.id.friend_fans_name, "field 'friendFansName'", TextView.class);
    View view;
    // Throws when the id is absent from the source, naming both the field and the click method in
    // the message.
    view = Utils.findRequiredView(source, R.id.fans_item, "field 'fansItem' and method 'onClick'");
    target.fansItem = Utils.castView(view, R.id.fans_item, "field 'fansItem'", LinearLayout.class);
    fansItemView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendFansAvatar = null;
    target.friendFansName = null;
    target.fansItem = null;
    target.levelV = null;

    // Removing the listener stops the row from calling into the target after unbind.
    fansItemView.setOnClickListener(null);
    fansItemView = null;

    this.target = null;
  }
}
