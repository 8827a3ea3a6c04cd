/*
 * A notification settings screen backed by three stores. Eight per-category toggles are read from
 * the server in onCreate, and each click sends only that toggle's new state back. The master push
 * switch lives in the "push" SharedPreferences file and turns the push agent on or off. The chat
 * switch goes to SharedPreferencesUtil and to the no-disturb API. The weather switch sets
 * AppPreference.weatherPush and adds or removes the "weather" push tag. onStart re-reads those
 * three local values every time the screen becomes visible.
 */
package net.duohuo.magappx.main.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

@SchemeName("infoNotification")
public class InfoNotificationActivity extends MagBaseActivity {
    /**
     * The master push switch; its state is stored under the "notify" key of noticePreference.
     */
    @BindView(R.id.info_push)
    ToggleButton infoPushV;
    @BindView(R.id.privacy_chat)
    ToggleButton privacyChatV;

    @Inject
    AppPreference preference;
    @BindView(R.id.weather_notify)
    ToggleButton weatherNotify;

    @BindView(R.id.comment_notify)
    ToggleButton commentNotify;
    @BindView(R.id.attention_notify)
    ToggleButton attentionNotify;
    @BindView(R.id.at_notify)
    ToggleButton attNotify;
    @BindView(R.id.praice_notify)
    ToggleButton praiceNotify;
    @BindView(R.id.friend_notify)
    ToggleButton friendNotify;
    @BindView(R.id.chatapply_notify)
    ToggleButton chatapplyNotify;
    @BindView(R.id.group_notify)
    ToggleButton groupNotify;
    @BindView(R.id.money_notify)
    ToggleButton moneyNotify;

    /**
     * Assigned in onCreate, which Android runs before onStart, so setState can read it.
     */
    private SharedPreferences noticePreference;

    /**
     * A single handler shared by the eight server-backed category toggles.
     */
    @OnClick({R.id.comment_notify, R.id.attention_notify, R.id.at_notify, R.id.praice_notify, R.id.friend_notify, R.id.chatapply_notify,R.id.group_notify,R.id.money_notify})
    void onChange(View anchor){
        Net net = Net.url("https://app.example/mag/user/v2/userNotify/notifySettingUpdate");
        // The setting code comes from the toggle's view tag, which must be a String or the cast
        // throws. A ToggleButton flips before its click listener runs, so isChecked() is already
        // the new state, sent as "1" or "0".
        net.param("code",(String) anchor.getTag());
        net.param("status",((ToggleButton)anchor).isChecked()?"1":"0");
        // The reply is not examined, so the toggle keeps its new state whatever the server
        // answers.
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notification);
        // MODE_MULTI_PROCESS asks Android to reload the file when another process of the app has
        // changed it.
        noticePreference = getSharedPreferences("push", MODE_MULTI_PROCESS);

        Net.url("https://app.example/mag/user/v2/userNotify/notifySettingGet").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Each JSON key maps to one toggle, and only the value 1 checks it. For example,
                // {"comment":1,"focus":0} checks commentNotify and unchecks attentionNotify. On a
                // failed request, the toggles keep their layout state.
                if(result.success()){
                    JSONObject data = result.getData();
                    commentNotify.setChecked(SafeJsonUtil.getInteger(data,"comment")==1);
                    attentionNotify.setChecked(SafeJsonUtil.getInteger(data,"focus")==1);
                    attNotify.setChecked(SafeJsonUtil.getInteger(data,"at")==1);
                    praiceNotify.setChecked(SafeJsonUtil.getInteger(data,"applaud")==1);
                    friendNotify.setChecked(SafeJsonUtil.getInteger(data,"friend")==1);
                    chatapplyNotify.setChecked(SafeJsonUtil.getInteger(data,"chat")==1);
                    groupNotify.setChecked(SafeJsonUtil.getInteger(data,"chat_group")==1);
                    moneyNotify.setChecked(SafeJsonUtil.getInteger(data,"money")==1);
                }
            }
        });
        setDataNavi();
    }

    /**
     * apply() writes to disk in the background and returns at once.
     */
    private void setPreference(boolean t) {
        SharedPreferences.Editor editor = noticePreference.edit();
        editor.putBoolean("notify", t);
        editor.apply();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only on creation, so local values changed while the screen
        // was hidden show up on return.
        setState();
    }

    public void setState() {
        // Defaults to true when the key was never written, so push counts as on until the user
        // turns it off.
        infoPushV.setChecked(noticePreference.getBoolean("notify", true));
        privacyChatV.setChecked(Ioc.get(SharedPreferencesUtil.class).getChatNotify());
        weatherNotify.setChecked(preference.weatherPush);
    }

    private void setDataNavi() {
        setTitle("消息通知");
    }

    @OnClick(R.id.info_push)
    void infoPushClick() {
        // The preference is saved before the push agent is called, so it holds the user's choice
        // even if enable or disable throws. Such exceptions are caught and dropped, and both
        // callbacks are empty.
        boolean t = infoPushV.isChecked();
        setPreference(t);
        PushAgent agent = PushAgent.getInstance(this);
        try {
            if (t) {
                agent.enable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                    }
                });
            } else {
                agent.disable(new IUmengCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                    }
                });
            }
        } catch (Exception e) {

        }
    }


    @OnClick(R.id.weather_notify)
    void weatherPushClick() {
        boolean t = weatherNotify.isChecked();
        // The flag is committed before the tag call, and the tag callback's outcome is not
        // checked.
        preference.weatherPush = t;
        preference.commit();
        PushAgent agent = PushAgent.getInstance(this);
        if (t) {
            agent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {

                }
            }, "weather");
        } else {
            agent.getTagManager().deleteTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean isSuccess, ITagManager.Result result) {

                }
            }, "weather");
        }
    }

    @OnClick(R.id.privacy_chat)
    void privacyChatClick() {
        boolean t = privacyChatV.isChecked();
        // The choice is stored locally first. The server then gets open=1 when the switch is on
        // and -1 when it is off; result.success() is called, but its value is not used.
        Ioc.get(SharedPreferencesUtil.class).setChatNotify(t);

        Net net = Net.url(API.Chat.noDisturb);
        net.param("open", t ? 1 : -1);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                result.success();
            }
        });
    }

}
