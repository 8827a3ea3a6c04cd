/*
 * Connects a BusinessMemberDataView to its inflated row. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. It also attaches debounced
 * click listeners that forward to setAdminClick, memberClick and deleteClick. unbind undoes this
 * by clearing every field and listener so the row and its target can be released; it may be called
 * only once.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BusinessMemberDataView_ViewBinding<T extends BusinessMemberDataView> implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * These three view references are kept apart from the target's fields so unbind can still detach
   * listeners after those fields are nulled.
   */
  private View setAdminClickView;

  private View memberClickView;

  private View deleteClickView;

  @UiThread
  public BusinessMemberDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time, not on first use.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
    // setAdmin is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.setAdmin, "field 'setAdminV' and method 'setAdminClick'");
    target.setAdminV = Utils.castView(view, R.id.setAdmin, "field 'setAdminV'", TextView.class);
    setAdminClickView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // it, so a fast double tap fires one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdminClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_member, "field 'itemV' and method 'memberClick'");
    target.itemV = view;
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only memberClick receives the tapped view, which it needs for the touch-alpha effect.
        target.memberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDeleteV' and method 'deleteClick'");
    target.btnDeleteV = view;
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly with IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.swipeMenuLayoutV = null;
    target.setAdminV = null;
    target.itemV = null;
    target.btnDeleteV = null;

    // Detaching the listeners through the saved references releases the anonymous listeners' hold
    // on the target.
    setAdminClickView.setOnClickListener(null);
    setAdminClickView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;

    this.target = null;
  }
}
