/*
 * Lays out the inherited picture box either as one large picture or as a row of up to three equal
 * squares, chosen by picType.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.magappx.common.dataview.model.Pic;

import java.util.List;

/**
 * The pictures of an info row: with picture type 3 the first picture at full width and its own
 * ratio, otherwise up to three in one row.
 */
public class BCInfoPicDataView extends PicBoxDataView {

    /**
     * Only 3 selects the single large picture; any other value, including the default 0, gives the
     * row.
     */
    int picType;

    public BCInfoPicDataView(Context context, View view) {
        super(context, view);
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    @Override
    protected void layoutPics(List<Pic> pics) {
        if (picType == 3) {
            Pic pic = pics.get(0);
            // pics must not be empty. Height keeps the first picture's ratio: width 600 and a
            // 400x300 picture give 600*300/400=450. A zero width falls back to half the width.
            addPics(pics, 1, 1, width, pic.getWidth() > 0 ? width * pic.getHeight() / pic.getWidth() : width / 2);
        } else {
            // Three squares share the width minus two gaps: width 630 and gap 15 give 200. More
            // than three pictures are cut to three.
            int size = (width - 2 * gap()) / 3;
            addPics(pics, Math.min(pics.size(), 3), 3, size, size);
        }
    }
}
