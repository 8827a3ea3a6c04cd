/*
 * Screen for logging in with a phone number and an SMS code. onCreate parses the site's
 * country-code list into the shared country array, which fills the country and region labels and
 * later decides which region codeGet sends. codeGet posts the phone and region; on success
 * codeTime runs a 60-second countdown while isCodeGetting blocks repeat requests, and a "1015"
 * result opens a picture captcha whose success event re-runs codeGet through the listener added in
 * onResume and removed in onStop. onLogin checks both fields, calls UserApi.loginByPhone with
 * accountType, and on success fires loginSuccess, pops back to IndexTabActivity and closes.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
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
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.common.view.PicCaptchaWindow;

public class PhoneLoginActivity extends MagBaseActivity {

    @Inject
    EventBus bus;

    @BindView(R.id.phone)
	EditText phoneV;
	@BindView(R.id.phone_clear) @ClickAlpha
	ImageView phoneClearV;
	@BindView(R.id.code) EditText codeV;
	@BindView(R.id.code_clear) @ClickAlpha
	ImageView codeClearV;
  @BindView(R.id.code_get) @ClickAlpha 
	TextView codeGetV;

	@BindView(R.id.login_icon)
	ImageView loginIcon;
	@BindView(R.id.login_text)
	TextView loginText;
	@BindView(R.id.login) @ClickAlpha
	RelativeLayout loginV;

  @BindView(R.id.country)
  TextView countryV;

  @BindView(R.id.region)
  TextView regionV;

  @BindView(R.id.layout)	View layoutV;


  /**
   * Wraps loginIcon; its loading state doubles as the guard in onLogin against a second submission
   * while a request is running.
   */
  LoadingIcon loadingIcon ;


	/**
	 * Filled from the Intent by the proxy's inject and passed unchanged to loginByPhone, so it may
	 * be null.
	 */
	@Extra
	String accountType;
  /**
   * Request code that lets onActivityResult pick out the country picker's reply.
   */
  private static final int country_choice = 5;

	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_by_phone_activity);
        setTitle(getResources().getString(R.string.sms_login)); 
        loadingIcon = new LoadingIcon(loginIcon);

        // Called once by hand so the clear icons and login text alpha match the initial field
        // contents before any text change fires.
        onTextChanged();

      // Each entry is read below as an object with "country" and "code" keys; country may end up
      // null.
      country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);

      // The picker row shows only with two or more entries; for example, a one-entry list hides it
      // and codeGet then uses that entry's code directly.
      if (country == null || country.size() <=1) {
          layoutV.setVisibility(View.GONE);
      }
      // An empty array is not null, so the size check keeps getJSONObject(0) from running when the
      // config parses to "[]".
      if (country != null && country.size() > 0) {
          countryV.setText(country.getJSONObject(0).getString("country").toString());
          regionV.setText(country.getJSONObject(0).getString("code").toString());
      }



      // Clears pic_captcha_success events on the bus; this runs before onResume registers the
      // listener for that name.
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

    // Only a RESULT_OK reply to this request code updates the labels, so a cancelled pick leaves
    // the previous country and region shown.
    if (resultCode == Activity.RESULT_OK && requestCode == country_choice) {
      String country = data.getStringExtra("country");
      String region = data.getStringExtra("region");
      countryV.setText(country);
      regionV.setText(region);
    }

  }

  @OnClick(R.id.login)
	public void onLogin(View v) {

        // A tap while a login request is in flight is ignored; the callbacks below stop the icon
        // on both failure and success.
        if (loadingIcon.isLoading()) {
	         return;
        }
		
		    String phone = phoneV.getText().toString();

        if(TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
            return ;
        }

        String code = codeV.getText().toString();
      if(TextUtils.isEmpty(code)){
        showToast("请输入验证码");
        return ;
      }

    loadingIcon.loading ();

		new UserApi(getActivity()).loginByPhone(phone, code, accountType, new UserApi.LoginCallBack() {
	    	  @Override
				public void onLoginFail() {
					super.onLoginFail();
		      loadingIcon.stopLoading();
				}
	      @Override
			public void onLogin() {
                loadingIcon.stopLoading();
				// Order matters: loginSuccess is fired before popping back to IndexTabActivity,
				// then this screen closes itself.
				Ioc.get(EventBus.class).fireEvent("loginSuccess");
				Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
				PhoneLoginActivity.this.finish();
	      }
		});
	}

	/**
	 * Set once in onCreate and read by codeGet; its size selects how the region code is found.
	 */
	JSONArray country;

  @OnClick(R.id.code_get)
	public void codeGet() {
        // Region choice by case: null country sends "", more than one entry uses the region label
        // and stops with a toast if it is empty, exactly one uses that entry's code and stops if
        // the config left it empty, and zero entries also send "".
        String region = "";
        if (country != null) {
            //多国家逻辑
            if (country.size() > 1) {

                region = this.regionV.getText().toString();

                if(TextUtils.isEmpty(region)){
                    showToast("请输入区号");
                    return ;
                }
            } else if (country.size() == 1) {
              region = country.getJSONObject(0).getString("code").toString();
                //单一国家
                if (TextUtils.isEmpty(region)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }

    // This check runs after region validation, so a missing region still shows its toast during a
    // countdown; the flag is set only on success and cleared on a network error or when doInUI
    // handles a type other than 1.
    if(isCodeGetting){
        return ;
    }

	  Net net = Net.url("https://app.magsite.example/mag/user/v1/user/registerPhoneCode");
      net.param("country_code", region);
	  net.param("phone", phoneV.getText().toString());

	  net.post(new Task<Result>() {
		  @Override
		  public void onError() {
			  super.onError();

        isCodeGetting = false;

		  }
		  @Override
		  public void onResult(Result rt) {
			  // Success starts the countdown, result code "1015" opens the picture captcha, and
			  // any other failure does nothing here.
			  if(rt.success()){
				  codeTime();

          isCodeGetting = true ;
          // isCodeGetting was just set true, so this always picks light_round.
          codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);

          codeV.requestFocus();

			  } else if ("1015".equals(rt.code())) {
				  new PicCaptchaWindow(getActivity()).show();
			  }
		  }
	  });
	}

  boolean isCodeGetting = false ;

  /**
   * Counts down on a worker thread and sends each step to doInUI on the UI thread through transfer
   * with type 1.
   */
  public void codeTime (){
		ThreadWorker .execute(new net.duohuo.core.thread.Task(getActivity()){
			@Override
			public void doInBackground() {
				super.doInBackground();

				// transfer sends 60 down to 1, one per second; for example the first label reads
				// "60s后重新获取" and the last reads "1s后重新获取".
				for (int i = 0; i < 60; i++) {
					transfer(60 - i , 1);
					try {
						Thread. sleep (1000);
					} catch (Exception e) {
					}
				}

				
			}
			@Override
			public void doInUI(Object t , Integer type) {
				super.doInUI(t , type);
			            // The loop here only sends type 1; any other type resets the label, clears
			            // isCodeGetting and restores the normal background.
			            if(type == 1){
			            	codeGetV.setText(t+"s后重新获取");
			            }else{
						  isCodeGetting = false ;
	            	codeGetV.setText("获取验证码");	

           codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
			            }
			}

		          
		 });

  }

  @OnTextChanged({R.id.phone, R.id.code})
	public void onTextChanged () {
		// A clear icon shows only while its field has text, and the login text drops to 0.6 alpha
		// if either field is empty, for example a filled phone with an empty code.
		phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE );
		codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE );
		ViewHelper.setAlpha(loginText, TextUtils.isEmpty(phoneV.getText().toString()) || TextUtils.isEmpty(codeV.getText().toString())? 0.6f : 1f );
	}


  @OnClick({R.id.phone_clear, R.id.code_clear})
	public void onClear(View v) {
        // Depends on the layout: the field must be child index 1 of the clear icon's parent, or
        // the cast fails or the wrong view is cleared.
        EditText editText = (EditText)((ViewGroup)v.getParent()).getChildAt(1);
        editText.setText("");
	}

	@Override
	protected void onResume() {
        super.onResume();

		// Keyed by the class's simple name, the same key onStop uses to unregister, so each resume
		// adds it and each stop removes it; a captcha success simply asks for the code again.
		bus.registerListener("pic_captcha_success",  getClass().getSimpleName(), new OnEventListener() {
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
     bus.unregisterListener("pic_captcha_success" , getClass().getSimpleName());
 }


}
