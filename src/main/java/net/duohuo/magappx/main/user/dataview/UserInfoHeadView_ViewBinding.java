/*
 * Connects a UserInfoHeadView to its layout. The constructor looks up each child view by id inside
 * source and stores it in the target's fields. It then puts click handlers on four layout areas
 * that forward to the target's methods, and reads the white color through the source's theme.
 * unbind reverses this: it nulls the view fields, detaches the listeners and drops the target. It
 * must run after construction and only once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserInfoHeadView_ViewBinding<T extends UserInfoHeadView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the coin layout's click listener; the other three view fields
   * do the same for the level, sign and user layouts.
   */
  private View view2131231111;

  private View view2131231681;

  private View view2131232390;

  private View view2131232735;

  @UiThread
  public UserInfoHeadView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing from source or the
    // view is not of the requested class, so the layout must contain every id used here.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tagv, "field 'tagV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    target.coinNameV = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinNameV'", TextView.class);
    target.coinNumberV = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNumberV'", TextView.class);
    target.levelNameV = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelNameV'", TextView.class);
    view2131231111 = Utils.findRequiredView(source, R.id.coin_layout, "method 'scoreLayoutClick'");
    // The debouncing listener suppresses rapid repeated taps before forwarding. This handler and
    // the user layout's handler pass the tapped view on, while the level and sign handlers call
    // their methods with no argument.
    view2131231111.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreLayoutClick(p0);
      }
    });
    view2131231681 = Utils.findRequiredView(source, R.id.level_layout, "method 'levelLayoutClick'");
    view2131231681.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelLayoutClick();
      }
    });
    view2131232390 = Utils.findRequiredView(source, R.id.sign_layout, "method 'signLayoutClick'");
    view2131232390.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signLayoutClick();
      }
    });
    view2131232735 = Utils.findRequiredView(source, R.id.userlayout, "method 'avatarLayoutClick'");
    view2131232735.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick(p0);
      }
    });

    Context context = source.getContext();
    // Resolved with the source context's resources and theme, so the stored value follows the
    // theme in use.
    target.white = Utils.getColor(context.getResources(), context.getTheme(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.tagV = null;
    target.nameV = null;
    target.sexV = null;
    target.levelV = null;
    target.medalV = null;
    target.signatureV = null;
    target.box1V = null;
    target.coinNameV = null;
    target.coinNumberV = null;
    target.levelNameV = null;

    // Each anonymous listener holds the target, so clearing them stops the views from keeping the
    // target reachable.
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131232390.setOnClickListener(null);
    view2131232390 = null;
    view2131232735.setOnClickListener(null);
    view2131232735 = null;

    this.target = null;
  }
}
