/*
 * Screen that logs in a further account with a username and password and returns RESULT_OK once
 * the server accepts it. The ButterKnife binding class wires the views and handlers, and
 * preference and bus are filled by @Inject. onLogin checks both inputs, uses loadingIcon to block
 * a second submit and posts the pair to API.User.addChildrenAccount. onTextChanged keeps the clear
 * buttons and the login label in step with the inputs.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("addAccountLogin")
public class AddAccountLoginActivity extends MagBaseActivity {

    @Inject
    UserPreference preference;

    @Inject
    EventBus bus;

    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;
    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_clear)
    @ClickAlpha
    View passwordClearV;
    @BindView(R.id.login_text)
    TextView loginText;

    LoadingIcon loadingIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_account_login);
        setSwipeBackEnable(false);
        setTitle("登录");
        getNavigator().setNaviBackTitle("取消");

        // Must be created before any tap on login, because onLogin reads loadingIcon at once.
        loadingIcon = new LoadingIcon(loginIcon);
        // The text watchers fire only on changes, so this call sets the initial visibility and
        // alpha for the starting text.
        onTextChanged();
        nameV.setSelection(nameV.length());

        bus.clearEvents("loginSuccess");

    }

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        TextView tv = (TextView) view;
        // The label text itself holds the state: showing "显示" means the password is hidden, so a
        // tap reveals it and switches the label.
        if ("显示".equals(tv.getText())) {
            tv.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            tv.setText("显示");

            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end after the transformation method changes.
        passwordV.setSelection(passwordV.length());
    }


    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View view) {
        // Relies on the layout putting the EditText at child index 1 of the clear button's parent;
        // a different order gives a ClassCastException or the wrong field.
        ViewGroup parent = (ViewGroup) view.getParent();
        EditText editText = (EditText) (parent.getChildAt(1));
        editText.setText("");
    }


    @OnClick(R.id.login)
    public void onLogin(View v) {

        // Taps that arrive while a request is in flight are ignored, so the account is not posted
        // twice.
        if (loadingIcon.isLoading()) {
            return;
        }

        //用户名
        String name = nameV.getText().toString();
        // Only empty input is rejected; a name made only of spaces passes this check.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        //密码
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Both callbacks stop the loading state, so a later tap can retry after success, failure
        // or a network error.
        loadingIcon.loading();

        Net n = Net.url(API.User.addChildrenAccount);
        n.param("account", name);
        n.param("password", password);
        n.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingIcon.stopLoading();
                // On an unsuccessful result the screen stays open with the entered values kept.
                if (result.success()) {
                    setResult(RESULT_OK);
                    finish();
                }

            }

            @Override
            public void onError() {
                loadingIcon.stopLoading();
            }
        });

    }


    @OnTextChanged({R.id.name, R.id.password})
    public void onTextChanged() {
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        // The label is fully opaque only when both fields are non-empty and drops to 0.6
        // otherwise. This is visual only, since onLogin still runs its own checks.
        ViewHelper.setAlpha(loginText, (!TextUtils.isEmpty(nameV.getText().toString()) && !TextUtils.isEmpty(passwordV.getText().toString())) ? 1 : 0.6F);
    }

    @OnClick(R.id.forget)
    public void toForget(View view) {
        // Opens the change-password flow marked as coming from "forget".
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }


}
