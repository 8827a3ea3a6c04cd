/*
 * Lists chat applications page by page from the chat friend-list endpoint. It reloads the list
 * whenever an "agreeOrdelApply" event is posted on the injected bus, so agreeing to or deleting an
 * application elsewhere shows up here. The listener is added in onCreate and removed in onDestroy
 * under the same key.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.chat.dataview.ChatApplicationDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 聊天申请: requests of other users to chat, to agree to or delete.
 */
@SchemeName("chatApply")
public class ChatApplyActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("聊天申请");
        final DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.listFriend, ChatApplicationBean.class, ChatApplicationDataView.class);
        adapter.next();
        listView.setAdapter(adapter);
        // The listener is keyed by event name plus this class's name, and onDestroy must
        // unregister with exactly that pair so nothing refreshes this adapter after the screen is
        // gone.
        bus.registerListener("agreeOrdelApply", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("agreeOrdelApply", getClass().getName());
    }
}
