/*
 * Connects a FroumDataView to the views of a layout that shows two items side by side. The
 * constructor looks up each required view under source. It stores the per-item views on the target
 * as two-element arrays, with the first item at index 0 and the "_two" counterpart at index 1. It
 * also routes clicks on six views to the target's handler methods. Each clicked view is kept in a
 * field so unbind can detach its listener. unbind works once; a second call throws.
 */
package net.duohuo.magappx.circle.forum.dataview;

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

public class FroumDataView_ViewBinding<T extends FroumDataView> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  protected T target;

  /**
   * These six fields exist only so unbind can remove the click listeners set in the constructor.
   */
  private View view2131230893;

  private View view2131230892;

  private View view2131231481;

  private View view2131231482;

  private View view2131230832;

  private View view2131230833;

  @UiThread
  public FroumDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV' and method 'itemTwoClick'");
    target.bigPicListTwoV = view;
    view2131230893 = view;
    // The debouncing listener filters clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemTwoClick();
      }
    });
    // big_pic_list gets only a click handler and is not stored on the target, unlike
    // big_pic_list_two above.
    view = Utils.findRequiredView(source, R.id.big_pic_list, "method 'itemClick'");
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView, "method 'headClick'");
    view2131231481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.headView_two, "method 'headTwoClick'");
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox, "method 'applaudboxClick'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applaudbox_two, "method 'applaudboxTwoClick'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applaudboxTwoClick();
      }
    });
    // Every array pairs a view with its second-item counterpart, so target code can pick a view by
    // item position 0 or 1. findRequiredViewAsType throws if a view is missing or has another
    // type.
    target.picVs = Utils.arrayOf(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class));
    target.picNumberVs = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class));
    target.headVs = Utils.arrayOf(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class));
    target.userNameVs = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class));
    target.applaudiconVs = Utils.arrayOf(Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class));
    target.applaudsCountVs = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class));
    // The second description view uses id des2 rather than a "_two" suffix, but it still fills
    // index 1.
    target.des = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class));
    target.headTag = Utils.arrayOf(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class));
    // The play icons pair icon_play1 at index 0 with icon_play2 at index 1.
    target.iconPlays = Utils.arrayOf(Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field once into a local lets the null check and the clearing below work on the
    // same reference.
    T target = this.target;
    // This guard makes unbind single-use, because the final step nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Of the single views, only bigPicListTwoV was assigned to the target, so it is the only one
    // cleared here alongside the arrays.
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

    // Each listener captures the target. Removing it before dropping the reference stops a view
    // that stays alive from calling into an unbound target.
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131231481.setOnClickListener(null);
    view2131231481 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;

    // Clearing the field last means a later unbind call fails at the guard instead of touching
    // null views.
    this.target = null;
  }
}
