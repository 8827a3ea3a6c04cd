/*
 * Adds the video file paths to the picture message, so the inherited picture paths, width and
 * height describe the cover. setRemoteVideoPath writes the uploaded url back through setContent.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Video message: local video and cover files, their uploaded urls and the cover size.
 */
public class MagVideoMessage extends MagImageMessage {

    public MagVideoMessage(Message msgBean) {
        super(msgBean);
    }

    public String getlocalVideoPath() {
        return getContent().getString("localVideoPath");
    }

    public String getRemoteVideoPath() {
        return getContent().getString("remoteVideoPath");
    }

    public void setRemoteVideoPath(String remoteVideoPath) {
        JSONObject content = getContent();
        content.put("remoteVideoPath", remoteVideoPath);
        setContent(content);
    }
}
