/*
 * Connects an AnimateDataView to its inflated layout using ButterKnife helpers. The constructor
 * looks up each required view by id, casts it to its field's type and assigns it to the target. It
 * also attaches debounced click listeners to the follow button and the row, and resolves four rank
 * colours from the context's resources and theme. unbind reverses this: it nulls the target's view
 * fields, detaches both listeners and drops the target, after which a second unbind throws.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AnimateDataView_ViewBinding<T extends AnimateDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the follow button's listener; view2131231610 plays the same
   * role for the row view.
   */
  private View view2131230858;

  private View view2131231610;

  /**
   * The findRequired lookups fail when an id is missing from source, so the layout must contain
   * every id listed here. DebouncingOnClickListener filters out rapid repeated clicks before it
   * calls the target.
   */
  @UiThread
  public AnimateDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tagv, "field 'headTag'", FrescoImageView.class);
    target.usernameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'usernameV'", TextView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.randkingV = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'randkingV'", TextView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", ImageView.class);
    // The attention view is looked up once and used both for the attentionV field and for the
    // attentionClick listener.
    view = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attentionClick'");
    target.attentionV = Utils.castView(view, R.id.attention, "field 'attentionV'", Button.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionClick(p0);
      }
    });
    // AnimateDataView has no field for item_view, only the headClick handler, so only the listener
    // and the stored reference are set.
    view = Utils.findRequiredView(source, R.id.item_view, "method 'headClick'");
    view2131231610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });

    // Colours are read with the source context's theme, so themed colour resources resolve for
    // that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.rankFirst = Utils.getColor(res, theme, R.color.rank_first);
    target.rankSecond = Utils.getColor(res, theme, R.color.rank_second);
    target.rankThird = Utils.getColor(res, theme, R.color.rank_third);
    target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
  }

  /**
   * Only the view fields are cleared; the int colour fields keep their values.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.usernameV = null;
    target.levelV = null;
    target.medalV = null;
    target.desV = null;
    target.randkingV = null;
    target.headTagV = null;
    target.attentionV = null;

    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231610.setOnClickListener(null);
    view2131231610 = null;

    this.target = null;
  }
}
