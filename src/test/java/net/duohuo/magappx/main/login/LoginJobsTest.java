package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.ChatJobsTest;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserJobsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ChatServer;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Single-quoted JSON fragment spliced into server configurations: user 7 (ann) has a phone,
     * password "secret" and token t7; user 8 (bob) has password pw8, token t8 and no phone.
     */
    static final String USERS = "'users':[{'id':'7','user_id':'7','nickname':'ann','name':'ann','phone':'13800000001','password':'secret','token':'t7'},"
            + "{'id':'8','user_id':'8','nickname':'bob','name':'bob','password':'pw8','token':'t8'}]";

    /**
     * Login endpoint entry, as the tests use it: the request's account is matched against a user's
     * nickname and its password against theirs. With no match, the else body is returned: a
     * failure with code 1 and the message the first test waits for as a toast.
     */
    static final String LOGIN = "'mag/user/v1/user/login':{'find':'users','match':['account=nickname','password'],'else':{'success':false,'code':'1','msg':'密码错误'}}";

    /**
     * Assigned by every test; stop() dereferences it, so a test that never starts a server would
     * fail in teardown.
     */
    Server server;

    @Before
    public void loggedOut() {
        // Ioc.get hands out instances that outlive a single test, so a token set here would leave
        // the next test logged in; null means logged out.
        Ioc.get(UserPreference.class).token = null;
        // Cleared so that only tests that set a country list see one.
        Ioc.get(SiteConfig.class).countryCode = null;
        // Cleared so the picture-code row stays hidden unless a test turns it on.
        Ioc.get(SiteConfig.class).isShowLoginCode = null;
    }

    @After
    public void stop() {
        // Lets butterknife take clicks again (its debouncer waits for the main looper).
        ShadowLooper.idleMainLooper();
        // Runs after the looper is idled, so queued main-thread work from the test is handled
        // while the server is still up.
        server.stop();
    }

    /**
     * Routes the link from a plain host activity and builds whatever activity that routing
     * started. A link that starts nothing leaves a null intent, and build then fails on it.
     */
    static Activity open(String link) {
        Activity from = Robolectric.setupActivity(Activity.class);
        UrlScheme.toUrl(from, link);
        return next(from);
    }

    /**
     * Robolectric's shadow keeps started intents in a queue; each call takes the next one, so
     * calling twice on the same activity walks forward through the screens it opened.
     */
    static Activity next(Activity from) {
        return build(Shadows.shadowOf(from).getNextStartedActivity());
    }

    /**
     * setup() runs create, start, resume and visible in order. The intent is passed so the
     * screen's extras reach it. An unknown class name becomes an AssertionError that fails the
     * test.
     */
    static Activity build(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Replaces the field's whole text; the cast fails if id belongs to a view that is not an
     * EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void screenNeedingLoginGoesOnAfterLoginWithPassword() throws Exception {
        // The captcha endpoint serves the picture code, and the login entry also checks that code,
        // sent as security_code, before matching the user.
        server = TestServer.start("{'endpoints':{'captcha.html':{'captcha':true}," + LOGIN.replace("'else'", "'checkCode':'security_code','else'") + "},'collections':{" + USERS + "}}");
        // "1" makes the login screen show the picture-code row, which is checked just below.
        Ioc.get(SiteConfig.class).isShowLoginCode = "1";
        // Opening the tag list while logged out starts the login screen first; people stays behind
        // and must have its list once login succeeds.
        Activity people = open("zsf://findtaglist?type=1");
        Activity login = next(people);
        assertEquals(View.VISIBLE, login.findViewById(R.id.codelayout).getVisibility());
        // The test host never marks windows visible, and Fresco loads only what shows.
        ((ImageView) login.findViewById(R.id.piccode)).getDrawable().setVisible(true, false);
        // server.code is set only once the picture request has reached the server, which the
        // drawable's visibility call set off.
        TestServer.waitUntil(() -> server.code != null);
        type(login, R.id.name, "ann");
        type(login, R.id.code, server.code);
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        // The wrong password gets the else body, and its msg is shown as a toast while the screen
        // stays open.
        TestServer.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The clear button empties only the password; the name checked next must survive it.
        login.findViewById(R.id.password_clear).performClick();
        assertEquals("ann", ((EditText) login.findViewById(R.id.name)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
        // Needed before the second tap on login, for the same debouncer reason given in stop.
        ShadowLooper.idleMainLooper();
        type(login, R.id.password, "secret");
        type(login, R.id.code, server.code);
        login.findViewById(R.id.login).performClick();
        // A finished login screen means the token is stored and control returns to the tag list,
        // which then gets its adapter.
        TestServer.waitUntil(login::isFinishing);
        assertEquals("t7", Ioc.get(UserPreference.class).token);
        assertNotNull(((ListView) people.findViewById(R.id.listview)).getAdapter());
    }

    @Test
    public void addedAccountIsListedAndSwitchedToAndEachUserSwitchesOnlyWithinTheirOwn() throws Exception {
        // ChatJobsTest.store builds a configuration that, by the assertions below, includes ann
        // and bob with tokens token-ann and token-bob.
        server = TestServer.start(ChatJobsTest.store("{}"));
        // Ann is logged in with her own phone, so account management lists only the accounts she
        // has added.
        Ioc.get(UserPreference.class).token = "token-ann";
        Ioc.get(UserPreference.class).phone = "13800000001";
        Activity manage = open("zsf://accountManage");
        ListView list = manage.findViewById(R.id.listview);
        TestServer.waitUntil(() -> list.getAdapter() != null);
        // Baseline number of rows; the added account must make it exactly one more.
        int rows = list.getAdapter().getCount();
        // The title-bar action opens the add-account login screen, which manage started for a
        // result.
        manage.findViewById(R.id.navi_action_text).performClick();
        Activity add = next(manage);
        type(add, R.id.name, "bob");
        type(add, R.id.password, "wrong");
        add.findViewById(R.id.login).performClick();
        // The wrong password is detected by the login progress icon going away, not by a toast.
        TestServer.waitUntil(() -> add.findViewById(R.id.login_icon).getVisibility() == View.GONE);
        type(add, R.id.password, "secret");
        add.findViewById(R.id.login).performClick();
        TestServer.waitUntil(add::isFinishing);
        // Robolectric does not deliver activity results by itself. The intent manage started for a
        // result is answered with RESULT_OK here, which makes manage reload its list.
        Shadows.shadowOf(manage).receiveResult(Shadows.shadowOf(manage).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        TestServer.waitUntil(() -> list.getAdapter().getCount() == rows + 1);
        // List positions count header views first, so headerCount + 1 is the second entry below
        // them.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 1);
        TestServer.waitUntil(manage::isFinishing);
        // Switching replaced ann's token with bob's.
        assertEquals("token-bob", Ioc.get(UserPreference.class).token);
        // bob's phone shows, not ann's.
        assertEquals("138****0002", ((TextView) open("zsf://accountSecurity").findViewById(R.id.phone)).getText().toString());
        // bob added no account: ann's are not listed for him, nor may he switch to hers.
        ListView bobs = open("zsf://accountManage").findViewById(R.id.listview);
        TestServer.waitUntil(() -> bobs.getAdapter() != null);
        // Header and footer views are subtracted so that 0 means no account rows at all for bob.
        assertEquals(0, bobs.getCount() - bobs.getHeaderViewsCount() - bobs.getFooterViewsCount());
        // One-element array so the anonymous Task can store the result that the polling lambda
        // reads.
        Result[] refused = new Result[1];
        // Asks the switch endpoint for ann's id 7 while logged in as bob; the refusal message and
        // the unchanged token below prove the request was refused.
        Net.url(API.User.toTopAccount).param("user_id", 7).post(new Task<Result>() {
            public void onResult(Result result) {
                refused[0] = result;
            }
        });
        TestServer.waitUntil(() -> refused[0] != null);
        assertEquals("账号不存在", refused[0].msg());
        assertEquals("token-bob", Ioc.get(UserPreference.class).token);
    }

    @Test
    public void phoneLoginWithTheCodeTheServerSent() throws Exception {
        // registerPhoneCode generates a code, stores it on the user whose phone matches, and
        // exposes it as server.code. phoneLogin matches phone against id and the code against the
        // stored one, otherwise it fails with the message awaited below.
        server = TestServer.start("{'endpoints':{'mag/user/v1/user/registerPhoneCode':{'write':'users','by':'phone','set':{'code':'{code}'}},"
                + "'mag/user/v1/user/phoneLogin':{'find':'users','match':['phone=id','code'],'else':{'success':false,'msg':'验证码错误'}}},"
                + "'collections':{'users':[{'id':'13800000001','name':'ann','token':'t7'}]}}");
        SiteConfig config = Ioc.get(SiteConfig.class);
        // Two entries, so a second row exists for the picker; the second one has code 1.
        config.countryCode = "[{'country':'中国','code':'86'},{'country':'美国','code':'1'}]";
        config.post_config = "[]";
        Activity login = open("zsf://login");
        login.findViewById(R.id.phone_login).performClick();
        Activity phoneLogin = next(login);
        phoneLogin.findViewById(R.id.choice_country).performClick();
        Activity countries = next(phoneLogin);
        ListView list = countries.findViewById(R.id.listview);
        // headerCount + 1 picks the second country, whose code "1" must then show in the region
        // field.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 1);
        // The picker's own result intent is handed back to phoneLogin, since Robolectric does not
        // pass it on automatically.
        Shadows.shadowOf(phoneLogin).receiveResult(Shadows.shadowOf(phoneLogin).getNextStartedActivityForResult().intent, Activity.RESULT_OK, Shadows.shadowOf(countries).getResultIntent());
        assertEquals("1", ((TextView) phoneLogin.findViewById(R.id.region)).getText().toString());
        type(phoneLogin, R.id.phone, "13800000001");
        phoneLogin.findViewById(R.id.code_get).performClick();
        TextView codeGet = phoneLogin.findViewById(R.id.code_get);
        // A successful code request turns the button label into a countdown ending in a fixed
        // suffix; that suffix is the sign that the code was sent.
        TestServer.waitUntil(() -> codeGet.getText().toString().endsWith("s后重新获取"));
        // A code the server never issued must fail first with the server's message.
        type(phoneLogin, R.id.code, "111111");
        phoneLogin.findViewById(R.id.login).performClick();
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(phoneLogin, R.id.code, server.code);
        phoneLogin.findViewById(R.id.login).performClick();
        TestServer.waitUntil(phoneLogin::isFinishing);
        assertEquals("t7", Ioc.get(UserPreference.class).token);
    }

    @Test
    public void withNoCountryConfiguredThePhoneLoginOpensAndSendsTheCode() throws Exception {
        server = TestServer.start("{'endpoints':{'mag/user/v1/user/registerPhoneCode':{'write':'users','by':'phone','set':{'code':'{code}'}}},'collections':{'users':[]}}");
        // An empty country list; the phone login screen must still open and send the code with it.
        Ioc.get(SiteConfig.class).countryCode = "[]";
        Activity login = open("zsf://login");
        login.findViewById(R.id.phone_login).performClick();
        Activity phoneLogin = next(login);
        type(phoneLogin, R.id.phone, "13800000001");
        // The screen opens and the code button counts down, the code sent.
        getCode(phoneLogin);
    }

    /**
     * Registers a new user through the phone code and profile screens, then logs in again with the
     * chosen name and password.
     */
    @Test
    public void registeredUserCanLogIn() throws Exception {
        // registerPhoneCodeValidate fails when phone and code don't match a user, and register
        // writes token t9 onto the user keyed by the phone.
        server = TestServer.start("{'endpoints':{" + LOGIN + ",'mag/user/v1/user/registerPhoneCode':{'write':'users','by':'phone','set':{'code':'{code}'}},"
                + "'mag/user/v1/user/registerPhoneCodeValidate':{'find':'users','match':['phone=id','code'],'else':{'success':false}},"
                + "'mag/user/v1/user/register':{'write':'users','by':'phone','set':{'token':'t9'}}},'collections':{'users':[]}}");
        // "1" enables the title-bar action on the login screen that opens phone registration.
        Ioc.get(SiteConfig.class).registAble = "1";
        Activity login = open("zsf://login");
        login.findViewById(R.id.navi_action_text).performClick();
        Activity phone = next(login);
        type(phone, R.id.phone, "13900000009");
        phone.findViewById(R.id.code_get).performClick();
        TextView codeGet = phone.findViewById(R.id.code_get);
        TestServer.waitUntil(() -> codeGet.getText().toString().endsWith("s后重新获取"));
        type(phone, R.id.code, server.code);
        phone.findViewById(R.id.login).performClick();
        // After the code is validated, the phone screen finishes and starts the register screen,
        // which next picks up.
        TestServer.waitUntil(phone::isFinishing);
        Activity register = next(phone);
        type(register, R.id.name, "cat");
        // Choosing female is read back as sex "2" after the later login.
        register.findViewById(R.id.sex_woman).performClick();
        type(register, R.id.password, "pw9");
        register.findViewById(R.id.register).performClick();
        TestServer.waitUntil(register::isFinishing);
        // Clearing the token logs out so the same user can log in again by name and password.
        Ioc.get(UserPreference.class).token = null;
        login = open("zsf://login");
        type(login, R.id.name, "cat");
        type(login, R.id.password, "pw9");
        login.findViewById(R.id.login).performClick();
        TestServer.waitUntil(login::isFinishing);
        assertEquals("t9", Ioc.get(UserPreference.class).token);
        assertEquals("2", Ioc.get(UserPreference.class).sex);
    }

    /** Logs in on the login screen. */
    static void logIn(String name, String password) throws Exception {
        // Waiting for the screen to finish means the stub accepted the password and the token is
        // stored.
        Activity login = open("zsf://login");
        type(login, R.id.name, name);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        TestServer.waitUntil(login::isFinishing);
    }

    /**
     * Opens a new account-security screen on each call, so the text reflects whoever is logged in
     * at that moment.
     */
    static String security(int id) {
        return ((TextView) open("zsf://accountSecurity").findViewById(id)).getText().toString();
    }

    @Test
    public void anAccountRegisteredForAQqSignInIsANewUserWithItsChatTokenPhoneAndQqAndAnotherLoginReadsItsOwn() throws Exception {
        server = TestServer.start(ChatJobsTest.store("{}"));
        logIn("ann", "secret");
        // The link's type and openid carry a QQ sign-in into phone registration even though ann is
        // logged in.
        Activity phone = open("zsf://registerPhone?type=qq_register&openid=qq-1&accessToken=a");
        type(phone, R.id.phone, "13900000009");
        getCode(phone);
        type(phone, R.id.code, server.code);
        phone.findViewById(R.id.login).performClick();
        TestServer.waitUntil(phone::isFinishing);
        Activity register = next(phone);
        type(register, R.id.name, "dan");
        type(register, R.id.password, "pw9");
        register.findViewById(R.id.register).performClick();
        TestServer.waitUntil(register::isFinishing);
        UserPreference user = Ioc.get(UserPreference.class);
        // The registered user becomes user 10, and their chat token must equal what ChatServer
        // issues for "user10".
        assertEquals(10, user.getUserId());
        assertEquals(ChatServer.issue("user10"), user.getChatToken());
        assertEquals("已绑定", security(R.id.qqstatue));
        // The phone is masked in the middle: 13900000009 shows as 139****0009.
        assertEquals("139****0009", security(R.id.phone));
        // The new user has a page of their own.
        Activity info = open("zsf://userInfo");
        // Waits until some view in the user info window shows the new name.
        TestServer.waitUntil(() -> UserJobsTest.find(info.getWindow().getDecorView(), "dan") != null);
        // Logging back in as ann must show her own unbound QQ and phone, not dan's.
        logIn("ann", "secret");
        assertEquals("未绑定", security(R.id.qqstatue));
        assertEquals("138****0001", security(R.id.phone));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnAccountBoundToAQqSignInReadsAsBound() throws Exception {
        // Loads the shared fixture file, resolved against the test's working directory.
        server = TestServer.start(new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/data.json").toPath()), "UTF-8"));
        Activity phone = open("zsf://registerPhone?type=qq_register&qqWx=qq&openid=qq-2&accessToken=a");
        // From QQ registration, this tap opens the screen for binding an existing account by name
        // and password.
        phone.findViewById(R.id.phone_login).performClick();
        Activity bind = next(phone);
        type(bind, R.id.name, "ann");
        type(bind, R.id.password, "wrong");
        bind.findViewById(R.id.login).performClick();
        // The stub's rejection message appears as a toast, the same way it does on the plain login
        // screen.
        TestServer.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the debouncer accept the second tap on login.
        ShadowLooper.idleMainLooper();
        type(bind, R.id.password, "secret");
        bind.findViewById(R.id.login).performClick();
        TestServer.waitUntil(bind::isFinishing);
        // After ann's account is bound to the QQ sign-in, account security must show it as bound.
        assertEquals("已绑定", ((TextView) open("zsf://accountSecurity").findViewById(R.id.qqstatue)).getText().toString());
    }

    /**
     * Taps get-code and waits for the countdown suffix; the wait ends only once the server has
     * accepted the request.
     */
    static void getCode(Activity activity) throws Exception {
        activity.findViewById(R.id.code_get).performClick();
        TextView codeGet = activity.findViewById(R.id.code_get);
        TestServer.waitUntil(() -> codeGet.getText().toString().endsWith("s后重新获取"));
    }

    @Test
    public void aRepeatedCodeRequestForOnePhoneIsSentOnceThePictureCodePasses() throws Exception {
        // A second registerPhoneCode request for the same phone gets failure code 1015.
        // verifyPicSecurityCode checks the picture code sent as security_code, and the captcha
        // endpoint serves the picture.
        server = TestServer.start("{'endpoints':{'captcha':{'captcha':true},'mag/user/v1/user/registerPhoneCode':{'write':'users','by':'phone','set':{'code':'{code}'},'again':{'success':false,'code':'1015'}},"
                + "'mag/user/v1/User/verifyPicSecurityCode':{'find':'users','match':[],'checkCode':'security_code','else':{'success':false}}},'collections':{'users':[]}}");
        Activity phone = open("zsf://registerPhone");
        type(phone, R.id.phone, "13900000009");
        // The first request for this phone is sent at once.
        getCode(phone);
        Activity again = open("zsf://registerPhone");
        type(again, R.id.phone, "13900000009");
        // The repeated request is answered with 1015, and the screen then shows a popup asking for
        // the picture code, found as the application's latest popup window.
        again.findViewById(R.id.code_get).performClick();
        TestServer.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View captcha = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ImageView) captcha.findViewById(R.id.piccode)).getDrawable().setVisible(true, false);
        // server.code still holds the SMS code; the wait ends once the 4-character picture code
        // replaces it.
        TestServer.waitUntil(() -> server.code.length() == 4);
        ((TextView) captcha.findViewById(R.id.edit)).setText(server.code);
        // Submitting the picture code makes the screen send the SMS request again, and this time
        // the countdown must start.
        captcha.findViewById(R.id.next).performClick();
        TextView codeGet = again.findViewById(R.id.code_get);
        TestServer.waitUntil(() -> codeGet.getText().toString().endsWith("s后重新获取"));
    }

    @Test
    public void passwordAndPhoneChangedFromAccountSecurity() throws Exception {
        // Separate code endpoints serve password change and phone binding. bindPhoneCode refuses a
        // repeat for the same phone with 1015, which the final steps rely on.
        server = TestServer.start("{'endpoints':{" + LOGIN + ",'mag/user/v1/User/changePswdPhoneCode':{'write':'users','by':'phone','set':{'code':'{code}'}},"
                + "'mag/user/v1/user/changePassword':{'find':'users','match':['phone=id','code'],'update':true,'else':{'success':false}},"
                + "'mag/user/v1/User/bindPhoneCode':{'write':'users','by':'phone','set':{'code':'{code}'},'again':{'success':false,'code':'1015'}},"
                + "'mag/user/v1/User/bindPhone':{'find':'users','match':['phone=id','code'],'else':{'success':false}}},"
                + "'collections':{'users':[{'id':'13800000001','nickname':'ann','password':'secret','token':'t7'}]}}");
        UserPreference user = Ioc.get(UserPreference.class);
        // Logged in as ann with her phone, so the change-password code goes to that phone.
        user.token = "t7";
        user.phone = "13800000001";
        Activity security = open("zsf://accountSecurity");
        security.findViewById(R.id.change_password_layout).performClick();
        Activity password = next(security);
        getCode(password);
        type(password, R.id.code, server.code);
        type(password, R.id.password, "new1");
        type(password, R.id.new_password, "new1");
        password.findViewById(R.id.change_password).performClick();
        TestServer.waitUntil(password::isFinishing);
        // A successful password change logs the user out, leaving the token null.
        assertEquals(null, user.token);
        Activity login = open("zsf://login");
        type(login, R.id.name, "ann");
        type(login, R.id.password, "new1");
        login.findViewById(R.id.login).performClick();
        // Logging in with the new password proves the change was stored.
        TestServer.waitUntil(login::isFinishing);
        // The earlier security screen is still alive and is reused to open the change-phone
        // screen.
        security.findViewById(R.id.change_phone_layout).performClick();
        Activity phone = next(security);
        type(phone, R.id.phone, "13700000002");
        getCode(phone);
        type(phone, R.id.code, server.code);
        phone.findViewById(R.id.change_phone).performClick();
        TestServer.waitUntil(phone::isFinishing);
        security = open("zsf://accountSecurity");
        // Middle four digits are masked: 13700000002 shows as 137****0002.
        assertEquals("137****0002", ((TextView) security.findViewById(R.id.phone)).getText().toString());
        // A second code for that phone first asks for the picture code.
        phone = open("zsf://phoneToBind");
        type(phone, R.id.phone, "13700000002");
        phone.findViewById(R.id.code_get).performClick();
        TestServer.waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup content holding the picture view is the picture-code prompt.
        assertNotNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.piccode));
    }

    @Test
    public void failedOutsideSignInLeavesTheUserOut() throws Exception {
        // No endpoints: every outcome below comes from the screens alone.
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        Activity login = open("zsf://login");
        login.findViewById(R.id.qq_login).performClick();
        // The toast is checked right after the tap, so the failed QQ authorization is reported
        // without waiting on the server.
        assertEquals("QQ授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        // Lets the debouncer accept the WeChat tap that follows.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.wx_login).performClick();
        assertEquals("微信授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        // Neither failure finished the screen or logged anyone in.
        assertFalse(login.isFinishing() || UserApi.checkLogin());
        Ioc.get(UserPreference.class).token = "t7";
        // While logged in, the QQ and WeChat bind screens close themselves at once when
        // authorization fails.
        assertTrue(open("zsf://qqBind").isFinishing());
        assertEquals("QQ授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        assertTrue(open("zsf://wxBind").isFinishing());
        assertEquals("微信授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        Activity security = open("zsf://accountSecurity");
        security.findViewById(R.id.bindqqLayout).performClick();
        assertEquals("授权失败,请重新授权", ShadowToast.getTextOfLatestToast());
        // The failed bind from account security leaves QQ shown as unbound.
        assertEquals("未绑定", ((TextView) security.findViewById(R.id.qqstatue)).getText().toString());
    }

    /**
     * Presses the positive button of the most recent dialog, then runs posted main-thread work so
     * its action has taken effect before the caller checks.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsFollowTheLoginAndLogOut() throws Exception {
        // Notification settings are read from and written to the notify collection: comment starts
        // off (status 0) and focus starts on (status 1).
        server = TestServer.start("{'endpoints':{'mag/user/v1/user/homePageSetting':{'item':{}},'mag/user/v1/User/logout':{'item':{}},'mag/user/v2/userNotify/notifySettingGet':{'pairs':'notify','value':'status'},"
                + "'mag/user/v2/userNotify/notifySettingUpdate':{'write':'notify','by':'code'}},'collections':{'notify':[{'id':'comment','status':'0'},{'id':'focus','status':'1'}]}}");
        // Logged in with a phone, so the logout button is shown and account security has a phone
        // to show before logout.
        Ioc.get(UserPreference.class).token = "t7";
        Ioc.get(UserPreference.class).phone = "13800000001";
        Activity setting = open("zsf://setting");
        assertEquals("关于 (1.0.4)", ((TextView) setting.findViewById(R.id.version)).getText().toString());
        setting.findViewById(R.id.clear_cache).performClick();
        confirm();
        // Cache clearing runs only after the confirm dialog and reports through a toast.
        TestServer.waitUntil(() -> "清除成功!".equals(ShadowToast.getTextOfLatestToast()));
        setting.findViewById(R.id.privacy_settinglayout).performClick();
        next(setting).findViewById(R.id.fans_see_layout).performClick();
        // Tapping the fans-see option sets privacy to 3 once the request returns.
        TestServer.waitUntil(() -> Ioc.get(UserPreference.class).getPrivacy() == 3);
        setting.findViewById(R.id.info_alertlayout).performClick();
        Activity notify = next(setting);
        // The focus toggle shows checked once the stored status 1 is loaded.
        TestServer.waitUntil(((ToggleButton) notify.findViewById(R.id.attention_notify))::isChecked);
        notify.findViewById(R.id.comment_notify).performClick();
        ShadowLooper.idleMainLooper();
        // The sleep and the idle give the comment toggle's update request time to reach the server
        // before the screen is opened again.
        Thread.sleep(300);
        setting.findViewById(R.id.info_alertlayout).performClick();
        // A newly opened notify screen reads comment back as on, proving the update was stored.
        TestServer.waitUntil(((ToggleButton) next(setting).findViewById(R.id.comment_notify))::isChecked);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.logout).getVisibility());
        setting.findViewById(R.id.logout).performClick();
        confirm();
        // Confirming logout finishes settings and clears the login.
        assertTrue(setting.isFinishing() && !UserApi.checkLogin());
        // A newly opened settings screen hides logout once nobody is logged in.
        assertEquals(View.GONE, open("zsf://setting").findViewById(R.id.logout).getVisibility());
        assertEquals("未绑定", ((TextView) open("zsf://accountSecurity").findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void sexAndSignatureAreSentOnTheirOwnAndReadBack() throws Exception {
        // bob's profile: his home's name under his own kept sex and birthday.
        server = TestServer.start(new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/data.json").toPath()), "UTF-8"));
        // Logged in as bob with user id 8, so his home shows the edit entry for his own profile.
        Ioc.get(UserPreference.class).token = "token-bob";
        Ioc.get(UserPreference.class).userId = 8;
        Activity home = open("zsf://userHome?userId=8");
        home.findViewById(R.id.edit_layout).performClick();
        Activity detail = next(home);
        TextView sex = detail.findViewById(R.id.sex);
        // Waits for the profile to load: the stored sex arrives from the server.
        TestServer.waitUntil(() -> "男".equals(sex.getText().toString()));
        assertEquals("bob", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        detail.findViewById(R.id.sex_line).performClick();
        ((ViewGroup) ((ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0)).getChildAt(1).performClick();
        TestServer.waitUntil(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.signature_layout).performClick();
        Activity edit = next(detail);
        type(edit, R.id.content, "hi");
        // The title-bar action saves the signature and closes the editor.
        edit.findViewById(R.id.navi_action_text).performClick();
        TestServer.waitUntil(edit::isFinishing);
        // A new instance of the detail screen loads the profile from the server again, so the
        // values shown come from what was stored.
        Activity readBack = build(new Intent(detail, detail.getClass()));
        TestServer.waitUntil(() -> "女".equals(((TextView) readBack.findViewById(R.id.sex)).getText().toString()));
        assertEquals("hi", ((TextView) readBack.findViewById(R.id.signature)).getText().toString());
    }

    @Test
    public void payVerifiedWithTheSmsCode() throws Exception {
        // getPhoneCode stores the generated code as pay_code on the user keyed by phone, and
        // validatePhoneCode matches the submitted phone_code against it.
        server = TestServer.start("{'endpoints':{'core/pay/pay/getPhoneCode':{'write':'users','by':'phone','set':{'pay_code':'{code}'}},"
                + "'core/pay/pay/validatePhoneCode':{'find':'users','match':['phone_code=pay_code'],'else':{'success':false}}},'collections':{}}");
        Ioc.get(UserPreference.class).phone = "13800000001";
        List<Object> verified = new ArrayList<>();
        // Collects the first parameter of each payVerify event, registered under the key "test".
        Ioc.get(EventBus.class).registerListener("payVerify", "test", new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                verified.add(event.getParams()[0]);
                return false;
            }
        });
        Activity verify = open("zsf://payVerify");
        getCode(verify);
        type(verify, R.id.code, server.code);
        verify.findViewById(R.id.to_pay).performClick();
        TestServer.waitUntil(verify::isFinishing);
        // Exactly one event was posted, and it carried the code that was typed: "[code]" is the
        // list's toString.
        assertEquals("[" + server.code + "]", verified.toString());
    }

    /**
     * Counts data rows through getInnerAdapter, leaving out the header and footer rows of the
     * LRecyclerViewAdapter that wraps it.
     */
    static int rows(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void testFragmentsShowTheirLists() throws Exception {
        // contentVideo returns the videos whose circle_id matches the request, so circle 3 has
        // exactly 2 of the 3.
        server = TestServer.start("{'endpoints':{'mag/circle/v2/show/contentVideo':{'list':'videos','match':['circle_id']}},"
                + "'collections':{'videos':[{'id':'1','circle_id':'3'},{'id':'2','circle_id':'3'},{'id':'3','circle_id':'4'}]}}");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // made gets no arguments and must reach 10 rows; loaded asks for circle 3.
        Fragment made = new MagTestFragment();
        Fragment loaded = new MagTestFragment2();
        Bundle arguments = new Bundle();
        arguments.putString("circle_id", "3");
        loaded.setArguments(arguments);
        // commitNow adds both fragments at once, so their views exist before rows is polled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, made).add(android.R.id.content, loaded).commitNow();
        TestServer.waitUntil(() -> rows(made) == 10 && rows(loaded) == 2);
    }

    /** The toast the tap shows (null for none). */
    static String tap(Activity activity, int id) {
        // Clears earlier toasts so that a tap showing none returns null.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        // Runs posted work so the toast has appeared and the debouncer accepts the next tap.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void missingEntriesAndUnequalPasswordsStopBeforeTheRequestAndARefusedChangeKeepsTheSession() throws Exception {
        // changePassword records every request in tries and always answers with a failure.
        server = TestServer.start("{'endpoints':{'mag/user/v1/user/changePassword':{'write':'tries','top':{'success':false}}},'collections':{'tries':[]}}");
        // Turns on the picture-code row, so the third empty-field check concerns that code.
        Ioc.get(SiteConfig.class).isShowLoginCode = "1";
        Activity login = open("zsf://login");
        assertEquals("请输入用户名", tap(login, R.id.login));
        type(login, R.id.name, "ann");
        assertEquals("请输入密码", tap(login, R.id.login));
        type(login, R.id.password, "secret");
        assertEquals("请输入验证码", tap(login, R.id.login));
        Activity phone = open("zsf://registerPhone");
        // Both buttons check for the phone before anything else.
        assertEquals("请输入手机号", tap(phone, R.id.code_get));
        assertEquals("请输入手机号", tap(phone, R.id.login));
        type(phone, R.id.phone, "13800000001");
        assertEquals("请输入验证码", tap(phone, R.id.login));
        UserPreference user = Ioc.get(UserPreference.class);
        user.token = "t7";
        user.phone = "13800000001";
        // The fromWhere=change link opens the password screen as used for changing a logged-in
        // user's password.
        Activity password = open("zsf://change_pwd?fromWhere=change");
        assertEquals("请输入验证码", tap(password, R.id.change_password));
        type(password, R.id.code, "123456");
        assertEquals("请输入新密码", tap(password, R.id.change_password));
        type(password, R.id.password, "new1");
        type(password, R.id.new_password, "new2");
        // Different new passwords are rejected before any request is sent.
        assertEquals("两次输入密码不同", tap(password, R.id.change_password));
        type(password, R.id.new_password, "new1");
        password.findViewById(R.id.change_password).performClick();
        // Only valid input reaches the server: exactly one try is recorded.
        TestServer.waitUntil(() -> server.collection("tries").size() == 1);
        // Gives the refused response time to be handled on the main looper before the checks.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The refusal keeps the screen open and the session's token unchanged.
        assertFalse(password.isFinishing());
        assertEquals("t7", user.token);
    }

    @Test
    public void phoneAlreadyBoundOffersALoginWithItsCode() throws Exception {
        // Validation always fails with code 1005, and phoneLogin accepts the user's stored code
        // 123456.
        server = TestServer.start("{'endpoints':{'mag/user/v1/user/registerPhoneCodeValidate':{'item':{},'top':{'success':false,'code':'1005'}},"
                + "'mag/user/v1/user/phoneLogin':{'find':'users','match':['phone=id','code'],'else':{'success':false}}},"
                + "'collections':{'users':[{'id':'13800000001','code':'123456','token':'t7'}]}}");
        Activity phone = open("zsf://registerPhone");
        type(phone, R.id.phone, "13800000001");
        type(phone, R.id.code, "123456");
        phone.findViewById(R.id.login).performClick();
        // The failure shows a dialog, and confirming it logs in with the same phone and code.
        TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirm();
        TestServer.waitUntil(phone::isFinishing);
        assertEquals("t7", Ioc.get(UserPreference.class).token);
    }

    @Test
    public void anAccountWithoutAPhoneBoundWithPhoneAndCodeStaysLoggedInAndBound() throws Exception {
        // This login requires phone and code besides name and password and fails with code 1004
        // without them. bindWx answers with an empty item.
        server = TestServer.start("{'endpoints':{'mag/user/v1/user/login':{'find':'users','match':['account=nickname','password','phone','code'],'exact':true,'else':{'success':false,'code':'1004'}},"
                + "'mag/user/v1/user/registerPhoneCodeValidate':{'find':'codes','match':['phone=id','code']},'mag/user/v1/user/bindWx':{'item':{}}},"
                + "'collections':{'codes':[{'id':'13800000001','code':'123456'}],'users':[{'user_id':'7','nickname':'ann','password':'secret','phone':'13800000001','code':'123456','token':'t7'}]}}");
        Activity phone = open("zsf://registerPhone?type=type_wx_register&openid=o1&accessToken=a1");
        phone.findViewById(R.id.phone_login).performClick();
        Activity bind = next(phone);
        type(bind, R.id.name, "ann");
        type(bind, R.id.password, "secret");
        bind.findViewById(R.id.login).performClick();
        // The first login lacks phone and code, and the 1004 failure reveals the bind button with
        // the phone fields.
        TestServer.waitUntil(() -> bind.findViewById(R.id.login_bind).getVisibility() == View.VISIBLE);
        type(bind, R.id.phone, "13800000001");
        type(bind, R.id.code, "123456");
        bind.findViewById(R.id.login_bind).performClick();
        // The bind completes: WeChat is marked bound and the token is ann's.
        TestServer.waitUntil(() -> Ioc.get(UserPreference.class).hasBindWX);
        assertEquals("t7", Ioc.get(UserPreference.class).token);
    }

    @Test
    public void closedRegistrationShowsTheSitesTipAndRegisteringNeedsANameAndARequiredInviteCode() throws Exception {
        server = TestServer.start("{'endpoints':{},'collections':{}}");
        SiteConfig config = Ioc.get(SiteConfig.class);
        // These tips become the toast when the register action is not available.
        config.unregistAbleTips = "暂停注册";
        Activity login = open("zsf://login");
        assertEquals("暂停注册", tap(login, R.id.navi_action_text));
        config.open_invite_register = "1";
        // Invite registration is on and the code is required, so after the name check the register
        // screen asks for the invite code.
        config.register_invite_code_required = "1";
        Activity register = build(new Intent(login, RegisterActivity.class));
        assertEquals("请输入用户名", tap(register, R.id.register));
        type(register, R.id.name, "cat");
        assertEquals("请输入邀请码", tap(register, R.id.register));
    }
}
