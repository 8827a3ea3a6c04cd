/*
 * Wires a UserForumDataView to the views inside an inflated layout. The constructor looks up each
 * required view by id, stores it in the target's fields, and attaches click listeners that call
 * the target's onApplaud, friendDynamicBoxClick and onDigest. The three clickable views are also
 * kept in private fields so that unbind can detach their listeners later. unbind reverses all of
 * this and may run only once per binding.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class UserForumDataView_ViewBinding<T extends UserForumDataView> implements Unbinder {
    protected T target;

    /**
     * Clickable views are cached here because unbind must still reach them after it has nulled the
     * target's own fields.
     */
    private View view2131230832;

    private View view2131231373;

    private View view2131231239;

    @UiThread
    public UserForumDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.applaudiconV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconV'", ImageView.class);
        View view;
        // findRequiredView throws IllegalStateException, carrying the given description, if the
        // layout lacks this id, so a renamed id fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.applaudbox, "field 'applaudboxV' and method 'onApplaud'");
        target.applaudboxV = view;
        view2131230832 = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until its posted
        // re-enable runs, so a quick double tap reaches onApplaud once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplaud();
            }
        });
        target.themeV = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeV'", TextView.class);
        // The time and title ids resolve through net.duohuo.core.R rather than the app's own R
        // class.
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.commentCountV = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountV'", TextView.class);
        target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.friend_dynamic_box, "field 'friendDynamicBoxV' and method 'friendDynamicBoxClick'");
        target.friendDynamicBoxV = view;
        view2131231373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.friendDynamicBoxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.digest, "field 'digestV' and method 'onDigest'");
        target.digestV = view;
        view2131231239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDigest();
            }
        });
        target.picBoxs = Utils.findRequiredViewAsType(source, R.id.picboxs, "field 'picBoxs'", LinearLayout.class);
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.videoPlayV = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call stops here with an exception instead of touching fields that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.applaudiconV = null;
        target.applaudboxV = null;
        target.themeV = null;
        target.timeV = null;
        target.titleV = null;
        target.commentCountV = null;
        target.applaudsCountV = null;
        target.friendDynamicBoxV = null;
        target.digestV = null;
        target.picBoxs = null;
        target.picV = null;
        target.videoPlayV = null;

        // Listeners are cleared before the cached references are dropped, so the detached views no
        // longer call back into a target that is being released.
        view2131230832.setOnClickListener(null);
        view2131230832 = null;
        view2131231373.setOnClickListener(null);
        view2131231373 = null;
        view2131231239.setOnClickListener(null);
        view2131231239 = null;

        this.target = null;
    }
}
