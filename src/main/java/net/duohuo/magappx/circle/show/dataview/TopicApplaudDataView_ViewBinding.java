/*
 * Connects a TopicApplaudDataView to the views of its inflated layout. The constructor looks up
 * each required id in source, stores views into the target's fields and arrays, and attaches click
 * listeners that call the target's handler methods. Each view given a listener is also kept in a
 * private field, so unbind can detach it. The target's constructor and bindView dereference these
 * fields, so they are usable only after this constructor has run. unbind reverses the work and may
 * run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TopicApplaudDataView_ViewBinding<T extends TopicApplaudDataView> implements Unbinder {
    protected T target;

    /**
     * These views are kept only for unbind, which must clear each one's listener.
     */
    private View bigPicListTwoView;
    private View applaudboxView;
    private View applaudboxTwoView;
    private View bigPicListView;
    private View headView;
    private View userNameView;
    private View headTwoView;
    private View userNameTwoView;

    @UiThread
    public TopicApplaudDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the string
        // names the field and method in that error. This view is both the bigPicListTwoV field and
        // the second card's click area.
        view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
        target.bigPicListTwoV = view;
        bigPicListTwoView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous
        // one has been processed, so a fast double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemTwoClick();
            }
        });
        // The applaud boxes reach index 0 or 1 only through applaudboxClick and
        // applaudboxTwoClick; they are not stored on the target.
        view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
        applaudboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
        applaudboxTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
        bigPicListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        // head and user_name both call headClick, so the first card's avatar and name open the
        // same home page. head is looked up again below for headVs.
        view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
        headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name, "method 'headClick'");
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_two, "method 'headTwoClick'");
        headTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_two, "method 'headTwoClick'");
        userNameTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headTwoClick();
            }
        });

        // Utils.arrayOf keeps the listed order, so the first id fills index 0 (first card) and the
        // second fills index 1; findRequiredViewAsType also checks the view's class.
        target.picVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class),
                Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class)
        );
        target.picNumberVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class)
        );
        target.headVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class),
                Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class)
        );
        target.userNameVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class)
        );
        target.applaudiconVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class)
        );
        target.applaudsCountVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class)
        );
        target.headTag = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class),
                Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class)
        );
        // The play icons use the ids icon_play1 and icon_play2 rather than the _two suffix, but
        // they still fill indexes 0 and 1.
        target.iconPlays = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class)
        );
        target.des = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bigPicListTwoV = null;
        target.picVs = null;
        target.picNumberVs = null;
        target.headVs = null;
        target.userNameVs = null;
        target.applaudiconVs = null;
        target.applaudsCountVs = null;
        target.headTag = null;
        target.iconPlays = null;
        target.des = null;

        // Removing the listeners drops the references the views held to target through the
        // listener objects; then the stored views are released.
        bigPicListTwoView.setOnClickListener(null);
        bigPicListTwoView = null;
        applaudboxView.setOnClickListener(null);
        applaudboxView = null;
        applaudboxTwoView.setOnClickListener(null);
        applaudboxTwoView = null;
        bigPicListView.setOnClickListener(null);
        bigPicListView = null;
        headView.setOnClickListener(null);
        headView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        headTwoView.setOnClickListener(null);
        headTwoView = null;
        userNameTwoView.setOnClickListener(null);
        userNameTwoView = null;

        this.target = null;
    }
}
