/*
 * Holds one reply as plain public fields, filled from a response and read by the list that shows
 * it.
 */
package net.duohuo.magappx.main.user.model;

/**
 * A reply of the user (or to the user): its text, who wrote it, and the content it answers.
 */
public class ReplyModel {

    public String userName;

    public String userHead;

    public String content;

    public String title;

    public String createTimeStr;

    public String link;
}
