/*
 * Registration screen where the user enters a nickname, sex, password and, when the site allows
 * it, an invite code, then submits them with the values passed in through the launching Intent.
 * onCreate fills the form and sets up the invite section and button label from SiteConfig.
 * onRegister validates the input, merges form values and extras into one map and calls
 * UserApi.register. On success it either opens UserMoreInfoActivity or fires "loginSuccess" and
 * returns to IndexTabActivity, finishing itself in both cases.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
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

import java.util.HashMap;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserMoreInfoActivity;

public class RegisterActivity extends MagBaseActivity {

    @BindView(R.id.name)
    EditText nameV;
    @Extra(def = "")
    String security_code;
    @Extra(def = "loginAccount")
    String accountType;
    @Extra
    String accessToken;
    @Extra
    String phone;
    @Extra(def = "")
    String heardUrl;
    @ClickAlpha 
    @BindView(R.id.name_clear)
    View nameClearV;
    @Extra(def = "register")
    String type;
    @Extra
    String code;
    @Extra(def = "")
    String name;
    @Extra
    String openid;
    @ClickAlpha 
    @BindView(R.id.register) 
    View registerV;
    @BindView(R.id.register_icon) 
    ImageView registerIcon;
    /**
     * Wraps registerIcon; its loading state also acts as the guard against submitting twice while
     * a request is pending.
     */
    LoadingIcon loadingIcon;
    @BindView(R.id.register_text) 
    TextView registerText;
    @BindView(R.id.invite_box) 
    View inviteBoxV;
    @BindView(R.id.invite_tip) 
    TextView inviteTipV;
    @BindView(R.id.invite_code) 
    EditText inviteCodeV;
    
    
    @BindView(R.id.sex_man)
    DhCheckBox sexMan;

    @BindView(R.id.sex_woman)
    DhCheckBox sexWoman;


    @BindView(R.id.password) 
    EditText passwordV;
    @BindView(R.id.password_show_or_hide) 
    TextView passwordShowOrHide;
    /**
     * Set only in onCreate when invite registration is open; otherwise it stays false, so
     * onRegister never demands an invite code.
     */
    private boolean inviteCodeRequired;
    
    


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_activity);
        // registerIcon must already be bound at this point, or the icon wraps null.
        loadingIcon = new LoadingIcon(registerIcon);
        setTitle("基本资料");
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        // No default is applied to the name extra when it is injected, so it can be null here;
        // setSelection below needs its length.
        if(name == null){
        	name = "";
        }
        nameV.setText(name);
        nameV.setSelection(name.length());
        // isOpenMoreData == 1 means a further profile screen follows registration (see onLogin),
        // so the button reads "next step" instead of "done".
        registerText.setText(siteConfig.isOpenMoreData==1 ? "下一步" : "完成");
        // Called once by hand because the text watcher only fires on later edits; with an empty
        // name, the label starts at alpha 0.6.
        onTextChanged();
        // Checked before the listeners below are registered, so this initial state does not go
        // through them.
        sexMan.setChecked(true);


        // Each box sets the other to the opposite state, so the pair behaves like a radio group;
        // onRegister reads only sexMan.
        sexMan.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
            @Override
            public void onChange(View v, boolean checked) {
                sexWoman.setChecked(!checked);
            }
        });

        sexWoman.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
            @Override
            public void onChange(View v, boolean checked) {
                sexMan.setChecked(!checked);
            }
        });


        // The invite section appears only when the site enables invite registration; the tip line
        // is hidden when the configured tip text is empty.
        if (SafeJsonUtil.getBoolean(siteConfig.open_invite_register)) {
            inviteBoxV.setVisibility(View.VISIBLE);
            inviteTipV.setVisibility(TextUtils.isEmpty(siteConfig.global_invite_register_tip)
                            ? View.GONE : View.VISIBLE);
            inviteTipV.setText(siteConfig.global_invite_register_tip);
            inviteCodeRequired  = SafeJsonUtil.getBoolean(siteConfig.register_invite_code_required);
            // The hint marks the code as required or optional, matching the check in onRegister.
            inviteCodeV.setHint(inviteCodeRequired ? "请输入邀请码(必填)" : "请输入邀请码(选填)");
        } else {
            inviteBoxV.setVisibility(View.GONE);
            inviteTipV.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: pending request, empty nickname, then missing required invite code.
     * Each failure returns before loading starts, so the button is never left locked by a rejected
     * tap.
     */
    @OnClick(R.id.register)
    public void onRegister(View v){
        if(loadingIcon.isLoading()){
            return;
        }
        final String name = nameV.getText().toString();
        if(TextUtils.isEmpty(name)){
            showToast("请输入用户名");
            return ;
        }
		if (inviteCodeRequired && TextUtils.isEmpty(inviteCodeV.getText())) {
			showToast("请输入邀请码");
			return;
		}

        loadingIcon.loading();
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("type",type);
        data.put("nickname",name);
        data.put("head",heardUrl);
        data.put("openid",openid);
        data.put("access_token",accessToken);
        data.put("phone",phone);
        data.put("code",code);
        // Sex is sent as 1 when sexMan is checked and 2 otherwise.
        data.put("sex",sexMan.isChecked()?1:2);
        data.put("security_code",security_code);
        data.put("password",passwordV.getText().toString());
		data.put("invitecode", inviteCodeV.getText());
        // accountType goes to register separately from the data map, and is also forwarded to
        // UserMoreInfoActivity on success.
        new UserApi(getActivity()).register(data, accountType, new UserApi.LoginCallBack(){
            @Override
            public void onLoginFail() {
                // Stopping the loader lets onRegister run again, so the user can retry after a
                // failure.
                super.onLoginFail();
                loadingIcon.stopLoading();
            }
            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if(siteConfig.isOpenMoreData == 1){     //是否跳转到更多资料
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), UserMoreInfoActivity.class);
                    intent.putExtra("name",name);
                    // The password extra is read from UserPreference, not from passwordV.
                    intent.putExtra("pswd", Ioc.get(UserPreference.class).pswd);
                    intent.putExtra("accountType",accountType);
                    startActivity(intent);
                }else {
                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                    // 启动主页
                    Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                }
                // Runs on both branches, so this screen closes after any successful registration.
                finish();
            }
        });
    }

    /**
     * Only visual: dims the label to 0.6 while the name is empty; onRegister still performs its
     * own empty check.
     */
    @OnTextChanged(R.id.name)
    public void onTextChanged(){
       ViewHelper.setAlpha(registerText, TextUtils.isEmpty(nameV.getText().toString()) ? 0.6f : 1);
    }

    /**
     * Depends on layout structure: the EditText must be the second child (index 1) of the clear
     * button's parent. Otherwise the cast throws ClassCastException or getChildAt returns null.
     */
    @OnClick(R.id.name_clear)
    public void onClear(View v){
        ViewGroup parent = (ViewGroup) v.getParent();
        EditText cleartext = (EditText) parent.getChildAt(1);
        cleartext.setText("");
    }
    
    @OnClick(R.id.invite_code_clear)
    public void inviteCodeClear(View v){
        inviteCodeV.setText("");
    }


    /**
     * The label names the action a tap performs: when it reads "show", the password becomes plain
     * text and the label switches to "hide", and the reverse.
     */
    @OnClick(R.id.password_show_or_hide) 
    public void setPasswordShowOrHide(View v){
        TextView password = (TextView) v;
        if ("显示".equals(password.getText())) {
            password.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            password.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation change.
        passwordV.setSelection(passwordV.length());
    }
}
