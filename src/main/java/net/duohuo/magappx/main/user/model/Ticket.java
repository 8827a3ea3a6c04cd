/*
 * Holds one coupon as fields with getters; only the count can be changed after parsing.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;

/**
 * A coupon the user holds (优惠券); num is how many.
 */
public class Ticket implements Serializable {

    public String id;

    public String name;

    public String des;

    public String time;

    public String link;

    public int num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }

    public int getNum() {
        return num;
    }

    /**
     * num is the only field with a setter, so the held count can be updated in place after the
     * coupon is loaded.
     */
    public void setNum(int num) {
        this.num = num;
    }
}
