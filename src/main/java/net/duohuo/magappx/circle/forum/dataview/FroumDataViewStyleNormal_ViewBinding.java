/*
 * Binds FroumDataViewStyleNormal's fields to views found under a root view and sends clicks on
 * seven of them to its click method. The constructor looks up each view by id and fails if any is
 * missing or of the wrong type. It keeps every view it gave a listener to, so unbind can detach it
 * later. unbind clears the target's view fields and listeners, and it can run only once per
 * binding.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class FroumDataViewStyleNormal_ViewBinding<T extends FroumDataViewStyleNormal> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Each click-view field keeps a view that got a listener so unbind can remove it; the row at
   * thread_item_layout has no target field, so this is its only reference.
   */
  private View picBoxClickView;

  private View bigPicClickView;

  private View pic1ClickView;

  private View pic2ClickView;

  private View pic3ClickView;

  private View contentClickView;

  private View threadItemClickView;

  @UiThread
  public FroumDataViewStyleNormal_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // R here is the core library's resource class, so title and time come from it while the other
    // ids are qualified with the app's R.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click, "field 'clickV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    // Views that are both a field and a click source are found untyped first and then cast, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV' and method 'click'");
    target.picBoxV = Utils.castView(view, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'", LinearLayout.class);
    picBoxClickView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic, "field 'bigPicV' and method 'click'");
    target.bigPicV = Utils.castView(view, net.duohuo.magapp.R.id.pic, "field 'bigPicV'", FrescoImageView.class);
    bigPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic1, "field 'pic1V' and method 'click'");
    target.pic1V = Utils.castView(view, net.duohuo.magapp.R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    pic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic2, "field 'pic2V' and method 'click'");
    target.pic2V = Utils.castView(view, net.duohuo.magapp.R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    pic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic3, "field 'pic3V' and method 'click'");
    target.pic3V = Utils.castView(view, net.duohuo.magapp.R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    pic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Play markers are only shown or hidden by the target, so they get no listener.
    target.videoPlay = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play, "field 'videoPlay'", ImageView.class);
    target.videoPlay1 = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play_1, "field 'videoPlay1'", ImageView.class);
    target.videoPlay2 = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play_2, "field 'videoPlay2'", ImageView.class);
    target.videoPlay3 = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play_3, "field 'videoPlay3'", ImageView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.content, "field 'contentV' and method 'click'");
    target.contentV = Utils.castView(view, net.duohuo.magapp.R.id.content, "field 'contentV'", TextView.class);
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The whole row is a click source only; no field receives it.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.thread_item_layout, "method 'click'");
    threadItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references to the view tree.
    target.titleV = null;
    target.clickV = null;
    target.timeV = null;
    target.headV = null;
    target.picBoxV = null;
    target.bigPicV = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.videoPlay = null;
    target.videoPlay1 = null;
    target.videoPlay2 = null;
    target.videoPlay3 = null;
    target.contentV = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // the target.
    picBoxClickView.setOnClickListener(null);
    picBoxClickView = null;
    bigPicClickView.setOnClickListener(null);
    bigPicClickView = null;
    pic1ClickView.setOnClickListener(null);
    pic1ClickView = null;
    pic2ClickView.setOnClickListener(null);
    pic2ClickView = null;
    pic3ClickView.setOnClickListener(null);
    pic3ClickView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
    threadItemClickView.setOnClickListener(null);
    threadItemClickView = null;

    // Done last, because the null check above depends on it.
    this.target = null;
  }
}
