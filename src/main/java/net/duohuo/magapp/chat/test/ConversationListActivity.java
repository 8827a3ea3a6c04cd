/*
 * Screen listing the conversations as plain rows of id and unread count. onResume rebuilds the
 * rows from the service each time the screen shows. A tap fetches the list again and opens
 * MagSocketChatActivity with that conversation's id and type.
 */
package net.duohuo.magapp.chat.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.activity.MagSocketChatActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Manual screen for the chat core: the account's conversations with their unread counts; a tap
 * opens the conversation.
 */
public class ConversationListActivity extends MagBaseActivity {

    ListView listView;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        setTitle("会话列表");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes a fresh getConversationList call. It matches the tapped row
                // only while the list keeps the order and size it had at the last onResume.
                MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().getConversationList().get(position);
                Intent intent = new Intent(ConversationListActivity.this, MagSocketChatActivity.class);
                // "id" and "type" are the extras the chat screen is started with.
                intent.putExtra("id", conversation.getConversation().conversationId);
                intent.putExtra("type", conversation.getConversationType());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> rows = new ArrayList<>();
        for (MagappChatConversation conversation : MagappChatCore.getInstance().getConversationService().getConversationList()) {
            // For example, conversation 42 with 3 unread shows as "42  (3)".
            rows.add(conversation.getConversation().conversationId + "  (" + conversation.getUnReadNum() + ")");
        }
        // A new adapter replaces all earlier rows, so a deleted conversation vanishes on the next
        // resume.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
