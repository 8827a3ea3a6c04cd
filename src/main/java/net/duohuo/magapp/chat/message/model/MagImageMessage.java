/*
 * Picture message view over the JSON content. MagVideoMessage extends it, so these path and size
 * getters also serve a video's cover.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Picture message: local file, uploaded url and size.
 */
public class MagImageMessage extends MagappMessage {

    public MagImageMessage(Message msgBean) {
        super(msgBean);
    }

    public String getLocalPicPath() {
        return getContent().getString("localPicPath");
    }

    public String getRemotePicPath() {
        return getContent().getString("remotePicPath");
    }

    public void setRemotePicPath(String remotePicPath) {
        JSONObject content = getContent();
        // Written back through setContent once the upload has returned a url.
        content.put("remotePicPath", remotePicPath);
        setContent(content);
    }

    public int getPicWidth() {
        // getIntValue gives 0 when "width" or "height" is missing, so callers must allow a 0 size.
        return getContent().getIntValue("width");
    }

    public int getPicHight() {
        return getContent().getIntValue("height");
    }
}
