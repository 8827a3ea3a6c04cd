/*
 * Connects ChatTestActivity to its layout. The constructor looks up the three EditText fields and
 * eight clickable views in source, and keeps each clickable view in its own field so unbind can
 * detach it later. Every click goes through a DebouncingOnClickListener that forwards to the
 * matching activity method. unbind reverses this work by nulling the activity fields and removing
 * the listeners, and it can run only once because target is cleared at the end.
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

public class ChatTestActivity_ViewBinding<T extends ChatTestActivity> implements Unbinder {
  protected T target;

  private View view2131231742;

  private View view2131232332;

  private View view2131231750;

  private View view2131231284;

  private View view2131231285;

  private View view2131231217;

  private View view2131231173;

  private View view2131232186;

  @UiThread
  public ChatTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each lookup before the view is stored in its own field.
    View view;
    target.useridV = Utils.findRequiredViewAsType(source, R.id.userid, "field 'useridV'", EditText.class);
    target.tokenV = Utils.findRequiredViewAsType(source, R.id.token, "field 'tokenV'", EditText.class);
    target.touseridV = Utils.findRequiredViewAsType(source, R.id.touserid, "field 'touseridV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onLogin'");
    view2131231742 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not call
    // onLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onSend'");
    view2131232332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginout, "method 'onLogout'");
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.extablish, "method 'onExtablish'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtablish();
      }
    });
    view = Utils.findRequiredView(source, R.id.extablish_group, "method 'extablishGroup'");
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.extablishGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all_conversation, "method 'OnDeleteAllConversation'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnDeleteAllConversation();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_list, "method 'toConversationList'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toConversationList();
      }
    });
    view = Utils.findRequiredView(source, R.id.reconnect, "method 'onReconnect'");
    view2131232186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReconnect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.useridV = null;
    target.tokenV = null;
    target.touseridV = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131231742.setOnClickListener(null);
    view2131231742 = null;
    view2131232332.setOnClickListener(null);
    view2131232332 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131232186.setOnClickListener(null);
    view2131232186 = null;

    this.target = null;
  }
}
