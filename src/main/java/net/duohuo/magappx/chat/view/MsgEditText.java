/*
 * An EditText with no behaviour of its own, given the constructor that layout inflation calls, so
 * it can be named in XML.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input box of the chat screen.
 */
public class MsgEditText extends EditText {

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
