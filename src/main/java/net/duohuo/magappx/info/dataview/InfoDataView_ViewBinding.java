/*
 * Wires an InfoDataView to its inflated layout. The constructor finds every required view by id in
 * source, casts it to the field's type and stores it on the target. It also attaches a debouncing
 * click listener to box1, box2 and video_box, each of which forwards to infoItemClick. unbind
 * nulls those fields, detaches the three listeners through the views it kept, and clears target so
 * that a second call fails.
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

public class InfoDataView_ViewBinding<T extends InfoDataView> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept so that unbind can detach box1's listener after target.box1V has been nulled;
     * view2131230922 and view2131232751 do the same for box2 and video_box.
     */
    private View view2131230921;

    private View view2131230922;

    private View view2131232751;

    @UiThread
    public InfoDataView_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for the three clickable views, each of which needs both a field and a listener.
        View view;
        // Each lookup throws if the id is missing from source or the view has the wrong type, so a
        // mismatched layout fails at bind time instead of on first use in bindView.
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
        target.time1V = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1V'", TextView.class);
        target.click1V = Utils.findRequiredViewAsType(source, R.id.click1, "field 'click1V'", TextView.class);
        target.tag1V = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1V'", FrescoImageView.class);
        target.tag2V = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2V'", FrescoImageView.class);
        // The description names both the field and the method, so a failed lookup reports every
        // binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.box1, "field 'box1V' and method 'infoItemClick'");
        target.box1V = Utils.castView(view, R.id.box1, "field 'box1V'", LinearLayout.class);
        view2131230921 = view;
        // All three listeners call the same infoItemClick, which reads the target's current data
        // rather than anything tied to the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.infoItemClick(p0);
            }
        });
        target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
        target.picboxs = Utils.findRequiredViewAsType(source, R.id.picboxs, "field 'picboxs'", LinearLayout.class);
        target.time2V = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2V'", TextView.class);
        target.click2V = Utils.findRequiredViewAsType(source, R.id.click2, "field 'click2V'", TextView.class);
        view = Utils.findRequiredView(source, R.id.box2, "field 'box2V' and method 'infoItemClick'");
        target.box2V = Utils.castView(view, R.id.box2, "field 'box2V'", LinearLayout.class);
        view2131230922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.infoItemClick(p0);
            }
        });
        target.pic1V = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
        target.pic2V = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
        target.pic3V = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
        target.picBigV = Utils.findRequiredViewAsType(source, R.id.picBig, "field 'picBigV'", FrescoImageView.class);
        target.infoLayoutV = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayoutV'");
        target.videoCoverV = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCoverV'", FrescoImageView.class);
        view = Utils.findRequiredView(source, R.id.video_box, "field 'videoBoxV' and method 'infoItemClick'");
        // videoBoxV is declared as a plain View, so the found view is stored without a cast.
        target.videoBoxV = view;
        view2131232751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.infoItemClick(p0);
            }
        });
        target.videoFromV = Utils.findRequiredViewAsType(source, R.id.video_from, "field 'videoFromV'", TextView.class);
        target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
        target.videoTitleV = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleV'", TextView.class);
        target.videoPublistTimeV = Utils.findRequiredViewAsType(source, R.id.video_publish_time, "field 'videoPublistTimeV'", TextView.class);
        target.videoLabelV = Utils.findRequiredViewAsType(source, R.id.video_label, "field 'videoLabelV'", FrescoImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.picV = null;
        target.title1V = null;
        target.time1V = null;
        target.click1V = null;
        target.tag1V = null;
        target.tag2V = null;
        target.box1V = null;
        target.title2V = null;
        target.picboxs = null;
        target.time2V = null;
        target.click2V = null;
        target.box2V = null;
        target.pic1V = null;
        target.pic2V = null;
        target.pic3V = null;
        target.picBigV = null;
        target.infoLayoutV = null;
        target.videoCoverV = null;
        target.videoBoxV = null;
        target.videoFromV = null;
        target.videoTimeV = null;
        target.videoTitleV = null;
        target.videoPublistTimeV = null;
        target.videoLabelV = null;

        // Listeners are removed through the kept references because the target's box fields were
        // already cleared above.
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230922.setOnClickListener(null);
        view2131230922 = null;
        view2131232751.setOnClickListener(null);
        view2131232751 = null;

        // Clearing target last marks this binding as spent.
        this.target = null;
    }
}
