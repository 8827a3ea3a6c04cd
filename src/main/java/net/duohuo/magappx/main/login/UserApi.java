/*
 * Every login variant builds a Net request with its own parameters and funnels it through send.
 * send adds accountType, posts, and on success calls loginSuccess before the caller's callback.
 * loginSuccess and logout both end in take, which reflectively copies fields into the shared
 * UserPreference from Ioc and commits it. Password logins stash the typed password in
 * UserPreference.pswd before the request so loginSuccess can carry it into the stored user.
 * Third-party logins pass prebuilt registerPhone routes that send opens on the matching codes.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.util.Map;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Signs the user in (account, phone code, QQ, WeChat, device, registration) and out. A login
 * answer's data is the user, kept in UserPreference; being logged in means holding its token.
 * The server answers code 1004 when the account has no phone yet and 1006 when it does not
 * exist: a QQ or WeChat login then goes on to bind a phone or to register.
 */
public class UserApi {

    /**
     * Outcome of one login attempt; onLoginFail is optional to override and runs after every
     * unsuccessful answer or network error.
     */
    public static abstract class LoginCallBack {

        public abstract void onLogin();

        public void onLoginFail() {
        }
    }

    /**
     * Context for the routes opened and the toasts shown during a login.
     */
    Activity activity;

    /**
     * Sent as security_code by login; it stays null until setPicCode is called.
     */
    String picCode;

    public UserApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Any non-empty kept token counts as logged in; the server is not asked here.
     */
    public static boolean checkLogin() {
        return !TextUtils.isEmpty(Ioc.get(UserPreference.class).token);
    }

    /**
     * Runs callBack at once when logged in; otherwise opens the login, which runs it after logging
     * in. A null callBack only opens the login.
     */
    public static void afterLogin(Activity activity, LoginCallBack callBack) {
        if (checkLogin()) {
            if (callBack != null) {
                callBack.onLogin();
            }
            return;
        }
        // Held in LoginActivity's static field for it to run after logging in; a later call
        // replaces it.
        LoginActivity.loginCall = callBack;
        UrlSchemeProxy.login(activity).go();
    }

