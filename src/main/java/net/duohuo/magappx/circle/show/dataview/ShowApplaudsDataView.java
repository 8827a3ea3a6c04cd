/*
 * Fills a LinearLayout, given as the data view's root, with round avatar heads for a post's
 * praising users and rebuilds it on every bind. It also provides a shared LinkMovementMethod for
 * text views whose taps outside links must fall through to other handlers.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;

/**
 * Heads of the users who praised a post, drawn into the given row; a head opens that user's home.
 */
public class ShowApplaudsDataView extends DataView<List<ShowItem.ApplaudUser>> {

    /**
     * Link movement that handles taps on links only, so a tap elsewhere reaches the row's own click.
     */
    public static class CustomMovementMethod extends LinkMovementMethod {
        /**
         * Created on the first getInstance call and shared by every caller afterwards.
         */
        static CustomMovementMethod instance;

        public static CustomMovementMethod getInstance() {
            if (instance == null) {
                instance = new CustomMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            Layout layout = widget.getLayout();
            // The touch point is moved into text coordinates by removing padding and adding
            // scroll, then mapped to a line and a character offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // With no ClickableSpan at that offset, false reports the touch as unhandled, so only
            // touches on a link reach LinkMovementMethod.
            if (buffer.getSpans(offset, offset, ClickableSpan.class).length == 0) {
                return false;
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    LinearLayout boxV;

    public ShowApplaudsDataView(Context context, View view) {
        super(context, view);
        boxV = (LinearLayout) view;
    }

    @Override
    public void bindView(List<ShowItem.ApplaudUser> data) {
        // Old heads are removed first so a reused row does not keep the previous post's users.
        boxV.removeAllViews();
        // Each head is 28dp square with a right margin of a quarter of that, 7dp, which keeps the
        // heads evenly spaced.
        int size = IUtil.dip2px(context, 28);
        // At most eight heads are drawn, and a null list leaves the row empty.
        for (int i = 0; data != null && i < data.size() && i < 8; i++) {
            final ShowItem.ApplaudUser user = data.get(i);
            FrescoImageView head = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 4;
            boxV.addView(head, params);
            head.loadView(user.head, R.drawable.default_avatar, true);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlSchemeProxy.userHome(context).userId(user.userId).go();
                }
            });
        }
    }
}
