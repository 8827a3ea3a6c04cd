/*
 * Wires CircleListRightDataView's fields to views in its layout and routes its taps. The
 * constructor looks up each required view by id, assigns it to the target and attaches debouncing
 * click listeners: item_view goes to itemViewClick, and add and exit both go to addClick. The
 * three clickable views are kept in fields so unbind can detach their listeners before it clears
 * every target field.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleListRightDataView_ViewBinding<T extends CircleListRightDataView> implements Unbinder {
    protected T target;
    private View view2131231610;
    private View view2131230788;
    private View view2131231280;

    @UiThread
    public CircleListRightDataView_ViewBinding(final T target, View view) {
        // Kept so unbind can null the same target's fields.
        this.target = target;

        View view2;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // item_view is both a field and a click source, so it is also stored in view2131231610 for
        // unbind.
        view2 = Utils.findRequiredView(view, net.duohuo.magapp.R.id.item_view, "field 'itemView' and method 'itemViewClick'");
        target.itemView = view2;
        this.view2131231610 = view2;
        // DebouncingOnClickListener filters rapid repeated taps before calling itemViewClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemViewClick();
            }
        });
        target.head = Utils.findRequiredViewAsType(view, R.id.icon, "field 'head'", FrescoImageView.class);
        target.name = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class);
        target.des = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.des, "field 'des'", TextView.class);
        target.listLine = Utils.findRequiredView(view, net.duohuo.magapp.R.id.list_line, "field 'listLine'");
        target.msgDot = Utils.findRequiredView(view, net.duohuo.magapp.R.id.msg_dot, "field 'msgDot'");
        view2 = Utils.findRequiredView(view, R.id.add, "field 'addView' and method 'addClick'");
        // castView checks the type of the view just found, so the same view serves as the field
        // and as the listener holder.
        target.addView = Utils.castView(view2, R.id.add, "field 'addView'", ImageView.class);
        this.view2131230788 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClick();
            }
        });
        // exit shares addClick with add, and addClick decides between joining and leaving from
        // joined.
        view2 = Utils.findRequiredView(view, net.duohuo.magapp.R.id.exit, "field 'exitView' and method 'addClick'");
        target.exitView = Utils.castView(view2, net.duohuo.magapp.R.id.exit, "field 'exitView'", ImageView.class);
        this.view2131231280 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addClick();
            }
        });
        target.defaultView = Utils.findRequiredView(view, net.duohuo.magapp.R.id.default_view, "field 'defaultView'");
        target.defaultText = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.default_text, "field 'defaultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.itemView = null;
        target.head = null;
        target.name = null;
        target.des = null;
        target.listLine = null;
        target.msgDot = null;
        target.addView = null;
        target.exitView = null;
        target.defaultView = null;
        target.defaultText = null;
        // Listeners are removed so the views stop holding references to the target.
        this.view2131231610.setOnClickListener(null);
        this.view2131231610 = null;
        this.view2131230788.setOnClickListener(null);
        this.view2131230788 = null;
        this.view2131231280.setOnClickListener(null);
        this.view2131231280 = null;
        this.target = null;
    }
}
