/*
 * Runs a QQ authorisation through UMShareAPI and, when it returns a uid, posts the access token
 * and openid to the bindQQ endpoint. Every outcome ends in finish: a failed or empty authorisation
 * shows a toast first, a cancel closes without a message, and the bind request closes on both
 * error and result. finish is overridden to hide the progress shown in onCreate, so every exit
 * path clears it.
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

/**
 * Reached by the scheme name "qqBind"; opening it shows progress and starts the authorisation.
 */
@SchemeName("qqBind")
public class QQBindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress("授权中");
        qqOauth();
    }

    public void qqOauth(){
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Success is judged only by a non-empty uid; access_token and openid are passed on
                // unchecked and may be null.
                if(data != null && !TextUtils.isEmpty(data.get("uid"))){
                    //授权成功
                    String token = data.get("access_token");
                    String openid = data.get("openid");
                    bindQQ(token, openid);
                }else{
                    showToast("QQ授权失败,请重新授权");
                    finish();
                }
            }
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable error) {
                showToast("QQ授权失败,请重新授权");
                finish();
            }
            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                // A cancelled authorisation closes the screen with no toast.
                finish();
            }
        });
    }

    private void bindQQ(String token, String openid){
        Net net = Net.url("https://app.magsite.example/mag/user/v1/user/bindQQ");
        net.param("access_token", token);
        net.param("openid", openid);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                finish();
            }

            @Override
            public void onResult(Result rt) {
                // The screen closes whatever rt reports; success and failure are not told apart
                // here.
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Runs before super.finish so the progress dialog never outlives the activity, whichever
        // callback closes it.
        hideProgress();
        super.finish();
    }
}
