/*
 * Connects SimpleEditActivity's bound fields to views found under the given root, and routes taps
 * on the video area to videoLayoutClick. The constructor looks every view up once; unbind reverses
 * this and may be called only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.VideoUploadView;

public class SimpleEditActivity_ViewBinding<T extends SimpleEditActivity> implements Unbinder {
  protected T target;

  private View videoLayoutClickView;

  @UiThread
  public SimpleEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    target.picBoxV = Utils.findRequiredView(source, R.id.pic_box, "field 'picBoxV'");
    target.picUploadLayoutV = Utils.findRequiredViewAsType(source, R.id.picuploadlayout, "field 'picUploadLayoutV'", PicUploadLayout.class);
    // A single lookup serves both the videoLayoutV field and the click handler. The view is also
    // kept in videoLayoutClickView so unbind can still detach the listener after the field is
    // cleared.
    View view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayoutV' and method 'videoLayoutClick'");
    target.videoLayoutV = view;
    videoLayoutClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so a double tap opens
    // the preview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoLayoutClick();
      }
    });
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;
    target.picBoxV = null;
    target.picUploadLayoutV = null;
    target.videoLayoutV = null;
    target.videoThumbnailV = null;

    // Removing the listener drops the reference its anonymous class holds to target.
    videoLayoutClickView.setOnClickListener(null);
    videoLayoutClickView = null;

    this.target = null;
  }
}
