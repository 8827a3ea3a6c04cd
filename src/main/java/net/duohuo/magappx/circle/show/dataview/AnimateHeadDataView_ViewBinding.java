/*
 * Binds an AnimateHeadDataView to its header layout through ButterKnife helpers. Required views
 * are looked up by id and assigned to the target's fields. The follow button and the row get
 * debounced click listeners that call attentionClick and headClick, and unbind clears the fields
 * and listeners. Unlike the ranking row binding, it binds no colours, and item_view is stored in
 * the itemV field as well as receiving a listener.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AnimateHeadDataView_ViewBinding<T extends AnimateHeadDataView> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listeners from the follow button and the row.
   */
  private View view2131230858;

  private View view2131231610;

  @UiThread
  public AnimateHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.usernameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'usernameV'", TextView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    // Every id here is required; binding fails if the layout lacks attention, item_view, label or
    // line.
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attentionClick'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", Button.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'headClick'");
    target.itemV = view;
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    // labelV and lineV are declared as plain Views, so no cast is needed.
    target.labelV = Utils.findRequiredView(source, R.id.label, "field 'labelV'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.usernameV = null;
    target.levelV = null;
    target.attentionV = null;
    target.itemV = null;
    target.labelV = null;
    target.lineV = null;

    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;

    this.target = null;
  }
}
