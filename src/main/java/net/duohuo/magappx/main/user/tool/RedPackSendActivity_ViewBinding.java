/*
 * Binds RedPackSendActivity's views and two colors from a root view and sends clicks on the pay
 * and click-number views to the activity's pay and clickNumberClick methods. The constructor must
 * run before the activity touches those fields. unbind clears the fields and listeners and may be
 * called only once. The listeners are DebouncingOnClickListener instances, so rapid repeated taps
 * are collapsed.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RedTabView;

public class RedPackSendActivity_ViewBinding<T extends RedPackSendActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can detach the pay click listener.
   */
  private View toPayView;

  /**
   * The click_number view has no field on the activity and is held only to remove its listener
   * later.
   */
  private View clickNumberView;

  @UiThread
  public RedPackSendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.moneyV = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyV'", EditText.class);
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", EditText.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", EditText.class);
    // The to_pay view is found once, used both for the listener and, after a cast, for the toPayV
    // field.
    toPayView = Utils.findRequiredView(source, R.id.to_pay, "field 'toPayV' and method 'pay'");
    target.toPayV = Utils.castView(toPayView, R.id.to_pay, "field 'toPayV'", TextView.class);
    toPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyTv'", TextView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabView'", RedTabView.class);
    target.randomHintV = Utils.findRequiredView(source, R.id.random_hint, "field 'randomHintV'");
    target.randomWriteHintV = Utils.findRequiredView(source, R.id.random_write_hint, "field 'randomWriteHintV'");
    target.rlShareHintV = Utils.findRequiredView(source, R.id.rl_share_hint, "field 'rlShareHintV'");
    target.clickNumberHintV = Utils.findRequiredViewAsType(source, R.id.click_number_hint, "field 'clickNumberHintV'", TextView.class);
    clickNumberView = Utils.findRequiredView(source, R.id.click_number, "method 'clickNumberClick'");
    clickNumberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNumberClick();
      }
    });
    // Colors are resolved against the source view's context theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_light_deep = Utils.getColor(res, theme, R.color.grey_light_deep);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyV = null;
    target.numV = null;
    target.desV = null;
    target.toPayV = null;
    target.moneyTv = null;
    target.tabView = null;
    target.randomHintV = null;
    target.randomWriteHintV = null;
    target.rlShareHintV = null;
    target.clickNumberHintV = null;

    // Listeners are removed before the view references are dropped, so later clicks cannot reach
    // the released activity.
    toPayView.setOnClickListener(null);
    toPayView = null;
    clickNumberView.setOnClickListener(null);
    clickNumberView = null;

    this.target = null;
  }
}
