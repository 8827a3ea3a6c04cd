/*
 * Binds the views of a SayHelloActivity layout into fields on the activity and wires three of them
 * to click handlers, then undoes all of it in unbind. The constructor looks up each view by id
 * under source. ButterKnife's Utils throws if a required view is missing or has the wrong type,
 * and the description string names the field or method in that error. The three clickable views
 * are also kept in this binding's own fields so that unbind can later detach their listeners.
 * unbind may run only once: a second call finds target already null and throws.
 */
package net.duohuo.magappx.makefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RoundImageView;

public class SayHelloActivity_ViewBinding<T extends SayHelloActivity> implements Unbinder {
  /**
   * The activity whose fields are filled here; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * The start_chat view, kept only so unbind can remove its click listener.
   */
  private View view2131232430;

  /**
   * The topay view, kept only so unbind can remove its click listener.
   */
  private View view2131232594;

  /**
   * The navi_back view, kept only so unbind can remove its click listener.
   */
  private View view2131231855;

  @UiThread
  public SayHelloActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerV = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerV'", RecyclerView.class);
    target.makefriendbgV = Utils.findRequiredViewAsType(source, R.id.makefriend_bg, "field 'makefriendbgV'", FrescoImageView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'contentV'", TextView.class);
    target.layoutPopuV = Utils.findRequiredViewAsType(source, R.id.layout_popu, "field 'layoutPopuV'", ViewGroup.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.bottomV = Utils.findRequiredView(source, R.id.bottom, "field 'bottomV'");
    target.pairSuccessV = Utils.findRequiredView(source, R.id.pair_success, "field 'pairSuccessV'");
    target.leftHead = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'leftHead'", RoundImageView.class);
    target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", RoundImageView.class);
    // One lookup serves both the startChat field and the startChatClick handler, so the error
    // description names both.
    view = Utils.findRequiredView(source, R.id.start_chat, "field 'startChat' and method 'startChatClick'");
    target.startChat = Utils.castView(view, R.id.start_chat, "field 'startChat'", TextView.class);
    view2131232430 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startChatClick(p0);
      }
    });
    target.pairSuccessLike = Utils.findRequiredViewAsType(source, R.id.pair_success_like, "field 'pairSuccessLike'", ImageView.class);
    target.pairSuccessText = Utils.findRequiredViewAsType(source, R.id.pair_success_text, "field 'pairSuccessText'", TextView.class);
    target.pairSuccessImg = Utils.findRequiredViewAsType(source, R.id.pair_success_img, "field 'pairSuccessImg'", ImageView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", FrescoImageView.class);
    // topay has no field on the activity; it is looked up only to attach the toPayClick handler.
    view = Utils.findRequiredView(source, R.id.topay, "method 'toPayClick'");
    view2131232594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayClick();
      }
    });
    // The back view is bound only for its click, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'finishActivity'");
    view2131231855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerV = null;
    target.makefriendbgV = null;
    target.contentV = null;
    target.layoutPopuV = null;
    target.titleView = null;
    target.bottomV = null;
    target.pairSuccessV = null;
    target.leftHead = null;
    target.rightHead = null;
    target.startChat = null;
    target.pairSuccessLike = null;
    target.pairSuccessText = null;
    target.pairSuccessImg = null;
    target.bgImg = null;

    // Detaching each listener drops the views' references to the anonymous listeners, which
    // capture target.
    view2131232430.setOnClickListener(null);
    view2131232430 = null;
    view2131232594.setOnClickListener(null);
    view2131232594 = null;
    view2131231855.setOnClickListener(null);
    view2131231855 = null;

    this.target = null;
  }
}
