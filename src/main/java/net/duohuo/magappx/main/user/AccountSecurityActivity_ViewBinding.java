/*
 * Connects AccountSecurityActivity to its layout. The constructor finds the name, phone, qqstatue
 * and wxstatue text views and the change-password row in the source view and writes them into the
 * activity's fields. It also attaches click listeners that forward taps on the change-password,
 * change-phone, bindqqLayout and bindwxlayout rows to the activity. The four clickable views are
 * kept in private fields so that unbind can detach their listeners and drop every reference, and
 * unbind may run only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AccountSecurityActivity_ViewBinding<T extends AccountSecurityActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null at the end of unbind, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Holds the change_password_layout view only so unbind can remove its listener; the next three
   * fields do the same for change_phone_layout, bindqqLayout and bindwxlayout.
   */
  private View view2131230965;

  private View view2131230969;

  private View view2131230897;

  private View view2131230898;

  @UiThread
  public AccountSecurityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    // If the id is missing from the layout, the lookup fails with this description. This view is
    // both stored in the activity field and given a click handler that passes the tapped view on.
    view = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePwdLayoutV' and method 'changPwdLayoutClick'");
    target.changePwdLayoutV = view;
    view2131230965 = view;
    // DebouncingOnClickListener ignores taps that follow in quick succession, so a fast double tap
    // triggers the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changPwdLayoutClick(p0);
      }
    });
    target.qqStatueV = Utils.findRequiredViewAsType(source, R.id.qqstatue, "field 'qqStatueV'", TextView.class);
    target.wxstatueV = Utils.findRequiredViewAsType(source, R.id.wxstatue, "field 'wxstatueV'", TextView.class);
    // This row has no activity field; only its listener reference is kept here.
    view = Utils.findRequiredView(source, R.id.change_phone_layout, "method 'changePhoneClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bindqqLayout, "method 'bindQQ'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.bindwxlayout, "method 'bindWx'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.phoneV = null;
    target.changePwdLayoutV = null;
    target.qqStatueV = null;
    target.wxstatueV = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;

    this.target = null;
  }
}
