/*
 * Wires a VideoGridDataView to its inflated layout. The constructor looks up views in source,
 * stores them in the target's fields and attaches debounced click listeners that call the target's
 * click methods; unbind reverses both steps. The four three-element arrays share one index order:
 * 0 is the cover slot, 1 the left slot and 2 the right slot. The left image and the left title
 * both call picLeftClick, and the right image and the right title both call picRightClick. unbind
 * may run only once; a second call throws.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class VideoGridDataView_ViewBinding<T extends VideoGridDataView> implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that are already cleared, and unbind checks for
   * it.
   */
  protected T target;

  /**
   * Each view that carries a listener is kept, so unbind can detach that listener later.
   */
  private View picCoverClickView;

  private View picSmallLeftClickView;

  private View picLeftTitleClickView;

  private View picSmallRightClickView;

  private View picRightTitleClickView;

  private View albumClickView;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of the wrong
   * type in the layout fails here instead of at first use.
   */
  @UiThread
  public VideoGridDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The titleV id comes from net.duohuo.core.R, while every other id in this class comes from
    // net.duohuo.magapp.R.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_cover, "method 'picCoverClick'");
    picCoverClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so one fast double tap does not call picCoverClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picCoverClick();
      }
    });
    // The small left image and the left title (bound next) both call picLeftClick, so a tap on
    // either acts the same.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_small_left, "method 'picLeftClick'");
    picSmallLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picLeftClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_left_title, "method 'picLeftClick'");
    picLeftTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picLeftClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_small_right, "method 'picRightClick'");
    picSmallRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picRightClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_right_title, "method 'picRightClick'");
    picRightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picRightClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.album, "method 'albumClick'");
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumClick();
      }
    });
    // pic_cover, pic_small_left and pic_small_right are the same view objects that received click
    // listeners above; here they are also collected, in cover, left, right order, into the image
    // array.
    target.picCoverVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover, "field 'picCoverVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_small_left, "field 'picCoverVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_small_right, "field 'picCoverVs'", FrescoImageView.class)
    );
    target.titleVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover_title, "field 'titleVs'", TextView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_left_title, "field 'titleVs'", TextView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_right_title, "field 'titleVs'", TextView.class)
    );
    target.durationVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_cover_duration, "field 'durationVs'", TextView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_left_duration, "field 'durationVs'", TextView.class),
        Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_right_duration, "field 'durationVs'", TextView.class)
    );
    // The boxes are looked up as plain Views without a type check, unlike the other arrays.
    target.boxVs = Utils.arrayOf(
        Utils.findRequiredView(source, net.duohuo.magapp.R.id.cover_box, "field 'boxVs'"),
        Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_left_box, "field 'boxVs'"),
        Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_right_box, "field 'boxVs'")
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.picCoverVs = null;
    target.titleVs = null;
    target.durationVs = null;
    target.boxVs = null;

    picCoverClickView.setOnClickListener(null);
    picCoverClickView = null;
    picSmallLeftClickView.setOnClickListener(null);
    picSmallLeftClickView = null;
    picLeftTitleClickView.setOnClickListener(null);
    picLeftTitleClickView = null;
    picSmallRightClickView.setOnClickListener(null);
    picSmallRightClickView = null;
    picRightTitleClickView.setOnClickListener(null);
    picRightTitleClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;

    this.target = null;
  }
}
