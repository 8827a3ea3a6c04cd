/*
 * Shows the user's recent chat conversations, newest first, as targets for a share carried in the
 * shareInfo extra. A header row opens MutualConcernActivity to start a new chat and forwards the
 * same share data. When there are no conversations, a default page is added as a second header
 * above the empty list. The adapter receives the share data for each row. While the screen is
 * visible, any shareChat event on the bus closes it.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.openimui.adaptre.ContactsAdapter;

@SchemeName("contactsList")
public class ContactsListActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    ListView listView;
    /**
     * Receives the sorted conversations and the parsed share and builds the list rows.
     */
    ContactsAdapter adapter;
    @Extra(def = "")
    String type;

    @Inject
    EventBus bus;
    /**
     * The share parsed from the shareInfo extra JSON; it goes to both the adapter and the new-chat
     * screen.
     */
    Share share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_list_activity);
        setTitle("选择最近聊天");
        // Clears any shareChat event already held by the bus so it does not close this screen once
        // onResume registers.
        bus.clearEvents("shareChat");
        share = JSON.parseObject(getIntent().getStringExtra("shareInfo"),Share.class);
        List<MagappChatConversation> conversationList = MagappChatCore.getInstance().getConversationService()
                .getConversationList();
        sortConversationByLastTime(conversationList);
        View groupListheader = View.inflate(this.getActivity(), R.layout.at_group_member_list_head, null);
        View defaultPage = View.inflate(this.getActivity(), R.layout.contacts_list_defaultpage, null);
        ImageView imageView = (ImageView) groupListheader.findViewById(net.duohuo.core.R.id.image);
        TextView textView1 = (TextView) groupListheader.findViewById(net.duohuo.core.R.id.title);
        textView1.setText("创建新的聊天");
        TextView TextView2 = (TextView) groupListheader.findViewById(R.id.groupmember);
        TextView2.setText("最近聊天");
        ImageView toImage = (ImageView) groupListheader.findViewById(R.id.toImage);
        toImage.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.icon_newmessage);
        groupListheader.findViewById(R.id.allmember).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ContactsListActivity.this.getActivity(),MutualConcernActivity.class);
                // Putting the Share into a JSONObject and reading it back with getJSONObject
                // converts the bean to JSON; when share is null the result is null and no extra is
                // added.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("share",share);
                JSONObject extraParams = new JSONObject();
                JSONObject shareJson = jSONObject.getJSONObject("share");
                if (shareJson != null) {
                    intent.putExtra("shareInfo", shareJson.toString());
                }
                ContactsListActivity.this.startActivity(intent);
            }
        });
        adapter = new ContactsAdapter(getActivity(), conversationList,share);
        // Headers are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(groupListheader);
        // An empty list gets the default page as a second header, below the new-chat row.
        if (conversationList.size() <= 0) {
            listView.addHeaderView(defaultPage);
        }
        listView.setAdapter(adapter);
    }

    private void sortConversationByLastTime(List<MagappChatConversation> conversationList) {

        // Sorts in place by descending time_stamp, so the latest conversation comes first; for
        // example stamps 5 and 9 give 9 then 5.
        Collections.sort(conversationList, new Comparator<MagappChatConversation>() {

            @Override
            public int compare(MagappChatConversation con1, MagappChatConversation con2) {

                // Equal stamps return 0, so conversations with the same time are treated as tied.
                if (con2.getConversation().time_stamp == con1.getConversation().time_stamp) {
                    return 0;
                } else if (con2.getConversation().time_stamp > con1.getConversation().time_stamp) {
                    return 1;
                } else {
                    return -1;
                }

            }

        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered under this class's simple name so that onStop removes only this listener.
        bus.registerListener("shareChat", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event result) {
                finish();
                return super.doInUI(result);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once the screen is stopped, shareChat events no longer close it.
        bus.unregisterListener("shareChat", getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
