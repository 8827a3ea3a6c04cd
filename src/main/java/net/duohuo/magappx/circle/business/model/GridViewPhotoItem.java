/*
 * Serializable so a whole list can travel as an intent extra to LookPicDesActivity, which shows
 * picUrl and treats a null des as empty.
 */
package net.duohuo.magappx.circle.business.model;

import java.io.Serializable;

/**
 * One photo of a shop album with its description; passed whole to the picture viewer.
 */
public class GridViewPhotoItem implements Serializable {
    public String picUrl;
    public String des;

    public String getPicUrl() {
        return picUrl;
    }

    public String getDes() {
        return des;
    }
}
