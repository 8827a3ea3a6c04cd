/*
 * Lists letter conversations as raw JSON objects, page by page, from the user message list
 * endpoint. Each row is drawn by LetterDataView, which on tap opens the letter chat for that row's
 * uid and name.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 站内信: one row per user the letters were exchanged with ("uid", "name", "head", "content",
 * "time_str", "unread"); a tap opens the letters with that user.
 */
@SchemeName("onSiteLetter")
public class OnSiteLetterActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("站内信");
        // With JSONObject as the bean class, rows are read by key in bindView rather than through
        // a typed bean.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.userMsgList, JSONObject.class, LetterDataView.class);
        adapter.next();
        listView.setAdapter(adapter);
    }

    /**
     * A letter conversation: the user's picture and name, the last letter, its time and the number
     * of unread letters.
     */
    public static class LetterDataView extends DataView<JSONObject> implements View.OnClickListener {

        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.content)
        TextView contentV;
        @BindView(R.id.time)
        TextView timeV;
        @BindView(R.id.unread)
        TextView unreadV;

        public LetterDataView(Context context) {
            super(context);
            // The whole inflated row is the click target.
            setView(View.inflate(context, R.layout.item_conversation, null));
            getRootView().setOnClickListener(this);
        }

        @Override
        public void bindView(JSONObject data) {
            // default_avatar is the placeholder image for the head.
            headV.loadView(data.getString("head"), R.drawable.default_avatar, true);
            nameV.setText(data.getString("name"));
            contentV.setText(data.getString("content"));
            timeV.setText(data.getString("time_str"));
            // The badge shows only for a count above 0; getIntValue gives 0 when the key is
            // missing, so such a row has no badge.
            unreadV.setVisibility(data.getIntValue("unread") > 0 ? View.VISIBLE : View.GONE);
            unreadV.setText(data.getString("unread"));
        }

        @Override
        public void onClick(View v) {
            // getData returns the JSON last bound to this row, so the tap opens the conversation
            // currently shown.
            UrlSchemeProxy.letterChat(context).uid(getData().getString("uid")).name(getData().getString("name")).go();
        }
    }
}
