/*
 * Binds a new phone number to the user's account, or changes the current one, by sending the
 * number and an SMS code to the server. The optional code extra switches the screen into bind
 * mode, which changes the title and button text. Country options come from the site configuration;
 * the first entry is the default and the country picker can replace it. Asking for a code starts a
 * 60-second countdown that blocks further requests, and a server reply of 1015 opens a picture
 * captcha. The captcha's success event, listened for between onResume and onStop, repeats the code
 * request.
 */
package net.duohuo.magappx.main.user;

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
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.view.PicCaptchaWindow;
import net.duohuo.magappx.main.login.CountryChoiceActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("phoneToBind")
public class ChangePhoneActivity extends MagBaseActivity{
    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phone_clear)
    ImageView phoneClearV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.code_clear)
    ImageView codeClearV;
    @BindView(R.id.code_get)
    TextView codeGetV;
    @BindView(R.id.change_phone_icon)
    ImageView changePhoneIcon;
    @BindView(R.id.change_phone_text)
    TextView changePhoneText;
    @BindView(R.id.change_phone)
    RelativeLayout changePhone;

    /**
     * Wraps the submit icon and shows the request as loading; onChangePhone checks it to ignore
     * taps while a bind request is running.
     */
    LoadingIcon loadingIcon;
    @Inject
    EventBus bus;

    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.layout)
    View layoutV;
    /**
     * Request code used to match the result that CountryChoiceActivity returns in
     * onActivityResult.
     */
    private static final int country_choice = 7;

    /**
     * Country entries parsed from the site configuration, each read for a "country" name and a
     * "code" value; null when the configuration does not parse to an array.
     */
    JSONArray country;

    /**
     * True while the resend countdown runs; codeGet returns early while it is set.
     */
    boolean isCodeGetting = false;
    @Extra
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        loadingIcon = new LoadingIcon(changePhoneIcon);
        setTitle("更换手机号");
        // A non-empty code extra puts the screen into bind mode, replacing the title set just
        // above and the button label.
        if(!TextUtils.isEmpty(code)){
            setTitle("绑定手机");
            changePhoneText.setText("绑定");
        }
        // Sets the initial state of the clear icons and the button's alpha before the user types
        // anything.
        onTextChanged();
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // With zero or one country there is nothing to choose, so the country row is hidden;
        // codeGet then uses the single entry or sends an empty code.
        if(country == null || country.size() <=1){
            layoutV.setVisibility(View.GONE);
        }
        // The first entry is the default; it is read only when the array holds at least one
        // entry.
        if(country !=null && country.size() > 0){
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
        // Clears any pic_captcha_success event already held by the bus before onResume registers
        // its listener.
        bus.clearEvents("pic_captcha_success");

    }
    @OnClick(R.id.choice_country)
    public void choiceCountry(){
        //跳到国家选择页
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK and leaves the current country and region
        // in place.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case country_choice:
                    String countryName = data.getStringExtra("country");
                    String region = data.getStringExtra("region");
                    countryV.setText(countryName);
                    regionV.setText(region);
                    break;
                default:
                    break;
            }
        }
    }
    @OnClick(R.id.change_phone)
    public void onChangePhone(final View view) {
        // Ignores the tap while a bind request is still in flight, so the number is not submitted
        // twice.
        if(loadingIcon.isLoading()){
            return;
        }
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // This local code holds the typed SMS code and hides the code extra field inside this
        // method.
        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        Net request = Net.url("https://app.magsite.example/mag/user/v1/User/bindPhone");
        request.param("phone", phone);
        request.param("code", code);
        request.loading(loadingIcon);

        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    UserPreference userPreference = Ioc.get(UserPreference.class);
                    userPreference.setPhone(phone);
                    // Only when the launching intent carried code "1004" is the new phone number
                    // passed back to the caller as a RESULT_OK result.
                    if("1004".equals(getIntent().getStringExtra("code"))){
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        getActivity().setResult(RESULT_OK,intent);
                    }


                    // The phone was stored in the preference above; commit saves it before the
                    // screen closes.
                    userPreference.commit();
                    showToast("绑定手机号成功");
                    finish();
                }
            }
        });
    }
    /**
     * 获取验证码
     */
    @OnClick(R.id.code_get)
    public void codeGet(){
        // Resolves the country code: with several countries it takes the region text picked by the
        // user, with one it takes that entry's code, and with no array it stays empty and is still
        // sent.
        String countryCode = "";
        if(country != null) {
            if (country.size() > 1) {
                countryCode = regionV.getText().toString();
                if (TextUtils.isEmpty(countryCode)) {
                    showToast("请输入区号");
                    return;
                }
            } else if (country.size() == 1) {
                countryCode = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(countryCode)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }
        if(TextUtils.isEmpty(phoneV.getText().toString())){
            showToast("请输入手机号");
            return;
        }

        // Checked after input validation, so an empty phone still gets a toast during the
        // countdown.
        if(isCodeGetting){
            return;
        }
        Net request = Net.url("https://app.magsite.example/mag/user/v1/User/bindPhoneCode");
        request.param("country_code",countryCode);
        request.param("phone", phoneV.getText().toString());
        request.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting=false;
            }

            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // The countdown starts only after the server accepts the request; a failed
                    // request leaves the button usable.
                    codeTime();
                    isCodeGetting = true;
                    codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                } else if ("1015".equals(result.code())) {
                    new PicCaptchaWindow(getActivity()).show();
                }
            }
        });
    }

    /**
     * 倒计时
     */
    public void codeTime(){
        // Counts down on a worker thread and hands each value to doInUI with type 1; for example
        // the first pass shows 60, the last shows 1, one second apart.
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                int countDown = 60;
                for(int i=0; i<countDown; i++){
                    transfer((countDown - i), 1);
                    try {
                        Thread.sleep(1000);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void doInUI(Object result, Integer type) {
                // Type 1 carries a remaining-seconds value; any other type restores the label,
                // clears isCodeGetting and resets the background.
                super.doInUI(result, type);
                if(type==1){
                    codeGetV.setText(result + "s后重新获取");
                }else{
                    codeGetV.setText("获取验证码");
                    isCodeGetting = false;
                    codeGetV.setBackgroundResource(isCodeGetting? R.drawable.light_round : R.drawable.btn_round_link_n);
                }
            }
        });
    }


    @OnTextChanged({R.id.phone,R.id.code})
    public void onTextChanged(){
        // Each clear icon shows only when its field holds text, and the submit label goes fully
        // opaque only when both fields are filled.
        this.phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString())?View.GONE:View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString())?View.GONE:View.VISIBLE);
        ViewHelper.setAlpha(changePhoneText, FormUtil.isNotEmpyt(phoneV,codeV)?1f:0.6f);
    }

    /**
     * Assumes the clear icon's parent holds the matching EditText as its second child, at index 1.
     */
    @OnClick({R.id.phone_clear,R.id.code_clear})
    public void onClear(View view){
        ((EditText)((ViewGroup)view.getParent()).getChildAt(1)).setText("");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered under this class's simple name so onStop can remove exactly this listener.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event result) {
                codeGet();
                return super.doInUI(result);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering on stop means a captcha success that arrives while the screen is hidden
        // does not trigger a code request.
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }
}
