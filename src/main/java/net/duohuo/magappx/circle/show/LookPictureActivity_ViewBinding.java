/*
 * Connects LookPictureActivity to its layout. It finds the pager, the two count labels and the
 * content text by id, stores the bottom bar and sends its clicks to bottomClick, and resolves two
 * colors from the context's theme. unbind nulls the view fields, detaches the bottom bar's
 * listener and throws if called twice.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FixedViewPager;

public class LookPictureActivity_ViewBinding<T extends LookPictureActivity> implements Unbinder {
  protected T target;

  private View bottomClickView;

  @UiThread
  public LookPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", FixedViewPager.class);
    target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaudCount, "field 'applaudV'", TextView.class);
    target.commentV = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.picContent, "field 'contentV'", TextView.class);
    View view;
    // The bottom bar is both stored in bottomV and wired to bottomClick, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottomV' and method 'bottomClick'");
    target.bottomV = view;
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick();
      }
    });

    // Colors are resolved here, after the views are found, so they are available when the
    // activity's onCreate runs initView and tints the navigator bar.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    // The activity's grey field comes from the viewfinder_mask color.
    target.grey = Utils.getColor(res, theme, R.color.viewfinder_mask);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard fires when unbind runs a second time, since target was nulled at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.applaudV = null;
    target.commentV = null;
    target.contentV = null;
    target.bottomV = null;

    // Uses the view saved during binding, because target.bottomV was already set to null just
    // above.
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;

    this.target = null;
  }
}