    /**
     * The picture code typed for the next login.
     */
    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }

    public void login(String account, String password, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.login);
        net.param("account", account);
        net.param("password", password);
        net.param("security_code", picCode);
        // Stored before the request so loginSuccess can copy it into the user built from the
        // answer.
        Ioc.get(UserPreference.class).pswd = password;
        // Only this login passes a bind route for 1004, opening phone binding with the same
        // account and password; a 1006 here only shows the message.
        send(net, accountType, callBack, UrlSchemeProxy.registerPhone(activity).type(RegisterPhoneActivity.type_bind_phone)
                .account(account).password(password).accountType(accountType), null);
    }

    public void fastLogin(String deviceCode, String accountType, LoginCallBack callBack) {
        // The device code is appended to the url path rather than sent as a parameter, and no
        // routes are passed, so 1004 and 1006 only show the message.
        send(Net.url(API.User.fastLogin + deviceCode), accountType, callBack, null, null);
    }

    public void loginByPhone(String phone, String code, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.phone_login);
        net.param("phone", phone);
        net.param("code", code);
        // Without routes, a 1004 or 1006 answer here falls through to the message toast.
        send(net, accountType, callBack, null, null);
    }

    /**
     * Logs in with account and password and binds the phone that the code was sent to.
     */
    public void loginAndBindPhone(String account, String password, String phone, String code, String accountType, LoginCallBack callBack) {
        Net net = Net.url(API.User.login);
        net.param("account", account);
        net.param("password", password);
        net.param("phone", phone);
        net.param("code", code);
        send(net, accountType, callBack, null, null);
    }

    public void qqLogin(String openid, String accessToken, String phone, String code, String accountType, String name, String head, LoginCallBack callBack) {
        // QQ and WeChat differ only in url, the qqWx tag and the register type.
        thirdLogin(API.User.qqLogin, "qq", RegisterPhoneActivity.type_qq_register, openid, accessToken, phone, code, accountType, name, head, callBack);
    }

    public void wxLogin(String openid, String accessToken, String phone, String code, String accountType, String name, String head, LoginCallBack callBack) {
        thirdLogin(API.User.wxLogin, "wx", RegisterPhoneActivity.type_wx_register, openid, accessToken, phone, code, accountType, name, head, callBack);
    }

    void thirdLogin(String url, String qqWx, String registerType, String openid, String accessToken, String phone, String code, String accountType, String name, String head, LoginCallBack callBack) {
        Net net = Net.url(url);
        net.param("openid", openid);
        net.param("access_token", accessToken);
        net.param("phone", phone);
        net.param("code", code);
        // On 1004, the bind route carries openid and token so a phone can be bound to this
        // third-party identity. On 1006, the register route also carries name and head to prefill
        // registration.
        send(net, accountType, callBack,
                UrlSchemeProxy.registerPhone(activity).type(RegisterPhoneActivity.type_bind_phone).qqWx(qqWx).openid(openid).accessToken(accessToken).accountType(accountType),
                UrlSchemeProxy.registerPhone(activity).type(registerType).qqWx(qqWx).openid(openid).accessToken(accessToken).accountType(accountType).name(name).heardUrl(head));
    }

    /**
     * data holds the form's fields, sent as they are; its password is kept for the next screens.
     */
    public void register(Map<String, Object> data, String accountType, final LoginCallBack callBack) {
        Net net = Net.url(API.User.register);
        // Each entry becomes a request parameter under the map's key.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            net.param(entry.getKey(), entry.getValue());
        }
        Ioc.get(UserPreference.class).pswd = String.valueOf(data.get("password"));
        send(net, accountType, callBack, null, null);
    }

    /**
     * Posts the request; on success keeps the user and calls onLogin. Code 1004 opens bindPhone and
     * 1006 opens register when given; any other failure shows the server's message.
     */
    void send(Net net, String accountType, final LoginCallBack callBack, final UrlSchemeProxy.RegisterPhone bindPhone, final UrlSchemeProxy.RegisterPhone register) {
        // Every request carries accountType, added here so the callers need not.
        net.param("accountType", accountType);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The user is stored before onLogin, so the callback already sees the new token.
                if (result.success()) {
                    loginSuccess(result);
                    callBack.onLogin();
                    return;
                }
                // Codes are compared as strings. A route opens only when one was passed; otherwise
                // that code falls through to the toast branch.
                if (bindPhone != null && "1004".equals(result.code())) {
                    bindPhone.go();
                } else if (register != null && "1006".equals(result.code())) {
                    register.go();
                } else if (!TextUtils.isEmpty(result.msg())) {
                    Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                }
                // Reached on every unsuccessful answer, including after a route opens, so the
                // caller always gets a final call.
                callBack.onLoginFail();
            }

            @Override
            public void onError() {
                // A network error shows nothing here; the callback decides what to show.
                callBack.onLoginFail();
            }
        });
    }

    /**
     * Keeps the user of a login answer: every UserPreference field whose key (its JSONField name)
     * the data holds; another user's answer takes all of that user's fields, those it lacks at their
     * defaults. The password typed for this login stays.
     */
    public void loginSuccess(Result result) {
        // Without data nothing is stored, yet send still goes on to call onLogin.
        JSONObject data = result.getData();
        if (data == null) {
            return;
        }
        UserPreference user = data.toJavaObject(UserPreference.class);
        // pswd is taken from the kept preference, where login or register put it before the
        // request; the other logins carry over whatever is already kept.
        user.pswd = Ioc.get(UserPreference.class).pswd;
        // For the same user, only the keys present in data overwrite. For example, an answer
        // holding just token and name updates only those two, and omitted fields keep their kept
        // values.
        take(user, user.userId != Ioc.get(UserPreference.class).userId ? null : data);
    }

    /**
     * Puts into the kept user each field of user whose key data holds (every field where data is
     * null) and stores it.
     */
    static void take(UserPreference user, JSONObject data) {
        UserPreference preference = Ioc.get(UserPreference.class);
        try {
            // Only fields declared on UserPreference itself are visited.
            for (Field field : UserPreference.class.getDeclaredFields()) {
                JSONField jsonField = field.getAnnotation(JSONField.class);
                // The key is the JSONField name when annotated, else the Java field name, matching
                // how toJavaObject read the data.
                if (data == null || data.containsKey(jsonField != null ? jsonField.name() : field.getName())) {
                    field.set(preference, field.get(user));
                }
            }
        } catch (IllegalAccessException e) {
            // On an access failure the method returns before commit, so nothing is stored.
            return;
        }
        // Committed once, after all the chosen fields are copied.
        preference.commit();
    }

    public void bindQQ(String openid, String accessToken, Task task) {
        bind(API.User.bindQQ, openid, accessToken, task);
    }

    public void bindWx(String openid, String accessToken, Task task) {
        bind(API.User.bindWx, openid, accessToken, task);
    }

    /**
     * Posts openid and access_token; the caller's task handles the answer.
     */
    void bind(String url, String openid, String accessToken, Task task) {
        Net net = Net.url(url);
        net.param("openid", openid);
        net.param("access_token", accessToken);
        net.post(task);
    }

    /**
     * Forgets the signed-in user here (chat included): every field goes back to its default; the
     * server is told by the caller.
     */
    public void logout() {
        // Chat is logged out before the stored user is cleared.
        MagappChatCore.getInstance().logout();
        // A fresh instance holds the field defaults; with data null, take copies every one of them
        // into the kept user.
        UserPreference none = new UserPreference();
        none.head = "";
        take(none, null);
    }
}
