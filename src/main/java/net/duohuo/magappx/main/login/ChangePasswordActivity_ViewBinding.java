/*
 * Binds the views of ChangePasswordActivity's layout into the activity's fields and routes their
 * events to its methods, using ButterKnife helpers. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the target. For every view that gets a listener,
 * it also keeps its own reference, so unbind can detach that listener after the target's fields
 * are cleared. The four input fields all call the same no-argument onTextChanged, and the three
 * clear buttons share onClear. unbind must run once after binding: it nulls the fields, removes
 * the listeners, and throws if it is called a second time.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind, so a null value means the bindings
   * are already gone.
   */
  protected T target;

  /**
   * These references keep each view that received a listener, so unbind can still reach them after
   * the target's fields have been nulled.
   */
  private View phoneViewRef;
  /**
   * The watcher instance is kept because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher phoneTextWatcher;
  private View phoneClearViewRef;
  private View codeViewRef;
  private TextWatcher codeTextWatcher;
  private View codeClearViewRef;
  private View codeGetViewRef;
  private View passwordViewRef;
  private TextWatcher passwordTextWatcher;
  private View passwordClearViewRef;
  private View changePasswordViewRef;
  private View newPasswordViewRef;
  private TextWatcher newPasswordTextWatcher;
  private View newPasswordClearViewRef;
  private View tipsViewRef;
  private View choiceCountryViewRef;

  @UiThread
  public ChangePasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string ends up
    // in that error message.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV' and method 'onTextChanged'");
    // castView throws if the view found under the id is not an EditText.
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    phoneViewRef = view;
    // Only onTextChanged forwards to the target; the other two callbacks do nothing. All four
    // fields call the same no-argument method, so the target cannot tell which field changed and
    // has to re-read every field it cares about.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(android.text.Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", ImageView.class);
    phoneClearViewRef = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables it. A fast double tap therefore reaches the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the shared onClear can tell which of the three clear
        // buttons fired.
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'codeV' and method 'onTextChanged'");
    target.codeV = Utils.castView(view, R.id.code, "field 'codeV'", EditText.class);
    codeViewRef = view;
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(android.text.Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.code_clear, "field 'codeClearV' and method 'onClear'");
    target.codeClearV = Utils.castView(view, R.id.code_clear, "field 'codeClearV'", ImageView.class);
    codeClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // codeGet takes no arguments, so the clicked view is dropped here.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    codeGetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    passwordViewRef = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(android.text.Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
    target.passwordClearV = Utils.castView(view, R.id.password_clear, "field 'passwordClearV'", ImageView.class);
    passwordClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // These views get no listener, so they are bound in one step and no reference is kept for
    // unbind.
    target.changePasswordIcon = Utils.findRequiredViewAsType(source, R.id.change_password_icon, "field 'changePasswordIcon'", ImageView.class);
    target.changePasswordText = Utils.findRequiredViewAsType(source, R.id.change_password_text, "field 'changePasswordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePasswordV' and method 'onChangePassword'");
    target.changePasswordV = Utils.castView(view, R.id.change_password, "field 'changePasswordV'", RelativeLayout.class);
    changePasswordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password, "field 'newPassword' and method 'onTextChanged'");
    target.newPassword = Utils.castView(view, R.id.new_password, "field 'newPassword'", EditText.class);
    newPasswordViewRef = view;
    newPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(android.text.Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.new_password_clear, "field 'newPasswordClear' and method 'onClear'");
    target.newPasswordClear = Utils.castView(view, R.id.new_password_clear, "field 'newPasswordClear'", ImageView.class);
    newPasswordClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.passwordBox = Utils.findRequiredViewAsType(source, R.id.password_box, "field 'passwordBox'", LinearLayout.class);
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    // layoutV is bound as a plain View with no cast, so any view type works under this id.
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // The tips view gets both a long-click and a touch listener, and the target's boolean results
    // are returned to the framework unchanged. If tipsTouchEvent returns true, the view's own
    // touch handling is skipped, and that handling is where long presses are detected.
    view = Utils.findRequiredView(source, R.id.tips, "field 'tipsV', method 'tipsLongClick', and method 'tipsTouchEvent'");
    target.tipsV = Utils.castView(view, R.id.tips, "field 'tipsV'", TextView.class);
    tipsViewRef = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.tipsLongClick(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.tipsTouchEvent(p0, p1);
      }
    });
    // This view is bound only for clicks and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    choiceCountryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });

    // The color is resolved against the current theme, so a themed value for text_link is
    // honoured.
    Context context = source.getContext();
    target.textLink = Utils.getColor(context.getResources(),context.getTheme(),R.color.text_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind without a bind, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to views after unbind.
    target.phoneV = null;
    target.phoneClearV = null;
    target.codeV = null;
    target.codeClearV = null;
    target.codeGetV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.changePasswordIcon = null;
    target.changePasswordText = null;
    target.changePasswordV = null;
    target.newPassword = null;
    target.newPasswordClear = null;
    target.passwordBox = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;
    target.tipsV = null;

    ((TextView) phoneViewRef).removeTextChangedListener(phoneTextWatcher);
    // The watcher was removed on the line above before its reference is cleared; the cast to
    // TextView matches the way it was added.
    phoneTextWatcher = null;
    phoneViewRef = null;
    phoneClearViewRef.setOnClickListener(null);
    phoneClearViewRef = null;
    ((TextView) codeViewRef).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeViewRef = null;
    codeClearViewRef.setOnClickListener(null);
    codeClearViewRef = null;
    codeGetViewRef.setOnClickListener(null);
    codeGetViewRef = null;
    ((TextView) passwordViewRef).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordViewRef = null;
    passwordClearViewRef.setOnClickListener(null);
    passwordClearViewRef = null;
    changePasswordViewRef.setOnClickListener(null);
    changePasswordViewRef = null;
    ((TextView) newPasswordViewRef).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordViewRef = null;
    newPasswordClearViewRef.setOnClickListener(null);
    newPasswordClearViewRef = null;
    // Both listeners set on the tips view are removed before the reference is dropped.
    tipsViewRef.setOnLongClickListener(null);
    tipsViewRef.setOnTouchListener(null);
    tipsViewRef = null;
    choiceCountryViewRef.setOnClickListener(null);
    choiceCountryViewRef = null;

    // Clearing target last makes any later unbind call hit the check at the top.
    this.target = null;
  }
}
