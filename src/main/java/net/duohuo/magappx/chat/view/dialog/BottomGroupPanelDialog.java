/*
 * A bottom-anchored, full-width, animated dialog that shows a member's name and offers four
 * actions. Every tap first closes the dialog. It then opens the member's home, posts a mute
 * request, posts a removal request, or, for cancel, does nothing more. Both requests go through
 * post, which only shows a toast: the given success text, or the server's message.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;

/**
 * Bottom panel a group manager gets on a member's avatar: open the member's home, mute the
 * member in the group chat or remove the member from the group.
 */
public class BottomGroupPanelDialog extends Dialog {

    @BindView(R.id.name)
    TextView nameV;

    Activity activity;

    String userId;

    String groupId;

    String id;

    /**
     * Takes two group ids: conversationId is sent as groupid with the mute, and group_id as id
     * with the removal.
     */
    public BottomGroupPanelDialog(Activity activity, String fromUserId, String conversationId, String group_id, String name, boolean isManager) {
        super(activity);
        this.activity = activity;
        // Removes the chat user prefix, so the same plain id serves the home page link and both
        // requests.
        this.userId = fromUserId.replace(MagappChatCore.user_prefix, "");
        this.groupId = conversationId;
        this.id = group_id;
        Window w = getWindow();
        // Android requires requestFeature to be called before setContentView.
        w.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_group_panel_dialog);
        // Binding to the decor view works because setContentView has already placed the layout
        // inside it.
        ButterKnife.bind(this, w.getDecorView());
        nameV.setText(name);
        LayoutParams params = w.getAttributes();
        params.windowAnimations = R.style.AnimBottom;
        params.width = LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        // The changed attributes take effect only when written back with setAttributes.
        w.setAttributes(params);
    }

    @OnClick({R.id.panel_userhome, R.id.panel_addBlack, R.id.remove, R.id.panel_cancel})
    public void onClick(View v) {
        // Because the dialog closes first, the cancel button needs no branch of its own.
        dismiss();
        if (v.getId() == R.id.panel_userhome) {
            UrlSchemeProxy.userHome(activity).userId(userId).go();
        } else if (v.getId() == R.id.panel_addBlack) {
            Net net = Net.url(API.Chat.groupBlackAdd);
            net.param("groupid", groupId);
            net.param("user_id", userId);
            post(net, "禁言成功");
        } else if (v.getId() == R.id.remove) {
            Net net = Net.url(API.Chat.removeGroupsUser);
            net.param("id", id);
            net.param("user_id", userId);
            post(net, "移出群聊成功");
        }
    }

    /**
     * Shared by the mute and the removal; success is the text shown when the server reports
     * success.
     */
    void post(Net net, final String success) {
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The dialog is already closed by now, so the toast is shown on the activity.
                Ioc.get(IDialog.class).showToastShort(activity, result.success() ? success : result.msg());
            }
        });
    }
}
