/*
 * Overlays centred white 13sp text on whatever ImageView draws. wordOf turns a picture resource id
 * into the string resource of the same entry name in the same package. Both the constructor (for
 * android:src) and setImageResource call it, so the overlay follows the picture.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An image button whose picture is a plain placeholder: it writes the word of its picture over it
 * (the string named as the picture, e.g. btn_add_circle), also after setImageResource, so that the
 * button tells what a tap does.
 */
public class WordImageView extends ImageView {

    String word;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        // Only a reference given as android:src yields an id here; with no attributes or no src, 0
        // means no word.
        wordOf(attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0));
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        wordOf(resId);
    }

    void wordOf(int picture) {
        Resources resources = getResources();
        // getIdentifier returns 0 when no such string exists, which leaves word null, so nothing
        // is drawn.
        int id = picture == 0 ? 0 : resources.getIdentifier(resources.getResourceEntryName(picture), "string", resources.getResourcePackageName(picture));
        word = id == 0 ? null : resources.getString(id);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (word != null) {
            // The baseline is placed so the text box is vertically centred. ascent is negative, so
            // with height 100, ascent -10 and descent 3 the baseline is (100+10-3)/2 = 53.5.
            canvas.drawText(word, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
        }
    }
}
