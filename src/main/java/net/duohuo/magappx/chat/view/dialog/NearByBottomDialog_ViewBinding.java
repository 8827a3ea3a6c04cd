/*
 * Connects a NearByBottomDialog to its inflated layout. The constructor looks up four text views
 * and one linear layout under the given root and stores them in the dialog's fields. Clicks on the
 * four text views all go to the dialog's single onClick, which tells them apart by view. The four
 * clicked views are also kept here so unbind can later detach their listeners. Binding must run on
 * the UI thread once the layout exists, and unbind works only once, because a second call finds
 * the target null and throws.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class NearByBottomDialog_ViewBinding<T extends NearByBottomDialog> implements Unbinder {
    /**
     * The dialog whose fields are filled in; null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Holds the first clicked view only so unbind can remove its listener; the three fields below
     * do the same for the other text views.
     */
    private View view2131231238;

    private View view2131231237;

    private View view2131231235;

    private View view2131231236;

    @UiThread
    public NearByBottomDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is absent from the layout; the description string
        // names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.dialog_only_girl, "field 'dialogOnlyGirl' and method 'onClick'");
        // Fails if the found view is not a TextView, so the layout and the field type must agree.
        target.dialogOnlyGirl = Utils.castView(view, R.id.dialog_only_girl, "field 'dialogOnlyGirl'", TextView.class);
        view2131231238 = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables clicks, so
        // one tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_only_boy, "field 'dialogOnlyBoy' and method 'onClick'");
        target.dialogOnlyBoy = Utils.castView(view, R.id.dialog_only_boy, "field 'dialogOnlyBoy'", TextView.class);
        view2131231237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_all, "field 'dialogAll' and method 'onClick'");
        target.dialogAll = Utils.castView(view, R.id.dialog_all, "field 'dialogAll'", TextView.class);
        view2131231235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onClick'");
        target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
        view2131231236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This layout gets no click handler, so it is stored only in the dialog and not in this
        // object.
        target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogOnlyGirl = null;
        target.dialogOnlyBoy = null;
        target.dialogAll = null;
        target.dialogCancel = null;
        target.popLayout = null;

        // Listeners are detached before the references are dropped, so the views stop calling back
        // into a dialog that is being released.
        view2131231238.setOnClickListener(null);
        view2131231238 = null;
        view2131231237.setOnClickListener(null);
        view2131231237 = null;
        view2131231235.setOnClickListener(null);
        view2131231235 = null;
        view2131231236.setOnClickListener(null);
        view2131231236 = null;

        this.target = null;
    }
}
