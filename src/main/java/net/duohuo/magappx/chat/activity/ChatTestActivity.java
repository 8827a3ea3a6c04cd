/*
 * Provides a manual test screen for the chat core. The three text fields supply a user id, a token
 * and a target id, and each button forwards one call to a MagappChatCore service: login, logout,
 * creating conversations, deleting all conversations, opening the conversation list or sending a
 * ping.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.test.ConversationListActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class ChatTestActivity extends MagBaseActivity {


    @BindView(R.id.userid)
    EditText useridV;
    @BindView(R.id.token)
    EditText tokenV;
    @BindView(R.id.touserid)
    EditText touseridV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_test);
    }

    @OnClick(R.id.login)
    public void onLogin() {
        // Login reports back through the callback; onError switches to the UI thread before
        // showing the message as a toast.
        MagappChatCore.getInstance().getLoginService().login(useridV.getText().toString(),  tokenV.getText().toString(), new LoginStateCallback() {
            @Override
            public void onSuccess() {
                Ioc.get(IDialog.class).showToastLong(getActivity(), "dengluchengong");

            }

            @Override
            public void onError(int errorCode, final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Ioc.get(IDialog.class).showToastLong(getActivity(), msg);
                    }
                });

            }
        });
    }

    @OnClick(R.id.loginout)
    public void onLogout(){
        MagappChatCore.getInstance().logout();
    }

    @OnClick(R.id.extablish)
    public void onExtablish() {
        // Passes type 1 here and type 2 from the group button, both with the id typed in the
        // target field.
        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist( touseridV.getText().toString(), 1);
    }

    @OnClick(R.id.extablish_group)
    public void extablishGroup() {
        MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist( touseridV.getText().toString(), 2);
    }

    @OnClick(R.id.send)
    public void onSend() {

    }

    @OnClick(R.id.delete_all_conversation)
    public void  OnDeleteAllConversation(){
        MagappChatCore.getInstance().getConversationService().deleteAllConversation();
    }

    @OnClick(R.id.conversation_list)
    public void toConversationList() {
        startActivity(new Intent(getActivity(), ConversationListActivity.class));
    }
    @OnClick(R.id.reconnect)
    public void onReconnect(){
        // Reconnecting is done only by sending a ping through the core.
        MagappChatCore.getInstance().sendPing();
    }
}
