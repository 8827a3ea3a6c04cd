/*
 * Connects LabelSearchUserActivity to its layout. The constructor finds the list, the label and
 * the empty-view stub by id and writes them into the activity's fields. It also makes both the
 * search and the screen views call screenClick through debouncing click listeners. unbind undoes
 * this by clearing the fields and detaching the listeners, and it may run only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class LabelSearchUserActivity_ViewBinding<T extends LabelSearchUserActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can remove their listeners later.
   */
  private View view2131232301;

  private View view2131232285;

  @UiThread
  public LabelSearchUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.labelV = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelV'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'screenClick'");
    view2131232301 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not call screenClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'screenClick'");
    view2131232285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.listview = null;
    target.labelV = null;
    target.stub = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the activity.
    view2131232301.setOnClickListener(null);
    view2131232301 = null;
    view2131232285.setOnClickListener(null);
    view2131232285 = null;

    this.target = null;
  }
}
