/*
 * Wires an IndexTabActivity's views and handlers from a root view. The constructor looks each view
 * up by id and stores it in the target's fields. It attaches click and long-click listeners that
 * forward to target methods, and it reads one theme color. The three views that carry listeners
 * are also kept here, so unbind can detach them. unbind must run at most once, after construction,
 * and it nulls the target's view fields and this binding's references.
 */
package net.duohuo.magappx.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IndexTabActivity_ViewBinding<T extends IndexTabActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners set on the slide bar; the next two fields serve
   * the circle post and share post views the same way.
   */
  private View view2131232396;

  private View view2131231074;

  private View view2131232359;

  @UiThread
  public IndexTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Optional lookup: slideBarUserHead is left null when the layout lacks this id, unlike the
    // required lookups below, which throw instead.
    target.slideBarUserHead = Utils.findOptionalViewAsType(source, R.id.slide_bar_user_head, "field 'slideBarUserHead'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.slide_bar, "field 'slideBarV', method 'headClick', and method 'headLongClick'");
    target.slideBarV = Utils.castView(view, R.id.slide_bar, "field 'slideBarV'", ViewGroup.class);
    view2131232396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.headClick(clicked);
      }
    });
    // The target's boolean result tells Android whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.headLongClick();
      }
    });
    target.userHeadDefaultV = Utils.findRequiredViewAsType(source, R.id.user_head_default, "field 'userHeadDefaultV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.circle_post, "field 'circlePostV' and method 'circlePostClick'");
    target.circlePostV = Utils.castView(view, R.id.circle_post, "field 'circlePostV'", ImageView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.circlePostClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_post, "field 'sharepostV' and method 'setAction'");
    target.sharepostV = Utils.castView(view, R.id.share_post, "field 'sharepostV'", ImageView.class);
    view2131232359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setAction();
      }
    });
    Context context = source.getContext();
    // The color is resolved against the source's theme, so a themed override of navigator_bg is
    // honored.
    target.navigator_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.navigator_bg);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slideBarUserHead = null;
    target.slideBarV = null;
    target.userHeadDefaultV = null;
    target.circlePostV = null;
    target.sharepostV = null;

    view2131232396.setOnClickListener(null);
    view2131232396.setOnLongClickListener(null);
    view2131232396 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131232359.setOnClickListener(null);
    view2131232359 = null;

    this.target = null;
  }
}
