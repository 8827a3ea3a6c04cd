/*
 * Binds one service chat message to the shared chat bubble layout. bindView picks the side from
 * is_reply and shows either the message or a picture label. onClick reads the currently bound bean
 * through getData, so the one listener set in the constructor serves every message the reused view
 * shows.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Bubble of the service chat: the service's answers on the left, the user's messages on the
 * right; a picture shows as [图片] and opens full screen when tapped.
 */
public class ServiceChatDataView extends DataView<ServiceChatBean> implements View.OnClickListener {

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

    public ServiceChatDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_chat_msg, null));
        // Listeners are set once here, not in bindView, because the view is reused; in onClick a
        // tap on a text message does nothing.
        textMeV.setOnClickListener(this);
        textOtherV.setOnClickListener(this);
    }

    @Override
    public void bindView(ServiceChatBean bean) {
        meV.setVisibility(bean.is_reply ? View.GONE : View.VISIBLE);
        otherV.setVisibility(bean.is_reply ? View.VISIBLE : View.GONE);
        // The text goes into whichever side is visible: a reply into the other's bubble, anything
        // else into the user's.
        TextView textV = bean.is_reply ? textOtherV : textMeV;
        textV.setText(bean.is_pic ? "[图片]" : TextFaceUtil.chatParseFaceLink(bean.message));
        if (bean.is_reply) {
            avatarOtherV.setImageURI(bean.head);
        } else {
            avatarMeV.setImageURI(Ioc.get(UserPreference.class).getHead());
        }
        // create_time is in seconds and TimeStampUtil.getTime is passed milliseconds, so
        // 1500000000 becomes 1500000000000.
        timeV.setText(TimeStampUtil.getTime(bean.create_time * 1000));
    }

    @Override
    public void onClick(View v) {
        if (getData().is_pic) {
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            // The pager gets a one-element array holding the picture url kept in message, opened
            // at index 0.
            intent.putExtra("pics", new String[]{getData().message});
            intent.putExtra("index", 0);
            context.startActivity(intent);
        }
    }
}
