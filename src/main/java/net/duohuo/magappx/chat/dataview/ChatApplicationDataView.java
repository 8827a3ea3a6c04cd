/*
 * Renders one incoming chat request row and lets the user accept or delete it. bindView fills the
 * avatar, the optional certification badge and medal, the name and the request message, then shows
 * either the accept button or the accepted label depending on status. Accepting posts the request
 * id. On success the row flips to accepted and a greeting is sent through a one-to-one
 * conversation, created if absent. Deleting posts the same id, fires an event on success and
 * re-notifies the row either way.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class ChatApplicationDataView extends DataView<ChatApplicationBean> {

    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;

    @BindView(R.id.re_parent)
    RelativeLayout reParent;

    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_agree)
    Button tvAgree;

    @BindView(R.id.tv_agreed)
    TextView tvAgreed;

    @BindView(R.id.tvDelete)
    TextView tvDelete;

    public ChatApplicationDataView(Context context) {
        super(context);
        setView(View.inflate(context,R.layout.chatapplication_item,null));

    }

    @Override
    public void bindView(final ChatApplicationBean chatApplicationBean) {

        // The avatar falls back to default_avatar while the URL is missing or still loading.
        ivAvatar.loadView(chatApplicationBean.getHead(), R.drawable.default_avatar, true);
        // TextUtils.isEmpty treats null and "" alike, so a bean without a certification URL hides
        // the badge in both cases instead of loading an empty image.
        if(TextUtils.isEmpty(chatApplicationBean.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(chatApplicationBean.getCertPicUrl(),R.color.image_def);
        }
        // The medal is handled the same way as the badge: an empty URL hides the view so a
        // recycled row does not keep an earlier medal visible.
        if (!TextUtils.isEmpty(chatApplicationBean.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, chatApplicationBean.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }
        tvName.setText(chatApplicationBean.getName());

        tvContent.setText(chatApplicationBean.getApply_message());

        // Only status 0 shows the accept button; any other value, such as 1 or -1, shows the
        // accepted label instead.
        if(chatApplicationBean.getStatus()==0){
            tvAgree.setVisibility(View.VISIBLE);
            tvAgreed.setVisibility(View.GONE);
        }else{
            tvAgree.setVisibility(View.GONE);
            tvAgreed.setVisibility(View.VISIBLE);
        }
        // Listeners are reassigned on every bind, and each captures the bean passed to this call,
        // so a click always acts on the request currently shown.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Net net =Net.url("https://api.example/mag/user/v1/UserRelation/applyAgree");
                // The request's own id is sent, not friend_id; friend_id is used only for the
                // conversation and the home page.
                net.param("id",chatApplicationBean.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        //再修改页面的数据
                        if(result.success()){
                            // Only the views change here and the bean's status is left as it was,
                            // so what a later rebind shows still depends on the status from the
                            // data source.
                            tvAgree.setVisibility(View.GONE);
                            tvAgreed.setVisibility(View.VISIBLE);
                            // The conversation id is MagappChatAccount.user_prefix followed by
                            // friend_id. createConversatinIfNotExist reuses an existing
                            // conversation with that id, so accepting again does not create a
                            // duplicate.
                            final MagappChatConversation chatconversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(MagappChatAccount.user_prefix + chatApplicationBean.getFriend_id(), 1);
                            // Sends a fixed text saying the chat request was accepted; both send
                            // callbacks are empty, so the outcome of the send is not shown in this
                            // row.
                            chatconversation.sendMessage(chatconversation.getMessageCreater().createTextMessage("我已同意你的聊天申请，现在开始聊天吧！"), new MagappChatConversation.OnSendCallback() {
                                @Override
                                public void onSucess() {

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }else{
                            // When the server rejects the accept, the button is shown again so the
                            // user can retry.
                            tvAgree.setVisibility(View.VISIBLE);
                            tvAgreed.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion posts the same request id as accepting does.
                final Net net =Net.url("https://api.example/mag/user/v1/UserRelation/delFriendApply");
                net.param("id",chatApplicationBean.getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        //再修改页面的数据
                        if(result.success()){
                            // The "agreeOrdelApply" event is fired only on success, for listeners
                            // outside this view to react to.
                            Ioc.get(EventBus.class).fireEvent("agreeOrdelApply");
                        }
                        // notifyChange runs whether or not the delete succeeded.
                        notifyChange();

                    }
                });
            }
        });
        reAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the requester's home page, keyed by friend_id.
                UrlSchemeProxy.userHome(context)
                        .userId(chatApplicationBean.getFriend_id())
                        .go();
            }
        });
    }
}
