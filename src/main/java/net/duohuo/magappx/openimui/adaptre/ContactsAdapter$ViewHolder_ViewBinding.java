/*
 * Fills the four view fields of a contacts-list row holder from its inflated row layout, and
 * clears them again on unbind. The constructor must run first. unbind may run only once, because
 * it then drops the target and a second call throws.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ContactsAdapter$ViewHolder_ViewBinding<T extends ContactsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ContactsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id. The typed lookups also throw if the view
    // is of another class.
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", FrescoImageView.class);
    target.friendFansName = Utils.findRequiredViewAsType(source, R.id.friend_fans_name, "field 'friendFansName'", TextView.class);
    target.fansItem = Utils.findRequiredView(source, R.id.fans_item, "field 'fansItem'");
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

    this.target = null;
  }
}
