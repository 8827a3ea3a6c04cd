/*
 * Wires a ShortVideoListAdapter.ViewHolder to its inflated row. The constructor looks up the
 * status-bar placeholder view and gives five views debounced click listeners: the gift count, the
 * gift box and the gift icon all call giftBoxClick, and the praise icon and praise count call
 * praiseClick with the tapped view. unbind undoes this in the same order and clears the target, so
 * it can run only once per binding.
 */
package net.duohuo.magappx.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShortVideoListAdapter$ViewHolder_ViewBinding<T extends ShortVideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View giftUserNumClickView;

  private View giftBoxClickView;

  private View giftIconClickView;

  private View praiseClickView;

  private View praiseCountClickView;

  @UiThread
  public ShortVideoListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.blankForStatusV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatusV'");
    view = Utils.findRequiredView(source, R.id.gift_user_num, "method 'giftBoxClick'");
    giftUserNumClickView = view;
    // The debouncing listener drops a second tap that arrives in quick succession. praiseClick
    // also runs its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_box, "method 'giftBoxClick'");
    giftBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_icon, "method 'giftBoxClick'");
    giftIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "method 'praiseClick'");
    praiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_count, "method 'praiseClick'");
    praiseCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blankForStatusV = null;

    // Listeners are removed before the fields are cleared so the views no longer hold the target.
    giftUserNumClickView.setOnClickListener(null);
    giftUserNumClickView = null;
    giftBoxClickView.setOnClickListener(null);
    giftBoxClickView = null;
    giftIconClickView.setOnClickListener(null);
    giftIconClickView = null;
    praiseClickView.setOnClickListener(null);
    praiseClickView = null;
    praiseCountClickView.setOnClickListener(null);
    praiseCountClickView = null;

    this.target = null;
  }
}
