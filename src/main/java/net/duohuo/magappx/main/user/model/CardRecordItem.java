/*
 * Holds one card record as plain public fields, filled from a response and read by whatever shows
 * the record.
 */
package net.duohuo.magappx.main.user.model;

/**
 * A card a merchant gave out (卡券记录).
 */
public class CardRecordItem {

    public String name;

    public String businessName;

    public String businessIconUrl;

    /**
     * "2" for a card with a picture.
     */
    public String type;

    public String cardPicUrl;

    public String link;
}
