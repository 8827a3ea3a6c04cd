/*
 * Connects ChangePhoneActivity's fields to its layout views and routes text changes and clicks to
 * its handler methods. The constructor finds each view by id, casts it to the field's type, and
 * attaches a text watcher or debounced click listener. Each view that gets a listener is also kept
 * in its own field so unbind can detach that listener. unbind nulls the activity's fields, removes
 * every watcher and listener, and then drops the target, so a second call throws.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  private View view2131232013;

  /**
   * The watcher instance is kept so unbind can remove this exact object from the phone field.
   */
  private TextWatcher view2131232013TextWatcher;

  private View view2131232014;

  private View view2131231105;

  /**
   * The watcher instance is kept so unbind can remove this exact object from the code field.
   */
  private TextWatcher view2131231105TextWatcher;

  private View view2131231106;

  private View view2131231107;

  private View view2131230967;

  private View view2131231059;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneV' and method 'onTextChanged'");
    target.phoneV = Utils.castView(view, R.id.phone, "field 'phoneV'", EditText.class);
    view2131232013 = view;
    // Only onTextChanged forwards to the activity, so every edit of the phone number re-runs its
    // clear-icon and button-alpha update.
    view2131232013TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131232013TextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClearV' and method 'onClear'");
    target.phoneClearV = Utils.castView(view, R.id.phone_clear, "field 'phoneClearV'", ImageView.class);
    view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked icon itself so onClear can find the field to empty through the icon's
        // parent.
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "field 'codeV' and method 'onTextChanged'");
    target.codeV = Utils.castView(view, R.id.code, "field 'codeV'", EditText.class);
    view2131231105 = view;
    // Shares the same activity handler as the phone watcher, so editing either field refreshes
    // both clear icons and the button alpha.
    view2131231105TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231105TextWatcher);
    view = Utils.findRequiredView(source, R.id.code_clear, "field 'codeClearV' and method 'onClear'");
    target.codeClearV = Utils.castView(view, R.id.code_clear, "field 'codeClearV'", ImageView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // Only the click handler is bound; the countdown state that blocks repeat requests lives in
    // the activity.
    view = Utils.findRequiredView(source, R.id.code_get, "field 'codeGetV' and method 'codeGet'");
    target.codeGetV = Utils.castView(view, R.id.code_get, "field 'codeGetV'", TextView.class);
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeGet();
      }
    });
    target.changePhoneIcon = Utils.findRequiredViewAsType(source, R.id.change_phone_icon, "field 'changePhoneIcon'", ImageView.class);
    target.changePhoneText = Utils.findRequiredViewAsType(source, R.id.change_phone_text, "field 'changePhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone, "field 'changePhone' and method 'onChangePhone'");
    target.changePhone = Utils.castView(view, R.id.change_phone, "field 'changePhone'", RelativeLayout.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePhone(p0);
      }
    });
    target.countryV = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryV'", TextView.class);
    target.regionV = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // The country row has a click handler but no field, so nothing is assigned to the target for
    // it.
    view = Utils.findRequiredView(source, R.id.choice_country, "method 'choiceCountry'");
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceCountry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneV = null;
    target.phoneClearV = null;
    target.codeV = null;
    target.codeClearV = null;
    target.codeGetV = null;
    target.changePhoneIcon = null;
    target.changePhoneText = null;
    target.changePhone = null;
    target.countryV = null;
    target.regionV = null;
    target.layoutV = null;

    ((TextView) view2131232013).removeTextChangedListener(view2131232013TextWatcher);
    view2131232013TextWatcher = null;
    view2131232013 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
    ((TextView) view2131231105).removeTextChangedListener(view2131231105TextWatcher);
    view2131231105TextWatcher = null;
    view2131231105 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;

    // Nulling the target last lets the guard above detect any later unbind call.
    this.target = null;
  }
}
