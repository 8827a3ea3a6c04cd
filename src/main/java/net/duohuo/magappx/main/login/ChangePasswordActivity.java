/*
 * Runs a phone-verified password screen whose behaviour is picked by the fromWhere extra: "change"
 * uses the phone stored in UserPreference and shows it starred, while "forget" lets the user type
 * it. codeGet posts the phone and country code to request a code, then codeTime reveals the
 * password fields and counts down 60 seconds on a worker thread. onChangePassword validates the
 * form and posts phone, code and password; outside forget mode, success also ends the local
 * session and requests a server logout. The isCodeGetting flag is shared by codeGet and the
 * countdown, and a pic_captcha_success listener lives between onResume and onStop.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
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
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.common.view.PicCaptchaWindow;

@SchemeName("change_pwd")
public class ChangePasswordActivity extends MagBaseActivity {
    /**
     * Read from the launching Intent by ChangePasswordActivity$$Proxy. onCreate, onTextChanged,
     * codeGet and onChangePassword call equals on it directly, so the screen relies on this extra
     * being present.
     */
    @Extra
    String fromWhere;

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
    @ClickAlpha
    TextView codeGetV;

    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_box)
    LinearLayout passwordBox;
    @BindView(R.id.password_clear)
    @ClickAlpha
    ImageView passwordClearV;

    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.new_password_clear)
    ImageView newPasswordClear;

    @BindView(R.id.change_password_icon)
    ImageView changePasswordIcon;
    @BindView(R.id.change_password_text)
    TextView changePasswordText;
    @BindView(R.id.change_password)
    @ClickAlpha
    RelativeLayout changePasswordV;


    @BindColor(R.color.text_link)
    int textLink;

    @Inject
    DhDB db;

    @Inject
    EventBus bus;

    /**
     * Wraps changePasswordIcon; onChangePassword checks its loading state to ignore taps while a
     * request is in flight.
     */
    LoadingIcon loadingIcon;

    @Inject
    UserPreference preference;

    @Inject
    SiteConfig siteConfig;

    @BindView(R.id.region)
    TextView regionV;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.tips)
    TextView tipsV;

    /**
     * Parsed from siteConfig.countryCode in onCreate. Its size decides whether the region row is
     * shown and where codeGet takes the country code from.
     */
    JSONArray country;
    /**
     * Request code for CountryChoiceActivity, matched again in onActivityResult.
     */
    private static final int country_choice = 6;

    @BindView(R.id.layout)
    View layoutV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password_phone_activity);

        loadingIcon = new LoadingIcon(changePasswordIcon);
        setTitle("手机验证");

        // Called once by hand so the clear buttons and the submit label alpha match the initially
        // empty fields before any text change happens.
        onTextChanged();

        if (!TextUtils.isEmpty(siteConfig.global_pswd_tip)) {
            tipsV.setVisibility(View.VISIBLE);
            // Newlines become <br/> because HTML rendering ignores raw line breaks.
            tipsV.setText(TextFaceUtil.fromHtmlToSpanned(siteConfig.global_pswd_tip.replace("\n", "<br/>")));
            //让url可以点击
            tipsV.setMovementMethod(LinkMovementMethod.getInstance());
            //设置超链接不带下划线
            TextFaceUtil.stripUnderlines(tipsV);
        }

        country = JSON.parseArray(siteConfig.countryCode);
        // With no list or a single entry there is nothing to choose, so the region row is hidden;
        // codeGet then uses the single entry's code, or an empty one.
        if (country == null || country.size() <= 1) {
            layoutV.setVisibility(View.GONE);
        }
        if (country != null && country.size() > 0) {
            // The first configured entry is the default country and region.
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }


        // In change mode the phone is only displayed, masked, and the field is made read-only
        // below. codeGet and onChangePassword read the stored preference value, not this text.
        if (fromWhere.equals("change")) {
            String phone = Ioc.get(UserPreference.class).getPhone();
            if (phone != null && !TextUtils.isEmpty(phone)) {
                String head = "";
                String tail = "";
                String stars = "";
                //进行手机号加星
                if (phone.length() == 11) {
                    head = phone.substring(0, 3);;
                    tail = phone.substring(7, 11);
                    phoneV.setText(head + "****" + tail);
                } else {
                    // For lengths other than 11, about half the digits in the middle are starred.
                    // For length 8: length=4, i=2, tailStart=6, giving the first 2 digits, four
                    // stars and the last 2. For length 1, tailStart equals the length, so the check
                    // fails and the field ends up empty.
                    int length = (phone.length() + 1) / 2;
                    int i = (phone.length() - length) / 2;
                    int tailStart = (phone.length() - length) / 2 + length;
                    if (i < phone.length() && tailStart < phone.length()) {
                        head = phone.substring(0, i);
                        tail = phone.substring(tailStart, phone.length());
                        for (int b = 0; b < length; b++) {
                            stars = stars + "*";
                        }
                    }
                    phoneV.setText(head + stars + tail);
                }
            } else {
                phoneV.setText("未知");
            }
            phoneV.setFocusable(false);
            phoneV.setFocusableInTouchMode(false);
        }
        // Drops queued pic_captcha_success events before onResume registers the listener that
        // reacts to them.
        bus.clearEvents("pic_captcha_success");
    }

    /**
     * Last touch position on the tips text, recorded by tipsTouchEvent and used by tipsLongClick
     * to place the copy popup.
     */
    private int x, y;

    @OnLongClick(R.id.tips)
    public boolean tipsLongClick(View view) {
        String textC = tipsV.getText().toString();
        CoupPopWin win = new CoupPopWin(this, x, y);
        win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
            @Override
            public void onClic() {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(textC.trim());
                cm.getText();
                showToast("复制成功");
                win.dismiss();
            }
        });
        win.show(view);
        return false;
    }

    @OnTouch(R.id.tips)
    public boolean tipsTouchEvent(View v, MotionEvent event) {
        x = (int) event.getX();
        y = (int) event.getY();
        // Returning false leaves the touch unconsumed, so the long click listener still fires.
        return false;
    }

    @OnClick(R.id.region)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CountryChoiceActivity returns the name under "country" and the dialing code under
        // "region". A cancelled pick leaves the current values in place.
        if (resultCode == Activity.RESULT_OK && requestCode == country_choice) {
            String country = data.getStringExtra("country");
            String code = data.getStringExtra("region");
            countryV.setText(country);
            regionV.setText(code);
        }
    }

    @OnClick(R.id.change_password)
    public void onChangePassword(View v) {
        // A request is already running, so repeat taps are ignored.
        if (loadingIcon.isLoading()) {
            return;
        }
        // Outside forget mode the stored phone is used, because phoneV holds only the starred
        // form; forget mode takes what the user typed.
        String phone = Ioc.get(UserPreference.class).getPhone();
        if (fromWhere.equals("forget")) {
            phone = phoneV.getText().toString();
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        String password = passwordV.getText().toString();
        String new_password = newPassword.getText().toString();
        // The first password must be non-empty and the confirmation must match it exactly, so an
        // empty confirmation fails as a mismatch.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        if (!password.equals(new_password)) {
            showToast("两次输入密码不同");
            return;
        }

        loadingIcon.loading();
        Net net = Net.url("https://app.example/mag/user/v1/user/changePassword");
        net.param("phone", phone);
        net.param("password", password);
        net.param("code", code);

        net.loading(loadingIcon);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Outside forget mode, success clears the push alias and the cached
                    // notification, remind and community rows, and fires "loginOut". It then runs
                    // the server and chat logouts and clears tokens, head and name. These are
                    // committed before "change_pwd" is fired. Either way the screen finishes.
                    if (!"forget".equals(fromWhere)) {
                        removeAlias();

                        db.deleteAll(SystemNotifyDbBean.class);
                        db.deleteAll(SystemRemindDbBean.class);
                        db.deleteAll(CommunityDbBean.class);

                        Ioc.get(EventBus.class).fireEvent("loginOut");
                        toNet();
                        MagappChatCore.getInstance().logout();
                        preference.token = null;
                        preference.chatToken = null;
                        preference.head = "";
                        preference.name = "";

                        preference.commit();
                        Ioc.get(EventBus.class).fireEvent("change_pwd");
                    }

                    finish();
                }
            }

            @Override
            public void onError() {
                super.onError();
            }
        });

    }

    /**
     * Deletes the "user" + userId push alias on a worker thread; the callback result is ignored.
     */
    public void removeAlias() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(this) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                PushAgent.getInstance(ChangePasswordActivity.this).deleteAlias("user" + preference.userId, "user", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                    }
                });
            }
        });

    }


    /**
     * Posts the logout request; nothing is done with its result.
     */
    private void toNet() {
        Net.url("https://app.example/mag/user/v1/User/logout")
                .post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {

                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //调用registerListener注册监听器,监听图片验证码验证成功后的回调
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(),
                new OnEventListener() {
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
        //取消监听器
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }

    /**
     * Set by a successful code request and cleared by the countdown reset or a request error.
     * codeGet returns early while it is set, and the button background follows it.
     */
    boolean isCodeGetting = false;

    @OnClick(R.id.code_get)
    public void codeGet() {
        // With several configured countries the user's pick in regionV is sent, with exactly one
        // the config entry's code. With no list or an empty list, an empty string is sent.
        String region = "";
        if (country != null) {
            if (country.size() > 1) {
                region = regionV.getText().toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请输入区号");
                    return;
                }
            } else if (country.size() == 1) {
                region = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }

        String phone;
        if (fromWhere.equals("change")) {
            phone = Ioc.get(UserPreference.class).getPhone();
        } else {
            phone = phoneV.getText().toString();
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        // This check comes after validation, so missing input still gets its toast during a
        // countdown.
        if (isCodeGetting) {
            return;
        }
        Net net = Net.url("https://app.example/mag/user/v1/User/changePswdPhoneCode");
        net.param("country_code", region);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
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

    public void codeTime() {
        // The password fields stay hidden until a code request has succeeded.
        passwordBox.setVisibility(View.VISIBLE);
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                // Sends 60, 59, … 1 with type 1, one per second, so the button counts down from
                // 60s to 1s.
                for (int i = 0; i < 60; i++) {
                    transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void doInUI(Object paramObject, Integer type) {
                super.doInUI(paramObject, type);
                if (type == 1) {
                    codeGetV.setText(paramObject + "s后重新获取");
                } else {
                    isCodeGetting = false;
                    codeGetV.setText("获取验证码");
                    codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                }
            }
        });
    }


    @OnTextChanged({R.id.phone, R.id.code, R.id.password, R.id.new_password})
    public void onTextChanged() {
        // The phone clear button is managed only in forget mode, since change mode shows a
        // read-only starred phone.
        if (fromWhere.equals("forget")) {
            phoneClearV.setVisibility(
                    TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE
            );
        }

        codeClearV.setVisibility(
                TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE
        );
        passwordClearV.setVisibility(
                TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE
        );
        newPasswordClear.setVisibility(
                TextUtils.isEmpty(newPassword.getText().toString()) ? View.GONE : View.VISIBLE
        );

        // The submit label is fully opaque only when phone, code and password are filled; the
        // confirmation field is not part of this check.
        if (FormUtil.isNotEmpyt(phoneV, codeV, passwordV)) {
            ViewHelper.setAlpha(changePasswordText, 1f);
        } else {
            ViewHelper.setAlpha(changePasswordText, 0.6f);
        }
    }


    /**
     * Each clear button sits in a ViewGroup whose child at index 1 is its EditText. Emptying that
     * field fires onTextChanged, which then hides the button.
     */
    @OnClick({R.id.phone_clear, R.id.code_clear, R.id.password_clear, R.id.new_password_clear})
    public void onClear(View v) {
        ((EditText) ((ViewGroup) v.getParent()).getChildAt(1)).setText("");
    }
}
