/*
 * Holds a user's merchant profile as public fields with getters. The fields are id, name, head,
 * card picture, group icon, description, phone, shop address and a home-page switch.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * The merchant card of a user: shop name, head, card picture, contact and address.
 */
public class MerchantUserBean {
    public String merchantUserId;
    public String merchantName;
    public String merchantHead;
    public String cardPic;
    public String groupIcon;
    public String des;
    public String phone;
    public String shopAddress;
    /**
     * Kept as an int switch rather than a boolean, so a missing value reads as 0.
     */
    public int openBusinessHomePage;

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantHead() {
        return merchantHead;
    }

    public String getCardPic() {
        return cardPic;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getDes() {
        return des;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public int getOpenBusinessHomePage() {
        return openBusinessHomePage;
    }
}
