/*
 * Connects a VideoRecommendAlbumDataView to its layout. It finds the required recyclerview for the
 * target field and makes the all view call toAllVideoAlbum through a debounced listener. unbind
 * clears the field, detaches the listener and throws if it is called a second time.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoRecommendAlbumDataView_ViewBinding<T extends VideoRecommendAlbumDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View allClickView;

  @UiThread
  public VideoRecommendAlbumDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all, "method 'toAllVideoAlbum'");
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllVideoAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    allClickView.setOnClickListener(null);
    allClickView = null;

    this.target = null;
  }
}
