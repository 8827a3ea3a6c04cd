/*
 * Binds four views from the popup's layout to a ScreenShotPopupWindow and routes their clicks to
 * its handlers. The constructor looks each view up by id, stores three of them on the target,
 * keeps its own reference to all four and attaches a debouncing click listener to each. unbind
 * reverses this: it clears the target's fields, detaches every listener and drops the target, and
 * a second call throws.
 */
package net.duohuo.magappx.common.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ScreenShotPopupWindow_ViewBinding<T extends ScreenShotPopupWindow> implements Unbinder {
  protected T target;

  private View view2131232287;

  private View view2131232289;

  private View view2131232288;

  private View view2131232286;

  @UiThread
  public ScreenShotPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the source view, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.screen_pic, "field 'screenPicV' and method 'screenShareClick'");
    target.screenPicV = Utils.castView(view, R.id.screen_pic, "field 'screenPicV'", FrescoImageView.class);
    view2131232287 = view;
    // The picture and the share button both call screenShareClick, so tapping the thumbnail also
    // shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_share, "field 'screenShareV' and method 'screenShareClick'");
    target.screenShareV = view;
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_post, "field 'screenPostV' and method 'screenPostClick'");
    target.screenPostV = view;
    view2131232288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenPostClick();
      }
    });
    // The box view is only wired for clicks and never stored on the target, so this binding's
    // field is its only reference here.
    view = Utils.findRequiredView(source, R.id.screen_box, "method 'screenBoxClick'");
    view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenBoxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screenPicV = null;
    target.screenShareV = null;
    target.screenPostV = null;

    // Listeners are removed so the views stop referencing the anonymous classes, each of which
    // captures target.
    view2131232287.setOnClickListener(null);
    view2131232287 = null;
    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131232288.setOnClickListener(null);
    view2131232288 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;

    this.target = null;
  }
}
