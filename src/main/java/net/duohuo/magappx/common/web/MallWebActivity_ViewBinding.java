/*
 * Binds MallWebActivity's close text and swipe refresh views from the source view after the base
 * binding. unbind calls the base unbind and then nulls both fields.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MallWebActivity_ViewBinding<T extends MallWebActivity> extends BaseWebActivity_ViewBinding<T> {
  @UiThread
  public MallWebActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field given here in the message.
    target.naviCloseText = Utils.findRequiredViewAsType(source, R.id.navi_close_text, "field 'naviCloseText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.naviCloseText = null;
    target.swipeRefreshLayout = null;
  }
}
