/*
 * A ClickableSpan holding a context and a user id of any type. A click asks UrlSchemeProxy to open
 * that user's home page, and drawing takes the link colour from the held context.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;

/**
 * A user's name in a text: link coloured, no underline, opens that user's home page.
 */
public class TextHomeClickableSpan extends ClickableSpan {

    /**
     * Kept instead of taken from the clicked widget, so the span holds on to this context for as
     * long as the text does.
     */
    Context context;

    Object userId;

    public TextHomeClickableSpan(Context context, Object userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        UrlSchemeProxy.userHome(context).userId(userId).go();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(context.getResources().getColor(R.color.link));
        paint.setUnderlineText(false);
    }
}
