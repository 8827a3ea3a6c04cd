/*
 * Wires CircleSortView's icon, name and description fields to views in its layout, and makes
 * item_view call onClick through a debouncing listener. unbind reverses this: it clears the
 * fields, detaches the listener and nulls the target, and a second call throws.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleSortView_ViewBinding<T extends CircleSortView> implements Unbinder {
    protected T target;
    private View view2131231610;

    @UiThread
    public CircleSortView_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        // Each lookup fails at once if the id is missing or has the wrong type; the quoted text
        // names the field.
        target.iconV = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
        // item_view is both the itemV field and the click source, so it is also kept in
        // view2131231610.
        view2 = Utils.findRequiredView(view, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
        target.itemV = view2;
        this.view2131231610 = view2;
        // Repeated quick taps are filtered before onClick runs.
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iconV = null;
        target.nameV = null;
        target.desV = null;
        target.itemV = null;

        // The listener is detached so the row no longer points at the target once it is unbound.
        this.view2131231610.setOnClickListener(null);
        this.view2131231610 = null;

        this.target = null;
    }
}
