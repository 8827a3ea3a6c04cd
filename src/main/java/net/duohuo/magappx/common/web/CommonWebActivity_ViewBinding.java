/*
 * Binds CommonWebActivity's navigation bar views, refresh layout and two theme colors on top of
 * what BaseWebActivity_ViewBinding binds, and clears the views again in unbind. Each view lookup
 * requires its id to exist in the layout and fails at bind time otherwise.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommonWebActivity_ViewBinding<T extends CommonWebActivity> extends BaseWebActivity_ViewBinding<T> {

  @UiThread
  public CommonWebActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", FrescoImageView.class);
    target.textBack = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'textBack'", TextView.class);
    target.naviCloseText = Utils.findRequiredViewAsType(source, R.id.navi_close_text, "field 'naviCloseText'", TextView.class);
    target.textAttention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'textAttention'", TextView.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved once against the context's theme, and unbind leaves these two int fields
    // as they are.
    target.white = Utils.getColor(res, theme, R.color.white);
    target.navigatorBg = Utils.getColor(res, theme, R.color.navigator_bg);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind runs, so the fields below are cleared through this
    // local reference whatever the parent does to this.target.
    T target = this.target;

    super.unbind();
    target.icons = null;
    target.textBack = null;
    target.naviCloseText = null;
    target.textAttention = null;
    target.naviTitle = null;
    target.iconNaviBack = null;
    target.swipeRefreshLayout = null;
  }
}
