/*
 * Binds the login screen's views to fields on a LoginActivity, routes their text and click events
 * to its methods, and undoes all of it on unbind. The constructor looks up each view by id in the
 * source view and casts it where the field type is narrower. It stores each view on the target
 * and, for every view that gets a listener, also keeps a private reference. unbind first nulls the
 * target's fields, then detaches the listeners through those private references, and finally drops
 * the target so that a second call fails.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Each ...Ref field holds a view that received a listener, and the two TextWatcher fields hold
   * the exact watcher instances. They are kept apart from the target's fields because unbind nulls
   * those before it detaches the listeners.
   */
  private View nameViewRef;
  private TextWatcher nameTextWatcher;
  private View nameClearRef;
  private View passwordViewRef;
  private TextWatcher passwordTextWatcher;
  private View passwordClearRef;
  private View showOrHideRef;
  private View loginRef;
  private View qqLoginRef;
  private View wxLoginRef;
  private View phoneLoginRef;
  private View forgetRef;
  private View piccodeRef;
  private View fastLoginRef;
  private View qqConnectLoginRef;

  /**
   * Must run on the UI thread. Utils.findRequiredView throws if any of these ids is missing from
   * source, so the layout must contain every one of them.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error message
    // when the view is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV' and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    nameViewRef = view;
    // Only onTextChanged forwards anything. Every edit calls target.onTextChanged() with no
    // arguments, so the target must re-read its fields itself.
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
    // Both clear buttons call the same target.onClear and pass the clicked view, so the target has
    // to work out which field to empty from that view.
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = view;
    nameClearRef = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap reaches the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The password field gets its own watcher instance, but that watcher forwards to the same
    // target.onTextChanged() as the name field does.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    passwordViewRef = view;
    passwordTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClearV' and method 'onClear'");
    target.passwordClearV = view;
    passwordClearRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", TextView.class);
    showOrHideRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPasswordShowOrHide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    target.loginV = view;
    loginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    // These views get no listener, so findRequiredViewAsType looks up and casts each one in a
    // single step and no private reference is kept.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLoginV' and method 'onQQLogin'");
    target.qqLoginV = view;
    qqLoginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLoginV' and method 'onWxLogin'");
    target.wxLoginV = view;
    wxLoginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxLogin(p0);
      }
    });
    // This handler takes no view argument, so the clicked view p0 is dropped; the same holds for
    // refreshCode and fastLogin below.
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLoginV' and method 'toPhoneLogin'");
    target.phoneLoginV = view;
    phoneLoginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forgetV' and method 'toForget'");
    target.forgetV = view;
    forgetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForget(p0);
      }
    });
    target.codeV = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.piccode, "field 'piccodeV' and method 'refreshCode'");
    target.piccodeV = Utils.castView(view, R.id.piccode, "field 'piccodeV'", FrescoImageView.class);
    piccodeRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCode();
      }
    });
    target.codelayoutlineV = Utils.findRequiredView(source, R.id.codelayoutline, "field 'codelayoutlineV'");
    target.codelayooutV = Utils.findRequiredView(source, R.id.codelayout, "field 'codelayooutV'");
    view = Utils.findRequiredView(source, R.id.fast_login, "field 'fastLogin' and method 'fastLogin'");
    target.fastLogin = Utils.castView(view, R.id.fast_login, "field 'fastLogin'", LinearLayout.class);
    fastLoginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fastLogin();
      }
    });
    target.fastTipsV = Utils.findRequiredViewAsType(source, R.id.fast_tips, "field 'fastTipsV'", TextView.class);
    // The target has no field for this view. It is looked up only to attach the click handler, so
    // its only reference is qqConnectLoginRef.
    view = Utils.findRequiredView(source, R.id.qq_connect_login, "method 'qqConnectLogin'");
    qqConnectLoginRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqConnectLogin(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before it can reach the references that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled first; the listeners are detached afterwards through the private
    // references, which still point at the views.
    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordClearV = null;
    target.passwordShowOrHide = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.qqLoginV = null;
    target.wxLoginV = null;
    target.phoneLoginV = null;
    target.forgetV = null;
    target.codeV = null;
    target.piccodeV = null;
    target.codelayoutlineV = null;
    target.codelayooutV = null;
    target.fastLogin = null;
    target.fastTipsV = null;

    ((TextView) nameViewRef).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameViewRef = null;
    nameClearRef.setOnClickListener(null);
    nameClearRef = null;
    ((TextView) passwordViewRef).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordViewRef = null;
    passwordClearRef.setOnClickListener(null);
    passwordClearRef = null;
    showOrHideRef.setOnClickListener(null);
    showOrHideRef = null;
    loginRef.setOnClickListener(null);
    loginRef = null;
    qqLoginRef.setOnClickListener(null);
    qqLoginRef = null;
    wxLoginRef.setOnClickListener(null);
    wxLoginRef = null;
    phoneLoginRef.setOnClickListener(null);
    phoneLoginRef = null;
    forgetRef.setOnClickListener(null);
    forgetRef = null;
    piccodeRef.setOnClickListener(null);
    piccodeRef = null;
    fastLoginRef.setOnClickListener(null);
    fastLoginRef = null;
    qqConnectLoginRef.setOnClickListener(null);
    qqConnectLoginRef = null;

    // Clearing target last makes any later unbind call fail the check at the top.
    this.target = null;
  }
}
