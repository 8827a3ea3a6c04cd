/*
 * Uploads the local media file of a chat message and then sends the message. Each method fills a
 * RichContent.Pic with flags that describe the media kind, attaches a callback and hands it to the
 * uploader. On success the callback copies the remote URLs onto the message and calls sendMedia.
 * On failure it marks the message SEND_FAIL and calls messageChange so the conversation can show
 * the new state.
 */
package net.duohuo.magapp.chat.upload;

import java.io.File;

import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.view.RichContent;

public class UploadHelper {

    public static void UploadVideo(MagappChatConversation converataion , MagVideoMessage message){
        RichContent.Pic pic = new RichContent.Pic();
        pic.isChat = true;
        // Video uploads carry two files, the thumbnail and the video, and success writes both
        // remote paths.
        pic.thumbFile = new File(message.getLocalPicPath());
        pic.isUpload = false;
        pic.isPic = false;
        pic.videoFile = new File(message.getlocalVideoPath());
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                message.setRemoteVideoPath(pic.video_url);
                // The remote paths are set before sendMedia is called, so they are already in
                // place when the message is sent.
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(Message.SEND_FAIL);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1").uploadPic(pic);
    }

    public static  void UploadImage(MagappChatConversation converataion, MagImageMessage message) {
        RichContent.Pic pic = new RichContent.Pic();
        pic.isChat = true;
        // Images pass the local path as a string in url instead of as a File.
        pic.url = message.getLocalPicPath();
        pic.isUpload = false;
        pic.isPic = true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemotePicPath(pic.pic_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(Message.SEND_FAIL);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1").uploadPic(pic);
    }

    public static  void UploadAudio(final MagappChatConversation converataion, final MagAudioMessage message) {
        RichContent.Pic pic = new RichContent.Pic();
        pic.isChat = true;
        pic.url = message.getLocalAudioPath();
        pic.isUpload = false;
        pic.isPic = false;
        // isPic false together with isAudio true marks this as an audio upload, and success reads
        // audio_url rather than pic_url.
        pic.isAudio = true;
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                message.setRemoteAudioPath(pic.audio_url);
                converataion.sendMedia(message);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                message.setMsgState(Message.SEND_FAIL);
                converataion.messageChange();
            }
        });
        FileUploaderUtil.getFileUploader("1").uploadPic(pic);
    }
}
