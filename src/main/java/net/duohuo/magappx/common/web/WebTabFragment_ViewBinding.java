/*
 * Assigns WebTabFragment's three view fields from the inflated layout and clears them on unbind.
 * The constructor throws if a required view is absent, and unbind may run only once per binding.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umeng.R;

import net.duohuo.magappx.common.view.NavibarView;

public class WebTabFragment_ViewBinding<T extends WebTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WebTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The WebView id comes from a different R class than the other two ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navigator_bar, "field 'normalNaviV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.navibarView = null;
    target.normalNaviV = null;

    this.target = null;
  }
}
