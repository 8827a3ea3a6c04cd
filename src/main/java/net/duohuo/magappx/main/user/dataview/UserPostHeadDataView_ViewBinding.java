/*
 * Connects a UserPostHeadDataView to its layout. It looks up four views by id, sends debounced
 * taps on the post box to post(), and undoes all of this in unbind, which throws if called a
 * second time.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserPostHeadDataView_ViewBinding<T extends UserPostHeadDataView> implements Unbinder {
  protected T target;

  private View view2131232732;

  @UiThread
  public UserPostHeadDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // One lookup serves both the userPostBoxV field and the click handler; castView then checks
    // that the same view is a LinearLayout.
    view2131232732 = Utils.findRequiredView(source, R.id.user_post_box, "field 'userPostBoxV' and method 'post'");
    target.userPostBoxV = Utils.castView(view2131232732, R.id.user_post_box, "field 'userPostBoxV'", LinearLayout.class);
    view2131232732.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
    target.postIconV = Utils.findRequiredViewAsType(source, R.id.post_icon, "field 'postIconV'", ImageView.class);
    target.blankV = Utils.findRequiredView(source, R.id.blank, "field 'blankV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.userPostBoxV = null;
    target.postIconV = null;
    target.blankV = null;

    // Removing the listener releases the reference the anonymous handler holds to the target.
    view2131232732.setOnClickListener(null);
    view2131232732 = null;

    this.target = null;
  }
}
