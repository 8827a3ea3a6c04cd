/*
 * Binds a CardRecordItemDataView to its inflated item. It assigns the card picture, icon and two
 * text views, sends debounced taps on the outer layout to layoutClick, and fills the target's
 * colour ints from resources. unbind, allowed once, clears the view fields and the listener.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CardRecordItemDataView_ViewBinding<T extends CardRecordItemDataView> implements Unbinder {
  protected T target;

  private View layoutClickView;

  @UiThread
  public CardRecordItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
    target.cardiconV = Utils.findRequiredViewAsType(source, R.id.cardicon, "field 'cardiconV'", FrescoImageView.class);
    target.shopNameV = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopNameV'", TextView.class);
    target.carddesV = Utils.findRequiredViewAsType(source, R.id.carddes, "field 'carddesV'", TextView.class);
    View view;
    // The outer layout has no field on the target; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout, "method 'layoutClick'");
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });
    // Colours are resolved once here through the source view's context and theme, so bindView only
    // picks between ints and never reads resources.
    final Context context = source.getContext();
    final Resources res = context.getResources();
    final Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.greyDark = Utils.getColor(res, theme, R.color.grey_dark);
    target.greyLight = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardPicV = null;
    target.cardiconV = null;
    target.shopNameV = null;
    target.carddesV = null;

    // The colour ints stay on the target after unbind because they are plain values, not view
    // references.
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;

    this.target = null;
  }
}
