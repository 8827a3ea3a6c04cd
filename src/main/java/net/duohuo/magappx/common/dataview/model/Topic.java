/*
 * Holds one topic's display name and target link, both set directly on the public fields, for
 * example by JSON parsing.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A topic marked in a text as "#name#", with the link it opens.
 */
public class Topic {

    public String name;
    public String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
