/*
 * Shows one coupon in the ticket_view layout; addToView places the view in a container supplied by
 * the caller.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.Ticket;

/**
 * A coupon: its name, description and valid period.
 */
public class TicketView extends DataView<Ticket> {

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.time)
    TextView timeV;

    public TicketView(Context context) {
        super(context);
        // Inflated without a parent, so the root gets layout params only when addToView adds it.
        setView(LayoutInflater.from(context).inflate(R.layout.ticket_view, null));
    }

    @Override
    public void bindView(Ticket ticket) {
        nameV.setText(ticket.name);
        desV.setText(ticket.des);
        // time is shown as the string it arrives as, with no formatting.
        timeV.setText(ticket.time);
    }

    /**
     * Adds the same rootView each time; a view can have only one parent, so a second call without
     * removing it throws IllegalStateException.
     */
    public void addToView(ViewGroup container) {
        container.addView(rootView);
    }
}
