/*
 * Holds one letter message as plain public fields; LetterChatDataView reads them directly to pick
 * the bubble side.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A message of an in-site letter conversation; is_self marks the user's own messages.
 */
public class LetterChatBean {

    public String content;

    public String head;

    public String create_time_str;

    public boolean is_self;
}
