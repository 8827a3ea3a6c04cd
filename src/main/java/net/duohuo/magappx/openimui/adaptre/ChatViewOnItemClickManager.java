/*
 * Supplies the click listeners that the chat message adapter attaches to item views, plus a helper
 * that checks whether an app is installed. Most listeners read the row position from the clicked
 * view's tag, fetch that message from the adapter's list, and then open a preview, map, player,
 * red packet or card screen, or a user's home page. The animation and audioMessage fields are
 * shared by both voice listeners so that only one clip is marked as playing at a time. isManager
 * and group_id start as false and "" and stay that way until setGroupInfor is called, so it should
 * run before group rows are clicked.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.view.dialog.BottomGroupPanelDialog;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.tool.RedPackOpenActivity;
import net.duohuo.magappx.main.user.tool.TicketOpenActivity;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * 所有List点击事件处理类
 */
public class ChatViewOnItemClickManager {

    /**
     * Host screen used to start activities, play sounds through its player manager, show toasts
     * and handle the gift action.
     */
    public ChatView mActivity;
    /**
     * Source of the message list that every tag position indexes into; its isGroup flag picks the
     * group or private branch in the red packet, card and head listeners.
     */
    public ChatMsgAdapter msgAdapter;

    /**
     * Only when this is true and the chat is a group does tapping another user's head open the
     * management panel instead of their home page.
     */
    private boolean isManager = false;
    /**
     * Passed into the red packet and card payloads and into the management panel; it stays "" for
     * private chats unless setGroupInfor sets it.
     */
    private String group_id = "";

    public ChatViewOnItemClickManager(ChatView activity, ChatMsgAdapter msgAdapter){
        mActivity = activity;
        this.msgAdapter = msgAdapter;
    }

    /**
     * Replaces both group fields together; nothing else in this class writes them.
     */
    public void setGroupInfor(boolean isManager,String group_id){
        this.isManager = isManager;
        this.group_id = group_id;
    }

    // 用来记录按下播放语音的动画
    private AnimationDrawable animation;
    //是否是播放点击播放语音点击了播放录音，用来记录当前播放到哪一行
    private MagAudioMessage audioMessage;

    /**
     * 开始播放动画
     */
    public void playVoiceAnimation(AnimationDrawable animation){
        // Stops the previous animation and rewinds it to frame 0, so only one voice row animates
        // at a time.
        if (this.animation != null){
            this.animation.stop();
            this.animation.selectDrawable(0);
        }
        this.animation = animation;
        this.animation.start();
    }

    /**
     * 停止播放动画
     */
    public void stopVoiceAnimation(AnimationDrawable animation){
        // selectDrawable(0) resets the icon to its first frame; without it the stopped animation
        // would freeze on whatever frame it had reached.
        animation.stop();
        animation.selectDrawable(0);
    }

