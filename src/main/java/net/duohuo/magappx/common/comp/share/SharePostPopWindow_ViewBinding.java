/*
 * Connects a SharePostPopWindow to its inflated view for ButterKnife. It attaches debouncing click
 * listeners: the sina view, which is also stored as sinaV, and the circle_friend, wx_friend, qq
 * and qq_qzone views go to their share methods, while the layout and iv_close views both go to
 * sharePostBgClick. After that it gathers the WeChat and QQ button pairs into the WeiXinVs and
 * qqVs arrays. unbind clears the three fields, removes all seven listeners and drops the target.
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SharePostPopWindow_ViewBinding<T extends SharePostPopWindow> implements Unbinder {
  protected T target;

  private View view2131232394;

  private View view2131231066;

  private View view2131232852;

  private View view2131232145;

  private View view2131232148;

  private View view2131231646;

  private View view2131231615;

  @UiThread
  public SharePostPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The sina view is looked up once and used both as the sinaV field and as the Sina click
    // target, so a single listener field covers it.
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaV' and method 'shareSina'");
    target.sinaV = view;
    view2131232394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    view2131231066 = Utils.findRequiredView(source, R.id.circle_friend, "method 'shareCircleFriend'");
    view2131231066.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view2131232852 = Utils.findRequiredView(source, R.id.wx_friend, "method 'shareWx'");
    view2131232852.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view2131232145 = Utils.findRequiredView(source, R.id.qq, "method 'shareQq'");
    view2131232145.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view2131232148 = Utils.findRequiredView(source, R.id.qq_qzone, "method 'shareQqZone'");
    view2131232148.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view2131231646 = Utils.findRequiredView(source, R.id.layout, "method 'sharePostBgClick'");
    view2131231646.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    view2131231615 = Utils.findRequiredView(source, R.id.iv_close, "method 'sharePostBgClick'");
    view2131231615.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    // The array entries are looked up again by id, so they are the same views that carry the share
    // listeners above. Their order, moments before chat and QQ before QZone, matches the
    // @BindViews declarations.
    target.WeiXinVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.circle_friend, "field 'WeiXinVs'"), Utils.findRequiredView(source, R.id.wx_friend, "field 'WeiXinVs'"));
    target.qqVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.qq, "field 'qqVs'"), Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqVs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws instead of removing
    // listeners that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sinaV = null;
    target.WeiXinVs = null;
    target.qqVs = null;

    view2131232394.setOnClickListener(null);
    view2131232394 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131232852.setOnClickListener(null);
    view2131232852 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
    view2131232148.setOnClickListener(null);
    view2131232148 = null;
    view2131231646.setOnClickListener(null);
    view2131231646 = null;
    view2131231615.setOnClickListener(null);
    view2131231615 = null;

    this.target = null;
  }
}
