/*
 * Read-only view over a shared item's JSON content; each getter returns its key's string, or null
 * when absent.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

/**
 * Shared content: type ("1" link, "2" user card, "3" picture), title, description, pictures and
 * link.
 */
public class MagappShareMessage extends MagappMessage {

    public MagappShareMessage(Message msgBean) {
        super(msgBean);
    }

    public String getType() {
        // Returns a string, not a number, so callers compare it with "1", "2" or "3".
        return getContent().getString("type");
    }

    public String getTitle() {
        return getContent().getString("title");
    }

    public String getDes() {
        return getContent().getString("des");
    }

    public String getPic_url() {
        return getContent().getString("pic_url");
    }

    public String getTag_url() {
        return getContent().getString("tag_url");
    }

    public String getType_text() {
        // type_text is its own content key; it is not derived from type.
        return getContent().getString("type_text");
    }

    public String getLink() {
        return getContent().getString("link");
    }
}
