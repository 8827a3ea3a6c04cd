/*
 * Serializable, so it can be put into an Intent or a Bundle; the fields are public, and num is the
 * only one that also has a setter.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;

/**
 * A membership card the user holds; num is how many.
 */
public class Card implements Serializable {

    public String id;

    public String name;

    public String des;

    public String pic;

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

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
