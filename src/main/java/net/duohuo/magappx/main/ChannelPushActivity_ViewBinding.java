/*
 * Wires the launch screen's views to ChannelPushActivity: it finds bg, close and the WebView in
 * the source view, assigns them to the activity's fields, and sends clicks on bg and close to the
 * activity's onClick through debouncing listeners. unbind undoes this and may be called once only.
 */
package net.duohuo.magappx.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChannelPushActivity_ViewBinding<T extends ChannelPushActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the bg listener; view2131231101 holds the close view for the same
   * reason.
   */
  private View view2131230888;

  private View view2131231101;

  @UiThread
  public ChannelPushActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the view is absent, so the layout must contain both bg and
    // close.
    target.imageBgV = Utils.castView(view = Utils.findRequiredView(source, R.id.bg, "method 'onClick'"), R.id.bg, "field 'imageBgV'", FrescoImageView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.closeV = Utils.castView(view = Utils.findRequiredView(source, R.id.close, "field 'closeV' and method 'onClick'"), R.id.close, "field 'closeV'", TextView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBgV = null;
    target.closeV = null;
    target.webView = null;

    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;

    this.target = null;
  }
}
