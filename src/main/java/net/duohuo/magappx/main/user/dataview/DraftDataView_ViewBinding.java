/*
 * Attaches a DraftDataView to its inflated item. The required views are looked up and cast into
 * the target's fields. The outer layout gets both a debounced click listener calling onLayoutClick
 * and a long-click listener returning onLayoutLongClick's result. unbind, allowed once, clears all
 * fields and both listeners.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class DraftDataView_ViewBinding<T extends DraftDataView> implements Unbinder {
  protected T target;

  private View layoutClickView;

  @UiThread
  public DraftDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.inforV = Utils.findRequiredViewAsType(source, R.id.infor, "field 'inforV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    View view;
    // A single lookup feeds the layoutV field and both listeners, and the same view is kept in
    // layoutClickView for unbind.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV', method 'onLayoutClick', and method 'onLayoutLongClick'");
    target.layoutV = view;
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick(p0);
      }
    });
    // The long-click listener is not debounced; its boolean passes straight through, so the target
    // decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLayoutLongClick(p0);
      }
    });
    target.contentLayoutV = Utils.findRequiredView(source, R.id.contentlayout, "field 'contentLayoutV'");
    target.picNumV = Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumV'", TextView.class);
    target.piclayoutV = Utils.findRequiredView(source, R.id.piclayout, "field 'piclayoutV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inforV = null;
    target.contentV = null;
    target.picV = null;
    target.layoutV = null;
    target.contentLayoutV = null;
    target.picNumV = null;
    target.piclayoutV = null;

    layoutClickView.setOnClickListener(null);
    // Both listeners must be removed from the shared view, since each anonymous listener keeps the
    // target reachable.
    layoutClickView.setOnLongClickListener(null);
    layoutClickView = null;

    this.target = null;
  }
}
