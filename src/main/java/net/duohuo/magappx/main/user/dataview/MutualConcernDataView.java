/*
 * Shows a mutually followed user by avatar and name; a tap shares the Share object the adapter
 * holds under shareInfo into a one-to-one chat with that user. The conversation id is the chat
 * account's user_prefix followed by the user's id, and the conversation is created if missing
 * before the share pop-up opens. When the pop-up reports a successful send, the hosting activity
 * is finished.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareToChatPopWindow;

/**
 * A mutually followed user to share with: a tap offers the adapter's "shareInfo" to the chat with
 * that user and closes the screen once it is sent.
 */
public class MutualConcernDataView extends DataView<ConcernedUsers> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    public MutualConcernDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.mutual_concern_item, null));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share share = (Share) get("shareInfo");
                // Without a shareInfo value on the adapter, a tap does nothing.
                if (share == null) {
                    return;
                }
                ShareToChatPopWindow pop = new ShareToChatPopWindow(getContext(), share, MagappChatCore.getInstance().getConversationService()
                        .createConversatinIfNotExist(MagappChatAccount.user_prefix + getData().getUser_id(), 1));
                // Both show and finish cast the context to Activity, so this view must be created
                // with an Activity context.
                pop.show((Activity) getContext());
                pop.setmSendShareCallback(new ShareToChatPopWindow.SendShareCallback() {
                    @Override
                    public void sendSucess() {
                        ((Activity) getContext()).finish();
                    }
                });
            }
        });
    }

    @Override
    public void bindView(ConcernedUsers user) {
        headV.loadView(user.getUser_head(), R.drawable.default_avatar, true);
        nameV.setText(user.getUser_name());
    }
}
