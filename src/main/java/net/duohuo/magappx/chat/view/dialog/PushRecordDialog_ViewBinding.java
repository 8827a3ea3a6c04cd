/*
 * Wires the clear panel in a PushRecordDialog's layout to the dialog's onClick through a
 * debouncing listener and keeps the panel so unbind can detach it. unbind works only once and
 * throws if the bindings are already cleared.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushRecordDialog_ViewBinding<T extends PushRecordDialog> implements Unbinder {
    protected T target;

    private View view2131231979;

    @UiThread
    public PushRecordDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if panel_clearNotify is missing from the dialog's layout.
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

        // Detaching the listener stops later taps from reaching a dialog whose bindings are gone.
        view2131231979.setOnClickListener(null);
        view2131231979 = null;

        this.target = null;
    }
}
