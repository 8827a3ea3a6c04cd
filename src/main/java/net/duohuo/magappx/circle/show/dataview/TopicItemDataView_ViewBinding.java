/*
 * Looks up the four required views of a TopicItemDataView from source and routes clicks on
 * item_view to its onClick. unbind clears these references and the listener, and it may be called
 * only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class TopicItemDataView_ViewBinding<T extends TopicItemDataView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from item_view.
     */
    private View itemView;

    @UiThread
    public TopicItemDataView_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another class; the ids mix the two R classes exactly as the target's annotations do.
        target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
        target.openPartivipationV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.openParticipation, "field 'openPartivipationV'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'onClick'");
        itemView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconV = null;
        target.nameV = null;
        target.infoV = null;
        target.openPartivipationV = null;

        itemView.setOnClickListener(null);
        itemView = null;

        this.target = null;
    }
}
