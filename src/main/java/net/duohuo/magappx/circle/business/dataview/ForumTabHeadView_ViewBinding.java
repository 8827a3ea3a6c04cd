/*
 * Connects a ForumTabHeadView to its inflated header. Each required view is looked up by id, cast
 * to the field's type and stored on the target. The four clickable containers get debounced
 * listeners that forward to allClick, forumClassifyClick, forumOrderClick and filterBoxClick. Two
 * colors are resolved against the context's theme. unbind nulls the view fields, detaches the four
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ForumTabHeadView_ViewBinding<T extends ForumTabHeadView> implements Unbinder {
  protected T target;

  /**
   * The four click-view fields hold the clickable views apart from the target's fields, so unbind
   * can detach listeners after those fields are nulled.
   */
  private View allClickView;

  private View forumClassifyClickView;

  private View forumOrderClickView;

  private View filterBoxClickView;

  @UiThread
  public ForumTabHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The all container is both a field and a click target, so one lookup serves both: castView
    // types it for allV, and the untyped reference carries the listener.
    view = Utils.findRequiredView(source, R.id.all, "field 'allV' and method 'allClick'");
    target.allV = Utils.castView(view, R.id.all, "field 'allV'", LinearLayout.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // allClick receives the tapped view, while the other three handlers take no argument.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forumClassify, "field 'forumClassifyV' and method 'forumClassifyClick'");
    target.forumClassifyV = Utils.castView(view, R.id.forumClassify, "field 'forumClassifyV'", LinearLayout.class);
    forumClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumClassifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forumOrder, "field 'forumOrderV' and method 'forumOrderClick'");
    target.forumOrderV = Utils.castView(view, R.id.forumOrder, "field 'forumOrderV'", LinearLayout.class);
    forumOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumOrderClick();
      }
    });
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classifyTv, "field 'classifyTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterBox, "field 'filterBox' and method 'filterBoxClick'");
    target.filterBox = Utils.castView(view, R.id.filterBox, "field 'filterBox'", LinearLayout.class);
    filterBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterBoxClick();
      }
    });
    // emptyV is stored as a plain View, so it gets no cast and no type check.
    target.emptyV = Utils.findRequiredView(source, R.id.empty, "field 'emptyV'");
    // The colors resolve through the source view's context and theme; greyLight and link are ints,
    // so unbind leaves them as they are.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.greyLight = Utils.getColor(res, theme, R.color.grey_light);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allV = null;
    target.forumClassifyV = null;
    target.forumOrderV = null;
    target.allTv = null;
    target.classifyTv = null;
    target.orderTv = null;
    target.selectTv = null;
    target.filterBox = null;
    target.emptyV = null;

    // Removing each listener through its saved reference frees the anonymous classes that captured
    // the target.
    allClickView.setOnClickListener(null);
    allClickView = null;
    forumClassifyClickView.setOnClickListener(null);
    forumClassifyClickView = null;
    forumOrderClickView.setOnClickListener(null);
    forumOrderClickView = null;
    filterBoxClickView.setOnClickListener(null);
    filterBoxClickView = null;

    this.target = null;
  }
}
