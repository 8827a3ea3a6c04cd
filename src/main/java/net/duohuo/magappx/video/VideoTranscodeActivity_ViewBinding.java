/*
 * Connects VideoTranscodeActivity's annotated view fields and click handlers to the views under a
 * layout root, and reverses that in unbind. The constructor looks up each id as a required view,
 * fills the activity's fields and attaches debouncing click listeners that call videoPlayClick,
 * radioButton_maleClick, video_trimClick and completeClick, saving each clicked view in a private
 * field. unbind nulls the activity's fields, removes the four listeners through the saved views
 * and clears target, so calling it twice throws.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Generic on T so the same binder works for VideoTranscodeActivity and its subclasses.
 */
public class VideoTranscodeActivity_ViewBinding<T extends VideoTranscodeActivity > implements Unbinder {
  protected T target;

  /**
   * Only views that received a click listener are saved, so unbind can detach exactly those.
   */
  private View view2131232775;

  private View view2131232156;

  private View view2131232794;

  private View view2131231144;

  @UiThread
  public VideoTranscodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields typed as plain View need no cast and use findRequiredView; typed fields use
    // findRequiredViewAsType, which also fails with the description if the view has the wrong
    // class.
    target.navigatorBarV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'navigatorBarV'");
    target.naviBackTextV = Utils.findRequiredView(source, R.id.navi_back_text, "field 'naviBackTextV'");
    target.iconNaviBackV = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBackV'", ImageView.class);
    // A view that is both a field and a click target is looked up once, with a description naming
    // both, then cast for the field.
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV' and method 'videoPlayClick'");
    target.videoPlayV = Utils.castView(view, R.id.video_play, "field 'videoPlayV'", ImageView.class);
    view2131232775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPlayClick();
      }
    });
    target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
    view = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButton_maleClick'");
    target.radioButton = Utils.castView(view, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
    view2131232156 = view;
    // Debouncing means two very fast taps on the option toggle it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.radioButton_maleClick();
      }
    });
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
    target.previewVideoImgV = Utils.findRequiredViewAsType(source, R.id.preview_video_img, "field 'previewVideoImgV'", ImageView.class);
    // The trim and complete views are only click targets, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.video_trim, "method 'video_trimClick'");
    view2131232794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video_trimClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; it fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are nulled so the activity holds no view references after unbinding.
    target.navigatorBarV = null;
    target.naviBackTextV = null;
    target.iconNaviBackV = null;
    target.videoPlayV = null;
    target.naviLineV = null;
    target.radioButton = null;
    target.mPreview = null;
    target.previewVideoImgV = null;

    // Each listener is cleared before its saved reference is dropped, so the views no longer call
    // back into the activity.
    view2131232775.setOnClickListener(null);
    view2131232775 = null;
    view2131232156.setOnClickListener(null);
    view2131232156 = null;
    view2131232794.setOnClickListener(null);
    view2131232794 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;

    this.target = null;
  }
}