    /**
     * 图片点击 预览
     */
    public View.OnClickListener imageClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The adapter must store the row position as an Integer tag; any other tag type fails
            // at this cast.
            int position = (int) v.getTag();
            // 找到图片路径
            List<String> imgUrl = new ArrayList<String>();
            List<MagappMessage> messages = msgAdapter.getMessageList();
            // pagerIndex is the clicked image's index among image messages only, not in the whole
            // list. For example, with rows [text, image, text, image] and a click on row 3, imgUrl
            // ends with two entries and pagerIndex is 1. It stays 0 if the position is not an
            // image row.
            int pagerIndex = 0;
            for (int i = 0; i < messages.size(); i++) {
                if (msgAdapter.getMessageList().get(i).getBodyType() == Message.BODY_TYPE_IMG) {
                    MagImageMessage imageMessage = (MagImageMessage) messages.get(i);
                    if (imageMessage.getFromUserId().equals(MagappChatCore.getInstance().getUserid())) {
                        if (new File(imageMessage.getLocalPicPath()).exists()) {
                            imgUrl.add("file://" + imageMessage.getLocalPicPath());
                            if (i == position) {
                                pagerIndex = imgUrl.size() - 1;
                            }
                        } else {
                            imgUrl.add(imageMessage.getRemotePicPath());
                            if (i == position) {
                                pagerIndex = imgUrl.size() - 1;
                            }
                        }
                    } else {
                        imgUrl.add(imageMessage.getRemotePicPath());
                        if (i == position) {
                            pagerIndex = imgUrl.size() - 1;
                        }
                    }
                }
            }
            // The array is sized to the list so toArray fills it in place and no second array is
            // allocated.
            String[] pics = new String[imgUrl.size()];
            Intent intent = new Intent(mActivity, PhotoPagerActivity.class);
            intent.putExtra("pics", imgUrl.toArray(pics));
            intent.putExtra("index", pagerIndex);
            intent.putExtra("fromChat", "fromChat");
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);// 第一个参数写进入时的进入动画，第二个参数写的是启动时的出场动画
        }
    };

    /**
     * 视频点击 预览
     */
    public View.OnClickListener videoClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Sent videos that still exist locally play from the local video and picture paths.
            // Received videos, or sent videos whose file is gone, use the remote paths.
            int position = (int) v.getTag();
            // 找到视频的路径
            MagVideoMessage videoMessage = (MagVideoMessage) msgAdapter.getMessageList().get(position);
            if (videoMessage.getFromUserId().equals(MagappChatCore.getInstance().getUserid())) {
                if (new File(videoMessage.getlocalVideoPath()).exists()) {
                    Intent intent = new Intent(mActivity, VideoPicActivity.class);
                    intent.putExtra("url", videoMessage.getlocalVideoPath());
                    intent.putExtra("urlPic", videoMessage.getLocalPicPath());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);// 第一个参数写进入时的进入动画，第二个参数写的是启动时的出场动画
                } else {
                    Intent intent = new Intent(mActivity, VideoPicActivity.class);
                    intent.putExtra("url", videoMessage.getRemoteVideoPath());
                    intent.putExtra("urlPic", videoMessage.getRemotePicPath());
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);// 第一个参数写进入时的进入动画，第二个参数写的是启动时的出场动画

                }
            } else {
                Intent intent = new Intent(mActivity, VideoPicActivity.class);
                intent.putExtra("url", videoMessage.getRemoteVideoPath());
                intent.putExtra("urlPic", videoMessage.getRemotePicPath());
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);// 第一个参数写进入时的进入动画，第二个参数写的是启动时的出场动画

            }

        }
    };

    /**
     * 播放语音,并监听播放完成
     */
    public View.OnClickListener myViceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This is the listener for the user's own voice rows; it plays from the local
            // recording when that file exists.
            int position = (int) v.getTag();
            ImageView imageView = (ImageView) v.findViewById(R.id.chat_voice_play_me_ani);
            //添加播放动画
            imageView.setImageResource(R.drawable.voice_play_me);
            // The previous clip's animation is stopped and its playing flag cleared before the new
            // one starts, so at most one row is marked as playing.
            if (animation != null) {
                stopVoiceAnimation(animation);
            }
            if (audioMessage != null) {
                audioMessage.setPlaying(false);
            }
            // After setImageResource the drawable comes from R.drawable.voice_play_me; this cast
            // only works if that resource is an animation list.
            animation = (AnimationDrawable) imageView.getDrawable();
            animation.start();
            //播放音频
            audioMessage = (MagAudioMessage) msgAdapter.getMessageList().get(position);
            audioMessage.setPlaying(true);
            final File file = new File(audioMessage.getLocalAudioPath());
            if (file.exists()) {
                if (TextUtils.isEmpty(file.getAbsolutePath())) {
                    return;
                }
                mActivity.getPlayerManager().playSound(file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopVoiceAnimation(animation);
                        audioMessage.setPlaying(false);
                        // Rebinding every row lets the adapter redraw the cleared playing state.
                        msgAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // When the local recording is missing, the clip is downloaded into the "audio"
                // directory. The file is named by the md5 of the local path, and it is played once
                // the download task reports a result.
                String str = StrUtil.md5(audioMessage.getLocalAudioPath());
                final File remoteAudio = new File(FileUtil.getDir("audio") + "/" + str);
                Net.url(audioMessage.getRemoteAudioPath()).download(remoteAudio.getAbsolutePath(), new Task() {
                    @Override
                    public void onResult(Object data) {
                        if (TextUtils.isEmpty(remoteAudio.getAbsolutePath())) {
                            return;
                        }
                        mActivity.getPlayerManager().playSound(remoteAudio.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopVoiceAnimation(animation);
                                audioMessage.setPlaying(false);
                                msgAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

        }
    };

    /**
     * 播放语音,并监听播放完成
     */
    public View.OnClickListener otherViceClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // This is the listener for other users' voice rows, which are always played from a
            // cached download of the remote path.
            ImageView imageView = (ImageView) v.findViewById(R.id.chat_voice_play_other_ani);
            //添加播放动画
            imageView.setImageResource(R.drawable.voice_play_other);
            if (animation != null) {
                stopVoiceAnimation(animation);
            }
            if (audioMessage != null) {
                audioMessage.setPlaying(false);
            }
            animation = (AnimationDrawable) imageView.getDrawable();
            animation.start();
            //播放音频
            audioMessage = (MagAudioMessage) msgAdapter.getMessageList().get(position);
            // The "hassee" extra is set to "1" on the message before it plays.
            audioMessage.addExtra("hassee", "1");
            audioMessage.setPlaying(true);
            // The cache file is keyed by the md5 of the remote path, so a second tap on the same
            // clip finds the downloaded file and skips the network.
            String str = StrUtil.md5(audioMessage.getRemoteAudioPath());
            final File file = new File(FileUtil.getDir("audio") + "/" + str);

            if (file.exists()) {
                if (TextUtils.isEmpty(file.getAbsolutePath())) {
                    return;
                }
                mActivity.getPlayerManager().playSound(file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopVoiceAnimation(animation);
                        audioMessage.setPlaying(false);
                        msgAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                Net.url(audioMessage.getRemoteAudioPath()).download(file.getAbsolutePath(), new Task() {
                    @Override
                    public void onResult(Object data) {
                        if (TextUtils.isEmpty(file.getAbsolutePath())) {
                            return;
                        }
                        mActivity.getPlayerManager().playSound(file.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopVoiceAnimation(animation);
                                audioMessage.setPlaying(false);
                                msgAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

        }
    };


    /**
     * 定位详情
     */
    public View.OnClickListener localClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            //显示的消息
            final MagappLocationMessage locationMessage = (MagappLocationMessage) msgAdapter.getMessageList().get(position);
            final double latitude = locationMessage.getLatitude();
            final double longitude = locationMessage.getLongitude();
            final String title = locationMessage.getLocationName();
            // If the googleMapKey string resource is non-empty, the user chooses between two map
            // options in a sheet; otherwise the in-app ChatMapActivity opens directly.
            if (!TextUtils.isEmpty(mActivity.getResources().getString(R.string.googleMapKey))) {
                final ActionSheet sheet = new ActionSheet(mActivity);
                sheet.setItems(new String[]{"谷歌地图", "百度地图"});
                sheet.show(mActivity);
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer data) {
                        // Index 0, the first sheet item, opens the external map app; any other
                        // index falls back to the same in-app map launch as the else branch.
                        if (data == 0) {
                            openGoogleMap(latitude, longitude, title);
                        } else {
                            Intent intent = new Intent(mActivity, ChatMapActivity.class);
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            intent.putExtra("title", title);
                            intent.putExtra("des", locationMessage.getDetailAddress());
                            // isWatching true opens the map to view the shared spot rather than
                            // pick one.
                            intent.putExtra("isWatching", true);
                            mActivity.startActivity(intent);
                        }
                    }
                });

            } else {
                Intent intent = new Intent(mActivity, ChatMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("title", title);
                intent.putExtra("des", locationMessage.getDetailAddress());
                intent.putExtra("isWatching", true);
                mActivity.startActivity(intent);
            }

        }
    };


    /**
     * 点击红包（包括领取红包、点击查看领取详情）
     */
    public View.OnClickListener redPackClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            //显示的消息
            MagappRedPacketMessage redMessage = (MagappRedPacketMessage) msgAdapter.getMessageList().get(position);

            Intent intent;
            //红包弹框就用一个activity
            intent = new Intent(mActivity, RedPackOpenActivity.class);
            Map<String, Object> map = new HashMap<>();
            // When no contact is found, the payload uses an empty head and the raw sender id as
            // the display name.
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(redMessage.getFromUserId(), 1);

            if (contact != null) {
                map.put("user_head", contact.head);
                map.put("user_name", contact.showName);
            } else {
                map.put("user_head", "");
                map.put("user_name", redMessage.getFromUserId());
            }
            map.put("des", redMessage.getDes());// 红包的名称
            map.put("link", redMessage.getLink());
            map.put("id", redMessage.getId());
            map.put("key", redMessage.getKey());
            map.put("type", redMessage.getTypeText());// 红包类型的描述
            map.put("user_id", redMessage.getFromUserId());// 红包来源的用户ID
            // msgId is added as a string so the JSON payload always carries it as text.
            map.put("msgId", "" + redMessage.getMsgId());
            map.put("group_id", group_id);

            //这里还要添加一个判断，是不是自己发的红包，是自己发的红包就直接跳到详情，而不进行拆红包
            if (msgAdapter.isGroup) {
                // In a group, only the "hassee" flag decides whether to jump to the detail page,
                // so a sender's own packet still opens the dialog. In a private chat, both the
                // sender's own packets and already-seen ones go straight to the detail page.
                if ("1".equals(redMessage.getExtraValue("hassee"))) {//查看是否领取了
                    UrlScheme.toUrl(mActivity, "https://chat-server.example/mag/operative/v1/redPacket/redpacket?id=" + redMessage.getId());
                    return;
                }
            } else {
                if (redMessage.getFromUserId().equals(MagappChatCore.getInstance().getUserid())) {//自己的红包直接进入详情
                    UrlScheme.toUrl(mActivity, "https://chat-server.example/mag/operative/v1/redPacket/redpacket?id=" + redMessage.getId());
                    return;
                } else if ("1".equals(redMessage.getExtraValue("hassee"))) {//查看是否领取了
                    UrlScheme.toUrl(mActivity, "https://chat-server.example/mag/operative/v1/redPacket/redpacket?id=" + redMessage.getId());
                    return;
                }
            }

            // The message is marked seen before the dialog opens, so the next tap goes to the
            // detail page even if the dialog is closed without opening the packet.
            redMessage.addExtra("hassee", "1");
            intent.putExtra("infos", new JSONObject(map).toString());
            // Request code 4 is distinct from the card flow's 6, so the results of the two dialogs
            // can be told apart.
            mActivity.startActivityForResult(intent, 4);//从聊天页面跳转的红包弹框
            mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

        }
    };

    /**
     * 点击名片查看详情
     */
    public View.OnClickListener cardClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            //显示的消息
            MagappCardMessage cardMessage = (MagappCardMessage) msgAdapter.getMessageList().get(position);

            Intent intent;
            // Cards follow the same flow as red packets: build a JSON payload, send seen or own
            // cards to the detail page, and otherwise mark the card seen and open the dialog.
            intent = new Intent(mActivity, TicketOpenActivity.class);
            Map<String, Object> map = new HashMap<>();
            map.put("des", cardMessage.getDes());// 名片的名称类型
            map.put("id", cardMessage.getId());//名片的ID
            map.put("user_id", cardMessage.getFromUserId());//名片来源的用户ID
            map.put("group_id", group_id);
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(cardMessage.getFromUserId(), 1);

            if (contact != null) {
                map.put("user_head", contact.head);
                map.put("user_name", contact.showName);
            } else {
                map.put("user_head", "");
                map.put("user_name", cardMessage.getFromUserId());
            }

            map.put("link", cardMessage.getLink());
            map.put("num", cardMessage.getNum());
            map.put("type_text", cardMessage.getTypeText());
            map.put("msgId", "" + cardMessage.getMsgId());
            //是自己发的名片就直接跳到详情，而不进行领取
            if (msgAdapter.isGroup) {
                // As with red packets, a group card goes to detail only when "hassee" is "1", and
                // a private card also goes to detail when the current user sent it.
                if ("1".equals(cardMessage.getExtraValue("hassee"))) {//查看是否领取了
                    UrlScheme.toUrl(mActivity, "https://chat-server.example/mag/user/v1/card/receiveCardView?id=" + cardMessage.getId());
                    return;
                }
            } else {
                if (cardMessage.getFromUserId().equals(MagappChatCore.getInstance().getUserid())) {//自己的名片直接进入详情
                    UrlScheme.toUrl(mActivity, "https://chat-server.example/mag/user/v1/card/receiveCardView?id=" + cardMessage.getId());
                    return;
                } else if ("1".equals(cardMessage.getExtraValue("hassee"))) {//查看是否领取了
                    UrlScheme.toUrl(mActivity, "https://chat-server.example/mag/user/v1/card/receiveCardView?id=" + cardMessage.getId());
                    return;
                }
            }


            // Set before launching, so any later tap on this card opens the detail page.
            cardMessage.addExtra("hassee", "1");

            intent.putExtra("infos", new JSONObject(map).toString());
            // Request code 6 marks a result as coming from the card dialog.
            mActivity.startActivityForResult(intent, 6);//从聊天页面跳转的名片弹框
            mActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

        }
    };

    /**
     * 点击它人头像
     */
    public View.OnClickListener otherHeadClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // 显示的消息
            MagappMessage obj = (MagappMessage) msgAdapter.getMessageList().get(position);
            //群聊中且是群管理员身份时，点击头像弹出管理面板
            if (isManager&&msgAdapter.isGroup){
                // The panel gets the contact's display name, or the raw sender id when no contact
                // is found, plus the conversation and group ids and the manager flag.
                Contact contact = MagappChatCore.getInstance().getContactManager().getContact(obj.getFromUserId(), 1);
                BottomGroupPanelDialog dialog = new BottomGroupPanelDialog(mActivity,obj.getFromUserId(),obj.getConversationId(),group_id,contact !=null?contact.showName:obj.getFromUserId(),isManager);
                dialog.show();
                return;
            }

            // The chat sender id carries MagappChatCore.user_prefix, and it is cut off to get the
            // app user id. This assumes the id starts with that prefix; an id shorter than the
            // prefix would make substring throw.
            UrlSchemeProxy.userHome(mActivity).userId(obj.getFromUserId().substring(MagappChatCore.user_prefix.length())).go();
        }
    };

    /**
     * 点击自己的头像
     */
    public View.OnClickListener myHeadClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // No position tag is read here; the home page opens for the logged-in user id from
            // UserPreference, which already has no chat prefix to strip.
            UrlSchemeProxy.userHome(mActivity).userId(Ioc.get(UserPreference.class).getUserId()).go();

        }
    };

    /**
     * 点击系统提醒
     */
    public View.OnClickListener onTipClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // 显示的消息
            MagappMessage obj = (MagappMessage) msgAdapter.getMessageList().get(position);
            // The tip message's content is JSON, and its "link" field is handed to the URL scheme
            // router.
            UrlScheme.toUrl(mActivity, SafeJsonUtil.getString(obj.getContent(), "link"));
        }
    };


    /**
     * 发送礼物
     */
    public View.OnClickListener giftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The click is passed straight to the host, which handles the gift flow itself.
            mActivity.setGiftAction();

        }
    };

    //跳转到Google地图，先判断是否安装了
    private void openGoogleMap(double latitude, double longitude, String title) {

        // The geo URI carries the coordinates, with the title as the query. For example, 31.2,
        // 121.5 and title T give "geo:31.2,121.5?q=T". setPackage limits the intent to that one
        // app; when the app is not found, only a toast is shown.
        if (isAvilible(mActivity, "com.google.android.apps.maps")) {
            Uri gmmIntentUri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + title);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            mActivity.startActivity(mapIntent);
        } else {
            mActivity.showToast("您尚未安装谷歌地图或地图版本过低");
        }

    }

    /**
     * 判断是否安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Every installed package name is collected, and the method returns true only on an
            // exact match. A null package list leaves the list empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);

    }

}
