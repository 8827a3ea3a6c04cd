/*
 * Binds PicCaptchaWindow to its inflated layout. It finds each required view by id and assigns it
 * to the matching field. It wires the next button and the image to debounced click listeners, and
 * the input to a text watcher that calls onCaptchaChange. It keeps each view that got a listener
 * so that unbind can detach exactly those listeners. Unbinding clears the target, so it works only
 * once.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicCaptchaWindow_ViewBinding<T extends PicCaptchaWindow> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private View view2131231897;

  private View view2131231259;

  private TextWatcher view2131231259TextWatcher;

  private View view2131232090;

  @UiThread
  public PicCaptchaWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description, naming the field and method, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'onNext'");
    target.nextV = Utils.castView(view, R.id.next, "field 'nextV'", TextView.class);
    view2131231897 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps triggers only one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'editV' and method 'onCaptchaChange'");
    target.editV = Utils.castView(view, R.id.edit, "field 'editV'", TextView.class);
    view2131231259 = view;
    // Only onTextChanged forwards the change; the other two callbacks do nothing.
    view2131231259TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCaptchaChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131231259TextWatcher);
    view = Utils.findRequiredView(source, R.id.piccode, "field 'piccodeV' and method 'onRefreshPic'");
    target.piccodeV = Utils.castView(view, R.id.piccode, "field 'piccodeV'", FrescoImageView.class);
    view2131232090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPic();
      }
    });
    // The error and loading views get no listeners, so unbind only clears their fields.
    view = Utils.findRequiredView(source, R.id.error, "field 'errorV'");
    target.errorV = view;
    view = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
    target.loadingV = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nextV = null;
    target.editV = null;
    target.piccodeV = null;
    target.errorV = null;
    target.loadingV = null;

    // Detaches the click listener so the view no longer calls into the window.
    view2131231897.setOnClickListener(null);
    view2131231897 = null;
    ((TextView) view2131231259).removeTextChangedListener(view2131231259TextWatcher);
    view2131231259TextWatcher = null;
    view2131231259 = null;
    view2131232090.setOnClickListener(null);
    view2131232090 = null;

    // Marks this binding as cleared.
    this.target = null;
  }
}
