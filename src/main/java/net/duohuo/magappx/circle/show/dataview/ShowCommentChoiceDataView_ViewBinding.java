/*
 * Binds a ShowCommentChoiceDataView to its layout. The constructor finds each required view by id
 * and assigns it to the target's fields. It attaches debounced click listeners that forward to the
 * poster, hot and order handlers, and resolves three colour resources against the source view's
 * context theme. unbind() nulls those view fields, detaches the three listeners and clears the
 * target, after which another call throws. The colour ints are left in place by unbind().
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView_ViewBinding<T extends ShowCommentChoiceDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove this listener; posterV on the target also points to the same
   * view.
   */
  private View posterViewV;

  private View hotLayoutV;

  private View orderLayoutV;

  @UiThread
  public ShowCommentChoiceDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The poster view is both a field and a click target, so it is looked up once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.poster, "field 'posterV' and method 'onSelectPoster'");
    // castView throws if the view under R.id.poster is not a TextView, naming the field in the
    // message.
    target.posterV = Utils.castView(view, R.id.poster, "field 'posterV'", TextView.class);
    posterViewV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPoster();
      }
    });
    target.hotlineV = Utils.findRequiredView(source, R.id.hotline, "field 'hotlineV'");
    target.orderlineV = Utils.findRequiredView(source, R.id.orderline, "field 'orderlineV'");
    target.orderV = Utils.findRequiredViewAsType(source, R.id.order, "field 'orderV'", TextView.class);
    target.hotV = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotV'", TextView.class);
    target.ordericonV = Utils.findRequiredViewAsType(source, R.id.ordericon, "field 'ordericonV'", ImageView.class);
    target.hoticonV = Utils.findRequiredViewAsType(source, R.id.hoticon, "field 'hoticonV'", ImageView.class);
    // hotlayout and orderlayout are click targets only, with no field on the target, so they are
    // stored privately here.
    view = Utils.findRequiredView(source, R.id.hotlayout, "method 'onSelectHot'");
    hotLayoutV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderlayout, "method 'onSeclectOrder'");
    orderLayoutV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeclectOrder();
      }
    });
    // Colours are resolved through the context of source, so its theme applies; the results are
    // plain ints copied into the target.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() nulls target at its end, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.posterV = null;
    target.hotlineV = null;
    target.orderlineV = null;
    target.orderV = null;
    target.hotV = null;
    target.ordericonV = null;
    target.hoticonV = null;

    // Each listener captures target, so it is detached before its reference is dropped.
    posterViewV.setOnClickListener(null);
    posterViewV = null;
    hotLayoutV.setOnClickListener(null);
    hotLayoutV = null;
    orderLayoutV.setOnClickListener(null);
    orderLayoutV = null;

    this.target = null;
  }
}
