/*
 * Assigns the four views found by ID under source to the target fragment's fields, and unbind
 * clears them. findRequiredViewAsType fails at construction if a view is missing or has the wrong
 * type.
 */
package net.duohuo.magappx.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class VideoGridFragment_ViewBinding<T extends VideoGridFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoGridFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'topLinearLayout'", LinearLayout.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.topLinearLayout = null;
    target.stub = null;
    target.navibarView = null;
  }
}
