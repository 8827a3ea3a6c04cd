/*
 * ButterKnife Unbinder for UserNameDataView. The constructor finds the four views by id and type,
 * throwing if one is missing, and resolves the link and grey_dark colours against the source
 * view's theme. unbind clears only the view fields, and no click listeners are involved.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class UserNameDataView_ViewBinding<T extends UserNameDataView> implements Unbinder {
  protected T target;

  @UiThread
  public UserNameDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.userNameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);

    // Colours are resolved through the source view's context, so they follow that context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.link = Utils.getColor(res, theme, R.color.link);
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // The colour ints are plain values, so they are left as they are.
    target.userNameV = null;
    target.sexV = null;
    target.levelV = null;
    target.medalV = null;

    this.target = null;
  }
}
