/*
 * Attaches MessageFromIconFragment's bound fields and click handlers to a layout and removes them
 * again. The constructor resolves nine required views through Utils, which fails on a missing id
 * or a view of the wrong type, and sets debouncing click listeners on three of them that call the
 * fragment's handlers. unbind nulls the fragment fields, detaches the listeners and clears the
 * target, and it must be called at most once.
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

public class MessageFromIconFragment_ViewBinding<T extends MessageFromIconFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind clears it; a null value marks the binding as finished.
   */
  protected T target;

  private View naviActionClickView;

  private View communicationClickView;

  private View messageClickView;

  @UiThread
  public MessageFromIconFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    View view;
    // The action view is fetched once and reused both for the image field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    naviActionClickView = view;
    // The debouncing listener calls onNavActionClick with the clicked view.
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
    // The message tab's id is taken from the core library's resources, as the fragment's own
    // annotations expect.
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
    // Throws IllegalStateException when bindings were already cleared.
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

    // Each stored click view loses its listener so the fragment is no longer reachable from the
    // view tree.
    naviActionClickView.setOnClickListener(null);
    naviActionClickView = null;
    communicationClickView.setOnClickListener(null);
    communicationClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;

    this.target = null;
  }
}
