/*
 * Assigns the three views found by ID under source to the target fragment's fields, and unbind
 * clears them. findRequiredViewAsType fails at construction if a view is missing or has the wrong
 * type.
 */
package net.duohuo.magappx.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoContainerFragment_ViewBinding<T extends VideoContainerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'topLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.pageView = null;
    target.topLinearLayout = null;
  }
}
