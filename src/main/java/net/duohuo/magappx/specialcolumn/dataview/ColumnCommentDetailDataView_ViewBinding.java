/*
 * Wires a ColumnCommentDetailDataView to its inflated layout. The constructor looks up each
 * required view in source and stores it in the target's fields. It attaches debounced click
 * listeners that forward to the target's onZan, onClick and itemClick, and resolves two
 * theme-aware colours into link and grey. unbind reverses this by nulling every field it set and
 * detaching each listener. It may run only once per binding; a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ColumnCommentDetailDataView_ViewBinding<T extends ColumnCommentDetailDataView> implements Unbinder {
  protected T target;

  /**
   * These private references keep the clicked views, because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View view2131230837;

  private View view2131230840;

  private View view2131231819;

  private View view2131231154;

  private View view2131231610;

  @UiThread
  public ColumnCommentDetailDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field and method in that error; both the count text and the icon call onZan, so tapping
    // either does the same thing.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = (TextView) Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = (ImageView) Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = (ImageView) Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view2131231819 = view;
    // Unlike onZan, onClick receives the clicked view, so the target can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // time is looked up through the core module's R class, not this app's R.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    // contentV and itemV both forward to itemClick with the clicked view, so tapping the content
    // text or the whole item leads to the same handler.
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = (TextView) Utils.castView(view, R.id.content, "field 'contentV'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // replyLzlBox is kept as a plain View, so no cast is made.
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The two TextViews are packed into one array in fixed order, first then second, so index 0 is
    // always reply_lzl_first.
    target.replyLzLs = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colours are resolved against the view's current theme once, at bind time, and stored as
    // plain int values.
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applaudsCountV = null;
    target.applaudsIconV = null;
    target.moreV = null;
    target.timeV = null;
    target.replyInfoV = null;
    target.replyContentV = null;
    target.replyBoxV = null;
    target.contentV = null;
    target.replyLzlBox = null;
    target.itemV = null;
    target.replyLzLs = null;

    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;

    this.target = null;
  }
}
