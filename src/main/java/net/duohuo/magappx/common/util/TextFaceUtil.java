/*
 * Every parse method starts from parseFaceLink, which wraps the text in a SpannableStringBuilder
 * and, when asked, marks LINK matches with a LinkSpan. colorTopics then colours or links the TOPIC
 * matches, and labels() builds a coloured prefix that the result is appended to. Clicks on a
 * LinkSpan go to UrlScheme.toUrl. Callers cast parseFaceLink's result back to
 * SpannableStringBuilder, which holds because it always returns one.
 */
package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns post, comment and chat text into styled text. Faces are emoji, which the text shows as
 * they are; links ("scheme://...") become clickable, "#topic#" marks take the link colour, and
 * "top"/"digest" posts get a label in front.
 */
public class TextFaceUtil {

    /**
     * Letters, then "://", then everything up to the next whitespace, so trailing punctuation such
     * as a full stop becomes part of the link.
     */
    static final Pattern LINK = Pattern.compile("[a-zA-Z]+://[^\\s]*");

    /**
     * Text between two hash signs with no hash or whitespace inside; "#travel#" matches, but "#
     * travel#" does not.
     */
    static final Pattern TOPIC = Pattern.compile("#[^#\\s]+#");

    public static CharSequence parseFaceLink(String text) {
        return parseFaceLink(text, true);
    }

    public static CharSequence parseFaceLink(String text, boolean link) {
        // Null becomes empty text, so the result is never null.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (link) {
            // Matching runs over the builder itself; adding spans leaves the characters unchanged,
            // so the match positions stay valid.
            Matcher matcher = LINK.matcher(builder);
            while (matcher.find()) {
                builder.setSpan(new LinkSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static CharSequence chatParseFaceLink(String text) {
        return parseFaceLink(text, false);
    }

    public static CharSequence parseTopicLink(String text) {
        // Links are marked before topics, so a topic mark inside a URL carries both spans.
        return colorTopics((SpannableStringBuilder) parseFaceLink(text, true), null);
    }

    public static CharSequence parseNoticeLink(String text) {
        // Notices get coloured topics but no clickable links.
        return colorTopics((SpannableStringBuilder) parseFaceLink(text, false), null);
    }

    public static CharSequence parseTopicAndTopLink(String title, int top, int digest) {
        // The labels come first and the title is appended, so the label spans keep their
        // positions. For example, top 1 and digest 1 give "[置顶] [精华] " before the title.
        return labels(top, digest, null).append(parseTopicLink(title));
    }

    public static CharSequence parseTopicDigestAndTop(String content, List<?> topics, int digest, int top) {
        return parseTopicDigestAndTop(content, topics, digest, top, null);
    }

    /**
     * The topics' "#name#" marks open their links; color is the labels' colour (default the link
     * colour).
     */
    public static CharSequence parseTopicDigestAndTop(String content, List<?> topics, int digest, int top, String color) {
        return labels(top, digest, color).append(colorTopics((SpannableStringBuilder) parseFaceLink(content, true), topics));
    }

    /**
     * The hint with its leading "C " mark drawn as a pen.
     */
    public static CharSequence parseCommentHint(String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(hint == null ? "" : hint);
        // Only a hint starting with "C " gets the icon; the image span covers the "C" and leaves
        // the space.
        if (hint != null && hint.startsWith("C ")) {
            Drawable pen = Ioc.getApplicationContext().getResources().getDrawable(android.R.drawable.ic_menu_edit);
            // 16 dp in pixels, e.g. 48 at density 3.0.
            int size = (int) (16 * Ioc.getApplicationContext().getResources().getDisplayMetrics().density);
            pen.setBounds(0, 0, size, size);
            builder.setSpan(new ImageSpan(pen), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static Spanned fromHtmlToSpanned(String html) {
        return Html.fromHtml(html);
    }

    /**
     * Replaces the text's URL spans by ones without an underline, keeping their targets.
     */
    public static void stripUnderlines(TextView textView) {
        // Copying into a new builder lets spans be removed and added even when the view holds an
        // immutable Spanned.
        Spannable text = new SpannableStringBuilder(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            // The anonymous URLSpan keeps the click-to-open behaviour and turns the underline off
            // after the default drawing.
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        // The view gets the copy; its earlier text object is left unchanged.
        textView.setText(text);
    }

    static SpannableStringBuilder labels(int top, int digest, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int labelColor = TextUtils.isEmpty(color) ? linkColor() : Color.parseColor(color);
        if (top > 0) {
            label(builder, "[置顶] ", labelColor);
        }
        if (digest > 0) {
            label(builder, "[精华] ", labelColor);
        }
        return builder;
    }

    static void label(SpannableStringBuilder builder, String label, int color) {
        builder.append(label);
        // The colour stops one character short of the label's end, so the trailing space stays
        // uncoloured.
        builder.setSpan(new ForegroundColorSpan(color), builder.length() - label.length(), builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    static SpannableStringBuilder colorTopics(SpannableStringBuilder builder, List<?> topics) {
        Matcher matcher = TOPIC.matcher(builder);
        while (matcher.find()) {
            String link = null;
            // Every topic is checked for each match, so when two topics share a name the last
            // one's link wins.
            for (Object topic : topics == null ? Collections.emptyList() : topics) {
                // JSON.toJSON lets topics be beans or maps; each one must convert to a JSONObject,
                // or the cast throws.
                JSONObject jo = (JSONObject) JSON.toJSON(topic);
                if (matcher.group().equals("#" + jo.getString("name") + "#")) {
                    link = jo.getString("link");
                }
            }
            // A topic mark with no matching link only gets the link colour and is not clickable.
            builder.setSpan(link == null ? new ForegroundColorSpan(linkColor()) : new LinkSpan(link), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    static int linkColor() {
        return Ioc.getApplicationContext().getResources().getColor(R.color.link);
    }

    static class LinkSpan extends ClickableSpan {

        String link;

        LinkSpan(String link) {
            this.link = link;
        }

        @Override
        public void onClick(View widget) {
            UrlScheme.toUrl(widget.getContext(), link);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Applies the link colour on every draw, overriding the text's own colour, and removes
            // ClickableSpan's default underline.
            paint.setColor(linkColor());
            paint.setUnderlineText(false);
        }
    }
}
