/*
 * Binds a VideoPicFragment to its layout. The constructor looks up the video view, the Fresco
 * image view and the circular progress bar by id and stores them in the fragment's fields. It also
 * sends clicks on the video_pic_box container to frescoViewClick through a debouncing listener,
 * which ignores rapid repeat taps. unbind reverses all of this and may run only once.
 */
package net.duohuo.magappx.main.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.CircleProgressbarView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

public class VideoPicFragment_ViewBinding<T extends VideoPicFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the container.
   */
  private View view2131231818;

  @UiThread
  public VideoPicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    target.frescoImageView = Utils.findRequiredViewAsType(source, R.id.frescoView, "field 'frescoImageView'", PhotoDraweeView.class);
    target.progressbarView = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'progressbarView'", CircleProgressbarView.class);
    view2131231818 = Utils.findRequiredView(source, R.id.video_pic_box, "method 'frescoViewClick'");
    view2131231818.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frescoViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.frescoImageView = null;
    target.progressbarView = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    view2131231818.setOnClickListener(null);
    view2131231818 = null;

    this.target = null;
  }
}
