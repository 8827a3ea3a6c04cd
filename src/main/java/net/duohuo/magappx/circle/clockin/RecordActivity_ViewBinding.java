/*
 * Connects a RecordActivity to its inflated layout. The constructor looks up six required views by
 * id and stores them in the activity's fields. It then attaches click listeners on four more views
 * that forward to onClick, locationClick and onFace. Those clicked views are also kept in this
 * object's own fields so that unbind can detach their listeners; unbind then clears every field
 * and may run only once.
 */
package net.duohuo.magappx.circle.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.VideoUploadView;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields keep the clicked views only so that unbind can remove their listeners.
   */
  private View view2131690072;

  private View view2131690071;

  private View view2131689766;

  private View view2131689767;

  @UiThread
  public RecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the layout lacks the id or the view has another type, so the layout
    // and the field types must match.
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    target.picUploadLayoutV = Utils.findRequiredViewAsType(source, R.id.picuploadlayout, "field 'picUploadLayoutV'", PicUploadLine.class);
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
    target.videoLayoutV = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayoutV'", RelativeLayout.class);
    target.locPlaceV = Utils.findRequiredViewAsType(source, R.id.locplace, "field 'locPlaceV'", TextView.class);
    target.facelayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131690072 = view;
    // Both title buttons route to the same onClick, which tells them apart by view id.
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
    view2131690071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'locationClick'");
    view2131689766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.face, "method 'onFace'");
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFace(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;
    target.picUploadLayoutV = null;
    target.videoThumbnailV = null;
    target.videoLayoutV = null;
    target.locPlaceV = null;
    target.facelayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131690072.setOnClickListener(null);
    view2131690072 = null;
    view2131690071.setOnClickListener(null);
    view2131690071 = null;
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    this.target = null;
  }
}
