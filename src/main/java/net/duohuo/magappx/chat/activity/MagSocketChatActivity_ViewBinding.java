/*
 * Binds a text input and a chat list onto the target activity, and wires seven tappable views to
 * separate handler methods on it. Each clickable view is kept in its own field so that unbind can
 * clear the listener it received in the constructor. Unbind must run after construction and only
 * once: it nulls the target at the end, and a repeat call throws.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.view.MagChatListView;

public class MagSocketChatActivity_ViewBinding<T extends MagSocketChatActivity> implements Unbinder {
  protected T target;

  private View view2131232741;

  private View view2131231548;

  private View view2131232332;

  private View view2131232351;

  private View view2131231082;

  private View view2131230852;

  private View view2131232198;

  @UiThread
  public MagSocketChatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly on the target, so these activity fields cannot be private.
    target.etInputV = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInputV'", EditText.class);
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagChatListView.class);
    view = Utils.findRequiredView(source, R.id.video, "method 'onVideo'");
    view2131232741 = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap calls onVideo once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo();
      }
    });
    // This id is taken from the core module's resource class rather than the app's, so the
    // inflated layout must contain a view carrying that id.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.image, "method 'onImage'");
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'sendMessage'");
    view2131232332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareClick, "method 'shareClick'");
    view2131232351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // The clear_all view is wired to onNotify; the handler named in the binding is the one
    // invoked, whatever the view's id suggests.
    view = Utils.findRequiredView(source, R.id.clear_all, "method 'onNotify'");
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message, "method 'onAtMessage'");
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshok, "method 'onrefreshOk'");
    view2131232198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrefreshOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputV = null;
    target.listV = null;

    // Each anonymous listener holds the target, so removing them keeps these views from holding
    // the activity after unbinding.
    view2131232741.setOnClickListener(null);
    view2131232741 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131232332.setOnClickListener(null);
    view2131232332 = null;
    view2131232351.setOnClickListener(null);
    view2131232351 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131232198.setOnClickListener(null);
    view2131232198 = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
