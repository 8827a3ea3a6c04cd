/*
 * Connects AddAccountLoginActivity's annotated fields and handlers to the views in its layout and
 * undoes this in unbind. The constructor looks up each view by id; a missing view or a wrong type
 * throws at once, with the given description in the message. The name and password fields get text
 * watchers that call onTextChanged on every edit. The clear, show/hide, login and forget views get
 * debounced click listeners that call the matching activity methods. Views that carry listeners
 * are kept in private fields so unbind can detach them.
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

public class AddAccountLoginActivity_ViewBinding<T extends AddAccountLoginActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    protected T target;

    /**
     * Held only so unbind can remove this watcher and listeners from the same views.
     */
    private View nameView;
    private TextWatcher nameTextWatcher;
    private View passwordView;
    private TextWatcher passwordTextWatcher;
    private View passwordClearView;
    private View nameClearView;


    /**
     * These three views have click handlers but no activity field, so this is the only reference
     * kept to them.
     */
    private View passwordShowOrHideView;
    private View loginView;
    private View forgetView;

    @UiThread
    public AddAccountLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an ImageView.
        target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
        // The description string only feeds the error message when the view is missing.
        View nameV = Utils.findRequiredView(source, R.id.name, "field " +
                "'nameV' and method 'onTextChanged'");
        target.nameV = Utils.castView(nameV, R.id.name, "field 'nameV'", EditText.class);
        nameView = nameV;
        // Only onTextChanged is forwarded; the other two callbacks do nothing, so the activity
        // reacts on every edit.
        nameTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) nameV).addTextChangedListener(nameTextWatcher);


        View nameClearV = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
        target.nameClearV = nameClearV;
        nameClearView = nameClearV;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, which stops double taps on the same view.
        nameClearV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClear(view);
            }
        });

        // Bound the same way as the name field: cast to EditText, and its watcher forwards to the
        // same onTextChanged.
        View passwordV = Utils.findRequiredView(source, R.id.password, "field 'passwordV' and method 'onTextChanged'");
        target.passwordV = Utils.castView(passwordV, R.id.password, "field 'passwordV'", EditText.class);
        passwordView = passwordV;
        passwordTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) passwordV).addTextChangedListener(passwordTextWatcher);


        View passwordClearV = Utils.findRequiredView(source, R.id.password_clear, "field " +
                "'passwordClearV' and method 'onClear'");
        target.passwordClearV = passwordClearV;
        passwordClearView = passwordClearV;
        passwordClearV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClear(view);
            }
        });


        // Used only as a field, so no listener is set and no view reference is kept for unbind.
        target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field " +
                "'loginText'", TextView.class);


        // Bound only to a method; the activity gets the view as the click argument and reads its
        // label from it.
        View passwordShowOrHide = Utils.findRequiredView(source, R.id.password_show_or_hide, "method 'setPasswordShowOrHide'");
        passwordShowOrHideView = passwordShowOrHide;
        passwordShowOrHide.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setPasswordShowOrHide(view);
            }
        });


        //登录
        View login = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
        // Debouncing here works alongside the loading check in onLogin, which guards the request
        // itself.
        loginView = login;
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLogin(view);
            }
        });
        //忘记密码
        View forget = Utils.findRequiredView(source, R.id.forget, "method 'toForget'");
        forgetView = forget;
        forget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toForget(view);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields drops its references to the views.
        target.loginIcon = null;
        target.nameV = null;
        target.nameClearV = null;
        target.passwordV = null;
        target.passwordClearV = null;
        target.loginText = null;

        ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
        // Each watcher is removed before its reference is dropped; otherwise the EditText would
        // keep calling into the activity.
        nameTextWatcher = null;
        nameView = null;

        // The same detach-then-drop order applies to every click listener.
        nameClearView.setOnClickListener(null);
        nameClearView = null;

        ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
        passwordTextWatcher = null;
        passwordView = null;

        passwordClearView.setOnClickListener(null);
        passwordClearView = null;

        passwordShowOrHideView.setOnClickListener(null);
        passwordShowOrHideView = null;

        loginView.setOnClickListener(null);
        loginView = null;


        forgetView.setOnClickListener(null);
        forgetView = null;

        // Marks this binding as released, so a later unbind call fails the check above.
        this.target = null;
    }
}
