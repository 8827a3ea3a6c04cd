/*
 * Wires the card's views and click handlers. The constructor looks up each view by id in the
 * source view, assigns it to the target's field, and attaches a click listener that calls the
 * matching handler on the target. Each clickable view is also kept in its own field so that unbind
 * can detach the listener later. unbind clears every field and listener, and then the target
 * itself, so a second call throws. The comment button and the card top both call itemClick, and
 * all four picture views call picClick with the clicked view so it can read its tag.
 */
package net.duohuo.magappx.circle.show.dataview;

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

public class ShowItenWeiBoDataView_ViewBinding<T extends ShowItenWeiBoDataView> implements Unbinder {
    /**
     * Set to null by unbind, and checked there to detect a second call.
     */
    protected T target;

    /**
     * Each of the nine view fields from here down keeps a clicked view only so unbind can remove
     * its listener.
     */
    private View headClickedView;

    private View picBigClickedView;

    private View pic1ClickedView;

    private View pic2ClickedView;

    private View pic3ClickedView;

    private View shareClickedView;

    private View commentClickedView;

    private View thumbsUpClickedView;

    /**
     * The top view has no target field and is bound only for its click.
     */
    private View topClickedView;

    @UiThread
    public ShowItenWeiBoDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is found once and then both cast into the field and given a listener, so the
        // field and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
        target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
        headClickedView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession after one
        // is handled, which keeps a double tap from opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        // These views get no listener, so they are looked up and type-checked in a single call.
        target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
        target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.layoutPicBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'picClick'");
        target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
        picBigClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is passed through, because picClick reads its tag.
                target.picClick(p0);
            }
        });
        target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
        target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
        target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
        target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
        target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1V' and method 'picClick'");
        target.pic1V = Utils.castView(view, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
        pic1ClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2V' and method 'picClick'");
        target.pic2V = Utils.castView(view, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
        pic2ClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3V' and method 'picClick'");
        target.pic3V = Utils.castView(view, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
        pic3ClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picClick(p0);
            }
        });
        target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'shareV' and method 'shareClick'");
        target.shareV = Utils.castView(view, R.id.share, "field 'shareV'", LinearLayout.class);
        shareClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick();
            }
        });
        // The comment button and the top view further down share itemClick.
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'itemClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
        commentClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'thumbsUp' and method 'applaudClick'");
        target.thumbsUp = Utils.castView(view, R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
        thumbsUpClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudClick();
            }
        });
        target.zanV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'zanV'", ImageView.class);
        target.numnberZan = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'numnberZan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top, "method 'itemClick'");
        topClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the target reference is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the target's references to the views. Later use of those
        // fields in the target will throw NullPointerException.
        target.headV = null;
        target.userNameV = null;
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

        // Each listener holds the target, so removing it breaks the link from the view back to the
        // card.
        headClickedView.setOnClickListener(null);
        headClickedView = null;
        picBigClickedView.setOnClickListener(null);
        picBigClickedView = null;
        pic1ClickedView.setOnClickListener(null);
        pic1ClickedView = null;
        pic2ClickedView.setOnClickListener(null);
        pic2ClickedView = null;
        pic3ClickedView.setOnClickListener(null);
        pic3ClickedView = null;
        shareClickedView.setOnClickListener(null);
        shareClickedView = null;
        commentClickedView.setOnClickListener(null);
        commentClickedView = null;
        thumbsUpClickedView.setOnClickListener(null);
        thumbsUpClickedView = null;
        topClickedView.setOnClickListener(null);
        topClickedView = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
