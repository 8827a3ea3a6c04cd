/*
 * Runs the payment phone-verification screen. It shows the stored phone number and a country code
 * taken from the site config JSON. A tap on code_get posts the phone and country code to request a
 * verification code. On success it starts a 60-second countdown on a worker thread, and the
 * countdown rewrites the button text on the UI thread. A tap on to_pay posts the typed code. On
 * success it fires a "payVerify" event carrying that code and closes the screen. The isCodeGetting
 * flag, shared between the click handler, the network callbacks and the countdown, blocks new
 * requests while a countdown is running.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.CountryChoiceActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("payVerify")
public class PayVerifyActivity extends MagBaseActivity {
    @Inject
    UserPreference preference;
    @Inject
    EventBus bus;
    /**
     * True from a successful code request until the countdown's final UI callback. While it is
     * true, codeGet returns at once. It also chooses the code_get text colour: grey_light while
     * true, text_link while false.
     */
    boolean isCodeGetting = false;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.text_link)
    int text_link;

    @BindView(R.id.country_layout)
    View countryLayoutV ;
    @BindView(R.id.country)
    TextView countryV;
            @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.phone)
    TextView phoneV;
    @BindView(R.id.code)
    TextView codeV;
    @BindView(R.id.code_get)
    @ClickAlpha
    TextView codeGetV;

    /**
     * Country entries parsed from SiteConfig.countryCode, each read through its "country" and
     * "code" keys. It is null when parsing yields nothing, and then codeGet sends an empty country
     * code.
     */
    private JSONArray country;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_verify);
        getNavigator().setBackgroundColor(grey_bg);
        getNavigator().hideLineV();
        getNavigator().setIconNaviBackVisible(View.INVISIBLE);
        getNavigator().setNaviBackTitle("关闭");
        setTitle("支付验证");
        phoneV.setText(preference.phone);
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if (country == null || country.size() <= 1) {  // 只有一个选项或解析失败时不显示
            countryLayoutV.setVisibility(View.GONE);
        } else {
            // 加载区域码
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
        // Runs in onCreate, before onResume registers the listener for this same event name.
        bus.clearEvents("pic_captcha_success");

    }

    @OnClick(R.id.choice_country)
    public void choiceCountry(){
        Intent intent = new Intent(this, CountryChoiceActivity.class);
        startActivityForResult(intent, IntentUtils.code_choice_country);
    }

    @OnClick(R.id.code_get)
    public void codeGet(){
        if(isCodeGetting) {
            return;
        }
        // How the code is chosen: with no parsed list it stays empty. With 2+ entries it is the
        // region text, which may be the user's choice. With exactly one entry it comes straight
        // from the config, because the country row is hidden.
        String code = "";
        if (country != null) {
            if (country.size() > 1) {
                code = regionV.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入区号");
                    return;
                }
            } else if (country.size() == 1) {
                code = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请检查后台配置");  // 不执行发送验证码操作
                    return;
                }
            }
        }

        // The request uses the phone stored in UserPreference, not the text shown in phoneV.
        String phone = preference.phone;
        if (TextUtils.isEmpty(phone)) {
            showToast("请去绑定手机号");  // 不执行发送验证码操作
            return;
        }

        Net net = Net.url("https://app.example/core/pay/pay/getPhoneCode");
        net.param("country_code", code);
        net.param("phone", phone);
        net.post(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                // Clears the flag on a network error so the button can be tapped again.
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                // A result that is not a success changes nothing, so the button stays tappable.
                if(result.success()){
                    codeTime();
                    isCodeGetting = true;
                    codeGetV.setTextColor(isCodeGetting ? grey_light : text_link);
                    codeV.requestFocus();
                }
            }
        });
    }
    /**
     * Counts down on a ThreadWorker task: 60 passes, each sending the remaining seconds to doInUI
     * with type 1 and then sleeping one second. The label therefore goes 60, 59, … 1 over about a
     * minute.
     */
    public void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                for (int i = 0; i < 60; i++) {
                    // Remaining seconds: i = 0 sends 60, and i = 59 sends 1.
                    transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void doInUI(Object result, Integer type) {
                super.doInUI(result, type);
                if (type == 1) {
                    codeGetV.setText(result + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                    codeGetV.setTextColor(isCodeGetting ? grey_light : text_link);
                }
            }
        });
    }

    @OnClick(R.id.to_pay)
    public void payClick(){
        // Final so the callback can pass the same code in the fired event.
        final String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        Net net = Net.url("https://app.example/core/pay/pay/validatePhoneCode");
        net.param("phone_code", code);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only a successful validation fires "payVerify" and finishes. On failure the
                // screen stays open with the code still entered.
                if(result.success()){
                    EventBus eventBus = Ioc.get(EventBus.class);
                    eventBus.fireEvent("payVerify", code);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country-choice request is handled here, and only when it returns RESULT_OK. The
        // extras then replace both the country and region labels.
        if (resultCode == RESULT_OK && requestCode == IntentUtils.code_choice_country) {
            String country = data.getStringExtra("country");
            String region = data.getStringExtra("region");
            countryV.setText(country);
            regionV.setText(region);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyed by the class's simple name so onStop can remove this exact listener. Each
        // "pic_captcha_success" event calls codeGet again, which is still blocked while a
        // countdown runs.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                codeGet();
                return super.doInUI(e);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the onResume registration. Events arriving while the screen is stopped do not
        // trigger codeGet.
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }
}
