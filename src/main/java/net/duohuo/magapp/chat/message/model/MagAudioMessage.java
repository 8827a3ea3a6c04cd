/*
 * Typed view of an audio message. The getters read keys of its JSON content, and
 * setRemoteAudioPath writes the uploaded url back.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Voice message: local file, uploaded url and length in seconds; isPlaying is only kept in memory.
 */
public class MagAudioMessage extends MagappMessage {

    /**
     * Not a content key, so the play state is lost whenever the message is rebuilt from its bean.
     */
    boolean isPlaying;

    public MagAudioMessage(Message msgBean) {
        super(msgBean);
    }

    public String getLocalAudioPath() {
        return getContent().getString("localAudioPath");
    }

    public String getRemoteAudioPath() {
        return getContent().getString("remoteAudioPath");
    }

    public void setRemoteAudioPath(String remoteAudioPath) {
        // Writes the changed content back with setContent, so the url is stored whatever
        // getContent returned.
        JSONObject content = getContent();
        content.put("remoteAudioPath", remoteAudioPath);
        setContent(content);
    }

    public Float getDuring() {
        // getFloatValue gives 0 when "duration" is absent, so the boxed Float is never null.
        return getContent().getFloatValue("duration");
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
