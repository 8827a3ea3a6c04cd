/*
 * Binds CommunityInfoActivity's four view fields and its two click handlers to the layout root,
 * then undoes this in unbind. The go view is both a field and a click target forwarding to
 * goClick. The history view is only a click target and forwards the clicked view to toHistory, so
 * the activity has no field for it. unbind nulls the fields, removes both listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityInfoActivity_ViewBinding<T extends CommunityInfoActivity> implements Unbinder {
  protected T target;

  private View goClickView;

  private View historyView;

  @UiThread
  public CommunityInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.assistantHeadV = Utils.findRequiredViewAsType(source, R.id.assistantHead, "field 'assistantHeadV'", FrescoImageView.class);
    // The title id comes from the core library's R class, not the app's, because the activity's
    // field is annotated with that id.
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go, "field 'goV' and method 'goClick'");
    target.goV = Utils.castView(view, R.id.go, "field 'goV'", TextView.class);
    goClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClick();
      }
    });
    // The history view has no field on the activity, so it is looked up without a cast and kept
    // only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.history, "method 'toHistory'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.assistantHeadV = null;
    target.titleV = null;
    target.desV = null;
    target.goV = null;

    goClickView.setOnClickListener(null);
    goClickView = null;
    historyView.setOnClickListener(null);
    historyView = null;

    this.target = null;
  }
}
