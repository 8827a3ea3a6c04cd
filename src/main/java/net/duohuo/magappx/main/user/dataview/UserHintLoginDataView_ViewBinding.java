/*
 * Binds UserHintLoginDataView's more view so that a debounced tap calls moreClick, and lets unbind
 * remove that listener once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHintLoginDataView_ViewBinding<T extends UserHintLoginDataView> implements Unbinder {
    protected T target;

    private View view2131231819;

    @UiThread
    public UserHintLoginDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is found only to attach the click; no field on the target receives it, so this
        // private reference is the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
        view2131231819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131231819.setOnClickListener(null);
        view2131231819 = null;

        this.target = null;
    }
}
