/*
 * Binds one letter message to the shared chat bubble layout. bindView shows exactly one side
 * according to is_self, fills only that side's avatar and text, and always sets the time line.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Bubble of an in-site letter: the user's own messages on the right, the other's on the left.
 */
public class LetterChatDataView extends DataView<LetterChatBean> {

    @BindView(R.id.chat_msg_me_ll)
    View meV;
    @BindView(R.id.chat_msg_other_ll)
    View otherV;
    @BindView(R.id.chat_avatar_me)
    SimpleDraweeView avatarMeV;
    @BindView(R.id.chat_avatar_other)
    SimpleDraweeView avatarOtherV;
    @BindView(R.id.chat_tv_me)
    TextView textMeV;
    @BindView(R.id.chat_tv_other)
    TextView textOtherV;
    @BindView(R.id.chat_time_tv)
    TextView timeV;

    public LetterChatDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_chat_msg, null));
    }

    @Override
    public void bindView(LetterChatBean bean) {
        // Both sides are set every time because row views are reused; the hidden side keeps
        // whatever an earlier message put there.
        meV.setVisibility(bean.is_self ? View.VISIBLE : View.GONE);
        otherV.setVisibility(bean.is_self ? View.GONE : View.VISIBLE);
        if (bean.is_self) {
            // The user's own avatar comes from the stored login data, not from bean.head, so it
            // follows the current user.
            avatarMeV.setImageURI(Ioc.get(UserPreference.class).getHead());
            // Both branches pass the content through the same TextFaceUtil call, so both sides
            // render it alike.
            textMeV.setText(TextFaceUtil.chatParseFaceLink(bean.content));
        } else {
            avatarOtherV.setImageURI(bean.head);
            textOtherV.setText(TextFaceUtil.chatParseFaceLink(bean.content));
        }
        timeV.setText(bean.create_time_str);
    }
}
