/*
 * A full-screen PopupWindow with a dimmed background that slides in from the bottom and shows two
 * horizontal lists taken from a ShareConfig: share platforms and other actions. show fills both
 * lists. A tap on any entry first dismisses the window, then runs the entry through click. Entries
 * are either MAG_SHARE types, which a switch dispatches to callbacks, intents, requests or
 * ShareHelper, or Action objects that carry their own label and Runnable. The optional callbacks
 * and the collect target are read only when an entry is tapped, so a missing one makes its entry
 * do nothing.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;

import butterknife.ButterKnife;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.helper.ShareHelper;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.main.user.ContactsListActivity;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;

import java.util.List;

/**
 * Bottom share panel built from a ShareConfig: a row of share platforms and a row of actions on
 * the shared page (refresh, copy, collect, report, manage, red packets, ...); a tap closes it.
 */
public class ShareDynamicPopWindow extends PopupWindow {

    /**
     * All bodies are empty, so callers override only what they need. A default instance is set, so
     * refresh, report and card taps never meet a null callback unless null is set explicitly.
     */
    public static class CallBack {
        public void onShareSuccess(String content) {
        }

        public void onRefresh() {
        }

        public void onShareCancle(String content) {
        }

        public void onReport() {
        }

        public void onCard() {
        }
    }

    public interface ManageCallBack {
        void onManage();
    }

    public interface ForumManageCallBack {
        void onForumManageCallBack();
    }

    public interface OnGiveRedPacketListener {
        void onAddRedPacket();
    }

    /**
     * A panel action that is not a MAG_SHARE entry.
     */
    static class Action extends ShareItem {
        /**
         * Label shown in place of a MAG_SHARE name; an Action gets no icon.
         */
        String name;
        /**
         * Runs on tap instead of going through the switch in click.
         */
        Runnable run;

        Action(String name, Runnable run) {
            this.name = name;
            this.run = run;
        }
    }

    RecyclerView shareplatRecyclerView;

    RecyclerView shareotherRecyclerview;

    String shareTaskDes;

    Activity activity;

    /**
     * Supplies the share, both item lists and the extra values click reads. SharePopWindow builds
     * a new one in its own show.
     */
    ShareConfig config;

    Collect collect;

    /**
     * When set, it replaces share.url both as the copied link and as the link sent to a chat.
     */
    String chatShareUrl;

    CallBack callBack = new CallBack();

    ManageCallBack manageCallBack;

    ForumManageCallBack forumManageCallBack;

    OnGiveRedPacketListener onGiveRedPacketListener;

    /**
     * Passed to Collect.toggle and may stay null; SharePopWindow's setter fills it.
     */
    SharePopWindow.CollectCallBack collectCallBack;

