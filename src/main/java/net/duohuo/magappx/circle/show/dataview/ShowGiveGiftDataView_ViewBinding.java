/*
 * Wires a ShowGiveGiftDataView to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. It also attaches debounced
 * click listeners that call giftHeadAllClick and iconClick. unbind reverses this by nulling the
 * view fields, detaching both listeners and dropping the target, so it can succeed only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowGiveGiftDataView_ViewBinding<T extends ShowGiveGiftDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View giftHeadAllView;

  private View iconView;

  @UiThread
  public ShowGiveGiftDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the quoted field description in the error message.
    target.itemV = Utils.findRequiredView(source, R.id.item, "field 'itemV'");
    target.giftView = Utils.findRequiredView(source, R.id.gift_view, "field 'giftView'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.textView = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.text, "field 'textView'", TextView.class);
    // This view serves both a field and a click method, so it is found once, cast separately, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.gift_head_all, "field 'giftHeadAllV' and method 'giftHeadAllClick'");
    target.giftHeadAllV = Utils.castView(view, R.id.gift_head_all, "field 'giftHeadAllV'", ImageView.class);
    giftHeadAllView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftHeadAllClick();
      }
    });
    target.giftEmpty = Utils.findRequiredView(source, R.id.gift_empty, "field 'giftEmpty'");
    // Same pattern as the all-gifts arrow: one lookup feeds the iconV field, the stored iconView
    // and the iconClick listener.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.icon, "field 'iconV' and method 'iconClick'");
    target.iconV = Utils.castView(view, net.duohuo.core.R.id.icon, "field 'iconV'", FrescoImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
    target.fiipperV = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'fiipperV'", ViewFlipper.class);
    // The six avatar views are gathered in id order, which fixes the slot order that bindView
    // fills.
    target.giftHeadsv = Utils.arrayOf(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.gift_head1, "field 'giftHeadsv'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.gift_head2, "field 'giftHeadsv'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.gift_head3, "field 'giftHeadsv'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.gift_head4, "field 'giftHeadsv'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.gift_head5, "field 'giftHeadsv'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.gift_head6, "field 'giftHeadsv'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemV = null;
    target.giftView = null;
    target.lineV = null;
    target.textView = null;
    target.giftHeadAllV = null;
    target.giftEmpty = null;
    target.iconV = null;
    target.paddingV = null;
    target.fiipperV = null;
    target.giftHeadsv = null;

    // Listeners are removed so the views no longer call back into the target.
    giftHeadAllView.setOnClickListener(null);
    giftHeadAllView = null;
    iconView.setOnClickListener(null);
    iconView = null;

    this.target = null;
  }
}
