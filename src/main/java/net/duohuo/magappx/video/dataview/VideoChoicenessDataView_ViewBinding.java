/*
 * Wires VideoChoicenessDataView to its layout by looking up the heading views and the four views
 * for each tile array, and clears those references on unbind. It attaches no click listeners,
 * since the data view adds them itself in bindView, so unbind has no listener to remove.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoChoicenessDataView_ViewBinding<T extends VideoChoicenessDataView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoChoicenessDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type fails here, and the quoted
    // text names the field in the error.
    target.recommendBoxV = Utils.findRequiredView(source, R.id.recommend_box, "field 'recommendBoxV'");
    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    // arrayOf keeps the listed order, so index 0 is the first tile and index 3 the fourth. This
    // order must match the list positions that bindView and toVideoDetail use, and each array must
    // hold as many views as the data view's tile count.
    target.viewGroups = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.video_one, "field 'viewGroups'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.video_two, "field 'viewGroups'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.video_three, "field 'viewGroups'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.video_four, "field 'viewGroups'", ViewGroup.class)
          );
    target.picsV = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picsV'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picsV'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picsV'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.pic_four, "field 'picsV'", FrescoImageView.class)
          );
    target.timesV = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.time_one, "field 'timesV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.time_two, "field 'timesV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.time_three, "field 'timesV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.time_four, "field 'timesV'", TextView.class)
          );
    target.recommendDesV = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.recommend_des_one, "field 'recommendDesV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.recommend_des_two, "field 'recommendDesV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.recommend_des_three, "field 'recommendDesV'", TextView.class), Utils.findRequiredViewAsType(source, R.id.recommend_des_four, "field 'recommendDesV'", TextView.class)
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target last makes a second unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendBoxV = null;
    target.recommendName = null;
    target.viewGroups = null;
    target.picsV = null;
    target.timesV = null;
    target.recommendDesV = null;

    this.target = null;
  }
}
