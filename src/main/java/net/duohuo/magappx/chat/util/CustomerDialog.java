/*
 * Shows a translucent, title-less progress dialog with an optional message line. The content given
 * to the constructor is applied in onCreate. Calls to show and dismiss are guarded so that a
 * finishing activity, or a dialog that is not showing, makes them do nothing.
 */
package net.duohuo.magappx.chat.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;

public class CustomerDialog extends AlertDialog {
    Context	mContext;
    CharSequence content;
    TextView contentV;

    public CustomerDialog(Context context,CharSequence content) {
        super(context,R.style.Translucent_NoTitle);
        this.mContext = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_dialog_progress);
        contentV = (TextView) findViewById(R.id.content);
        // Null or empty content hides the text view, leaving only the progress layout.
        if(!TextUtils.isEmpty(content)) {
            contentV.setVisibility(View.VISIBLE);
            contentV.setText(content);
        }else {
            contentV.setVisibility(View.GONE);
        }


    }
    @Override
    public void show() {
        try
        {
            // Showing over a finishing activity is skipped; a context that is not an Activity goes
            // straight to super.show.
            if (mContext instanceof Activity) {
                if(((Activity) mContext).isFinishing()) {
                    return;
                }
            }
            super.show();
        }
        catch (Exception e)
        {
            // Any Exception or Error thrown while showing is caught here, and the only action is a
            // garbage-collection request.
            System.gc();
        }
        catch (Error e)
        {
            System.gc();
        }
    }

    @Override
    public void dismiss() {

        try
        {
            if(this.isShowing()){
                super.dismiss();
            }
        }
        catch (Exception e)
        {
            System.gc();
        }
        catch (Error e)
        {
            System.gc();
        }
    }

    /**
     * Only the field changes; onCreate is where it is read, so a call after the dialog has been
     * created does not change the visible text.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
