/*
 * Runs the phone-verification step that comes before registering or binding an account. The path
 * depends on the type extra. onCreate sets the title, the picture-captcha row, the password tip
 * and the country picker from SiteConfig. codeGet requests an SMS code and starts a 60-second
 * countdown. A 1015 reply opens PicCaptchaWindow, and the pic_captcha_success listener registered
 * in onResume calls codeGet again. onLogin validates the code, then takes one of three routes: on
 * code 1005 it offers to log in with the phone's account; for type_bind_phone it finishes a QQ,
 * WeChat or account login with the phone bound; otherwise it forwards everything to
 * RegisterActivity.
 */
package net.duohuo.magappx.main.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.PicCaptchaWindow;

@SchemeName("registerPhone")
public class RegisterPhoneActivity extends MagBaseActivity {

    /**
     * Carries the pic_captcha_success event that makes codeGet run again. It is registered in
     * onResume and unregistered in onStop.
     */
    @Inject
    EventBus bus;

    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.phone_clear)
    @ClickAlpha
    ImageView phoneClearV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.code_clear)
    @ClickAlpha
    ImageView codeClearV;
    @BindView(R.id.code_get)
    @ClickAlpha
    TextView codeGetV;
    @BindView(R.id.login)
    @ClickAlpha
    RelativeLayout loginV;
    @BindView(R.id.choice_country)
    View choiceCoutryV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.register_text_line)
    LinearLayout registerTextLine;
    @BindView(R.id.bind_text_line)
    LinearLayout bindTextLine;
    @BindView(R.id.pcode)
    EditText pcodeV;

    /**
     * Wraps loginIcon. While a validation request is running, its loading state makes onLogin
     * return at once, so the form cannot be submitted twice.
     */
    LoadingIcon loadingIcon;
    /**
     * Blocks codeGet while the resend countdown runs. It is set only after a successful code
     * request. It is cleared when the request errors or when the countdown ends.
     */
    boolean isCodeGetting = false;

    @Extra
    String accessToken;
    @Extra
    String openid;
    @Extra
    String account;
    @Extra
    String password;


    @BindView(R.id.tips)
    TextView tipsV;
    @BindView(R.id.layout)
    View layoutV;
    /**
     * Selects the flow. "register" shows the register text and may require the picture code.
     * type_bind_phone binds through a login. Any other value is forwarded to RegisterActivity.
     */
    @Extra(def = "register")
    String type;

    /**
     * onLogin and onCreate compare type against these values. The qq and wx register types only
     * affect bindTextLine visibility; in onLogin they go down the same forward-to-RegisterActivity
     * path as "register".
     */
    public static final String type_register = "register";
    public static final String type_qq_register = "qq_register";
    public static final String type_wx_register = "wx_register";
    public static final String type_bind_phone = "type_bind_phone";

    @Extra(def = "loginAccount")
    String accountType;

    @Extra(def = "")
    String name;
    @Extra(def = "qqWx")
    String qqWx;
    @Extra(def = "")
    String heardUrl;

    @BindView(R.id.piccode)
    FrescoImageView piccodeV;

    @BindView(R.id.codelayoutline)
    View codelayoutlineV;
    @BindView(R.id.codelayout)
    View codelayooutV;

    /**
     * Parsed from SiteConfig.countryCode. Each entry is read for its "country" and "code" keys.
     * The list size decides whether the picker is shown and where codeGet takes the area code
     * from.
     */
    JSONArray country;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        loadingIcon = new LoadingIcon(loginIcon);
        // Only the exact type "register" gets the register title. Every other type, including the
        // QQ and WeChat register types, gets the bind-phone title.
        setTitle("register".equals(type) ? "注册" : "绑定手机号");
        if ("register".equals(type)) {
            SiteConfig config = Ioc.get(SiteConfig.class);
            // The flag only changes the captcha rows when it is non-empty. An empty flag leaves
            // them as the layout defines them. It is still stored so that refreshCode and onLogin
            // treat anything but "1" as off.
            if (!TextUtils.isEmpty(config.isShowRegistCode)) {
                codelayoutlineV.setVisibility("1".equals(config.isShowRegistCode) ? View.VISIBLE : View.GONE);
                codelayooutV.setVisibility("1".equals(config.isShowRegistCode) ? View.VISIBLE : View.GONE);
            }
            isShowRegistCode = config.isShowRegistCode;

        } else {
            // The tip is rendered as HTML, with newlines turned into <br/>. LinkMovementMethod
            // makes any links in it tappable.
            if (!TextUtils.isEmpty(Ioc.get(SiteConfig.class).global_pswd_tip)) {
                tipsV.setVisibility(View.VISIBLE);
                tipsV.setText(TextFaceUtil.fromHtmlToSpanned(Ioc.get(SiteConfig.class).global_pswd_tip.replace("\n", "<br/>")));
                tipsV.setMovementMethod(LinkMovementMethod.getInstance());
                TextFaceUtil.stripUnderlines(tipsV);
            }
        }

        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // A null list hides the picker and leaves both labels unset. A one-entry list also hides
        // the picker, but still fills the labels from that entry.
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
        // Called once by hand so the clear icons and the login-text alpha match the fields before
        // the user types anything.
        onTextChanged();
        registerTextLine.setVisibility("register".equals(type) ? View.VISIBLE : View.GONE);
        bindTextLine.setVisibility(type_qq_register.equals(type) || type_wx_register.equals(type) ? View.VISIBLE : View.GONE);

        // Runs in onCreate, before onResume registers this screen's pic_captcha_success listener.
        bus.clearEvents("pic_captcha_success");
    }

    String isShowRegistCode;

    @OnClick(R.id.piccode)
    public void refreshCode() {
        // Anything but "1" skips loading. This covers a null value, which is what non-register
        // types leave here.
        if (!"1".equals(isShowRegistCode))
            return;
        // Appending the current time gives each request a distinct URL, so every refresh asks for
        // a new image.
        FrescoResizeUtil.loadPic(piccodeV, "https://portal.example/captcha.html" + "?time=" + System.currentTimeMillis());
    }

    /**
     * The request code passed to startActivityForResult. onActivityResult matches on it to
     * recognise the picker's reply.
     */
    private static final int country_choice = 0x4;

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        this.startActivityForResult(intent, country_choice);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the picker updates the labels. regionV then holds the area
        // code that codeGet sends when the list has more than one entry.
        if (resultCode == RESULT_OK) {
            if (requestCode == country_choice) {
                String country = data.getStringExtra("country");
                String region = data.getStringExtra("region");
                countryV.setText(country);
                regionV.setText(region);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by the class's simple name and removed under the same key in
        // onStop. It is attached only while the screen is between onResume and onStop.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
        // A new captcha image is loaded on every resume, including after returning from the
        // country picker.
        refreshCode();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }

    @OnClick(R.id.login)
    public void onLogin(View v) {
        if (loadingIcon.isLoading()) {
            return;
        }
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        final String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // With the site flag "1", registration also requires the picture code. The toast text is
        // the same as for the SMS code.
        if ("register".equals(type)) {
            if ("1".equals(isShowRegistCode) && TextUtils.isEmpty(pcodeV.getText().toString())) {
                showToast("请输入验证码");
                return;
            }
        }
        loadingIcon.loading();
        Net request = Net.url("https://portal.example/mag/user/v1/user/registerPhoneCodeValidate");
        request.param("phone", phone);
        request.param("code", code);
        // security_code is added only under the same two conditions that made it required above.
        if ("register".equals(type)) {
            if ("1".equals(isShowRegistCode)) {
                request.param("security_code", pcodeV.getText().toString());
            }
        }
        request.loading(loadingIcon);
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Per the dialog text, code 1005 means the phone already belongs to another
                // account. Confirming logs in by phone with the same code and accountType, then
                // closes the screen and fires loginSuccess.
                if ("1005".equals(result.code())) {
                    Ioc.get(IDialog.class).showDialog(getActivity(), "提示",
                            "该手机号已绑定其他账号,"
                                    + "是否用手机号对应的账号登录",
                            new DialogCallBack() {

                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        new UserApi(getActivity()).loginByPhone(phone, code, accountType, new UserApi.LoginCallBack() {

                                            @Override
                                            public void onLogin() {
                                                finish();
                                                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    if (result.success()) {
                        if (type_bind_phone.equals(type)) {
                            // "qq" and "wx" send openid and accessToken to the matching social
                            // login. Any other value, including the default "qqWx", logs in with
                            // account and password and binds the phone.
                            if (qqWx.equals("qq")) {
                                new UserApi(getActivity()).qqLogin(openid, accessToken, phone, code, accountType, "", "", new UserApi.LoginCallBack() {

                                    @Override
                                    public void onLogin() {
                                        finish();
                                        Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                    }
                                });
                            } else if (qqWx.equals("wx")) {
                                new UserApi(getActivity()).wxLogin(openid, accessToken, phone, code, accountType, "", "", new UserApi.LoginCallBack() {

                                    @Override
                                    public void onLogin() {
                                        finish();
                                        Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                    }
                                });
                            } else {
                                new UserApi(getActivity()).loginAndBindPhone(account, password, phone, code, accountType, new UserApi.LoginCallBack() {

                                    @Override
                                    public void onLogin() {

                                        finish();
                                        Ioc.get(EventBus.class).fireEvent("loginSuccess");
                                    }
                                });
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), RegisterActivity.class);
                            // All incoming extras are copied first. The puts that follow replace
                            // any keys they share. security_code is sent even when the captcha row
                            // is hidden, in which case it is whatever pcodeV holds.
                            intent.putExtras(getIntent().getExtras());
                            intent.putExtra("phone", phone);
                            intent.putExtra("code", code);
                            intent.putExtra("type", type);
                            intent.putExtra("security_code", pcodeV.getText().toString());
                            intent.putExtra("openid", openid);
                            intent.putExtra("accessToken", accessToken);
                            intent.putExtra("accountType", accountType);
                            intent.putExtra("name", name);
                            intent.putExtra("heardUrl", heardUrl);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Any other failure loads a new picture captcha when the flag is on, so
                        // the next attempt uses a fresh image.
                        refreshCode();
                    }

                }
            }
        });

    }

    @OnClick(R.id.code_get)
    public void codeGet() {

        String c = "";
        // Example: with three entries, c is the region label chosen in the picker. With one entry,
        // c is that entry's code. With no list or an empty list, c stays "" and is sent as is.
        if (country != null) {
            if (country.size() > 1) {
                c = regionV.getText().toString();
                if (TextUtils.isEmpty(c)) {
                    showToast("请输入区号");
                    return;
                }
            } else if (country.size() == 1) {
                c = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(c)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        // This check comes after the input checks, so the user still gets the toasts while the
        // countdown runs.
        if (isCodeGetting) {
            return;
        }
        Net request = Net.url("https://portal.example/mag/user/v1/user/registerPhoneCode");
        request.param("country_code", c);
        request.param("phone", phoneV.getText().toString());
        request.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The countdown starts before the flag is set. The button then switches to
                    // light_round until the countdown's final update restores btn_round_link_n.
                    codeTime();

                    codeV.requestFocus();
                    isCodeGetting = true;
                    codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                } else if ("1015".equals(result.code())) {
                    new PicCaptchaWindow(getActivity()).show();
                }
            }
        });

    }


    /**
     * Runs the resend countdown on a ThreadWorker background task. Each value is passed to doInUI
     * with transfer code 1.
     */
    public void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                // i = 0 sends 60 and i = 59 sends 1, one second apart. An interrupted sleep is
                // swallowed, so the loop keeps counting.
                for (int i = 0; i < 60; i++) {
                    this.transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object t, Integer transfer) {
                super.doInUI(t, transfer);
                // Code 1 is a tick that shows the seconds left. Any other code resets the button
                // text and background and clears isCodeGetting.
                if (transfer == 1) {
                    codeGetV.setText(((Integer) t) + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                    codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                }
            }
        });
    }

    /**
     * Also runs when either field changes. The login text is dimmed to 0.6 unless both fields are
     * filled. This does not disable the button; onLogin still checks both fields itself.
     */
    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString()) ? 0.6f : 1.0f);
    }

    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View v) {
        // The clear icon's parent must hold the EditText as its second child (index 1), or the
        // cast fails.
        ViewGroup l = (ViewGroup) v.getParent();
        ((EditText) l.getChildAt(1)).setText("");
    }

    @OnClick({R.id.to_apply, R.id.phone_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_apply:
                UrlScheme.toUrl(getActivity(), "https://portal.example/mag/user/v1/user/userAgreement");
                break;
            case R.id.phone_login:
                // Passes on only qqWx, openid and accessToken, so LoginAndBindActivity can finish
                // the social binding through an existing account.
                Intent intent = new Intent(getActivity(), LoginAndBindActivity.class);
                intent.putExtra("qqWx", qqWx);
                intent.putExtra("openid", openid);
                intent.putExtra("accessToken", accessToken);
                startActivity(intent);
                break;
        }
    }

}
