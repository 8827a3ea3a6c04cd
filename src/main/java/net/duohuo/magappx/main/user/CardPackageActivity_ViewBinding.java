/*
 * Connects CardPackageActivity to its layout. It stores the shopping_mall_ticket view in the
 * activity and forwards taps on that view, the card row and the ticket row to
 * shoppingMallTicketClick, toCardList and toTicket. Each clicked view is held in a private field
 * until unbind runs. unbind removes the listeners and clears both the activity field and these
 * references, and it may be called once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CardPackageActivity_ViewBinding<T extends CardPackageActivity> implements Unbinder {
  protected T target;

  private View view2131230949;

  private View view2131232522;

  private View view2131232375;

  @UiThread
  public CardPackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup fails with this description; the view
    // becomes both an activity field and a click source.
    view = Utils.findRequiredView(source, R.id.shopping_mall_ticket, "field 'shoppingMallTicketV' and method 'shoppingMallTicketClick'");
    target.shoppingMallTicketV = view;
    view2131232375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingMallTicketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "method 'toCardList'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCardList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket, "method 'toTicket'");
    view2131232522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shoppingMallTicketV = null;

    view2131232375.setOnClickListener(null);
    view2131232375 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131232522.setOnClickListener(null);
    view2131232522 = null;

    this.target = null;
  }
}
