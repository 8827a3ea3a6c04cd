/*
 * Connects a PushRecordDataView to its inflated layout. It finds the content text, the time text
 * and the layout view, and assigns them to the target. No click listeners are attached, so unbind
 * only clears the three fields, and it throws if called twice.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushRecordDataView_ViewBinding<T extends PushRecordDataView> implements Unbinder {
  protected T target;

  @UiThread
  public PushRecordDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The time id comes from the core module's R class, matching the id in the field's BindView
    // annotation.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    // The layout is looked up as a plain View, so no type cast is checked here.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.timeV = null;
    target.layout = null;

    this.target = null;
  }
}
