/*
 * Binds the login-and-bind screen's views and handlers into a LoginAndBindActivity, using the
 * ButterKnife library's generated-binding pattern. The constructor looks up each view by id in the
 * given root. It stores the view on the target, attaches text watchers or debounced click
 * listeners that call back into the target, and keeps a private copy of every view that received a
 * listener. unbind() uses those private copies to detach every listener and clears the target's
 * fields. The binding is single-use: after unbind() the target reference is null and a second call
 * throws.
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

/**
 * The type parameter lets a subclass of LoginAndBindActivity reuse this binding. The target's
 * bound fields must therefore be at least package-visible.
 */
public class LoginAndBindActivity_ViewBinding<T extends LoginAndBindActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value is how unbind() detects that it
   * already ran.
   */
  protected T target;

  /**
   * These references exist only so unbind() can detach listeners. They are kept separately from
   * the target's fields because unbind() nulls those fields before it removes the listeners.
   */
  private View nameViewRef;
  private TextWatcher nameWatcher;
  private View nameClearViewRef;
  private View passwordViewRef;
  private TextWatcher passwordWatcher;
  private View passwordClearViewRef;
  private View showOrHideViewRef;
  private View phoneViewRef;
  private TextWatcher phoneWatcher;
  private View phoneClearViewRef;
  private View codeViewRef;
  private TextWatcher codeWatcher;
  private View codeClearViewRef;
  private View loginViewRef;
  private View codeGetViewRef;
  private View chooseCountryViewRef;
  private View loginBindViewRef;

  /**
   * Must run on the UI thread, after the activity's layout has been set, because every lookup here
   * is required. A missing id or a wrong view type makes the library throw, and the quoted
   * description in each call names the field and method in that error.
   */
  @UiThread
  public LoginAndBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All four edit fields (name, password, phone, code) call the same no-argument
    // onTextChanged(). The activity is therefore told that something changed, but not which field
    // or what text, and it has to re-read the fields itself.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    nameViewRef = view;
    // Only onTextChanged is forwarded. The before and after callbacks are left empty, so the
    // activity hears about each edit once.
    nameWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(nameWatcher);
    // The four clear buttons share onClear(View), and the clicked view is passed through so the
    // activity can tell which field to clear. This one and the password one are stored as plain
    // Views, while the phone and code buttons are cast to ImageView.
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    nameClearViewRef = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so one physical tap triggers at most
    // one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    passwordViewRef = view;
    passwordWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
    target.passwordClearV = view;
    passwordClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The show/hide toggle is stored as a TextView, and its click handler receives the view, so
    // the activity can change the toggle's own text.
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", TextView.class);
    showOrHideViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV' and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    phoneViewRef = view;
    phoneWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", ImageView.class);
    phoneClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'codeV' and method 'onTextChanged'");
    target.codeV = Utils.castView(view, R.id.code, "field 'codeV'", EditText.class);
    codeViewRef = view;
    codeWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(codeWatcher);
    view = Utils.findRequiredView(source, R.id.code_clear, "field 'codeClearV' and method 'onClear'");
    target.codeClearV = Utils.castView(view, R.id.code_clear, "field 'codeClearV'", ImageView.class);
    codeClearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The login button is stored as a plain View because it is only clicked and shown or hidden.
    // Its icon and text are looked up separately just below.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    target.loginV = view;
    loginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    // Views bound only as fields get no listener. They therefore need no private reference and are
    // simply nulled in unbind().
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    // codeGet() takes no argument, unlike the other click handlers, so the view is not forwarded.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    codeGetViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    // The country chooser and the login-bind button are bound only for clicks. The activity holds
    // no field for them, so the private references are the only handle unbind() has to detach
    // them.
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    chooseCountryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bind, "method 'onLoginBind'");
    loginBindViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first so the activity no longer holds views after unbinding. The
    // listener removal below relies on the private references, so this order is safe.
    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.passwordShowOrHide = null;
    target.phoneV = null;
    target.phoneClearV = null;
    target.codeV = null;
    target.codeClearV = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.codeGetV = null;
    target.layoutV = null;
    target.countryV = null;
    target.regionV = null;

    ((TextView) nameViewRef).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameViewRef = null;
    // Passing null removes the debounced listener, so the view no longer refers back to the
    // activity through it.
    nameClearViewRef.setOnClickListener(null);
    nameClearViewRef = null;
    ((TextView) passwordViewRef).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordViewRef = null;
    passwordClearViewRef.setOnClickListener(null);
    passwordClearViewRef = null;
    showOrHideViewRef.setOnClickListener(null);
    showOrHideViewRef = null;
    ((TextView) phoneViewRef).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneViewRef = null;
    phoneClearViewRef.setOnClickListener(null);
    phoneClearViewRef = null;
    ((TextView) codeViewRef).removeTextChangedListener(codeWatcher);
    codeWatcher = null;
    codeViewRef = null;
    codeClearViewRef.setOnClickListener(null);
    codeClearViewRef = null;
    loginViewRef.setOnClickListener(null);
    loginViewRef = null;
    codeGetViewRef.setOnClickListener(null);
    codeGetViewRef = null;
    chooseCountryViewRef.setOnClickListener(null);
    chooseCountryViewRef = null;
    loginBindViewRef.setOnClickListener(null);
    loginBindViewRef = null;

    // Cleared last. This is the flag that makes a repeated unbind() fail at the check above.
    this.target = null;
  }
}
