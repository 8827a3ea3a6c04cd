/*
 * Connects UserHomeHeadDataView to its layout. Each field is looked up by id and assigned, and
 * debounced listeners send taps on the avatar, cover, circle, topic, follow and fans views, and on
 * the root itself, to the matching handlers. Views that carry a listener are cached in private
 * fields. unbind nulls every target field, detaches those listeners and clears the target, after
 * which a second unbind throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.view.PicView;

/**
 * Typed on T so subclasses of UserHomeHeadDataView can use it; the view fields below keep clicked
 * views for unbind.
 */
public class UserHomeHeadDataView_ViewBinding<T extends UserHomeHeadDataView> implements Unbinder {
    protected T target;

    private View view2131231475;

    private View view2131231480;

    private View view2131231069;

    /**
     * viewSource is the root passed in, not a looked-up child, because the business-card handler
     * has no id in its OnClick.
     */
    private View viewSource;

    private View view2131232608;

    private View view2131230862;

    private View view2131231296;

    @UiThread
    public UserHomeHeadDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The avatar needs both a typed field and a listener, so the plain view is found first and
        // then cast with castView, which throws with the field description if the view is not a
        // PicView.
        view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
        target.headV = Utils.castView(view, R.id.head, "field 'headV'", PicView.class);
        view2131231475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        // head_tag is bound as a field only; this binding routes no taps from it.
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", PicView.class);
        view = Utils.findRequiredView(source, R.id.headBg, "field 'picBgV' and method 'headBgClick'");
        target.picBgV = Utils.castView(view, R.id.headBg, "field 'picBgV'", PicView.class);
        view2131231480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headBgClick(p0);
            }
        });
        target.circleNumberV = Utils.findRequiredViewAsType(source, R.id.circle_number, "field 'circleNumberV'", TextView.class);
        target.topicNumberV = Utils.findRequiredViewAsType(source, R.id.topic_number, "field 'topicNumberV'", TextView.class);
        target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
        target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
        target.fansCountV = Utils.findRequiredViewAsType(source, R.id.fansCount, "field 'fansCountV'", TextView.class);
        target.merchantHeadV = Utils.findRequiredViewAsType(source, R.id.merchantHead, "field 'merchantHeadV'", FrescoImageView.class);
        target.attenttionCountV = Utils.findRequiredViewAsType(source, R.id.attentionCount, "field 'attenttionCountV'", TextView.class);
        // box1 and bussiness_layout are bound as plain View because bindView only changes their
        // visibility.
        target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
        target.bussinessLayoutV = Utils.findRequiredView(source, R.id.bussiness_layout, "field 'bussinessLayoutV'");
        target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
        target.merchantGroupIconV = Utils.findRequiredViewAsType(source, R.id.merchant_group_icon, "field 'merchantGroupIconV'", FrescoImageView.class);
        target.merchantNameV = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantNameV'", TextView.class);
        target.merchantDesV = Utils.findRequiredViewAsType(source, R.id.merchant_des, "field 'merchantDesV'", TextView.class);
        target.merchantPhoneV = Utils.findRequiredViewAsType(source, R.id.merchant_phone, "field 'merchantPhoneV'", TextView.class);
        target.merchantAddressV = Utils.findRequiredViewAsType(source, R.id.merchant_address, "field 'merchantAddressV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.circle_layout, "method 'circleLayoutClick'");
        view2131231069 = view;
        // circle_layout and the other list rows are found only for their listeners; the target has
        // no field for them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.circleLayoutClick(p0);
            }
        });
        view = source;
        viewSource = view;
        // Setting a listener on the root means any tap on the header that no clickable child takes
        // reaches bussinessLayoutClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bussinessLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.topic_layout, "method 'topicLayoutClick'");
        view2131232608 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topicLayoutClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attention_layout, "method 'attentLayoutClick'");
        view2131230862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attentLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fans_layout, "method 'fansLayoutClick'");
        view2131231296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fansLayoutClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local lets the null check reject a repeated unbind.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headV = null;
        target.headTag = null;
        target.picBgV = null;
        target.circleNumberV = null;
        target.topicNumberV = null;
        target.levelV = null;
        target.medalV = null;
        target.nameV = null;
        target.signatureV = null;
        target.fansCountV = null;
        target.merchantHeadV = null;
        target.attenttionCountV = null;
        target.box1V = null;
        target.bussinessLayoutV = null;
        target.cardPicV = null;
        target.merchantGroupIconV = null;
        target.merchantNameV = null;
        target.merchantDesV = null;
        target.merchantPhoneV = null;
        target.merchantAddressV = null;

        // Listeners are detached from every cached view, including the root, so no debounced click
        // can call a handler on the released target.
        view2131231475.setOnClickListener(null);
        view2131231475 = null;
        view2131231480.setOnClickListener(null);
        view2131231480 = null;
        view2131231069.setOnClickListener(null);
        view2131231069 = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
        view2131232608.setOnClickListener(null);
        view2131232608 = null;
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
        view2131231296.setOnClickListener(null);
        view2131231296 = null;

        // Clearing target last is what marks this binding as used for the check above.
        this.target = null;
    }
}
