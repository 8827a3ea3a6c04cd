/*
 * Connects a BCInfoDataView to its inflated layout and later disconnects it. The constructor looks
 * up each required view by id, casts it, stores it in the target's fields and routes taps on the
 * box to infoItemClick. unbind reverses all of this, and it can run only once.
 */
package net.duohuo.magappx.info.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BCInfoDataView_ViewBinding<T extends BCInfoDataView> implements Unbinder {
    protected T target;

    private View view2131230920;

    @UiThread
    public BCInfoDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout without one of these views fails here rather than later in bindView.
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", FrescoImageView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.fromV = Utils.findRequiredViewAsType(source, R.id.from, "field 'fromV'", TextView.class);
        target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'infoItemClick'");
        target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
        // The box view is kept here because unbind clears target.boxV before it detaches the
        // listener.
        view2131230920 = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the click to
        // the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.infoItemClick(p0);
            }
        });
        target.picBoxV = Utils.findRequiredView(source, R.id.bancheng_pic_box, "field 'picBoxV'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end of the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tagV = null;
        target.titleV = null;
        target.fromV = null;
        target.clickV = null;
        target.boxV = null;
        target.picBoxV = null;

        view2131230920.setOnClickListener(null);
        view2131230920 = null;

        this.target = null;
    }
}
