/*
 * Wires PrivacySettingActivity to its layout. It looks up each annotated view under source and
 * assigns it to the matching field. Click listeners route taps to chatApplyClick, blackClick,
 * setSeeClick (five layouts) and setActivityRoleClick (four layouts), and the last two receive the
 * tapped view. Finally it fills the two view arrays. Every listener-carrying view is stored in its
 * own field so unbind can detach it. unbind then clears the fields and works exactly once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PrivacySettingActivity_ViewBinding<T extends PrivacySettingActivity> implements Unbinder {
  protected T target;

  /**
   * The eleven views below each carry one click listener; they are held only so unbind can remove
   * it.
   */
  private View view2131230972;

  private View view2131230905;

  private View view2131232331;

  private View view2131230819;

  private View view2131231299;

  private View view2131230866;

  private View view2131231258;

  private View view2131230814;

  private View view2131232483;

  private View view2131231818;

  private View view2131232858;

  @UiThread
  public PrivacySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // chat_apply is both a field and a click target, so one lookup serves both before the cast to
    // ToggleButton.
    view = Utils.findRequiredView(source, R.id.chat_apply, "field 'chatApplyV' and method 'chatApplyClick'");
    target.chatApplyV = Utils.castView(view, R.id.chat_apply, "field 'chatApplyV'", ToggleButton.class);
    view2131230972 = view;
    // Debounced, so a quick second tap is dropped instead of calling chatApplyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "field 'blacklistLayout' and method 'blackClick'");
    target.blacklistLayout = Utils.castView(view, R.id.blacklist_layout, "field 'blacklistLayout'", LinearLayout.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackClick();
      }
    });
    target.selfSeeIcon = Utils.findRequiredViewAsType(source, R.id.self_see_icon, "field 'selfSeeIcon'", ImageView.class);
    target.allSeeIcon = Utils.findRequiredViewAsType(source, R.id.all_see_icon, "field 'allSeeIcon'", ImageView.class);
    target.fansSeeIcon = Utils.findRequiredViewAsType(source, R.id.fans_see_icon, "field 'fansSeeIcon'", ImageView.class);
    target.attentionSeeIcon = Utils.findRequiredViewAsType(source, R.id.attention_see_icon, "field 'attentionSeeIcon'", ImageView.class);
    target.eachotherSeeIcon = Utils.findRequiredViewAsType(source, R.id.eachother_see_icon, "field 'eachotherSeeIcon'", ImageView.class);
    // All five visibility layouts share setSeeClick and pass the tapped view, whose id decides
    // which value is sent.
    view = Utils.findRequiredView(source, R.id.self_see_layout, "method 'setSeeClick'");
    view2131232331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_see_layout, "method 'setSeeClick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_see_layout, "method 'setSeeClick'");
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_see_layout, "method 'setSeeClick'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eachother_see_layout, "method 'setSeeClick'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeeClick(p0);
      }
    });
    // All four role layouts share setActivityRoleClick and pass the tapped view. Its id is matched
    // against timeLayoutVs, which is filled at the end of this constructor.
    view = Utils.findRequiredView(source, R.id.allLayout, "method 'setActivityRoleClick'");
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tendDayLayout, "method 'setActivityRoleClick'");
    view2131232483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthLayout, "method 'setActivityRoleClick'");
    view2131231818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearLayout, "method 'setActivityRoleClick'");
    view2131232858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setActivityRoleClick(p0);
      }
    });

    // Element order sets the role index: allIcon is 0 and yearIcon is 3. It must line up with
    // timeLayoutVs below.
    target.timeIconVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.allIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.tenDayIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.monthIcon, "field 'timeIconVs'"), Utils.findRequiredView(source, R.id.yearIcon, "field 'timeIconVs'"));
    // Holds the same four layouts that received role listeners above, in the same order as
    // timeIconVs.
    target.timeLayoutVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.allLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.tendDayLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.monthLayout, "field 'timeLayoutVs'"), Utils.findRequiredView(source, R.id.yearLayout, "field 'timeLayoutVs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatApplyV = null;
    target.blacklistLayout = null;
    target.selfSeeIcon = null;
    target.allSeeIcon = null;
    target.fansSeeIcon = null;
    target.attentionSeeIcon = null;
    target.eachotherSeeIcon = null;
    // Only the array references are cleared; the views inside them are not touched.
    target.timeIconVs = null;
    target.timeLayoutVs = null;

    // Each stored view has its listener removed and its reference dropped, so no handler can reach
    // the activity after unbind.
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131232331.setOnClickListener(null);
    view2131232331 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131231299.setOnClickListener(null);
    view2131231299 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131232483.setOnClickListener(null);
    view2131232483 = null;
    view2131231818.setOnClickListener(null);
    view2131231818 = null;
    view2131232858.setOnClickListener(null);
    view2131232858 = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
