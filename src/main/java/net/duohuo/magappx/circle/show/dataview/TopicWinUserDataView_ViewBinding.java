/*
 * Attaches a TopicWinUserDataView to its layout. box is both the boxV field and the click target
 * for headClick, and six more views are looked up and typed onto the target's fields. unbind nulls
 * those fields and the box listener, and it may run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TopicWinUserDataView_ViewBinding<T extends TopicWinUserDataView> implements Unbinder {
    protected T target;

    private View boxView;

    @UiThread
    public TopicWinUserDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The box is found once and then cast separately, because the same view serves as a field
        // and as a click target; castView fails if it is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'headClick'");
        target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
        boxView = view;
        // Debouncing drops a repeat tap that arrives before the previous one is handled, so
        // headClick's navigation runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.remarkV = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkV'", TextView.class);
        // levelV and medalV are looked up as SimpleDraweeView, unlike the FrescoImageView fields.
        target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
        target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, since target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.boxV = null;
        target.head = null;
        target.headTag = null;
        target.nameV = null;
        target.remarkV = null;
        target.levelV = null;
        target.medalV = null;

        // Detaching the listener stops the box from holding the target through it.
        boxView.setOnClickListener(null);
        boxView = null;

        this.target = null;
    }
}
