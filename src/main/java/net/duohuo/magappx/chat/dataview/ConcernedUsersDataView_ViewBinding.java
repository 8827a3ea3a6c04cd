/*
 * Connects ConcernedUsersDataView's nine view fields to views found under the source view and
 * fills its contactEachOther string from resources. Every view lookup is required, so a missing id
 * or a wrong type fails in the constructor. No click listeners are set here, because the data view
 * registers its own, so unbind only nulls the view fields.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ConcernedUsersDataView_ViewBinding<T extends ConcernedUsersDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ConcernedUsersDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the declared type.
    target.friendConcernedAvatar = Utils.findRequiredViewAsType(source, R.id.friend_concerned_avatar, "field 'friendConcernedAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.friendConcernedName = Utils.findRequiredViewAsType(source, R.id.friend_concerned_name, "field 'friendConcernedName'", TextView.class);
    target.friendConcernedClassify = Utils.findRequiredViewAsType(source, R.id.friend_concerned_classify, "field 'friendConcernedClassify'", TextView.class);
    target.friendConcernedTip = Utils.findRequiredViewAsType(source, R.id.friend_concerned_tip, "field 'friendConcernedTip'", LinearLayout.class);
    target.concernedItem = Utils.findRequiredViewAsType(source, R.id.concerned_item, "field 'concernedItem'", LinearLayout.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.itemPlaceholder = Utils.findRequiredViewAsType(source, R.id.item_placeholder, "field 'itemPlaceholder'", LinearLayout.class);

    // The string is read from the source view's resources once, at binding time.
    Resources res = source.getResources();
    target.contactEachOther = res.getString(R.string.contact_each_other);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; contactEachOther keeps its string.
    target.friendConcernedAvatar = null;
    target.headTag = null;
    target.friendConcernedName = null;
    target.friendConcernedClassify = null;
    target.friendConcernedTip = null;
    target.concernedItem = null;
    target.levelV = null;
    target.medalV = null;
    target.itemPlaceholder = null;
  }
}