    public ShareDynamicPopWindow(Activity activity, ShareConfig config) {
        // The window is inflated without a parent and matches the parent in both directions, so
        // the half-transparent background covers the whole page.
        super(LayoutInflater.from(activity).inflate(R.layout.share_dynamic_pop_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.config = config;
        ButterKnife.bind(this, getContentView());
        // Being focusable with a background drawable lets the back key dismiss the window.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setAnimationStyle(R.style.AnimBottom);
    }

    public void setChatShareUrl(String chatShareUrl) {
        this.chatShareUrl = chatShareUrl;
    }

    public void setCollect(Collect collect) {
        this.collect = collect;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    public void setForumManageCallBack(ForumManageCallBack forumManageCallBack) {
        this.forumManageCallBack = forumManageCallBack;
    }

    public void setOnAddRedPacketListener(OnGiveRedPacketListener onGiveRedPacketListener) {
        this.onGiveRedPacketListener = onGiveRedPacketListener;
    }

    public void show(Activity activity) {
        // Lists are read at show time, so entries added to the config before this call are shown.
        showItems(shareplatRecyclerView, config.getPlatItems());
        showItems(shareotherRecyclerview, config.getOtherItems());
        // Anchored to the decor view of the activity passed here, which may differ from the
        // constructor's.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    void showItems(RecyclerView recyclerView, final List<ShareItem> items) {
        // An empty list hides its whole row rather than leaving blank space.
        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        RecyclerCommonAdapter<ShareItem> adapter = new RecyclerCommonAdapter<ShareItem>(activity, R.layout.item_dynamic_popup, items) {
            @Override
            protected void convert(RecyclerViewHolder holder, ShareItem item, int position) {
                boolean action = item instanceof Action;
                // Actions show their own name. Platform entries take name and icon from MAG_SHARE,
                // and resource 0 leaves an Action's icon empty.
                holder.setText(R.id.des, action ? ((Action) item).name : MAG_SHARE.getNameFromType(item));
                holder.setImageResource(net.duohuo.core.R.id.icon, action ? 0 : MAG_SHARE.getResIdFromType(item));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The panel closes before the entry runs, so a started activity or toast appears
                // with the panel already gone. items is the captured list, so position indexes the
                // entries actually shown.
                dismiss();
                click(items.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    void click(ShareItem item) {
        // This check must precede the switch. An Action's share_type is null, and switching on a
        // null enum throws NullPointerException.
        if (item instanceof Action) {
            ((Action) item).run.run();
            return;
        }
        Share share = config.getShare();
        // For example, with chatShareUrl null, both the chat message and the copied link use
        // share.url.
        String link = chatShareUrl != null ? chatShareUrl : share.url;
        switch (item.share_type) {
            case PERSONAL_LETTER:
                // The link is written into the Share itself before serialization, so the contact
                // list receives it as toChatUrl.
                share.toChatUrl = link;
                activity.startActivity(new Intent(activity, ContactsListActivity.class).putExtra("shareInfo", JSON.toJSONString(share)));
                break;
            case REFRESH:
                callBack.onRefresh();
                break;
            case REPORT:
                callBack.onReport();
                break;
            case COPY:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(link);
                Collect.showToast(activity, "链接已复制");
                break;
            case COLLECT:
                // Collect and manage do nothing without their target or callback, so their entries
                // only act once those are set.
                if (collect != null) {
                    collect.toggle(activity, collectCallBack);
                }
                break;
            case MANAGE:
                if (manageCallBack != null) {
                    manageCallBack.onManage();
                }
                break;
            case FORUM_MANAGE:
                if (forumManageCallBack != null) {
                    forumManageCallBack.onForumManageCallBack();
                }
                break;
            case PAY_TOP:
                UrlScheme.toUrl(activity, config.getPayExtendUrl());
                break;
            case ADD_REDPACKET:
                // The type goes out as a string and formChat is always the string false. The
                // listener is told right after the activity starts, not after a red packet is
                // sent.
                activity.startActivity(new Intent(activity, RedPackSendActivity.class).putExtra("type", config.getType() + "")
                        .putExtra("typeValue", config.getTypeValue()).putExtra("formChat", "false"));
                if (onGiveRedPacketListener != null) {
                    onGiveRedPacketListener.onAddRedPacket();
                }
                break;
            case REDPACKET_RECORD:
                // SafeJsonUtil reads the link field from the config's red packet object.
                UrlScheme.toUrl(activity, SafeJsonUtil.getString(config.getRedPacket(), "link"));
                break;
            case BLACKLIST:
                // Posts the block request for the config's black id, then toasts the confirmation
                // or the site message.
                Net.url(API.User.addUserToBlack).param("user_id", config.getBlackId()).post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        Collect.showToast(activity, result.success() ? "已加入黑名单" : result.msg());
                    }
                });
                break;
            default:
                // Every other type is treated as a platform and goes to ShareHelper with the
                // share, whose url is not replaced by chatShareUrl.
                new ShareHelper(activity, share).sharePlat(item);
        }
    }

    /**
     * Closes the panel without running any entry.
     */
    public void cancelClick() {
        dismiss();
    }
}
