/*
 * A dialog whose only content is a padded text view. It shows the fixed message, and setProgress
 * adds a percentage after that message.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

/**
 * A dialog showing its message and the progress in percent; back cancels it.
 */
public class CustomProgressDialog extends Dialog {

    TextView textV;

    /**
     * The message is kept so each update builds on it instead of on the previous text.
     */
    String message;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        this.message = message;
        textV = new TextView(context);
        int padding = IUtil.dip2px(context, 20);
        textV.setPadding(padding, padding, padding, padding);
        textV.setText(message);
        setContentView(textV);
        // Touches outside do not close it, while back still can.
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        // For example, message "上传" and progress 42 give "上传42%".
        textV.setText(message + progress + "%");
    }
}
