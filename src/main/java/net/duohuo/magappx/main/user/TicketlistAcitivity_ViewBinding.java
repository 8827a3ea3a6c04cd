/*
 * Connects TicketlistAcitivity's bound fields to views under the given root, and routes taps on
 * the two tab labels to clickTextLeft and clickTextRight. The constructor looks everything up
 * once; unbind clears every field and both listeners and may be called only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class TicketlistAcitivity_ViewBinding<T extends TicketlistAcitivity> implements Unbinder {
  protected T target;

  private View clickTextLeftView;
  private View clickTextRightView;

  @UiThread
  public TicketlistAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each view that needs both a field and a click method: it is found once
    // and then cast to the field's type.
    View view;
    target.columnLayoutV = Utils.findRequiredView(source, R.id.column_layout, "field 'columnLayoutV'");
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.text_left, "field 'textLeftV' and method 'clickTextLeft'");
    // castView checks that the found view is a TextView and fails with the given field description
    // when it is not.
    target.textLeftV = Utils.castView(view, R.id.text_left, "field 'textLeftV'", TextView.class);
    // The label is kept separately so unbind can still remove its listener after textLeftV is
    // nulled.
    clickTextLeftView = view;
    // Debouncing suppresses rapid repeat taps, so a double tap rebuilds the adapter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextLeft();
      }
    });
    target.listLineLeftV = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeftV'");
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRightV' and method 'clickTextRight'");
    target.textRightV = Utils.castView(view, R.id.text_right, "field 'textRightV'", TextView.class);
    clickTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTextRight();
      }
    });
    target.listLineRightV = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRightV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.columnLayoutV = null;
    target.listV = null;
    target.textLeftV = null;
    target.listLineLeftV = null;
    target.textRightV = null;
    target.listLineRightV = null;

    // The listeners are removed through the kept views, since the target's fields were nulled just
    // above.
    clickTextLeftView.setOnClickListener(null);
    clickTextLeftView = null;
    clickTextRightView.setOnClickListener(null);
    clickTextRightView = null;

    this.target = null;
  }
}
