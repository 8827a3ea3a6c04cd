/*
 * Finds the four picture views, the title, the more view and the four tile layouts of a
 * FourPalacesDataView by id in the source view, stores them on the target, and sends clicks on the
 * more view to toMore through a debouncing listener. Any missing or mistyped view makes the
 * constructor fail. unbind() clears those fields, removes the single listener and drops the
 * target; calling it a second time throws.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FourPalacesDataView_ViewBinding<T extends FourPalacesDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can detach the click listener after the target's moreV field is
   * cleared.
   */
  private View view2131231819;

  @UiThread
  public FourPalacesDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.firstPicV = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'firstPicV'", FrescoImageView.class);
    target.secondPicV = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'secondPicV'", FrescoImageView.class);
    target.thirdPicV = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'thirdPicV'", FrescoImageView.class);
    target.forthPicV = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'forthPicV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    // moreV is stored as a plain View, so no cast is needed here, unlike the typed lookups around
    // it.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'toMore'");
    target.moreV = view;
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    target.firstlayoutV = Utils.findRequiredViewAsType(source, R.id.item1, "field 'firstlayoutV'", RelativeLayout.class);
    target.secondlayoutV = Utils.findRequiredViewAsType(source, R.id.item2, "field 'secondlayoutV'", RelativeLayout.class);
    target.thirdlayoutV = Utils.findRequiredViewAsType(source, R.id.item3, "field 'thirdlayoutV'", RelativeLayout.class);
    target.forthlayoutV = Utils.findRequiredViewAsType(source, R.id.item4, "field 'forthlayoutV'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstPicV = null;
    target.secondPicV = null;
    target.thirdPicV = null;
    target.forthPicV = null;
    target.titleV = null;
    target.moreV = null;
    target.firstlayoutV = null;
    target.secondlayoutV = null;
    target.thirdlayoutV = null;
    target.forthlayoutV = null;

    // The listener is detached after the fields are cleared. This view is non-null because
    // construction succeeded.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;

    this.target = null;
  }
}
