/*
 * Looks up RegisterActivity's views in a source view, stores them in the activity's fields, and
 * forwards name text changes and clicks on four views to the activity's handlers. The constructor
 * does all the wiring in one pass. unbind reverses it: it nulls the activity's fields, removes the
 * text watcher and click listeners it attached, and drops its own target. The *Bound fields keep
 * the views whose listeners must be removed, including invite_code_clear, which has no field in
 * the activity.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; a null target means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove nameTextWatcher from the same view.
   */
  private View nameBound;

  private TextWatcher nameTextWatcher;

  private View nameClearBound;

  private View registerBound;

  private View passwordShowOrHideBound;

  private View inviteCodeClearBound;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method that needed the view, for that error message.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    nameBound = view;
    // Only onTextChanged is forwarded, with no arguments; the activity reads nameV itself.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    nameClearBound = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClear finds the EditText through that view's
        // parent.
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'registerV' and method 'onRegister'");
    target.registerV = view;
    registerBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    // Views without handlers are only looked up and cast; unbind just nulls their fields.
    target.registerIcon = Utils.findRequiredViewAsType(source, R.id.register_icon, "field 'registerIcon'", ImageView.class);
    target.registerText = Utils.findRequiredViewAsType(source, R.id.register_text, "field 'registerText'", TextView.class);
    target.inviteBoxV = Utils.findRequiredView(source, R.id.invite_box, "field 'inviteBoxV'");
    target.inviteTipV = Utils.findRequiredViewAsType(source, R.id.invite_tip, "field 'inviteTipV'", TextView.class);
    target.inviteCodeV = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCodeV'", EditText.class);
    target.sexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sexMan'", DhCheckBox.class);
    target.sexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sexWoman'", DhCheckBox.class);
    target.passwordV = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", TextView.class);
    passwordShowOrHideBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    // This view has no activity field; inviteCodeClearBound is the only reference used to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.invite_code_clear, "method 'inviteCodeClear'");
    inviteCodeClearBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteCodeClear(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here with a clear message, instead of a NullPointerException on the
    // already-cleared bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.nameClearV = null;
    target.registerV = null;
    target.registerIcon = null;
    target.registerText = null;
    target.inviteBoxV = null;
    target.inviteTipV = null;
    target.inviteCodeV = null;
    target.sexMan = null;
    target.sexWoman = null;
    target.passwordV = null;
    target.passwordShowOrHide = null;

    ((TextView) nameBound).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameBound = null;
    // Each listener is detached before its view reference is dropped, so the views stop calling
    // into the activity.
    nameClearBound.setOnClickListener(null);
    nameClearBound = null;
    registerBound.setOnClickListener(null);
    registerBound = null;
    passwordShowOrHideBound.setOnClickListener(null);
    passwordShowOrHideBound = null;
    inviteCodeClearBound.setOnClickListener(null);
    inviteCodeClearBound = null;

    // Cleared last, so the check at the start of unbind rejects any later call.
    this.target = null;
  }
}
