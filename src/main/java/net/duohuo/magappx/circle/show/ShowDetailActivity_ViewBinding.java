/*
 * Finds the detail activity's list, navigation bar, avatar, follow button and management views in
 * the layout, and resolves three theme colours into its fields. Clicks go through debouncing
 * listeners. The icon and the title both go to onClick, the follow button goes to attionV with the
 * clicked view, and the comment area and the comment button go to commentLocation and
 * commentClick. unbind nulls the view fields and removes all five listeners, and a second call
 * throws IllegalStateException. The colour fields are not cleared.
 */
package net.duohuo.magappx.circle.show;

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

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowDetailActivity_ViewBinding<T extends ShowDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps a clickable view so unbind can detach its listener.
   */
  private View view2131231540;

  private View view2131230858;

  private View view2131231865;

  private View view2131231139;

  private View view2131231122;

  @UiThread
  public ShowDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    // The icon and the navigation title share the same no-argument onClick handler.
    view2131231540 = Utils.findRequiredView(source, R.id.icons, "field 'icons' and method 'onClick'");
    target.icons = Utils.castView(view2131231540, R.id.icons, "field 'icons'", FrescoImageView.class);
    view2131231540.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.textBack = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'textBack'", TextView.class);
    // The follow button passes the clicked view into attionV, unlike the other handlers.
    view2131230858 = Utils.findRequiredView(source, R.id.attention, "field 'textAttention' and method 'attionV'");
    target.textAttention = Utils.castView(view2131230858, R.id.attention, "field 'textAttention'", TextView.class);
    view2131230858.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attionV(p0);
      }
    });
    view2131231865 = Utils.findRequiredView(source, R.id.navi_title, "field 'naviTitle' and method 'onClick'");
    target.naviTitle = Utils.castView(view2131231865, R.id.navi_title, "field 'naviTitle'", TextView.class);
    view2131231865.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    // manageV is bound as a plain View, with no cast and no listener.
    target.manageV = Utils.findRequiredView(source, R.id.manage, "field 'manageV'");
    // The comment area and the comment button get click handlers only, so the activity holds no
    // field for them.
    view2131231139 = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    view2131231139.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view2131231122 = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    view2131231122.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });

    // The colours are resolved through the source view's context theme, so they follow the theme
    // in effect when binding runs.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.link = Utils.getColor(res, theme, R.color.link);
    target.navigatorBg = Utils.getColor(res, theme, R.color.navigator_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.listview = null;
    target.icons = null;
    target.headTag = null;
    target.textBack = null;
    target.textAttention = null;
    target.naviTitle = null;
    target.iconNaviBack = null;
    target.manageV = null;

    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131231865.setOnClickListener(null);
    view2131231865 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
  }
}
