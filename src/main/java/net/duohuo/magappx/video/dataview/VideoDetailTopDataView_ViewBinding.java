/*
 * Binds VideoDetailTopDataView's fields to views in its layout and sends taps on the album card to
 * albumBoxClick. unbind clears the fields and detaches that listener. Each lookup is required, so
 * a missing or mistyped view fails while the binding is constructed, with the field named in the
 * message.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoDetailTopDataView_ViewBinding<T extends VideoDetailTopDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the album card view so unbind can remove the listener set on it.
   */
  private View view2131230803;

  @UiThread
  public VideoDetailTopDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoTitleV = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleV'", TextView.class);
    target.playNumV = Utils.findRequiredViewAsType(source, R.id.play_num, "field 'playNumV'", TextView.class);
    target.sourceV = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceV'", TextView.class);
    target.videoDesV = Utils.findRequiredViewAsType(source, R.id.video_des, "field 'videoDesV'", TextView.class);
    target.paddingOneV = Utils.findRequiredView(source, R.id.padding_one, "field 'paddingOneV'");
    // The album card is both a field and the click source, so one lookup feeds both the target
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.album_box, "field 'albumBoxV' and method 'albumBoxClick'");
    target.albumBoxV = view;
    view2131230803 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one double
    // tap does not open the album screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumBoxClick();
      }
    });
    target.albumIconv = Utils.findRequiredViewAsType(source, R.id.album_icon, "field 'albumIconv'", FrescoImageView.class);
    target.albumNameV = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'albumNameV'", TextView.class);
    target.albumVideoNumV = Utils.findRequiredViewAsType(source, R.id.album_video_num, "field 'albumVideoNumV'", TextView.class);
    target.paddingTwoV = Utils.findRequiredView(source, R.id.padding_two, "field 'paddingTwoV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.videoTitleV = null;
    target.playNumV = null;
    target.sourceV = null;
    target.videoDesV = null;
    target.paddingOneV = null;
    target.albumBoxV = null;
    target.albumIconv = null;
    target.albumNameV = null;
    target.albumVideoNumV = null;
    target.paddingTwoV = null;

    // The listener is detached through the saved view, since the target's own field was just
    // cleared.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;

    this.target = null;
  }
}
