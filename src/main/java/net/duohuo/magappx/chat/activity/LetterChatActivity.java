/*
 * Runs a private-message conversation with one user: a single-page list of LetterChatBean
 * messages, an input box and a send button. onCreate builds the adapter, then starts a Timer that
 * refreshes the list every 5 seconds. onDestroy cancels that timer. The first successful load of
 * page 1 scrolls to the last message once. Sending posts the text and, on success, refreshes and
 * scrolls to the bottom after 500 ms.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.dataview.LetterChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 私信会话，每 5 秒刷新一次消息列表。
 */
@SchemeName("letterChat")
public class LetterChatActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    /**
     * Parsed with Integer.valueOf both for the list query and for sending, so it has to be a
     * numeric string.
     */
    @Extra(name = "uid")
    String uid;

    @Extra(name = "name")
    String name;


    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;

    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;

    @ClickAlpha
    @BindView(R.id.chat_bottom_send)
    TextView chatBottomSend;

    private DataPageAdapter adapter;

    /**
     * Set after the first scroll to the end, so the 5-second refreshes do not keep moving the list
     * back to the bottom.
     */
    private boolean hasFresh;

    private Timer timer;
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter);
        initView();
        setRefresh();
    }


    /**
     * Called after initView because the timer task uses adapter. The task runs on the Timer's own
     * thread.
     */
    private void setRefresh() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                adapter.refresh();
            }
        };
        // The first refresh comes 5000 ms after start and then one every 5000 ms. At a fixed rate,
        // a late run is followed by quicker runs to catch up.
        timer.scheduleAtFixedRate(task, 5000, 5000);
    }

    private void initView() {
        getNavigator().setTitle(name);
        adapter = new DataPageAdapter(this, "https://app.community.example/mag/user/v1/UserNotify/userMessageList", LetterChatBean.class, LetterChatDataView.class);
        // The page is fixed at 1 and singlePage() is set, so the list only ever holds this one
        // page. hideMoreView removes the load-more footer to match.
        adapter.param("uid", Integer.valueOf(uid));
        adapter.param("page", 1);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.singlePage();
        adapter.next();
        mailChatLv.setAdapter(adapter);
        mailChatLv.hideMoreView();
        mailChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is shown only while the input has at least one character and is
                // gone when it is empty.
                if (s.length() > 0) {
                    chatBottomSend.setVisibility(View.VISIBLE);
                } else {
                    chatBottomSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.chat_bottom_send)
    void onClick() {
        String msg = mailChatEt.getText().toString();
        // Empty input is ignored. The box is cleared right after the request is sent, before its
        // result is known.
        if (!TextUtils.isEmpty(msg)) {
            sendMessage(msg, Integer.valueOf(uid));
            mailChatEt.setText("");
        }
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task.getResult() != null) {
            if (task.getResult().success()) {
                if (page == 1) {
                    if (!hasFresh) {
                        moveToLast();
                        hasFresh = true;
                    }
                }
            }
        }
    }


    private void moveToLast() {
        mailChatLv.setSelection(adapter.getCount() - 1);
    }


    private void sendMessage(String content, int uid) {
        Net net = Net.url("https://app.community.example/mag/user/v1/UserNotify/userMessageSendMsg");
        net.param("uid", uid);
        net.param("content", content);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Only after a successful send does this wait 500 ms, reload the page and jump
                    // to the last row. On failure nothing happens, and the cleared text is not
                    // restored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.refresh();
                            moveToLast();
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer stops the periodic refresh once the screen is
        // destroyed.
        task.cancel();
        timer.cancel();
    }
}
