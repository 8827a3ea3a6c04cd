/*
 * Connects a UserHomeItemDataView to its inflated view tree. The constructor looks up each view by
 * id, casts it where a typed field needs it, and stores it in the target's fields. It also puts a
 * debounced click listener on the item root, and that listener calls userHomeItemClick. unbind
 * undoes all of this by clearing every field and removing the listener, and it may run only once
 * per binding.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserHomeItemDataView_ViewBinding<T extends UserHomeItemDataView> implements Unbinder {
  /**
   * Kept until unbind; unbind sets it to null, and a later unbind detects the null and throws.
   */
  protected T target;

  /**
   * Holds the clickable root view separately, so unbind can still remove its listener after the
   * target's field has been cleared.
   */
  private View view2131232728;

  @UiThread
  public UserHomeItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException if an id is missing from the layout or
    // has the wrong type; the quoted text only labels the field in that message.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    target.themeV = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeV'", TextView.class);
    target.theme2V = Utils.findRequiredViewAsType(source, R.id.theme2, "field 'theme2V'", TextView.class);
    target.postDesV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'postDesV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.numBoxV = Utils.findRequiredView(source, R.id.numbox, "field 'numBoxV'");
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", TextView.class);
    target.commentCountV = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCountV'", TextView.class);
    target.commentCount2V = Utils.findRequiredViewAsType(source, R.id.comment_count2, "field 'commentCount2V'", TextView.class);
    target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    target.applaudsCount2V = Utils.findRequiredViewAsType(source, R.id.applauds_count2, "field 'applaudsCount2V'", TextView.class);
    target.picBoxV = Utils.findRequiredView(source, R.id.pic_box, "field 'picBoxV'");
    target.box2V = Utils.findRequiredView(source, R.id.box2, "field 'box2V'");
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
    // This one view is both a field and the click source, so it is looked up once and stored in
    // both places.
    view = Utils.findRequiredView(source, R.id.user_home_layout, "field 'userHomeItemV' and method 'userHomeItemClick'");
    target.userHomeItemV = view;
    view2131232728 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userHomeItemClick();
      }
    });
    target.playV = Utils.findRequiredView(source, R.id.pic_layout_single_play, "field 'playV'");
    // The order of the ids sets the array order, which bindView's slot index follows: pic1 gets
    // the first picture, pic3 the third.
    target.picVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picVs'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.box1V = null;
    target.themeV = null;
    target.theme2V = null;
    target.postDesV = null;
    target.timeV = null;
    target.numBoxV = null;
    target.numV = null;
    target.commentCountV = null;
    target.commentCount2V = null;
    target.applaudsCountV = null;
    target.applaudsCount2V = null;
    target.picBoxV = null;
    target.box2V = null;
    target.titleV = null;
    target.title2V = null;
    target.userHomeItemV = null;
    target.playV = null;
    target.picVs = null;

    // The listener is removed through the stored reference, because target.userHomeItemV was
    // already set to null above.
    view2131232728.setOnClickListener(null);
    view2131232728 = null;

    this.target = null;
  }
}
