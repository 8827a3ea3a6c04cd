/*
 * Shows push_pop_layout as a focusable popup, as wide as the display and full height, centred over
 * an activity. Its one action, the open button, reports to an optional PushPopupClickListener.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class PushPopupWindow extends PopupWindow {

    Context mContext;

    @BindView(R.id.box)
    View boxV;

    private PushPopupClickListener listener;


    public PushPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.push_pop_layout, null), IUtil.getDisplayWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        setFocusable(true);
        // A fully transparent background drawable is set, so nothing is painted behind the popup's
        // own layout.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void show(Activity activity) {
        // Anchors on the decor view, so the activity's window must already be attached when this
        // is called.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Only R.id.open is bound to this method, so the listener always receives true; with no
     * listener set, the click does nothing.
     */
    @OnClick(R.id.open)
    public void openAndCloseClick(View view) {
        if (listener != null) {
            listener.openNotification(view.getId() == R.id.open);
        }
    }

    public void setListener(PushPopupClickListener listener) {
        this.listener = listener;
    }

    public interface PushPopupClickListener {
         void openNotification(boolean isOpen);
    }

}
