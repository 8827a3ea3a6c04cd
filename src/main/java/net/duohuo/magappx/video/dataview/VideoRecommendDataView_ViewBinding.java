/*
 * Binds the views of a VideoRecommendDataView. It binds two single views, the change text view
 * that also carries the onChange click, and five four-element arrays in id order one, two, three,
 * four. unbind nulls every field, removes the change listener and clears target; a second call
 * throws.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoRecommendDataView_ViewBinding<T extends VideoRecommendDataView> implements Unbinder {
  protected T target;

  /**
   * The change view is both a field and a click source; it is kept here so unbind can detach its
   * listener.
   */
  private View changeClickView;

  @UiThread
  public VideoRecommendDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recommendBoxV = Utils.findRequiredView(source, R.id.recommend_box, "field 'recommendBoxV'");
    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    // One lookup serves both the field and the click method. castView then checks that the view is
    // a TextView and fails with the description string if it is not.
    view = Utils.findRequiredView(source, R.id.change, "field 'changeV' and method 'onChange'");
    target.changeV = Utils.castView(view, R.id.change, "field 'changeV'", TextView.class);
    changeClickView = view;
    // Debounced, so one quick double tap does not run onChange twice and start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange();
      }
    });
    // The element order follows the ids one to four. VideoRecommendDataView uses the same index
    // across all five arrays, so reordering any one of them would pair a cell with another cell's
    // image, time or title.
    target.viewVideos = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.video_view_one, "field 'viewVideos'"),
        Utils.findRequiredView(source, R.id.video_view_two, "field 'viewVideos'"),
        Utils.findRequiredView(source, R.id.video_view_three, "field 'viewVideos'"),
        Utils.findRequiredView(source, R.id.video_view_four, "field 'viewVideos'")
    );
    // These are the cells whose width and height the data view's constructor sets.
    target.viewGroups = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.video_one, "field 'viewGroups'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.video_two, "field 'viewGroups'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.video_three, "field 'viewGroups'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.video_four, "field 'viewGroups'", ViewGroup.class)
    );
    target.picsV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picsV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picsV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picsV'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_four, "field 'picsV'", FrescoImageView.class)
    );
    target.timesV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.time_one, "field 'timesV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.time_two, "field 'timesV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.time_three, "field 'timesV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.time_four, "field 'timesV'", TextView.class)
    );
    target.recommendDesV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.recommend_des_one, "field 'recommendDesV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.recommend_des_two, "field 'recommendDesV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.recommend_des_three, "field 'recommendDesV'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.recommend_des_four, "field 'recommendDesV'", TextView.class)
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendBoxV = null;
    target.recommendName = null;
    target.changeV = null;
    target.viewVideos = null;
    target.viewGroups = null;
    target.picsV = null;
    target.timesV = null;
    target.recommendDesV = null;

    // Removing the listener drops the anonymous class's reference to target.
    changeClickView.setOnClickListener(null);
    changeClickView = null;

    this.target = null;
  }
}
