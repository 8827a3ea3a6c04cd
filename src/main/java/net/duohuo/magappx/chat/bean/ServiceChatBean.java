/*
 * Holds one message of the service chat. ServiceChatDataView multiplies create_time by 1000 before
 * formatting it, turning seconds into milliseconds.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A message of the chat with the service account (create_time in seconds): text, or a picture url
 * with is_pic; is_reply marks the service's answers.
 */
public class ServiceChatBean {

    public String message;

    public String head;

    public boolean is_pic;

    public boolean is_reply;

    public long create_time;

    public long getCreate_time() {
        return create_time;
    }
}
