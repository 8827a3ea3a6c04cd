/*
 * Wires PayVerifyActivity to its layout: looks up each annotated view under source, assigns it to
 * the matching target field, and attaches click listeners for codeGet, choiceCountry and payClick.
 * It also resolves the three colour fields using the context's theme. unbind reverses all of this
 * and works exactly once: a second call throws.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PayVerifyActivity_ViewBinding<T extends PayVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * The three views that received click listeners are kept here so unbind can detach them.
   */
  private View view2131231107;

  private View view2131231059;

  private View view2131232571;

  @UiThread
  public PayVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.country_layout, "field 'countryLayoutV'");
    target.countryLayoutV = view;
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    // code_get is both a field and a click target, so one lookup serves both and the view is then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    view2131231107 = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled.
    // This keeps double taps from firing codeGet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    target.codeV = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'payClick'");
    view2131232571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });

    // Colours are resolved against the source view's context theme, so themed colour resources
    // take effect.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg =  Utils.getColor(res, theme, R.color.grey_bg);
    target.grey_light =  Utils.getColor(res, theme, R.color.grey_light);
    target.text_link =  Utils.getColor(res, theme, R.color.text_link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countryLayoutV = null;
    target.countryV = null;
    target.regionV = null;
    target.phoneV = null;
    target.codeGetV = null;
    target.codeV = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131232571.setOnClickListener(null);
    view2131232571 = null;

    this.target = null;
  }
}
