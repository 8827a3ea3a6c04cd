/*
 * Shows one list that mixes two kinds of rows: server entries kept as JSONObject in entries, and
 * chat conversations taken from the chat service. showRows rebuilds rows from both, with the
 * entries first and the conversations sorted after them. Every change path ends in showRows:
 * refresh (once when it starts and again when new entries arrive), the long-press actions, and the
 * conversation callbacks, which post it to the list view. The adapter and the click handlers tell
 * the two kinds apart with instanceof. contact() supplies names and pictures, fetching a missing
 * contact and redrawing once it arrives.
 */
package net.duohuo.magappx.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.IMagappConversationService;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.ConversationUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * Message list: the server's entries (notices, reminders, assistants, letters ...; "name", "pic",
 * "des", "time", "unread", "link") above the chat conversations, pinned ones first, then the
 * newest. A long press pins or deletes a conversation.
 */
public class ConversationFragment extends BaseFragment implements MagappConversationManager.ConversationChangeCallback {

    ListView listView;

    /**
     * Holds the JSONObject entries followed by the MagappChatConversation rows; every reader
     * checks the type before casting.
     */
    List<Object> rows = new ArrayList<>();

    /**
     * Kept between loads so showRows can rebuild the list when only the conversations change; a
     * failed load leaves the previous entries in place.
     */
    List<JSONObject> entries = new ArrayList<>();

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row but looks up its views again on every call.
            View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_conversation, parent, false);
            FrescoImageView headV = (FrescoImageView) view.findViewById(R.id.head);
            TextView nameV = (TextView) view.findViewById(R.id.name);
            TextView contentV = (TextView) view.findViewById(R.id.content);
            TextView timeV = (TextView) view.findViewById(R.id.time);
            TextView unreadV = (TextView) view.findViewById(R.id.unread);
            int unread;
            Object row = rows.get(position);
            if (row instanceof JSONObject) {
                JSONObject entry = (JSONObject) row;
                headV.loadView(entry.getString("pic"), R.color.image_def, true);
                nameV.setText(entry.getString("name"));
                contentV.setText(entry.getString("des"));
                timeV.setText(entry.getString("time"));
                unread = entry.getIntValue("unread");
            } else {
                MagappChatConversation conversation = (MagappChatConversation) row;
                Contact contact = contact(conversation);
                // Until the contact is fetched, the row shows the default avatar and the raw
                // conversation id as its name.
                headV.loadView(contact == null ? "" : contact.head, R.drawable.default_avatar, true);
                nameV.setText(contact == null ? conversation.getConversation().conversationId : contact.showName);
                // Type 2 is passed as "group" so the preview is built for a group chat; a
                // conversation without a last message shows empty text.
                contentV.setText(conversation.getLastMessage() == null ? "" : ConversationUtils.getMessageType(conversation.getLastMessage(), conversation.getConversationType() == 2 ? "group" : "", this, getContext()));
                timeV.setText(TimeStampUtil.getTime(conversation.getConversation().time_stamp));
                unread = conversation.getUnReadNum();
            }
            // The count is capped for display: 0 hides the badge, 42 shows 42, and 150 shows 99+.
            unreadV.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            unreadV.setText(unread > 99 ? "99+" : unread + "");
            return view;
        }
    };

    /**
     * Logs the signed-in user into the chat when not yet connected.
     */
    public static void loginChat() {
        UserPreference preference = Ioc.get(UserPreference.class);
        // Skips when no one is logged in or the chat is already connected, so it can run on every
        // refresh without logging in twice.
        if (UserApi.checkLogin() && !MagappChatCore.getInstance().isConnected()) {
            // The chat account id is the user prefix followed by the site user id; the click
            // handler strips the same prefix to get back the user id.
            MagappChatCore.getInstance().login(MagappChatAccount.user_prefix + preference.getUserId(), preference.getChatToken(), null);
        }
    }

    /**
     * Returns the cached contact or null. On a miss it starts a fetch whose success redraws the
     * list, so the next getView finds the contact.
     */
    Contact contact(MagappChatConversation conversation) {
        // Group conversations (type 2) are looked up as type 2, and every other type as 1.
        int type = conversation.getConversationType() == 2 ? 2 : 1;
        Contact contact = MagappChatCore.getInstance().getContactManager().getContact(conversation.getConversation().conversationId, type);
        if (contact == null) {
            MagappChatCore.getInstance().getContactManager().fetchContact(conversation.getConversation().conversationId, type, new ContactManager.FetchContactCallback() {
                @Override
                public void onSuccess() {
                    adapter.notifyDataSetChanged();
                }

                // A failed fetch is ignored. The row keeps its fallback name and picture until it
                // is drawn again, which starts the fetch anew.
                @Override
                public void onFailure() {
                }
            });
        }
        return contact;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                // Server entries open their "link" through UrlScheme; only conversations reach the
                // chat screen.
                if (row instanceof JSONObject) {
                    UrlScheme.toUrl(getActivity(), ((JSONObject) row).getString("link"));
                    return;
                }
                MagappChatConversation conversation = (MagappChatConversation) row;
                boolean group = conversation.getConversationType() == 2;
                Contact contact = contact(conversation);
                Intent intent = new Intent(getActivity(), ChatView.class);
                // Group chats pass their id as it is; single chats pass the other user's id with
                // the chat prefix removed.
                intent.putExtra("id", group ? conversation.getConversation().conversationId : conversation.getConversation().conversationId.replace(MagappChatAccount.user_prefix, ""));
                intent.putExtra("group", group);
                // An empty name is sent while the contact is still unknown.
                intent.putExtra("name", contact == null ? "" : contact.showName);
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false for server entries leaves the long press unhandled, so no sheet
                // appears for them.
                if (!(rows.get(position) instanceof MagappChatConversation)) {
                    return false;
                }
                final MagappChatConversation conversation = (MagappChatConversation) rows.get(position);
                ActionSheet sheet = new ActionSheet(getActivity());
                // Index 0 is the pin toggle, whose label depends on the current pin state, and
                // index 1 deletes the conversation.
                sheet.setItems(conversation.isTop() ? "取消置顶" : "置顶", "删除会话");
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer index) {
                        IMagappConversationService service = MagappChatCore.getInstance().getConversationService();
                        if (index == 1) {
                            service.deleteConversation(conversation);
                        } else if (conversation.isTop()) {
                            service.removeTop(conversation);
                        } else {
                            service.addTop(conversation);
                        }
                        // Rebuilds the list at once after the action instead of waiting for a
                        // callback.
                        showRows();
                    }
                });
                sheet.show(getActivity());
                return true;
            }
        });
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MagappConversationManager) MagappChatCore.getInstance().getConversationService()).addConversationChangeCallback(this);
        // Runs after the change callback is added. That step needs the service to be a
        // MagappConversationManager, and the cast throws otherwise.
        refresh();
    }

    @Override
    public void refresh() {
        // Connects the chat first if needed, then shows the kept entries with the local
        // conversations before the network answers.
        loginChat();
        showRows();
        Net net = Net.url(API.Chat.messageIndex);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    entries = SafeJsonUtil.parseList(result.getList(), JSONObject.class);
                    showRows();
                }
            }
        });
    }

    void showRows() {
        // Sorts a copy so the service's own list keeps its order.
        List<MagappChatConversation> conversations = new ArrayList<>(MagappChatCore.getInstance().getConversationService().getConversationList());
        Collections.sort(conversations, new Comparator<MagappChatConversation>() {
            @Override
            public int compare(MagappChatConversation c1, MagappChatConversation c2) {
                // Higher top values come first, then newer time stamps: tops of 5 and 3 put the 5
                // first, and equal tops fall back to time_stamp, so 200 comes before 100.
                int top = Long.compare(c2.getTop(), c1.getTop());
                return top != 0 ? top : Long.compare(c2.getConversation().time_stamp, c1.getConversation().time_stamp);
            }
        });
        rows.clear();
        rows.addAll(entries);
        rows.addAll(conversations);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void conversationStateChange(MagappChatConversation mConversation) {
        // Every conversation change takes the same path and rebuilds the whole list.
        postShowRows();
    }

    @Override
    public void addConversation(MagappChatConversation mConversation) {
        postShowRows();
    }

    @Override
    public void deleteConversation(MagappChatConversation mConversation) {
        postShowRows();
    }

    @Override
    public void deleteConversationList(List<MagappChatConversation> mConversations) {
        postShowRows();
    }

    void postShowRows() {
        // Before onCreateView there is no view to post to, so the change is dropped; the refresh
        // in onActivityCreated then draws the current state.
        if (listView != null) {
            // View.post runs showRows on the UI thread, where the adapter must be notified.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    showRows();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // After this the change callback is removed, so the service no longer calls into a
        // destroyed fragment.
        super.onDestroy();
        ((MagappConversationManager) MagappChatCore.getInstance().getConversationService()).removeConversationChangeCallback(this);
    }
}
