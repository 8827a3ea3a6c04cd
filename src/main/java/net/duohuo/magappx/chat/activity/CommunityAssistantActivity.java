/*
 * Shows the chat with one assistant, whose messages live in the local database. onCreate renders
 * what is stored, then pulls newer messages from the server, stores those not yet saved and
 * renders again; pulling down fetches messages older than the oldest shown. Sent text, and
 * pictures after upload, go to the service chat, and a successful send pulls again so the message
 * appears from the database. The bottom area switches between the assistant's custom menu, shown
 * only when the menu extra is "1", and the input bar with its face panel and one-entry picture
 * grid.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Chat with an assistant (id): its messages are kept in the local database; new ones are pulled
 * on opening, older ones on pulling down. The bottom shows the assistant's menu ("menu" "1") or the
 * input bar, switched by tapping the bar; text and pictures go to the service chat.
 */
@SchemeName("assistant")
public class CommunityAssistantActivity extends MagBaseActivity {

    /**
     * Request code matched in onActivityResult for the single picture chosen from the album.
     */
    static final int REQUEST_PIC = 1;

    RecyclerView chatMainRecyclerView;
    SwipeRefreshLayout chatMainRefresh;
    View chatLLBottomV;
    FaceLayout facelayout;
    EditText mailChatEt;
    TextView chatBottomSend;
    ImageView chatMoreV;
    View bottomMenuLayoutV;
    View leftkeyboardV;
    View leftlistV;
    CustomMenuView customlayoutV;
    View gvLl;
    GridView menuGv;
    ImageView chatFaceV;
    /**
     * Colour value used as the message list background in onCreate.
     */
    int grey_bg;
    int grey_light_deep;
    String navigatorbgStr;

    /**
     * Assistant id, sent as assistant_id in every request and used to filter stored messages; pull
     * parses it with Integer.parseInt, so it has to be numeric.
     */
    @Extra
    String id;

    @Extra
    String name;

    /**
     * Only the exact value "1" enables the custom menu; any other value, null included, keeps the
     * input bar.
     */
    @Extra
    String menu;

    DhDB db;

    /**
     * Shared with the adapter by reference: showMessages refills this same list in place, so the
     * adapter never needs a new list.
     */
    List<CommunityDbBean> messages = new ArrayList<>();

    MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_assistant_activity);
        setTitle(name);
        db = Ioc.get(DhDB.class);
        getNavigator().setActionText("详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.communityInfo(getActivity()).assistantId(id).go();
            }
        });
        adapter = new MessageAdapter(messages);
        chatMainRecyclerView.setBackgroundColor(grey_bg);
        chatMainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatMainRecyclerView.setAdapter(adapter);
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The first stored message is the oldest, so its create_time is the cutoff for
                // older messages; with nothing stored, 0 makes pull send null instead of a time.
                pull(API.Chat.oldassistant, messages.isEmpty() ? 0 : messages.get(0).create_time);
            }
        });
        // Links the face panel to the message field.
        facelayout.bindContentView(mailChatEt);
        // The picture grid starts hidden; its single entry is 图片.
        gvLl.setVisibility(View.GONE);
        menuGv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{"图片"}));
        // hasMenu decides both whether the left toggle is shown and which bottom bar is visible at
        // first.
        boolean hasMenu = "1".equals(menu);
        leftlistV.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
        showMenuBar(hasMenu);
        if (hasMenu) {
            // Menu entries are fetched only when the menu is enabled; a failed request leaves the
            // menu view without entries.
            Net net = Net.url(API.Chat.customMenu);
            net.param("id", id);
            net.showProgress(false);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        customlayoutV.setMenus(result.getList());
                    }
                }
            });
        }
        // Stored messages fill the screen at once; the pull that follows stores any new ones and
        // calls showMessages again.
        showMessages();
        pull(API.Chat.assistant, 0);
    }

    /**
     * Exactly one of the two bottom bars is visible: true shows the menu bar and hides the input
     * bar, false the reverse.
     */
    void showMenuBar(boolean menuBar) {
        bottomMenuLayoutV.setVisibility(menuBar ? View.VISIBLE : View.GONE);
        chatLLBottomV.setVisibility(menuBar ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads the stored messages oldest first and marks them read.
     */
    void showMessages() {
        // The list is cleared and reloaded rather than merged, so it always mirrors this
        // assistant's stored rows in create_time order.
        messages.clear();
        messages.addAll(db.queryList(CommunityDbBean.class, "assistant_id=? ORDER BY create_time", id));
        // Every message shown counts as read; only rows still at is_read 0 are written back, so
        // already-read rows cost no save.
        for (CommunityDbBean message : messages) {
            if (message.is_read == 0) {
                message.is_read = 1;
                db.save(message);
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last, newest message.
        chatMainRecyclerView.scrollToPosition(messages.size() - 1);
    }

    /**
     * Stores the messages the url answers that are not stored yet (by item_id).
     */
    void pull(String url, long createTime) {
        Net net = Net.url(url);
        net.param("assistant_id", id);
        // A zero time is passed as null rather than 0. API.Chat.assistant with 0 fetches the
        // latest messages, and API.Chat.oldassistant with a time fetches earlier ones.
        net.param("create_time", createTime == 0 ? null : createTime);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The spinner is stopped before the success check, so it also stops when the
                // request fails.
                chatMainRefresh.setRefreshing(false);
                if (!result.success()) {
                    return;
                }
                JSONArray list = result.getList();
                for (int i = 0; i < list.size(); i++) {
                    CommunityDbBean message = list.getJSONObject(i).toJavaObject(CommunityDbBean.class);
                    // Any pkId carried in the server JSON is dropped, and assistant_id is taken
                    // from this screen's id so the row matches the query in showMessages.
                    message.pkId = null;
                    message.assistant_id = Integer.parseInt(id);
                    // Deduplicates by assistant_id and item_id: a message fetched again by an
                    // overlapping pull is already stored and is skipped, so pulling the same page
                    // twice adds nothing.
                    if (db.queryFrist(CommunityDbBean.class, "assistant_id=? and item_id=?", id, message.item_id) == null) {
                        db.save(message);
                    }
                }
                showMessages();
            }
        });
    }

    /**
     * Posts text or, with isPic, an uploaded picture's aid; is_pic is sent as true or null, never
     * false. On success the latest messages are pulled, so the sent message shows only once the
     * server returns it; on failure the server's message is toasted.
     */
    void send(String message, boolean isPic) {
        Net net = Net.url(API.Chat.serviceChat);
        net.param("assistant_id", id);
        net.param("message", message);
        net.param("is_pic", isPic ? true : null);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    pull(API.Chat.assistant, 0);
                } else {
                    showToast(result.msg());
                }
            }
        });
    }

    /**
     * Tapping the input bar switches to the menu bar only when the menu is enabled; any other view
     * shows the input bar. In both cases the face panel and picture grid close.
     */
    public void bottomLayoutClick(View view) {
        showMenuBar(view == chatLLBottomV && "1".equals(menu));
        facelayout.hide();
        gvLl.setVisibility(View.GONE);
    }

    public void onSendClick() {
        String text = mailChatEt.getText().toString();
        // Empty text sends nothing; the field is cleared as soon as the request is made, without
        // waiting for its result.
        if (!TextUtils.isEmpty(text)) {
            send(text, false);
            mailChatEt.setText("");
        }
    }

    /**
     * Closes the face panel and keyboard first, so the picture grid is the only panel open when it
     * toggles on.
     */
    public void onChatMoreClick() {
        facelayout.hide();
        IUtil.hideSoftInput(mailChatEt);
        gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Closes the picture grid, then toggles the face panel, hiding the keyboard before the panel
     * shows.
     */
    public void onFaceClick() {
        gvLl.setVisibility(View.GONE);
        if (facelayout.isShow()) {
            facelayout.hide();
        } else {
            IUtil.hideSoftInput(mailChatEt);
            facelayout.show();
        }
    }

    /**
     * position is not read: the grid has one entry, so any tap opens the album for a single
     * picture.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        startActivityForResult(intent, REQUEST_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful, non-empty result of the picture request goes on.
        if (requestCode != REQUEST_PIC || resultCode != RESULT_OK || data == null) {
            return;
        }
        RichContent.Pic pic = new RichContent.Pic();
        // The album returns a JSON array of paths; with single picking, entry 0 is the chosen
        // file.
        pic.url = JSONArray.parseArray(data.getStringExtra("result")).getString(0);
        // Upload and send are chained: after a successful upload the picture is sent by its aid,
        // not its local path; a failed upload only shows a toast.
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                send(pic.aid, true);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                showToast("图片上传失败");
            }
        });
        FileUploaderUtil.getFileUploader("1").uploadPic(pic);
    }

    /**
     * Assistant messages as bubbles on the left, the user's own on the right with the user's head:
     * text, a picture ([图片], opened full screen when tapped) or a card (title and tag) that opens
     * its link.
     */
    public static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Held by reference, so the activity's in-place refills show after notifyDataSetChanged.
         */
        List<CommunityDbBean> messages;

        public MessageAdapter(List<CommunityDbBean> messages) {
            this.messages = messages;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses one layout holding both the own and the other bubble; binding hides
            // the unused one.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_msg, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // create_time is kept in seconds and is multiplied by 1000 before TimeStampUtil
            // formats it.
            final CommunityDbBean message = messages.get(position);
            final Context context = holder.itemView.getContext();
            UserPreference user = Ioc.get(UserPreference.class);
            // A message is the user's own when its user_id is nonzero and equals the logged-in
            // user's id; user_id 0 always shows on the assistant's side.
            boolean mine = message.user_id != 0 && message.user_id == user.getUserId();
            holder.itemView.findViewById(R.id.chat_msg_me_ll).setVisibility(mine ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.chat_msg_other_ll).setVisibility(mine ? View.GONE : View.VISIBLE);
            ((SimpleDraweeView) holder.itemView.findViewById(R.id.chat_avatar_me)).setImageURI(user.getHead());
            ((SimpleDraweeView) holder.itemView.findViewById(R.id.chat_avatar_other)).setImageURI(message.assistant_head);
            ((TextView) holder.itemView.findViewById(R.id.chat_time_tv)).setText(TimeStampUtil.getTime(message.create_time * 1000));
            TextView textV = (TextView) holder.itemView.findViewById(mine ? R.id.chat_tv_me : R.id.chat_tv_other);
            // is_json 1 means content is a JSON card with title, tag and link; the title is
            // rendered as HTML, with the tag on a second line.
            final JSONObject card = message.is_json == 1 ? JSONObject.parseObject(message.content) : null;
            if (card != null) {
                textV.setText(TextUtils.concat(Html.fromHtml(card.getString("title")), "\n", card.getString("tag")));
            } else {
                // Picture messages show [图片] in place of content, because content then holds the
                // picture address handed to the pager.
                textV.setText(message.is_pic == 1 ? "[图片]" : TextFaceUtil.chatParseFaceLink(message.content));
            }
            // The listener is set on every bind, replacing the one left by the row's previous
            // message; taps on plain text do nothing.
            textV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card != null) {
                        UrlScheme.toUrl(context, card.getString("link"));
                    } else if (message.is_pic == 1) {
                        Intent intent = new Intent(context, PhotoPagerActivity.class);
                        intent.putExtra("pics", new String[]{message.content});
                        intent.putExtra("index", 0);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
