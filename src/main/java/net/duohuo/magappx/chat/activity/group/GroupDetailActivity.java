/*
 * Loads the group's details for group_id into info, which every later step reads. bindInfo shows
 * or hides the manager and owner rows, and each row's handler passes ids from info onward. The
 * local chat conversation is fetched or created up front, so the notice switch, history clearing
 * and leaving can act on it without waiting for the network. Leaving or dismissing posts to the
 * server first and only deletes the local conversation once that succeeds.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 群聊详情 of the group chat group_id: picture, name and description; members, announcement and
 * QR code; join requests and black list for managers, editing and managers for the owner; message notices,
 * clearing the chat history, and leaving (or, for the owner, dismissing) the group.
 */
@SchemeName("groupDetail")
public class GroupDetailActivity extends MagBaseActivity {

    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;
    @BindView(R.id.member)
    TextView memberV;
    @BindView(R.id.apply_list)
    View applyListV;
    @BindView(R.id.black_list)
    View blackListV;
    @BindView(R.id.edit)
    View editV;
    @BindView(R.id.manager)
    View managerV;
    @BindView(R.id.notice)
    CheckBox noticeV;
    @BindView(R.id.quit)
    TextView quitV;

    /**
     * Chat id from the group_id extra, sent as groupid; info's id is the group's own id, which
     * edit, quit and dismiss use.
     */
    String groupId;

    /**
     * Starts empty, so isMaster and the is_manager reads give false until the details arrive.
     */
    JSONObject info = new JSONObject();

    MagappChatConversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_detail_activity);
        setTitle("群聊详情");
        groupId = getIntent().getStringExtra("group_id");
        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(groupId, 2);
        // The box is ticked when notices are off, which is the opposite of isNotice.
        noticeV.setChecked(!conversation.isNotice());
        Net net = Net.url(API.Chat.groupDetail);
        net.param("groupid", groupId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed fetch, info stays empty and bindInfo is never called.
                if (result.success()) {
                    info = result.getData();
                    bindInfo();
                }
            }
        });
    }

    void bindInfo() {
        // Owners count as managers even when is_manager is false, so they see the join request and
        // black list rows; the edit and managers rows are for the owner alone.
        boolean manager = isMaster() || info.getBooleanValue("is_manager");
        groupHeadV.loadView(info.getString("pic_url"), R.color.image_def);
        groupNameV.setText(info.getString("name"));
        groupDesV.setText(info.getString("des"));
        // For example, members_number 12 shows 群成员(12); a missing value reads as 0.
        memberV.setText("群成员(" + info.getIntValue("members_number") + ")");
        applyListV.setVisibility(manager ? View.VISIBLE : View.GONE);
        blackListV.setVisibility(manager ? View.VISIBLE : View.GONE);
        editV.setVisibility(isMaster() ? View.VISIBLE : View.GONE);
        managerV.setVisibility(isMaster() ? View.VISIBLE : View.GONE);
        quitV.setText(isMaster() ? "解散群聊" : "退出群聊");
    }

    boolean isMaster() {
        return info.getBooleanValue("is_master");
    }

    /**
     * Builds the intent for the member, manager and black list screens: groupId is the chat id, id
     * is the group's id, and the two role flags are the ones those screens read.
     */
    Intent groupIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("groupId", groupId);
        intent.putExtra("id", info.getString("id"));
        intent.putExtra("isManager", info.getBooleanValue("is_manager"));
        intent.putExtra("is_master", isMaster());
        return intent;
    }

    @OnClick(R.id.member)
    public void onMemberClick() {
        startActivity(groupIntent(GroupMemberActivity.class));
    }

    @OnClick(R.id.manager)
    public void onManagerClick() {
        startActivity(groupIntent(GroupSetManagerActivity.class));
    }

    @OnClick(R.id.black_list)
    public void onBlackListClick() {
        startActivity(groupIntent(GroupBlackListActivity.class));
    }

    @OnClick(R.id.apply_list)
    public void onApplyListClick() {
        UrlSchemeProxy.groupchatapplylist(this).groupId(groupId).go();
    }

    @OnClick(R.id.announcement)
    public void onAnnouncementClick() {
        UrlSchemeProxy.groupAnnouncement(this).group_id(groupId).go();
    }

    @OnClick(R.id.qrcode)
    public void onQrcodeClick() {
        UrlSchemeProxy.groupQRcode(this).groupid(groupId).qrcode_url(info.getString("qrcode_url")).go();
    }

    @OnClick(R.id.edit)
    public void onEditClick() {
        UrlSchemeProxy.groupchatedit(this).id(info.getString("id")).go();
    }

    @OnClick(R.id.notice)
    public void onNoticeClick() {
        MagappConversationManager manager = (MagappConversationManager) MagappChatCore.getInstance().getConversationService();
        // A CheckBox has already flipped when its click handler runs, so isChecked is the new
        // state. Ticked turns notices off locally and sends status 1; unticked turns them back on
        // and sends 0.
        if (noticeV.isChecked()) {
            manager.clearNotice(conversation);
        } else {
            manager.setNotice(conversation);
        }
        Net net = Net.url(API.Chat.noDisturb);
        net.param("groupid", groupId);
        net.param("status", noticeV.isChecked() ? 1 : 0);
        // The local change is already made, so the request runs without a progress dialog and its
        // result is not used.
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }
        });
    }

    @OnClick(R.id.clear)
    public void onClearClick() {
        Ioc.get(IDialog.class).showDialog(this, "提示", "确定清空聊天记录？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the positive button clears the history; clearing acts on the local
                // conversation and sends nothing to the server.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    conversation.clearAllMessage();
                }
            }
        });
    }

    @OnClick(R.id.quit)
    public void onQuitClick() {
        Ioc.get(IDialog.class).showDialog(this, "提示", isMaster() ? "确定解散该群？" : "确定退出该群？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                // The owner dismisses the group and anyone else leaves it; both requests send the
                // group's id from info.
                Net net = Net.url(isMaster() ? API.Chat.dismissGroups : API.Chat.quitGroups);
                net.param("id", info.getString("id"));
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            // The local conversation is deleted only after the server agrees, and
                            // then the screen closes; on failure, the server's message is shown
                            // and nothing changes.
                            MagappChatCore.getInstance().getConversationService().deleteConversation(conversation);
                            finish();
                        } else {
                            showToast(result.msg());
                        }
                    }
                });
            }
        });
    }
}
