/*
 * Binds a ListView to one MagappChatConversation. The adapter reads the conversation's message
 * list afresh on every call, the view registers as the conversation's message listener, and then
 * it asks for 20 messages. Each change is posted to the UI thread, redraws all rows and scrolls to
 * the last one.
 */
package net.duohuo.magapp.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * Plain list of a conversation's messages (sender, content and send state), redrawn whenever the
 * conversation's messages change.
 */
public class MagChatListView extends ListView {

    public MagChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversation(final MagappChatConversation conversation) {
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // No copy is kept: the count and the rows always come from getMessageList, so they
                // are current whenever notifyDataSetChanged runs.
                return conversation.getMessageList().size();
            }

            @Override
            public Object getItem(int position) {
                return conversation.getMessageList().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view; every row is a TextView, so the cast holds.
                TextView textView = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                MagappMessage message = conversation.getMessageList().get(position);
                textView.setText(message.getFromUserId() + "：" + message.getContent() + " (" + message.getMsgState() + ")");
                return textView;
            }
        };
        setAdapter(adapter);
        conversation.setOnMessageListener(new MagappChatConversation.OnMessageListener() {
            @Override
            public void onMessageChange() {
                // post runs the update on the UI thread, whichever thread reports the change.
                post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        // Jumps to the newest message after each change.
                        setSelection(adapter.getCount() - 1);
                    }
                });
            }
        });
        // Called after the listener is set, so the loaded messages trigger a redraw.
        conversation.loadMessage(20, null);
    }
}
