/*
 * Reads the shared UserPreference and shows the name, a masked phone and each binding's state.
 * These rows are redrawn in onResume, so changes made on the password or phone screens appear on
 * return. Binding asks UMShareAPI for the platform's user info, then posts the returned openid and
 * token through UserApi. On success the flag and platform name are written into the preference,
 * committed, and the rows redrawn. Tapping an already bound platform only shows a toast.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 账号与安全: the account's name and phone, changing the password or the phone, and binding QQ
 * and WeChat.
 */
@SchemeName("accountSecurity")
public class AccountSecurityActivity extends MagBaseActivity {

    /**
     * The same kept user that the logins fill; changes made here are committed to it.
     */
    @Inject
    UserPreference preference;

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.phone)
    TextView phoneV;
    @BindView(R.id.change_password_layout)
    View changePwdLayoutV;
    @BindView(R.id.qqstatue)
    TextView qqStatueV;
    @BindView(R.id.wxstatue)
    TextView wxstatueV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_security_activity);
        setTitle("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume, not only on create, to pick up edits made on screens opened
        // from here.
        showAccount();
    }

    void showAccount() {
        nameV.setText(preference.name);
        String phone = preference.phone;
        // An eleven-digit number keeps its first three and last four digits, e.g. 12345678901
        // shows as 123****8901. Other lengths show unmasked, and an empty phone shows 未绑定.
        phoneV.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        // Bound with a known name shows that name; bound without a name shows 已绑定; unbound shows
        // 未绑定.
        qqStatueV.setText(preference.hasBindQQ ? (TextUtils.isEmpty(preference.qqname) ? "已绑定" : preference.qqname) : "未绑定");
        wxstatueV.setText(preference.hasBindWX ? (TextUtils.isEmpty(preference.wxname) ? "已绑定" : preference.wxname) : "未绑定");
    }

    @OnClick(R.id.change_password_layout)
    public void changPwdLayoutClick(View view) {
        UrlSchemeProxy.change_pwd(this).fromWhere("change").go();
    }

    /**
     * Without a phone yet the phone screen binds one (code 1004).
     */
    @OnClick(R.id.change_phone_layout)
    public void changePhoneClick() {
        UrlSchemeProxy.phoneToBind(this).code(TextUtils.isEmpty(preference.phone) ? "1004" : null).go();
    }

    @OnClick(R.id.bindqqLayout)
    public void bindQQ() {
        if (preference.hasBindQQ) {
            showToast("已绑定QQ");
            return;
        }
        bind(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.bindwxlayout)
    public void bindWx() {
        if (preference.hasBindWX) {
            showToast("已绑定微信");
            return;
        }
        bind(SHARE_MEDIA.WEIXIN);
    }

    /**
     * Authorises with the platform, then binds its openid to this account.
     */
    void bind(final SHARE_MEDIA platform) {
        // getPlatformInfo authorises with the platform and delivers its user map to onComplete.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, final Map<String, String> data) {
                // Without an openid there is nothing to bind, so the flow stops with the retry
                // toast.
                if (data == null || TextUtils.isEmpty(data.get("openid"))) {
                    showToast("授权失败,请重新授权");
                    return;
                }
                // One handler serves both platforms; it reads platform and the map from the
                // enclosing call.
                Task<Result> task = new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            showToast(result.msg());
                            return;
                        }
                        // The stored name comes from the platform's map, not from the server's
                        // answer.
                        if (platform == SHARE_MEDIA.QQ) {
                            preference.hasBindQQ = true;
                            preference.qqname = data.get("name");
                        } else {
                            preference.hasBindWX = true;
                            preference.wxname = data.get("name");
                        }
                        // Committed so the binding is kept; showAccount then redraws from the
                        // preference.
                        preference.commit();
                        showAccount();
                    }
                };
                UserApi userApi = new UserApi(AccountSecurityActivity.this);
                if (platform == SHARE_MEDIA.QQ) {
                    // openid and access_token are read from the platform's map and posted as they
                    // are.
                    userApi.bindQQ(data.get("openid"), data.get("access_token"), task);
                } else {
                    userApi.bindWx(data.get("openid"), data.get("access_token"), task);
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                // Errors share the empty-map retry message; cancelling shows nothing.
                showToast("授权失败,请重新授权");
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }
}
