/*
 * Binds a WatchVideoRecordDataView to its row layout. Nine required views are found by id, cast
 * and stored in the target's fields. The item and delete views also get click listeners that call
 * itemClick and deleteClick. Both clicked views are kept in fields so unbind can detach their
 * listeners after nulling every target field, and a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class WatchVideoRecordDataView_ViewBinding<T extends WatchVideoRecordDataView> implements Unbinder {
  protected T target;

  private View view2131231595;

  private View view2131231216;

  @UiThread
  public WatchVideoRecordDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws, and the message carries the quoted field name.
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    target.videoPicBoxv = Utils.findRequiredViewAsType(source, R.id.video_pic_box, "field 'videoPicBoxv'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.sourceV = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceV'", TextView.class);
    target.viewBoxV = Utils.findRequiredViewAsType(source, R.id.view_box, "field 'viewBoxV'", ViewGroup.class);
    // The item view serves both a field and a click handler, so it is looked up once and then cast
    // to LinearLayout for itemV, while the plain View reference keeps the listener.
    view2131231595 = Utils.findRequiredView(source, R.id.item, "field 'itemV' and method 'itemClick'");
    target.itemV = Utils.castView(view2131231595, R.id.item, "field 'itemV'", LinearLayout.class);
    view2131231595.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view2131231216 = Utils.findRequiredView(source, R.id.delete, "field 'deleteV' and method 'deleteClick'");
    // Same pattern for delete: deleteV gets the TextView that the host constructor resizes, and
    // its listener calls deleteClick.
    target.deleteV = Utils.castView(view2131231216, R.id.delete, "field 'deleteV'", TextView.class);
    view2131231216.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise reach setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeMenuLayoutV = null;
    target.videoPicBoxv = null;
    target.picV = null;
    target.videoTimeV = null;
    target.titleV = null;
    target.sourceV = null;
    target.viewBoxV = null;
    target.itemV = null;
    target.deleteV = null;

    view2131231595.setOnClickListener(null);
    view2131231595 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;

    this.target = null;
  }
}
