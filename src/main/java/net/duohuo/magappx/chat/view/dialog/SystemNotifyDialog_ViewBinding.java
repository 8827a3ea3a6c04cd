/*
 * Binds the clear, setting and cancel panels of a SystemNotifyDialog's layout to the dialog's one
 * onClick, each through its own debouncing listener. Every panel is kept so unbind can remove
 * those listeners later. Lookups run in order and stop with an IllegalStateException at the first
 * id the layout lacks. unbind must be called at most once: it detaches each listener, drops the
 * panel references and nulls the target, so a second call throws.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemNotifyDialog_ViewBinding<T extends SystemNotifyDialog> implements Unbinder {
    protected T target;

    private View view2131231979;

    private View view2131231983;

    private View view2131231977;

    @UiThread
    public SystemNotifyDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // All three panels share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.panel_clearNotify, "method 'onClick'");
        view2131231979 = view;
        // The debouncing listener ignores repeat taps that arrive before it re-enables clicks, so
        // one tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.panel_setting, "method 'onClick'");
        view2131231983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.panel_cancel, "method 'onClick'");
        view2131231977 = view;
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

        // Each listener is cleared before its reference is dropped, so none of the panels keeps
        // calling into the dialog.
        view2131231979.setOnClickListener(null);
        view2131231979 = null;
        view2131231983.setOnClickListener(null);
        view2131231983 = null;
        view2131231977.setOnClickListener(null);
        view2131231977 = null;

        this.target = null;
    }
}
