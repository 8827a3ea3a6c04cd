/*
 * Drives a screen where the user enters a phone number, requests an SMS code and logs in with it.
 * An optional country/region picker appears only when the site config lists more than one country
 * code. codeGet posts the code request and starts a 60-second countdown on success. If the server
 * asks for an image captcha, it opens PicCaptchaWindow; a pic_captcha_success bus event, listened
 * for between onResume and onStop, then calls codeGet again. onLogin hands phone and code to
 * UserApi and closes the screen on success.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.PicCaptchaWindow;

@SchemeName("phoneBind")
public class PhoneBindActivity  extends MagBaseActivity {
    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phone_clear)@ClickAlpha
    ImageView phoneClearV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.code_clear)@ClickAlpha
    ImageView codeClearV;
    @BindView(R.id.code_get)@ClickAlpha
    TextView codeGetV;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.login)@ClickAlpha
    RelativeLayout loginV;
    /**
     * Guards codeGet against repeat requests; codeGet's result handler and the countdown's final
     * UI report are what change it.
     */
    boolean isCodeGetting = false;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.layout)
    View layoutV;
    @Inject
    EventBus bus;

    @Extra
    String key;
    @Extra String value;
    @Extra String type;

    public static final String type_qq = "qq";
    public static final String type_wx = "wx";
    public static final String type_account = "account";
    LoadingIcon loadingIcon;

    JSONArray country;
    /**
     * Request code passed to startActivityForResult; onActivityResult only acts on results that
     * carry this code.
     */
    private static final  int country_choice = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_bind_activity);
        setTitle("绑定手机号");
        loadingIcon = new LoadingIcon(loginIcon);
        // Run once by hand so the clear icons and login opacity match the fields before the user
        // types.
        onTextChanged();

        // The config string is parsed as a JSON array of objects with country and code keys; a
        // null string or unparsable text leaves country null.
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        // A one-entry list still fills the labels; an empty array leaves them as they are.
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }

        // Drops any captcha success left over from earlier, so the listener added in onResume does
        // not fire a code request at once.
        bus.clearEvents("pic_captcha_success");
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == country_choice) {
            String country = data.getStringExtra("country");
            String region = data.getStringExtra("region");
            countryV.setText(country);
            regionV.setText(region);
        }
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        // A pending login blocks further taps until one of the callbacks stops the icon.
        if (loadingIcon.isLoading()) {
            return;
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        loadingIcon.loading();
        // The third argument is passed as an empty string; the callback handles both outcomes on
        // the icon, and only success closes the screen.
        new UserApi(getActivity()).loginByPhone(phone, code, "", new UserApi.LoginCallBack(){
            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }
            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                finish();
            }
        });
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        // Blocks further requests while the 60-second countdown runs; the flag is set back to
        // false on a network error or when the countdown ends.
        if (isCodeGetting) { return;}
        // How the region is chosen: with several entries, the user's label is used and must not be
        // empty. With exactly one entry, that entry's code is used even though the picker is
        // hidden. A null or empty list sends an empty country_code.
        String region = "";
        if (country != null) {
            if (country.size() > 1) {
                region = regionV.getText().toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请输入区号");
                    return;
                }
            }else if (country.size() == 1) {
                region = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请检查后台配置");
                    return;
                }

            }
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        Net net = Net.url("https://app.community.example/mag/user/v1/user/phoneLoginCode");
        net.param("country_code", region);
        net.param("phone", phoneV.getText().toString());
        net.post(new Task<Result>(){

            @Override
            public void onError() {
                super.onError();
                // Only a network error clears the flag here; a non-success result leaves it as it
                // was.
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    codeTime();
                    // The flag turns true only after the server accepts the request, once codeTime
                    // has been queued.
                    isCodeGetting = true;
                } else if ("1015".equals(result.code())) {
                    new PicCaptchaWindow(getActivity()).show();
                }
            }
        });
    }

    /**
     * Counts down on a worker thread and reports each second to the UI with progress 1, showing 60
     * down to 1; ThreadWorker then reports progress 0, which restores the label and clears
     * isCodeGetting.
     */
    public void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                for (int i = 0; i < 60; i ++) {
                    Integer time = 60 - i;
                    transfer(time, 1);
                    try {
                        // An interruption is ignored, so the loop still runs all 60 steps before
                        // the final report.
                        Thread.sleep(1000);
                    }catch (Exception e) {}
                }
            }

            @Override
            public void doInUI(Object time, Integer progress) {
                super.doInUI(time, progress);
                // Progress 1 marks a countdown tick; any other progress restores the idle label
                // and re-enables requests.
                if (progress == 1) {
                    codeGetV.setText(time + "s后重新获取");
                }else {
                    codeGetV.setText("获取验证码");
                    isCodeGetting = false;
                }
            }
        });
    }

    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.VISIBLE : View.GONE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.VISIBLE : View.GONE);
        // The login label is fully opaque only when both fields hold text, and 0.6 otherwise; this
        // only changes its look, as onLogin does its own checks.
        ViewHelper.setAlpha(loginText, !TextUtils.isEmpty(phoneV.getText().toString()) && !TextUtils.isEmpty(codeV.getText().toString()) ? 1f : 0.6f);
    }

    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View view) {
        // Assumes the layout puts the matching EditText as the second child (index 1) of the clear
        // button's parent.
        EditText editText = (EditText)((ViewGroup)view.getParent()).getChildAt(1);
        editText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by the class's simple name, which onStop passes again to remove
        // it; registering in each onResume pairs with that removal.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }
}
