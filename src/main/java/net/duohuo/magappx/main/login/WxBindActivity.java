/*
 * Starts WeChat OAuth through the Umeng share SDK as soon as the screen is created, with a
 * progress indicator showing. On success it posts the returned access token and openid to the
 * server's WeChat bind endpoint. Every outcome ends in finish(): a missing uid, an SDK error, a
 * cancel, a failed request or any result. finish() is overridden to hide the progress first, and
 * the response body is never examined.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName(value = "wxBind")
public class WxBindActivity extends MagBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress("授权中");
        wxOauth();
    }

    public void wxOauth() {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Success requires a non-empty uid; a null map or missing uid gets the same
                // failure toast as onError. The token and openid are not checked and may be null.
                if(data==null||TextUtils.isEmpty(data.get("uid"))) {
                    showToast("微信授权失败,请重新授权");
                    finish();
                } else {
                    String token = data.get("access_token");
                    String openid = data.get("openid");
                    bindWx(token, openid);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showToast("微信授权失败,请重新授权");
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A user cancel closes the screen without a toast.
                finish();
            }
        });
    }

    private void bindWx(String token, String openid) {
        Net net = Net.url("https://app.forum.example/mag/user/v1/user/bindWx");
        net.param("access_token", token);
        net.param("openid", openid);
        // onError calls the base handling first and then closes; onResult closes whatever the
        // server returned.
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                finish();
            }

            @Override
            public void onResult(final Result r) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        hideProgress();
        super.finish();
    }
}
