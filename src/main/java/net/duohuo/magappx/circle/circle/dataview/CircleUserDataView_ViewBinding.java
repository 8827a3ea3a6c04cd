/*
 * Wires CircleUserDataView's icon, name, flipper and update-count fields to views in its layout.
 * It routes taps and long presses on item_view to the target's onClick and onLongClick. The
 * constructor stores the item view in view2131231610 so unbind can detach both listeners; unbind
 * clears all five fields and the target, and a second call throws.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleUserDataView_ViewBinding<T extends CircleUserDataView> implements Unbinder {
    protected T target;
    private View view2131231610;

    @UiThread
    public CircleUserDataView_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        target.iconV = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        // The flipper field is spelled fiipperV and is bound to the flipper id as a ViewFlipper.
        target.fiipperV = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.flipper, "field 'fiipperV'", ViewFlipper.class);
        target.updatecountV = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.updatecount, "field 'updatecountV'", TextView.class);
        // A single view serves as the itemV field and as the source of both the click and
        // long-click handlers.
        view2 = Utils.findRequiredView(view, net.duohuo.magapp.R.id.item_view, "field 'itemV', method 'onClick', and method 'onLongClick'");
        target.itemV = view2;
        this.view2131231610 = view2;
        // Taps go through the debouncing listener, so quick repeats are filtered before onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // Long presses are not debounced; the target's boolean return tells Android whether the
        // press was consumed, which decides if a normal click still follows.
        view2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick();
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
        target.fiipperV = null;
        target.updatecountV = null;
        target.itemV = null;

        // Both listeners are removed, since either one would keep the target reachable from the
        // view.
        this.view2131231610.setOnClickListener(null);
        this.view2131231610.setOnLongClickListener(null);
        this.view2131231610 = null;

        this.target = null;
    }
}
