/*
 * Connects a FindItemDataView to its inflated row. The constructor looks up each required child by
 * id, casts it to the field's type, stores it in the target, and puts a debounced click listener
 * on find_layout that calls findLayoutClick. unbind undoes this by clearing every field and the
 * listener, and it can run only once per binding.
 */
package net.duohuo.magappx.find.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FindItemDataView_ViewBinding<T extends FindItemDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the find_layout view so that unbind can still detach its listener after
   * target.findLayoutV has been cleared.
   */
  private View view2131231321;

  @UiThread
  public FindItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at bind time instead of as a later null;
    // the quoted text names the field in that error.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.clickCountV = Utils.findRequiredViewAsType(source, R.id.click_count, "field 'clickCountV'", TextView.class);
    target.processV = Utils.findRequiredViewAsType(source, R.id.process, "field 'processV'", TextView.class);
    target.dateV = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_layout, "field 'findLayoutV' and method 'findLayoutClick'");
    target.findLayoutV = view;
    view2131231321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.nameV = null;
    target.clickCountV = null;
    target.processV = null;
    target.dateV = null;
    target.findLayoutV = null;

    view2131231321.setOnClickListener(null);
    view2131231321 = null;

    this.target = null;
  }
}
