/*
 * Looks up each child view of a comment row inside the given source view, stores it on the
 * target's fields, and sends clicks on several of them to the target's handlers through debouncing
 * listeners. The constructor does every lookup at once and fails if any required view is missing
 * or has the wrong type. It also resolves two colors against the source context's theme. unbind()
 * reverses this: it clears the fields, detaches every listener it set and drops the target, so it
 * can succeed only once per binding.
 */
package net.duohuo.magappx.common.dataview;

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

public class CommentDataView_ViewBinding<T extends CommentDataView> implements Unbinder {
  /**
   * Receives the looked-up views; it becomes null after unbind(), which is how a second unbind()
   * is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners. Two of them,
   * reply_icon and click_number, exist only here and not as fields on the target.
   */
  private View view2131230837;

  private View view2131230840;

  private View view2131231819;

  private View view2131231154;

  private View view2131231610;

  private View view2131232217;

  private View view2131231090;

  @UiThread
  public CommentDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The count text and the icon both call onZan, so tapping either one has the same effect.
    view = Utils.findRequiredView(source, R.id.applauds_count, "field 'applaudsCountV' and method 'onZan'");
    target.applaudsCountV = Utils.castView(view, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'onZan'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZan();
      }
    });
    // Unlike onZan and replyClick, onClick receives the tapped view.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'onClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    target.replyBoxV = Utils.findRequiredViewAsType(source, R.id.reply_box, "field 'replyBoxV'", LinearLayout.class);
    // The content text and the whole item view share itemClick, so a tap on the text is handled
    // like a tap on the row.
    view = Utils.findRequiredView(source, R.id.content, "field 'contentV' and method 'itemClick'");
    target.contentV = Utils.castView(view, R.id.content, "field 'contentV'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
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
    // Only a listener is bound here, with no target field, so the private view field is the only
    // handle unbind() has.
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
    // Both TextViews go into one array in first-then-second order, and each lookup must succeed on
    // its own.
    target.replyLzLs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.reply_lzl_first, "field 'replyLzLs'", TextView.class),Utils.findRequiredViewAsType(source, R.id.reply_lzl_second, "field 'replyLzLs'", TextView.class));
    // The colors are read with the source context's theme, so themed color resources resolve for
    // this context.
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
    // A second call finds target null and throws instead of clearing everything again.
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

    // The listeners are removed after the fields are cleared. Each stored view is non-null here
    // because the constructor throws before finishing if any lookup fails.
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
    view2131232217.setOnClickListener(null);
    view2131232217 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
