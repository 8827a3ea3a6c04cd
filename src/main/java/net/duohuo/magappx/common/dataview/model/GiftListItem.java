/*
 * Gift model filled from JSON, with picture, price and popularity given as ready-made text.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A gift that can be given: picture, price and popularity texts, and whether it is selected
 * (1) in the picker.
 */
public class GiftListItem {

    public int id;
    public String name;
    public String pic_tburl;
    public String price_str;
    public String hot_str;
    /**
     * isSelect is the only field with a setter, and it stays 0 unless the JSON or a caller sets
     * it.
     */
    public int isSelect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }

    public String getPrice_str() {
        return price_str;
    }

    public String getHot_str() {
        return hot_str;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
