/*
 * Fills TicketOpenActivity's avatar, name, subtitle, message and panel fields from a layout root
 * and routes taps on the getticket view to getTicket. The activity has no field for the getticket
 * view, so the binding keeps it itself only to remove the click listener in unbind. unbind nulls
 * the fields and clears target, so calling it twice throws IllegalStateException.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class TicketOpenActivity_ViewBinding<T extends TicketOpenActivity> implements Unbinder {
    protected T target;

    private View getTicketView;

    @UiThread
    public TicketOpenActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id fails at bind time, and the quoted text names the
        // field.
        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", SimpleDraweeView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
        target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
        // The error text names only the method because no field receives this view.
        view = Utils.findRequiredView(source, R.id.getticket, "method 'getTicket'");
        getTicketView = view;
        // The debouncing listener drops rapid repeat taps, so one burst sends a single receive
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getTicket();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headV = null;
        target.nameV = null;
        target.subtitleV = null;
        target.desV = null;
        target.box = null;

        // Detaching here stops later taps from reaching an activity whose bindings are gone.
        getTicketView.setOnClickListener(null);
        getTicketView = null;

        this.target = null;
    }
}
