/*
 * Lets a user who arrives with an openid and access token sign in to an existing account and then
 * bind that pair to it. onLogin posts the account and password, and a success goes to
 * loginSuccess, which stores the login through UserApi and calls bindQQ or bindWx depending on
 * qqWx. If the server says the account needs a phone, the form switches to a phone and code
 * section. There, codeGet requests a code, codeTime runs a 60-second countdown, and onLoginBind
 * checks the code and logs in before the same bind step. The isCodeGetting flag and loadingIcon
 * stop repeated requests.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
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
import net.duohuo.magappx.main.login.model.UserPreference;

public class LoginAndBindActivity extends MagBaseActivity {
	
	@Inject
	EventBus bus;	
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
	@BindView(R.id.password_show_or_hide)
	@ClickAlpha
	TextView passwordShowOrHide;
	@BindView(R.id.login)
	@ClickAlpha
	View loginV;
	@BindView(R.id.login_icon)
	ImageView loginIcon;
	@BindView(R.id.login_text)
	TextView loginText;
	//绑定手机
	@BindView(R.id.phone)
	EditText phoneV;
	@BindView(R.id.phone_clear)
	@ClickAlpha
	ImageView phoneClearV;
	@BindView(R.id.code)
	EditText codeV;
	@BindView(R.id.code_clear)
	@ClickAlpha
	ImageView codeClearV;
	@BindView(R.id.code_get)
	TextView codeGetV;
	
	@BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.layout)
    View layoutV;
    /**
     * Parsed in onCreate and possibly null. Its size decides whether the region picker is shown
     * and where codeGet takes the region from.
     */
    JSONArray country;
	
	/**
	 * Wraps loginIcon. While it reports isLoading, onLogin and onLoginBind return at once.
	 */
	LoadingIcon loadingIcon;
	
	@Extra
	String openid;
	@Extra
	String accessToken;
	@Extra(def = "qqWx")
	String qqWx;
	
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_wx_bind_account);
		setTitle("绑定已有账号");
		// Called once here so the clear buttons and the login text alpha match the fields' initial
		// contents before any edit happens.
		onTextChanged();
		country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // With zero or one entry there is nothing to choose, so the picker row is hidden; codeGet
        // then uses the single entry's code, or an empty region if there is none.
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if(country != null && country.size() > 0) {
            // Shows the first entry as the default; a null or empty list leaves the region text empty.
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
		loadingIcon = new LoadingIcon(loginIcon);
		nameV.setSelection(nameV.length());
		// Clears pic_captcha_success events on the bus before onResume registers its listener for
		// that name.
		bus.clearEvents("pic_captcha_success");
	}
	
	/**
	 * This is bound to all four fields, but only name and password affect the result. Each of
	 * their clear buttons shows only while its field has text, and the login text is fully opaque
	 * only when both fields are filled, otherwise 0.6.
	 */
	@OnTextChanged({R.id.name, R.id.password,R.id.phone,R.id.code})
    public void onTextChanged() {
		nameClearV.setVisibility(!TextUtils.isEmpty(nameV.getText().toString()) ? View.VISIBLE : View.GONE);
		passwordClearV.setVisibility(!TextUtils.isEmpty(passwordV.getText().toString()) ? View.VISIBLE : View.GONE);
		ViewHelper.setAlpha(loginText, !TextUtils.isEmpty(nameV.getText().toString()) && !TextUtils.isEmpty(passwordV.getText().toString()) ? 1 : 0.6f);

    }
	
	@OnClick(R.id.password_show_or_hide)
	public void setPasswordShowOrHide(View view) {
		TextView tv = (TextView) view;
		// The label itself holds the state. While it reads 显示 the password is masked, so a tap
		// reveals it and changes the label; any other label masks the password again.
		if ("显示".equals(tv.getText())) {
			tv.setText("隐藏");
			passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			tv.setText("显示");
			passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Puts the cursor back at the end after the transformation method changes.
		passwordV.setSelection(passwordV.length());
	}
	
	@OnClick({R.id.name_clear, R.id.password_clear,R.id.phone_clear,R.id.code_clear})
    public void onClear(View view) {
        // Assumes each clear button's parent holds its EditText at child index 1; if the view
        // there is not an EditText, the cast throws.
        EditText editText = (EditText) ((ViewGroup) view.getParent()).getChildAt(1);
        editText.setText("");
    }
	
	
	/**
     * 选择地区
     */
    private static final int country_choice = 9;
    /**
     * Started with request code country_choice, which onActivityResult matches in order to apply
     * the returned country name and region code.
     */
    @OnClick(R.id.country)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection alone, because data is read only on
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            //判断requestCode
            switch (requestCode) {
                //地区
                case country_choice:
                    String country = data.getStringExtra("country");
                    String region = data.getStringExtra("region");
                    countryV.setText(country);
                    regionV.setText(region);
                    break;
            }
        }
    }
    @OnClick(R.id.login)
	public void onLogin(View view) {
		if(loadingIcon.isLoading()) {
			return;
		}
		String account = nameV.getText().toString();
		if(TextUtils.isEmpty(account)) {
			showToast("请输入用户名");
			return;
		}
		String pwd = passwordV.getText().toString();
		if(TextUtils.isEmpty(pwd)) {
			showToast("请输入密码");
			return;
		}
		Net request = Net.url("https://app.site.example/mag/user/v1/user/login");
		request.param("account", account);
		request.param("password", pwd);
		request.post(new Task<Result>() {
			
			@Override
			public Object buildResult(Result result) {
				// buildResult rewrites code 1004 into need_bind_phone, and that string is what the
				// second branch of onResult checks.
				if("1004".equals(result.code())) {
					result.json().put("code", "need_bind_phone");
				}
				return result;
			}

			@Override
			public void onResult(Result result) {
				String code = result.code();
				if("1006".equals(code)) {
					showToast("用户不存在");
				} else if("need_bind_phone".equals(code)) {
					showToast("当前用户不存在手机号请先绑定手机号");
					// Swaps the account and password block and the login button for the phone and
					// code block and the login_bind button. Name and password stay filled because
					// onLoginBind sends them again.
					findViewById(R.id.accout_pswd).setVisibility(View.GONE);
					findViewById(R.id.phone_code).setVisibility(View.VISIBLE);
					findViewById(R.id.login).setVisibility(View.GONE);
					findViewById(R.id.login_bind).setVisibility(View.VISIBLE);
				} else if(result.success()) {
					loginSuccess(result);
				} 
			}
			
		});
	}
    
    /**
     * Final step shared by both login paths: onLogin passes the login Result, and onLoginBind
     * passes null. The openid and accessToken are then bound to the account, using bindQQ only
     * when qqWx equals "qq" exactly.
     */
    private void loginSuccess(Result result) {
    	Task bindTask = new Task() {
			@Override
			public void onResult(Object result) {
				// A bind kept reads as bound in account security.
				UserPreference preference = Ioc.get(UserPreference.class);
				preference.hasBindQQ |= ((Result) result).success() && qqWx.equals("qq");
				preference.hasBindWX |= ((Result) result).success() && !qqWx.equals("qq");
				preference.commit();
				// These lines run whether or not the bind succeeded; a failed bind simply leaves
				// both flags as they were.
				Ioc.get(EventBus.class).fireEvent("loginSuccess");
				Ioc.get(ActivityManager.class).popUntil(LoginActivity.class);
			}
		};
		UserApi userApi = new UserApi(getActivity());
		// A login answer is kept here; null when UserApi kept it already.
		if (result != null) {
			userApi.loginSuccess(result);
		}
		if(qqWx.equals("qq")) {
			userApi.bindQQ(openid, accessToken, bindTask);
		} else {
			userApi.bindWx(openid, accessToken, bindTask);
		}
    }
    
    @OnClick(R.id.login_bind)
    public void onLoginBind(View view) {
    	if(loadingIcon.isLoading()) {
			return;
		}
		final String phone = phoneV.getText().toString();
		if(TextUtils.isEmpty(phone)) {
			showToast("请输入手机号");
			return;
		}
		final String code = codeV.getText().toString();
		if(TextUtils.isEmpty(code)) {
			showToast("请输入验证码");
			return;
		}
		final String name = nameV.getText().toString();
		final String password = passwordV.getText().toString();
		// loading() starts before the post and is also handed to request.loading, so a second tap
		// is stopped by the isLoading check above.
		loadingIcon.loading();
		Net request = Net.url("https://app.site.example/mag/user/v1/user/registerPhoneCodeValidate");
		request.param("phone", phone);
		request.param("code", code);
		request.loading(loadingIcon);
		request.post(new Task<Result>() {
			@Override
			public void onResult(final Result result) {
				// Code 1005 gets its own message, and any other failure shows a generic login
				// failure.
				if("1005".equals(result.code())) {
					showToast("手机号已绑定其他账号");
				} else if(result.success()){
					// Once the code checks out, loginAndBindPhone sends the saved name and
					// password together with the phone and code. Its onLogin callback then runs
					// the bind step with no Result to store.
					new UserApi(getActivity()).loginAndBindPhone(name, password, phone, code, "", new UserApi.LoginCallBack(){
						@Override
						public void onLogin() {
							loginSuccess(null);
						}
					});
				} else {
					showToast("登录失败");
				}
			}
		});
    }
    
    
    //绑定手机
    
    @OnClick(R.id.code_get)
    public void codeGet() {
    	// isCodeGetting stays true from here through the whole countdown, and every early return
    	// below resets it so the button works again.
    	if(isCodeGetting) {
    		return;
    	}
    	isCodeGetting = true;
        String region = "";
        // The region depends on the list. With more than one entry it is the code shown in
        // regionV, with exactly one it is that entry's code, and a null or empty list sends an
        // empty country_code.
        if (country != null) {
        	if(country.size() > 1) {
            	region = regionV.getText().toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请输入区号");
                    isCodeGetting = false;
                    return;
                }
            } else if (country.size() == 1) {
            	region = country.getJSONObject(0).getString("code").toString();
            	if (TextUtils.isEmpty(region)) {
                    showToast("请检查后台配置");
                    isCodeGetting = false;
                    return;
                }
            }
        }
    	
    	
    	
        if (TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            isCodeGetting = false;
            return;
        }
        
        Net request = Net.url("https://app.site.example/mag/user/v1/user/registerPhoneCode");
        request.param("country_code", region);
        request.param("phone", phoneV.getText().toString());
        request.post(new Task<Result>() {
        	
        	@Override
        	public void onError() {
        		super.onError();
        		// A failed request re-enables the button so the user can try again.
        		isCodeGetting = false;
        	}
            @Override
            public void onResult(Result result) {
                isCodeGetting = false;
                if (result.success()) {
                	codeTime();
                	// On success the flag is set back to true after codeTime starts, so taps are
                	// ignored until the countdown clears it. Code 1015 opens PicCaptchaWindow, and
                	// the captcha's success event runs codeGet again through the listener
                	// registered in onResume.
                	isCodeGetting = true;
                } else if ("1015".equals(result.code())) {
                	new PicCaptchaWindow(getActivity()).show();
                }
            }
        });
    }
    boolean isCodeGetting = false;
    
    public void codeTime() {
		ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
			@Override
			public void doInBackground() {
				super.doInBackground();
				// Sends 60, 59, and so on down to 1 with step 1, one value per second, so the
				// label counts down for about a minute.
				for (int i = 0; i < 60; i++) {
					transfer(60 - i, 1);
					try {
						Thread.sleep(1000);
					} catch (Exception e) {

					}
				}
			}

			@Override
			public void doInUI(Object result, Integer step) {
				super.doInUI(result, step);
				if (step == 1) {
					codeGetV.setText(result + "s后重新获取");
				} else {
					isCodeGetting = false;
					codeGetV.setText("获取验证码");
				}
			}
		});
	}
    
    @Override
	protected void onResume() {
    	super.onResume();
    	 // The listener is keyed by the class's simple name so that onStop can remove exactly this
    	 // listener; each registration on resume is paired with a removal on stop.
    	 bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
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
