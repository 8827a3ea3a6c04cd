/*
 * Connects a ShowIndexListHeadDataView to its layout. The constructor stores each required view on
 * the target's fields and collects the topic text and icon views into index-matched arrays. It
 * also attaches debounced click listeners that call topicMoreClick and toHot. unbind clears those
 * fields, detaches both listeners and drops the target, and throws IllegalStateException if called
 * a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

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

public class ShowIndexListHeadDataView_ViewBinding<T extends ShowIndexListHeadDataView> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener set on the more-topics view.
   */
  private View topicMoreView;

  private View toHotView;

  @UiThread
  public ShowIndexListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topicTopLineV = Utils.findRequiredView(source, R.id.topic_top_line, "field 'topicTopLineV'");
    // One lookup supplies the topicMoreV field, the stored view and the listener that passes the
    // clicked view to topicMoreClick.
    view = Utils.findRequiredView(source, R.id.topic_more, "field 'topicMoreV' and method 'topicMoreClick'");
    target.topicMoreV = view;
    topicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicMoreClick(p0);
      }
    });
    target.topicBox = Utils.findRequiredViewAsType(source, R.id.topic_box, "field 'topicBox'", LinearLayout.class);
    target.recommentsLine = Utils.findRequiredViewAsType(source, R.id.recomments, "field 'recommentsLine'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The hot-list entry has no field on the target; it is found only to attach the toHot
    // listener.
    view = Utils.findRequiredView(source, R.id.to_hot, "method 'toHot'");
    toHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHot();
      }
    });
    // Both arrays are built in id order, so topicsV[i] and topicsImgV[i] always belong to the same
    // topic slot.
    target.topicsV = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.topic1, "field 'topicsV'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.topic2, "field 'topicsV'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.topic3, "field 'topicsV'", TextView.class));
    target.topicsImgV = Utils.arrayOf(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.topic1_img, "field 'topicsImgV'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.topic2_img, "field 'topicsImgV'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.topic3_img, "field 'topicsImgV'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicTopLineV = null;
    target.topicMoreV = null;
    target.topicBox = null;
    target.recommentsLine = null;
    target.layout = null;
    target.viewLine = null;
    target.topicsV = null;
    target.topicsImgV = null;

    // Listeners are removed so the views stop calling back into a target that has been unbound.
    topicMoreView.setOnClickListener(null);
    topicMoreView = null;
    toHotView.setOnClickListener(null);
    toHotView = null;

    this.target = null;
  }
}
