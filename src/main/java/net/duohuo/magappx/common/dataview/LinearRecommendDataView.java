/*
 * Provides a touch listener that turns taps on ClickableSpan ranges of a TextView into link clicks
 * without making the text consume every touch.
 */
package net.duohuo.magappx.common.dataview;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of the touch listener that the picture-and-text components put on their titles.
 */
public class LinearRecommendDataView {

    /**
     * Lets a tap on a link span of a TextView's text open that link, while other touches fall
     * through to the views below, as the title's item click does.
     */
    public static class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The cast means this listener may only be set on a TextView.
            TextView widget = (TextView) v;
            // Plain text, or text not yet laid out, has no spans to hit, so the touch is left to
            // other handlers.
            if (!(widget.getText() instanceof Spanned) || widget.getLayout() == null) {
                return false;
            }
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // Moves the touch into the text layout's space. For example, x 50 with 12px of left
            // padding and no scroll gives 38.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = ((Spanned) widget.getText()).getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
            // DOWN on a link is consumed so that the matching UP comes here too, and the link
            // fires only on UP. Returning true for both keeps the surrounding click from also
            // firing.
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            return true;
        }
    }
}
