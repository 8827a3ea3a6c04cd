/*
 * Wires a ShowCircleVideoDataView to the views of its inflated layout. The constructor looks up
 * each required view by id and stores single views and two-element arrays straight into the
 * target's fields. It also attaches debounced click listeners that forward to four target methods.
 * The layout holds paired views for a first and a second cell, and each array keeps the first cell
 * at index 0 and the second at index 1, so target code can reach either cell by position. unbind()
 * reverses all of this, and a second call throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowCircleVideoDataView_ViewBinding<T extends ShowCircleVideoDataView> implements Unbinder {
  /**
   * Held until unbind(), which sets it to null; a null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept in a private field only so unbind() can remove its listener,
   * because the target has no field for these views.
   */
  private View headViewV;

  private View headTwoViewV;

  private View applaudboxV;

  private View applaudboxTwoV;

  @UiThread
  public ShowCircleVideoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // ids fails at construction rather than on a later click.
    target.bigPicListTwoV = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV'");
    View view;
    view = Utils.findRequiredView(source, R.id.headView, "method 'headClick'");
    // Saved before the local is reused for the next clickable view; otherwise unbind() could not
    // reach this listener.
    headViewV = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a posted re-enable
    // runs on the main thread, so a fast double tap reaches headClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView_two, "method 'headTwoClick'");
    headTwoViewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    // The first cell's applaud box forwards to applaudboxClick, and its second-cell twin below
    // forwards to applaudboxTwoClick.
    view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
    applaudboxV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    applaudboxTwoV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Utils.arrayOf keeps argument order, so picVs[0] is covermap and picVs[1] is covermap_two;
    // every array below follows the same index-0/index-1 pairing.
    target.picVs = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), 
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
    target.picNumberVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
    target.headVs = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), 
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
    target.userNameVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
    target.applaudiconVs = Utils.arrayOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
    target.applaudsCountVs = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
    // The second element here is des2 rather than a _two id, but it still lands at index 1.
    target.des = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
    target.headTag = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), 
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
    // icon_play1 becomes iconPlays[0] and icon_play2 becomes iconPlays[1].
    target.iconPlays = Utils.arrayOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() sets target to null at its end, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, target code that reads these fields sees null.
    target.bigPicListTwoV = null;
    target.picVs = null;
    target.picNumberVs = null;
    target.headVs = null;
    target.userNameVs = null;
    target.applaudiconVs = null;
    target.applaudsCountVs = null;
    target.des = null;
    target.headTag = null;
    target.iconPlays = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would keep it reachable from the views.
    headViewV.setOnClickListener(null);
    headViewV = null;
    headTwoViewV.setOnClickListener(null);
    headTwoViewV = null;
    applaudboxV.setOnClickListener(null);
    applaudboxV = null;
    applaudboxTwoV.setOnClickListener(null);
    applaudboxTwoV = null;

    // Cleared last so the guard above rejects any later unbind().
    this.target = null;
  }
}
