/*
 * Connects MessageFragment's view fields and click methods to an inflated layout and later
 * disconnects them. The constructor looks up each view by id through Utils, which fails when a
 * view is missing or has the wrong type, so the layout must contain all nine ids. The three
 * clickable views are kept in fields so that unbind can remove their listeners, and unbind then
 * nulls every field on the fragment. After unbind the fragment's view fields are null, so its
 * methods that read them must not run.
 */
package net.duohuo.magappx.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * The bound fragment; null once unbind has run, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener after the target field is nulled.
   */
  private View naviActionClickView;

  private View communicationClickView;

  private View messageClickView;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click method, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    naviActionClickView = view;
    // The debouncing listener forwards clicks to the fragment method, passing the clicked view
    // along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communication, "field 'communicationV' and method 'onCommunication'");
    target.communicationV = Utils.castView(view, R.id.communication, "field 'communicationV'", ViewGroup.class);
    communicationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommunication();
      }
    });
    // This id comes from the core library's R class, not the app's, matching the fragment's
    // annotation.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.message, "field 'messageV' and method 'onMessage'");
    target.messageV = Utils.castView(view, net.duohuo.core.R.id.message, "field 'messageV'", ViewGroup.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
    target.navigatorBarV = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBarV'", LinearLayout.class);
    target.leftBoxV = Utils.findRequiredViewAsType(source, R.id.left_box, "field 'leftBoxV'", LinearLayout.class);
    target.leftlogoV = Utils.findRequiredViewAsType(source, R.id.left_logo, "field 'leftlogoV'", ImageView.class);
    target.tvAddressList = Utils.findRequiredViewAsType(source, R.id.tv_address_list, "field 'tvAddressList'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageView = null;
    target.naviActionV = null;
    target.communicationV = null;
    target.messageV = null;
    target.navigatorBarV = null;
    target.leftBoxV = null;
    target.leftlogoV = null;
    target.tvAddressList = null;
    target.tvMessage = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // classes.
    naviActionClickView.setOnClickListener(null);
    naviActionClickView = null;
    communicationClickView.setOnClickListener(null);
    communicationClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;

    this.target = null;
  }
}
