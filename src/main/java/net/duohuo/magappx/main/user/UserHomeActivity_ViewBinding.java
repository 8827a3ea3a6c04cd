/*
 * Binds UserHomeActivity's views and four click targets with ButterKnife. The constructor looks up
 * the required views, stores the clickable ones in private fields, attaches debounced listeners
 * that forward to the activity's handlers, and resolves the grey_bg color against the current
 * theme. unbind clears the target's view fields and the listeners, and may be called only once.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHomeActivity_ViewBinding<T extends UserHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the edit_layout view, which is both assigned to editlayoutV and given the onEdit click
   * listener.
   */
  private View view2131231260;
  private View giftLayout;
  private View chatLayout;
  private View attenstionLayout;
  @UiThread
  public UserHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All lookups are required; a missing id or a wrong view type throws at bind time with the
    // quoted field or method name in the message.
    target.attentionChatLayoutV = Utils.findRequiredView(source, R.id.attention_chat_layout, "field 'attentionChatLayoutV'");
    target.attentionTextV = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionTextV'", TextView.class);
    target.attentionImg = Utils.findRequiredViewAsType(source, R.id.attention_img, "field 'attentionImg'", ImageView.class);
    // A single lookup serves both a field and a click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.edit_layout, "field 'editlayoutV' and method 'onEdit'");
    target.editlayoutV = view;
    view2131231260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit();
      }
    });
    target.framelayoutV = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'framelayoutV'", FrameLayout.class);

    view = Utils.findRequiredView(source, R.id.gift_layout, "method 'giftLayoutClick'");
    giftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // giftLayoutClick and onEdit take no argument, while chatLayoutClick and attentionClick
        // receive the clicked view.
        target.giftLayoutClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.chat_layout, "method 'chatLayoutClick'");
    chatLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatLayoutClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "method 'attentionClick'");
    attenstionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClick(p0);
      }
    });


    // The color is resolved with the theme of the source view's context; being an int, grey_bg has
    // nothing to release in unbind.
    Context context = source.getContext();
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so the null check above makes a second unbind
    // throw.
    this.target = null;

    target.attentionChatLayoutV = null;
    target.attentionTextV = null;
    target.attentionImg = null;
    target.editlayoutV = null;
    target.framelayoutV = null;

    // Each stored click view has its listener removed before its field is nulled, since the field
    // is the only way left to reach that view.
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    giftLayout.setOnClickListener(null);
    giftLayout = null;
    chatLayout.setOnClickListener(null);
    chatLayout = null;
    attenstionLayout.setOnClickListener(null);
    attenstionLayout = null;
  }
}
