/*
 * A bottom, full-width dialog of sex choices. It maps the tapped view to a number and hands it to
 * the onSexChosen callback set through getSex. Cancel, or any tap before a callback is set, only
 * closes the dialog.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.duohuo.magapp.R;

/**
 * Bottom sheet to filter people by sex: girls only (2), boys only (1) or all (0).
 */
public class NearByBottomDialog extends Dialog {

    TextView dialogOnlyGirl;

    TextView dialogOnlyBoy;

    TextView dialogAll;

    TextView dialogCancel;

    LinearLayout popLayout;

    /**
     * Null until getSex is called; onClick checks for that.
     */
    onSexChosen sexChosen;

    public interface onSexChosen {
        void setSex(int sex);
    }

    public NearByBottomDialog(Activity context) {
        super(context);
        Window w = getWindow();
        w.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.near_by_bottom_dialog);
        ButterKnife.bind(this, w.getDecorView());
        // Removing the decor padding lets the content reach both screen edges at full width.
        w.getDecorView().setPadding(0, 0, 0, 0);
        LayoutParams params = w.getAttributes();
        params.windowAnimations = R.style.AnimBottom;
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        w.setAttributes(params);
    }

    /**
     * Despite its name, this only stores the callback; the value arrives later through setSex.
     */
    public void getSex(onSexChosen sexChosen) {
        this.sexChosen = sexChosen;
    }

    public void onClick(View v) {
        if (v == dialogCancel || sexChosen == null) {
            dismiss();
            return;
        }
        // Boy gives 1, girl gives 2, and any other view, including the all row, gives 0. The
        // dialog does not close here after a choice.
        sexChosen.setSex(v == dialogOnlyBoy ? 1 : v == dialogOnlyGirl ? 2 : 0);
    }
}
