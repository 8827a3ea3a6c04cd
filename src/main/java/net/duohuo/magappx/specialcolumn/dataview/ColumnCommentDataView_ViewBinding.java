/*
 * Binds a ColumnCommentDataView's widget fields, click handlers and two colors to views found
 * under a source view, and undoes that binding on unbind. The constructor finds each required view
 * by id and casts it into a target field. For each clickable view it keeps the view in a private
 * field and installs a DebouncingOnClickListener that forwards to onZan, onClick, itemClick or
 * replyClick. unbind nulls every target field, removes the seven listeners and drops the target,
 * so a second call throws.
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

public class ColumnCommentDataView_ViewBinding<T extends ColumnCommentDataView> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which unbind checks
   * first.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one view that got a listener in the constructor, so unbind
   * can remove that listener later; views with no listener are not kept.
   */
  private View view2131230837;

  private View view2131230840;

  private View view2131231819;

  private View view2131231154;

  private View view2131231610;

  private View view2131232217;

  private View view2131231090;

  @UiThread
  public ColumnCommentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so the
    // layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view2131230837 = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // Both the applaud icon and its count call onZan, so tapping either one toggles the same
    // applaud.
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view2131231819 = view;
    // Unlike onZan, this handler receives the tapped view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time id comes from the core module's R rather than the app's. These four views get no
    // listener, so no view field is stored for them.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The reply box is kept as a plain View, so no cast is needed.
    target.replyLzlBox = Utils.findRequiredView(source, R.id.reply_lzl_box, "field 'replyLzlBox'");
    // Both item_view and content route to itemClick, and each passes the view that was actually
    // tapped.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'itemClick'");
    target.itemV = view;
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // reply_icon and click_number are bound only for replyClick and fill no target field.
    view = Utils.findRequiredView(source, R.id.reply_icon, "method 'replyClick'");
    view2131232217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_number, "method 'replyClick'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyClick();
      }
    });
    // The array keeps id order: reply_lzl_first at index 0, reply_lzl_second at index 1.
    target.replyLzLs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    // The colors are resolved once, through the source view's context and theme, when binding
    // happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind, because target was nulled by the first.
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

    // Clearing the listeners drops the anonymous handlers that capture target, so the views no
    // longer reach it.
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
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131232217.setOnClickListener(null);
    view2131232217 = null;

    this.target = null;
  }
}
