/*
 * Runs the login screen, with account and password login (plus an optional picture captcha),
 * one-tap device login, a handoff to SMS login, QQ and WeChat authorization through UMShareAPI,
 * and QQ connect through a web page. SiteConfig flags decide which entry points are shown and,
 * through isShowLoginCode, whether a captcha is required. Every successful route first calls the
 * static loginCall if one is set, then fires "loginSuccess" on the event bus, and onLoginSuccess
 * receives it and finishes the screen. finish clears loginCall. The loadingIcon state keeps a
 * second account or fast login from starting while one is in progress.
 */
package net.duohuo.magappx.main.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Map;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.web.CommonWebActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("login")
public class LoginActivity extends MagBaseActivity {

	@Inject
	UserPreference preference;

	@Inject
	EventBus bus;

	/**
	 * Passed unchanged to every login request and to the register and phone-login screens, so all
	 * routes use the same account type.
	 */
	@Extra(def = "loginAccount")
	String accountType;

	@BindView(R.id.name)
	EditText nameV;
	@BindView(R.id.login_icon)
	ImageView loginIcon;
	@BindView(R.id.login_text)
	TextView loginText;

	@BindView(R.id.password)
	EditText passwordV;

	@BindView(R.id.piccode)
	FrescoImageView piccodeV;

	@BindView(R.id.code)
	EditText codeV;

	/**
	 * This captcha row and its divider line are shown only when the site flag isShowLoginCode is
	 * "1".
	 */
	@BindView(R.id.codelayout)
	View codelayooutV;
	@BindView(R.id.codelayoutline)
	View codelayoutlineV;

	@BindView(R.id.name_clear)
	@ClickAlpha
	View nameClearV;

	@BindView(R.id.phone_login)
	@ClickAlpha
	View phoneLoginV;

	@BindView(R.id.forget)
	@ClickAlpha
	View forgetV;

	@BindView(R.id.password_clear)
	@ClickAlpha
	View passwordClearV;

	@BindView(R.id.password_show_or_hide)
	@ClickAlpha
	TextView passwordShowOrHide;

	@BindView(R.id.login)
	@ClickAlpha
	View loginV;

	@BindView(R.id.qq_login)
	@ClickAlpha
	View qqLoginV;

	@BindView(R.id.wx_login)
	@ClickAlpha
	View wxLoginV;
	@BindView(R.id.fast_login)
	LinearLayout fastLogin;
	@BindView(R.id.fast_tips)
	TextView fastTipsV;

	/**
	 * Copied from SiteConfig in initView. A value of "1" makes onLogin require a captcha and lets
	 * refreshCode and onResume load the captcha image.
	 */
	String isShowLoginCode;

	UserApi userLogin;

	LoadingIcon loadingIcon;

	/**
	 * Static, so any caller can set it before this screen opens. Each successful login route calls
	 * it once, and finish resets it to null.
	 */
	public static UserApi.LoginCallBack loginCall;

