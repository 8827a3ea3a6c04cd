/*
 * Lists the chat rooms page by page from the chat-room list address, with each row drawn by
 * ChatRoomDataView. No parameter is sent, so the same list is requested for every user.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.chat.dataview.ChatRoomDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 聊天室: the public group chats to enter or join.
 */
@SchemeName("chatRoomlist")
public class ChatRoomListActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("聊天室");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.chatRoomList, ChatRoomBean.class, ChatRoomDataView.class);
        // Requests the first page before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
