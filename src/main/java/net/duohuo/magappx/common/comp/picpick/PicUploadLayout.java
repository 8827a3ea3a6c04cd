/*
 * A thin subclass of PicUploadLine. Its only addition is isUploadOk, a second name for the
 * inherited isUploaded check, so all picking and uploading stays in the parent.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;
import android.util.AttributeSet;

import net.duohuo.magappx.common.view.PicUploadLine;

/**
 * The picture row of an editor (e.g. a report): pick or shoot pictures, which upload at once.
 */
public class PicUploadLayout extends PicUploadLine {

    public PicUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isUploadOk() {
        return isUploaded();
    }
}
