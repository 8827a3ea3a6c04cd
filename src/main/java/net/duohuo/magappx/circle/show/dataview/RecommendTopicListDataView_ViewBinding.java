/*
 * ButterKnife binding for RecommendTopicListDataView. It looks up each required view by id with a
 * type check, fills the three view arrays in tile order, and wires the item view's click to
 * onClick. unbind() nulls every field, detaches the one listener and marks itself cleared; calling
 * it twice throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendTopicListDataView_ViewBinding<T extends RecommendTopicListDataView> implements Unbinder {
  protected T target;

  /**
   * The item view has a click method but no field, so this reference is what unbind() uses to
   * detach it.
   */
  private View itemViewClickView;

  @UiThread
  public RecommendTopicListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.participationCountV = Utils.findRequiredViewAsType(source, R.id.participation_count, "field 'participationCountV'", TextView.class);
    target.picCountV = Utils.findRequiredViewAsType(source, R.id.pic_count, "field 'picCountV'", TextView.class);
    target.openPartivipationV = Utils.findRequiredViewAsType(source, R.id.openParticipation, "field 'openPartivipationV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onClick'");
    itemViewClickView = view;
    // Debounced, so a quick repeat click that arrives before clicks are re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Array order follows the ids numbered 1 to 3. bindView and setWidth pair iconTopics,
    // picLayoutSinglePlays and layouts by index, so all three must list their ids in the same
    // order.
    target.iconTopics = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_topic1, "field 'iconTopics'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.icon_topic2, "field 'iconTopics'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.icon_topic3, "field 'iconTopics'", FrescoImageView.class));
    target.picLayoutSinglePlays = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play1, "field 'picLayoutSinglePlays'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play2, "field 'picLayoutSinglePlays'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play3, "field 'picLayoutSinglePlays'", ImageView.class));
    target.layouts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layouts'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.picLayout = null;
    target.participationCountV = null;
    target.picCountV = null;
    target.openPartivipationV = null;
    // Once the arrays are cleared, the data view must not be bound or resized again.
    target.iconTopics = null;
    target.picLayoutSinglePlays = null;
    target.layouts = null;

    itemViewClickView.setOnClickListener(null);
    itemViewClickView = null;

    this.target = null;
  }
}
