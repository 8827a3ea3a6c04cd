/*
 * Binds WeiBoInfoListDataView's view fields and click handlers to an inflated layout, in the form
 * ButterKnife generates for @BindView and @OnClick. The constructor looks up each required id in
 * source, casts it to the field's type and assigns it. For clickable ids it also installs a
 * DebouncingOnClickListener that calls the matching handler on the target. References to the
 * clickable views are kept so unbind can detach their listeners after clearing every field; unbind
 * then refuses a second call.
 */
package net.duohuo.magappx.info.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * T lets a subclass of the data view reuse this binding; target is held until unbind.
 */
public class WeiBoInfoListDataView_ViewBinding <T extends WeiBoInfoListDataView> implements Unbinder {
    protected T target;
    private View topClickView;
    private View headClickView;
    private View commentClickView;
    private View picSingleClickView;
    private View pic1ClickView;
    private View pic2ClickView;
    private View pic3ClickView;
    private View shareClickView;
    private View thumbsUpClickView;

    @UiThread
    public WeiBoInfoListDataView_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // view is reused for each clickable id. It is cast into the field, remembered in its own
        // ClickView member for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
        target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
        headClickView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after another accepted
        // one, and that state is shared across all bound views. Two fast taps therefore do not
        // trigger two handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headClick();
            }
        });
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
        target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
        target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
        // time and title come from the core library's R class, so the layout must use those ids
        // rather than ids from the app package.
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.layoutPicBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'picClick'");
        target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
        picSingleClickView = view;
        // The single picture and the three grid cells all call picClick with the tapped view,
        // whose tag picClick reads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
        target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
        target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
        target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
        target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1V' and method 'picClick'");
        target.pic1V = Utils.castView(view, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
        pic1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2V' and method 'picClick'");
        target.pic2V = Utils.castView(view, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
        pic2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3V' and method 'picClick'");
        target.pic3V = Utils.castView(view, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
        pic3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'shareV' and method 'shareClick'");
        target.shareV = Utils.castView(view, R.id.share, "field 'shareV'", LinearLayout.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
        // Both comment here and top below call itemClick.
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'itemClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
        commentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'thumbsUp' and method 'applaudClick'");
        target.thumbsUp = Utils.castView(view, R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
        thumbsUpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applaudClick();
            }
        });
        target.zanV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'zanV'", ImageView.class);
        target.numnberZan = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'numnberZan'", TextView.class);
        // top has no field in the data view; only its click handler is bound, so it has no entry
        // among the fields cleared in unbind.
        view = Utils.findRequiredView(source, R.id.top, "method 'itemClick'");
        topClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headV = null;
        target.headTag = null;
        target.userNameV = null;
        target.medalV = null;
        target.sexV = null;
        target.timeV = null;
        target.titleV = null;
        target.layoutPicBoxV = null;
        target.bigPicV = null;
        target.picBoxV = null;
        target.imageViewV = null;
        target.imageView1V = null;
        target.imageView2V = null;
        target.imageView3V = null;
        target.pic1V = null;
        target.pic2V = null;
        target.pic3V = null;
        target.clickNumberV = null;
        target.shareV = null;
        target.comment = null;
        target.thumbsUp = null;
        target.zanV = null;
        target.numnberZan = null;
        // Each anonymous listener captures target, so removing it drops the reference from the
        // view back to the data view.
        headClickView.setOnClickListener(null);
        headClickView = null;
        picSingleClickView.setOnClickListener(null);
        picSingleClickView = null;
        pic1ClickView.setOnClickListener(null);
        pic1ClickView = null;
        pic2ClickView.setOnClickListener(null);
        pic2ClickView = null;
        pic3ClickView.setOnClickListener(null);
        pic3ClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        commentClickView.setOnClickListener(null);
        commentClickView = null;
        thumbsUpClickView.setOnClickListener(null);
        thumbsUpClickView = null;
        topClickView.setOnClickListener(null);
        topClickView = null;

        // Clearing target last marks the binding as released for the check at the top.
        this.target = null;
    }
}
