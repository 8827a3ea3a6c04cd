/*
 * Fills SendTicketActivity's view fields from a layout root and routes taps on the send view to
 * its send method. The constructor looks up each id and assigns it to the activity. It keeps the
 * send view so the click listener can be removed later. unbind nulls the fields, detaches that
 * listener and clears target, so a second call throws IllegalStateException.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SendTicketActivity_ViewBinding<T extends SendTicketActivity> implements Unbinder {
    protected T target;

    private View sendView;

    @UiThread
    public SendTicketActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id fails at bind time, and the quoted text names the
        // field in the error.
        target.container = Utils.findRequiredViewAsType(source, R.id.contain, "field 'container'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'sendV' and method 'send'");
        target.sendV = view;
        sendView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so one burst of taps sends
        // one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", EditText.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", EditText.class);
        target.numlayoutV = Utils.findRequiredView(source, R.id.numlayout, "field 'numlayoutV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.sendV = null;
        target.numV = null;
        target.desV = null;
        target.numlayoutV = null;

        // The listener is detached here because the send view outlives the cleared fields.
        sendView.setOnClickListener(null);
        sendView = null;

        this.target = null;
    }
}
