/*
 * Connects NavibarView's annotated fields to views found inside the given source view. It also
 * routes clicks on the search view to searchClick through a DebouncingOnClickListener. Every
 * lookup is required and names the field in its failure message. unbind nulls every bound field,
 * detaches the search click listener and clears target, so any later call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class NavibarView_ViewBinding<T extends NavibarView> implements Unbinder {
  protected T target;

  /**
   * Kept here so that unbind can still detach the listener after the target's own searchV field
   * has been set to null.
   */
  private View searchV;

  @UiThread
  public NavibarView_ViewBinding(final T target, View source) {
    this.target = target;

    target.leftBoxV = Utils.findRequiredViewAsType(source, R.id.left_box, "field 'leftBoxV'", RelativeLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.slide_bar_user_head, "field 'headV'", FrescoImageView.class);
    target.leftlogoV = Utils.findRequiredViewAsType(source, R.id.left_logo, "field 'leftlogoV'", ImageView.class);
    target.naviTitleV = Utils.findRequiredViewAsType(source, R.id.navi_title_text, "field 'naviTitleV'", TextView.class);
    target.middleLogoV = Utils.findRequiredViewAsType(source, R.id.middle_logo, "field 'middleLogoV'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.search, "field 'searchV' and method 'searchClick'");
    target.searchV = view;
    searchV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    target.rightBoxV = Utils.findRequiredViewAsType(source, R.id.right_box, "field 'rightBoxV'", LinearLayout.class);
    target.middleBoxV = Utils.findRequiredViewAsType(source, R.id.middle_box, "field 'middleBoxV'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.leftBoxV = null;
    target.headV = null;
    target.leftlogoV = null;
    target.naviTitleV = null;
    target.middleLogoV = null;
    target.searchV = null;
    target.rightBoxV = null;
    target.middleBoxV = null;

    searchV.setOnClickListener(null);
    searchV = null;

    this.target = null;
  }
}
