/*
 * Wires MemberListActivity to its layout. The constructor finds seven views by id and assigns them
 * to the activity's fields. It routes clicks on nearby_people to newestRegisterClick and on
 * nearby_dynamic to lastActiveClick through debouncing listeners. It then resolves the two colors
 * through the context's resources and theme. unbind clears the view fields and the listeners but
 * leaves the color values, and it throws if called a second time.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231885;

  private View view2131231883;

  @UiThread
  public MemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A typed lookup throws if the id is missing or the view is not the expected class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.newestRegister = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'newestRegister'", TextView.class);
    target.lastActive = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'lastActive'", TextView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    // Fields declared as plain View use findRequiredView, which only checks that the view exists.
    target.paddingViews = Utils.findRequiredView(source, R.id.padding_views, "field 'paddingViews'");
    target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
    target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
    view = Utils.findRequiredView(source, R.id.nearby_people, "method 'newestRegisterClick'");
    view2131231885 = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not rebuild the adapter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newestRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_dynamic, "method 'lastActiveClick'");
    view2131231883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lastActiveClick();
      }
    });

    // Colors are resolved with the source view's theme, so values that depend on the theme come
    // out right.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_dark = Utils.getColor(res, theme, R.color.grey_dark);
    target.grey_shallow = Utils.getColor(res, theme, R.color.grey_shallow);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Only the view references are cleared; the two color ints are primitives and stay as they
    // are.
    target.listView = null;
    target.newestRegister = null;
    target.lastActive = null;
    target.stub = null;
    target.paddingViews = null;
    target.listLineLeft = null;
    target.listLineRight = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131231885.setOnClickListener(null);
    view2131231885 = null;
    view2131231883.setOnClickListener(null);
    view2131231883 = null;

    // After this, any further unbind call hits the guard above and throws.
    this.target = null;
  }
}
