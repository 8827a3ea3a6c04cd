/*
 * Wires the clear panel of a SystemRemindDialog's layout to the dialog's onClick through a
 * debouncing listener and keeps the panel for unbind. unbind works once and throws if the bindings
 * are already cleared.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemRemindDialog_ViewBinding<T extends SystemRemindDialog> implements Unbinder {
    protected T target;

    private View view2131231979;

    @UiThread
    public SystemRemindDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if panel_clearNotify is absent from the layout.
        view = Utils.findRequiredView(source, R.id.panel_clearNotify, "method 'onClick'");
        view2131231979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removing the listener stops taps from reaching the dialog once its bindings are
        // released.
        view2131231979.setOnClickListener(null);
        view2131231979 = null;

        this.target = null;
    }
}
