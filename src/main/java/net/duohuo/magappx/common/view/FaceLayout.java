/*
 * A grid of face keys that edits a bound EditText. A face is inserted at the cursor, the last face
 * key sends a delete key event, and an optional send key fires the input's send editor action. The
 * grid starts hidden, and show, hide and isShow work on its visibility. Cells are square, one
 * eighth of the screen width, and FixedGridLayout places them. Taps do nothing until
 * bindContentView has been called.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The face (emoji) keyboard of an input: a tap on a face puts it in the bound input at the cursor,
 * the last key deletes, and with setShowPost(true) a "发送" key sends the input (its editor action).
 */
public class FaceLayout extends FixedGridLayout implements View.OnClickListener {

    /**
     * The last entry is the delete key. onClick recognizes it by its text, so that text must not
     * be used as a face.
     */
    static final String[] FACES = {"😀", "😁", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "😱", "😴",
            "🤔", "👍", "👎", "👏", "🙏", "💪", "🌹", "🎉", "❤", "💔", "🔥", "⌫"};

    EditText contentV;

    TextView postV;

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // Eight cells fit across a full-width grid: a 1080 px wide screen gives 135 px cells.
        setCellWidth(getResources().getDisplayMetrics().widthPixels / 8);
        setCellHeight(getResources().getDisplayMetrics().widthPixels / 8);
        for (String face : FACES) {
            addView(key(face));
        }
        // Added after the faces so it takes the last cell. It stays hidden until
        // setShowPost(true).
        postV = key("发送");
        postV.setVisibility(GONE);
        addView(postV);
    }

    TextView key(String text) {
        TextView keyV = new TextView(getContext());
        keyV.setText(text);
        keyV.setTextSize(22);
        keyV.setGravity(Gravity.CENTER);
        keyV.setOnClickListener(this);
        return keyV;
    }

    public void bindContentView(EditText contentV) {
        this.contentV = contentV;
    }

    public void setShowPost(boolean showPost) {
        postV.setVisibility(showPost ? VISIBLE : GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        if (contentV == null) return;
        if (v == postV) {
            contentV.onEditorAction(EditorInfo.IME_ACTION_SEND);
        } else if ("⌫".equals(((TextView) v).getText().toString())) {
            // A delete key-down event lets the EditText handle the deletion through its own key
            // handling.
            contentV.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // getSelectionStart can be -1, so it is clamped to 0 and the face then goes at the
            // start.
            contentV.getText().insert(Math.max(0, contentV.getSelectionStart()), ((TextView) v).getText());
        }
    }
}