	static final String[] PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"
	};

	/**
	 * Matched in onRequestPermissionsResult to recognise the answer to this screen's request.
	 */
	private static int PERMISSION_REQUEST_CODE = 0x0001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setSwipeBackEnable(false);
		setTitle("登录");
		// The device check for fast login runs only when this resource flag is "yes". It needs the
		// phone-state permission because getFastCode reads the device id.
		if ("yes".equals(getResources().getString(R.string.is_fast_login))) {
			getPermission();
		}

		loadingIcon = new LoadingIcon(loginIcon);
		getNavigator().setActionText("注册", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SiteConfig config = Ioc.get(SiteConfig.class);
				// Registration opens only when registAble is "1". Otherwise the site's tip text is
				// shown.
				if ("1".equals(config.registAble)) {
					UrlSchemeProxy.registerPhone(getActivity()).type("register")
							.accountType(accountType).go();
				} else {
					showToast(config.unregistAbleTips);
				}
			}
		});
		// Called once by hand so the clear buttons and the login text start in the right state.
		// Later setText calls trigger it again through the text binding.
		onTextChanged();
		String hostAccount = CacheUtils.getString(this, "hostAccount");
		// A cached hostAccount takes precedence over the name saved at the last successful login.
		if (!TextUtils.isEmpty(hostAccount)) {
			nameV.setText(hostAccount);
		} else if (!TextUtils.isEmpty(preference.name)) {
			nameV.setText(preference.name);
		}
		nameV.setSelection(nameV.length());
		initView();
		bus.clearEvents("loginSuccess");
	}

	private void initView() {
		SiteConfig config = Ioc.get(SiteConfig.class);
		// Each flag changes visibility only when it is non-empty. An empty flag leaves the
		// layout's default in place.
		if (!TextUtils.isEmpty(config.wxLoginAble)) {
			wxLoginV.setVisibility("1".equals(config.wxLoginAble)
					? View.VISIBLE : View.GONE);
		}
		if (!TextUtils.isEmpty(config.qqLoginAble)) {
			qqLoginV.setVisibility("1".equals(config.qqLoginAble)
					? View.VISIBLE : View.GONE);
		}
		if (!TextUtils.isEmpty(config.qqWapLoginAble)) {
			findViewById(R.id.qq_connect_login).setVisibility("1"
					.equals(config.qqWapLoginAble)
					? View.VISIBLE : View.GONE);
		}
		if (!TextUtils.isEmpty(config.smsLoginAble)) {
			phoneLoginV.setVisibility("1".equals(config.smsLoginAble)
					? View.VISIBLE : View.GONE);
		}
		if (!TextUtils.isEmpty(config.isShowLoginCode)) {
			codelayoutlineV.setVisibility("1".equals(config.isShowLoginCode)?View.VISIBLE : View.GONE);
			codelayooutV.setVisibility("1".equals(config.isShowLoginCode)?View.VISIBLE : View.GONE);
		}
		isShowLoginCode = config.isShowLoginCode;
	}


	@OnClick(R.id.piccode)
	public void refreshCode() {
		// Does nothing unless the captcha is enabled.
		if (!"1".equals(isShowLoginCode)){
			return;
		}
		// The current time in the query gives every load a new URL, so a fresh captcha image is
		// fetched instead of the previous one being reused.
		FrescoResizeUtil.loadPic(piccodeV, "https://app.site.example/captcha.html?time="+System.currentTimeMillis());
	}






	private void getPermission() {
		PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);
		// When judgePermissions returns true, the permission is requested and the device check
		// waits for the result. Otherwise the check runs at once.
		if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
			ActivityCompat.requestPermissions(this,
					PERMISSIONS,
					PERMISSION_REQUEST_CODE);
		} else {
			setFastStatus();
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any other request code, or any denial, shows a toast, and the fast-login button stays
		// hidden.
		if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
			setFastStatus();
		} else {
			Toast.makeText(this, "请允许获取手机信息", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Returns true for an empty array, because only an explicit denial fails.
	 */
	private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Asks the server whether this device may use fast login. Only a successful result whose data
	 * prints as "true" reveals the button and its tips. Any other answer leaves them hidden, and
	 * no progress dialog is shown.
	 */
	private void setFastStatus(){

		if(!TextUtils.isEmpty(getFastCode())){
			Net request = Net.url("https://app.site.example/plugin/user/user/checkDeviceStatus?device=" + getFastCode());
			request.showProgress(false);
			request.post(new Task<Result>() {
				@Override
				public void onResult(Result result) {
					if (result.success()) {
						if (result.get("data").toString().equals("true")){
							fastLogin.setVisibility(View.VISIBLE);
							fastTipsV.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}
	}

	/**
	 * Builds the device code by concatenating the telephony device id and the Wi-Fi MAC text from
	 * getMac, with no separator. For example, "123" and "02:00:00:00:00:01" give
	 * "12302:00:00:00:00:01".
	 */
	private String getFastCode(){
		String fastCode = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)) //获取deviceid
				.getDeviceId();
		fastCode = fastCode + getMac();
		return fastCode;
	}

	/**
	 * Reads the interface address file through a shell "cat" and joins every trimmed output line.
	 * After an IOException it returns whatever was read so far, which may be empty.
	 */
	public static String getMac() {
		String macSerial = "";
		try {
			Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
			InputStreamReader reader = new InputStreamReader(process.getInputStream());
			LineNumberReader input = new LineNumberReader(reader);
			String line;
			while ((line = input.readLine()) != null) {
				macSerial += line.trim();
			}
			input.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return macSerial;
	}


	@OnClick(R.id.password_show_or_hide)
	public void setPasswordShowOrHide(View v) {
		TextView textView = (TextView) v;
		// The label text is the toggle state: a label reading "显示" means the password is masked,
		// so a tap unmasks it and switches the label. The cursor is then moved back to the end.
		if ("显示".equals(textView.getText())) {
			textView.setText("隐藏");
			passwordV.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		} else {
			textView.setText("显示");
			passwordV.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}
		passwordV.setSelection(passwordV.length());
	}

	@OnClick({ R.id.name_clear, R.id.password_clear })
	public void onClear(View view) {
		// Both clear buttons rely on the layout: the button's parent must hold the EditText as
		// child index 1. Reordering those children breaks this cast or clears the wrong view.
		EditText et = (EditText) (((ViewGroup) view.getParent())
				.getChildAt(1));
		et.setText("");
	}

	/**
	 * Counts failed account logins while this screen is open. The hint dialog appears only when
	 * the count reaches exactly 3, so it shows once.
	 */
	int loginCount = 0;


	@OnClick(R.id.login)
	public void onLogin(View view) {
		// Ignores taps while an account or fast login request is still running.
		if (loadingIcon.isLoading()) {
			return;
		}
		final String name = nameV.getText().toString();
		if (TextUtils.isEmpty(name)) {
			showToast("请输入用户名");
			return;
		}
		final String password = passwordV.getText().toString();
		if (TextUtils.isEmpty(password)) {
			showToast("请输入密码");
			return;
		}
		if("1".equals(isShowLoginCode)){
			if(TextUtils.isEmpty(codeV.getText().toString())){
				showToast("请输入验证码");
				return;
			}
		}
		loadingIcon.loading();

		// Each attempt uses a new UserApi, and the captcha is attached before login only when it
		// is enabled.
		userLogin = new UserApi(getActivity());
		if("1".equals(isShowLoginCode)){
			userLogin.setPicCode(codeV.getText().toString());
		}
		userLogin.login(name, password,accountType, new UserApi.LoginCallBack() {

			@Override
			public void onLoginFail() {
				super.onLoginFail();
				loadingIcon.stopLoading();
				// Loads a new captcha image after each failure. This is a no-op when the captcha
				// is off.
				refreshCode();


				loginCount++;
				if (loginCount == 3) {
					Ioc.get(IDialog.class).showDialog(getActivity(), "提示",
							"密码输入错误可以找回密码,绑定手机号的账户也可以短信快捷登录", "再试试", "找回密码",
							new DialogCallBack() {
								@Override
								public void onClick(int which) {
									// Only the positive button leads to SMS login. The other
									// button just closes the dialog.
									if (which == Dialog.BUTTON_POSITIVE) {
										toPhoneLogin();
									}
								}
							});
				}

			}

			@Override
			public void onLogin() {
				if(null != loginCall) {
					loginCall.onLogin();
				}

				loadingIcon.stopLoading();
				// Saves the name and password that succeeded, so the next visit can prefill the
				// name. The bus event then closes this screen.
				preference.name = name;
				preference.pswd = password;
				preference.commit();
				Ioc.get(EventBus.class)
						.fireEvent("loginSuccess");
			}

		});

	}

	/**
	 * Finishes at once. When loginCall is set, it also posts a second finish 100 ms later. The QQ
	 * and WeChat routes call it directly with a null event, so the event is never read. Returning
	 * true is handed back to the bus.
	 */
	@OnEvent(name = "loginSuccess")
	public boolean onLoginSuccess(Event event) {



		if(null != loginCall) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			},100);
		}
		finish();

		return true;
	}





	/**
	 * Created with the activity, so delayed runnables run on the thread that built it.
	 */
	Handler handler = new Handler();
	@OnClick(R.id.fast_login)
	public void fastLogin(){
		toFastLogin();
	}

	/**
	 * Shares the loading guard with onLogin and recomputes the device code on each tap. A failure
	 * only shows a toast, with no captcha reload or failure count.
	 */
	private void toFastLogin(){
		if(loadingIcon.isLoading()){
			return;
		}
		loadingIcon.loading();
		String fastDeviceCode = getFastCode();
		new UserApi(this).fastLogin(fastDeviceCode,accountType,new UserApi.LoginCallBack(){
			@Override
			public void onLogin() {
				if(null != loginCall){
					loginCall.onLogin();
				}
				loadingIcon.stopLoading();
				Ioc.get(EventBus.class).fireEvent("loginSuccess");
			}

			@Override
			public void onLoginFail() {
				loadingIcon.stopLoading();
				showToast("登录失败");
			}
		});
	}


	@OnClick(R.id.phone_login)
	public void toPhoneLogin() {
		Intent intent = new Intent(this, PhoneLoginActivity.class);
		intent.putExtra("accountType", accountType);
		startActivity(intent);
	}

	@OnClick(R.id.forget)
	public void toForget(View view) {
		UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
	}

	@OnClick(R.id.qq_login)
	public void onQQLogin(View view) {
		final UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
		mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ,
				new UMAuthListener() {
					@Override
					public void onStart(SHARE_MEDIA share_media) {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int action,
										   Map<String, String> data) {

						// A missing data map or an empty openid counts as a failed authorization.
						if (data == null || TextUtils.isEmpty(data.get("openid"))) {
							showToast("QQ授权失败,请重新授权");
							return;
						}
						String access_token = data.get("access_token");
						String openid = data.get("openid");
						String name = data.get("name");
						String iconurl = data.get("profile_image_url");
						UserApi api = new UserApi(getActivity());
						// The openid, token, nickname and avatar URL go to qqLogin, with two empty
						// strings in the third and fourth positions. On success the screen is
						// finished directly and the event is also fired.
						api.qqLogin(openid, access_token, "", "",accountType,
								name, iconurl, new UserApi.LoginCallBack() {
									@Override
									public void onLogin() {
										if(null != loginCall) {
											loginCall.onLogin();
										}
										onLoginSuccess(null);
										Ioc.get(EventBus.class)
												.fireEvent("loginSuccess");
									}


								});

						// Runs right after the login request is started, without waiting for its
						// callback, so the stored QQ authorization is dropped whatever the login
						// result.
						deleteAuthorize(mShareAPI, SHARE_MEDIA.QQ);
					}

					@Override
					public void onError(SHARE_MEDIA platform, int action,
										Throwable t) {
						showToast("QQ授权失败,请重新授权");
					}

					@Override
					public void onCancel(SHARE_MEDIA platform, int action) {
						showToast("取消");
					}
				});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the captcha every time the screen comes back to the foreground, under the same
		// flag check as refreshCode.
		if (!"1".equals(isShowLoginCode)){
			return;
		}
		FrescoResizeUtil.loadPic(piccodeV, "https://app.site.example/captcha.html?time="+System.currentTimeMillis());
	}

	@OnClick(R.id.wx_login)
	public void onWxLogin(View view) {
		final UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
		mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN,
				new UMAuthListener() {
					@Override
					public void onStart(SHARE_MEDIA share_media) {

					}


					@Override
					public void onComplete(SHARE_MEDIA platform, int action,
										   Map<String, String> data) {

						// Same flow as the QQ route, using the WeChat platform and wxLogin.
						if (data == null || TextUtils.isEmpty(data.get("openid"))) {
							showToast("微信授权失败,请重新授权");
							return;
						}
						String access_token = data.get("access_token");
						String openid = data.get("openid");
						String name = data.get("name");
						String iconurl = data.get("profile_image_url");
						UserApi api = new UserApi(getActivity());
						api.wxLogin(openid, access_token, "", "",accountType,
								name, iconurl, new UserApi.LoginCallBack() {
									@Override
									public void onLogin() {
										if(null != loginCall) {
											loginCall.onLogin();
										}
										onLoginSuccess(null);
										Ioc.get(EventBus.class)
												.fireEvent("loginSuccess");

									}
								});
						deleteAuthorize(mShareAPI, SHARE_MEDIA.WEIXIN);
					}

					@Override
					public void onError(SHARE_MEDIA platform, int action,
										Throwable t) {
						showToast("微信授权失败,请重新授权");

					}

					@Override
					public void onCancel(SHARE_MEDIA platform, int action) {
						showToast("取消");

					}
				});

	}


	public void deleteAuthorize(final UMShareAPI mShareAPI, SHARE_MEDIA platform) {
		// Removes the stored authorization only if one exists, and ignores all outcomes of the
		// removal.
		if (mShareAPI.isAuthorize(this, platform)) {
			mShareAPI.deleteOauth(this, platform, new UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {

				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

				}

				@Override
				public void onError(SHARE_MEDIA platform, int action, Throwable t) {

				}

				@Override
				public void onCancel(SHARE_MEDIA platform, int action) {

				}
			});
		}
	}

	@OnClick(R.id.qq_connect_login)
	public void qqConnectLogin(View view) {
		Intent intent = new Intent(getActivity(),
				CommonWebActivity.class);
		intent.putExtra("url", "https://app.site.example/mag/user/v1/user/loginByQQConnectJump");
		intent.putExtra("accountType", accountType);
		// The result of this request code, 1010, is handled in onActivityResult.
		startActivityForResult(intent, 1010);
	}

	@Override
	protected void onActivityResult(int requestCode, int rusultcode,
									Intent data) {
		super.onActivityResult(requestCode, rusultcode, data);
		// A RESULT_OK from the web page counts as a completed login. The preference is committed
		// without the name or password being changed.
		if (requestCode == 1010 && rusultcode == RESULT_OK) {
			if(null != loginCall) {
				loginCall.onLogin();
			}
			preference.commit();
			Ioc.get(EventBus.class)
					.fireEvent("loginSuccess");

		}
	}

	@OnTextChanged({ R.id.name, R.id.password })
	public void onTextChanged() {
		// Each clear button is visible only while its field has text. The login text is fully
		// opaque only when both fields are filled and dims to 0.6 otherwise. The button stays
		// clickable, and onLogin does the real checks.
		nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText()
				.toString()) ? View.GONE : View.VISIBLE);
		passwordClearV.setVisibility(TextUtils.isEmpty(passwordV
				.getText().toString()) ? View.GONE : View.VISIBLE);
		ViewHelper.setAlpha(loginText,
				!TextUtils.isEmpty(nameV.getText().toString())
						&& !TextUtils.isEmpty(passwordV.getText().toString())
						? 1
						: 0.6f);
	}

	@Override
	public void finish() {
		super.finish();
		// Every way of closing the screen resets the static callback, so a later login never calls
		// one left over from this screen.
		loginCall = null;
	}

}
