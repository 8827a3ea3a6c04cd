/*
 * Binds SettingActivity's views by id from the given root view and attaches a debouncing click
 * listener to each of 13 clickable views. Each listener calls the matching handler on the
 * activity. Twelve views are also stored in the activity's fields, and each clickable view is kept
 * in a private field here. unbind() then nulls the activity's fields, removes all 13 listeners and
 * clears target, so it may be called only once.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind(). A second unbind() then fails the null check and throws.
   */
  protected T target;

  /**
   * Each view that gets a listener is held here so unbind() can remove the listener, including
   * from rows with no field on the activity.
   */
  private View clearCacheClickView;
  private View avatarLayoutClickView;
  private View logoutClickView;
  private View chatRecordClickView;
  private View browseRecordsClickView;
  private View protectEyeClickView;
  private View cleanExitClickView;
  private View settingFontClickView;
  private View aboutLayoutClickView;
  private View cooperationLayoutClickView;
  private View privacySettingClickView;
  private View accountSecurityClickView;
  private View infoAlertClickView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cacheSizeV = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSizeV'", TextView.class);
    target.versionV = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCacheV' and method 'clearCacheClick'");
    target.clearCacheV = view;
    clearCacheClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread. A quick double tap therefore opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only clearCacheClick and the privacy, account-security and info-alert handlers take the
        // clicked view. The other handlers take no arguments.
        target.clearCacheClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayoutV' and method 'avatarLayoutClick'");
    target.avatarLayoutV = view;
    avatarLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutV' and method 'logoutClick'");
    target.logoutV = view;
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    target.loginLayoutV = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayoutV'");
    view = Utils.findRequiredView(source, R.id.chat_record_item, "field 'chatRecordV' and method 'clearChatrecordClick'");
    target.chatRecordV = view;
    chatRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearChatrecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_records, "field 'browseRecordsView' and method 'browseRecordsClick'");
    target.browseRecordsView = view;
    browseRecordsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseRecordsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.protect_eye, "field 'protectEyeV' and method 'protectEyeClick'");
    // castView checks the found view's type and throws if the protect_eye view isn't a
    // ToggleButton.
    target.protectEyeV = Utils.castView(view, R.id.protect_eye, "field 'protectEyeV'", ToggleButton.class);
    protectEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protectEyeClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    view = Utils.findRequiredView(source, R.id.clean_exit, "field 'cleanExitV' and method 'cleanExitClick'");
    target.cleanExitV = Utils.castView(view, R.id.clean_exit, "field 'cleanExitV'", TextView.class);
    cleanExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanExitClick();
      }
    });
    // The five remaining rows are bound only for clicks, so they set no field on the activity.
    view = Utils.findRequiredView(source, R.id.setting_font, "method 'settingFontClick'");
    settingFontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingFontClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'aboutLayoutClick'");
    aboutLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperation_layout, "method 'cooperationLayoutClick'");
    cooperationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cooperationLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settinglayout, "method 'privacySettingLayoutClick'");
    privacySettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacySettingLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_securitylayout, "method 'accountSecurityLayoutClick'");
    accountSecurityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountSecurityLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_alertlayout, "method 'infoAlertLayoutClick'");
    infoAlertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAlertLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field this constructor set, so the activity stops referring to the old views.
    target.cacheSizeV = null;
    target.versionV = null;
    target.clearCacheV = null;
    target.avatarLayoutV = null;
    target.logoutV = null;
    target.loginLayoutV = null;
    target.chatRecordV = null;
    target.browseRecordsView = null;
    target.protectEyeV = null;
    target.headV = null;
    target.lineV = null;
    target.cleanExitV = null;

    // Each listener captures target, so removing it ends that reference from the view. The private
    // field is then cleared as well.
    clearCacheClickView.setOnClickListener(null);
    clearCacheClickView = null;
    avatarLayoutClickView.setOnClickListener(null);
    avatarLayoutClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    chatRecordClickView.setOnClickListener(null);
    chatRecordClickView = null;
    browseRecordsClickView.setOnClickListener(null);
    browseRecordsClickView = null;
    protectEyeClickView.setOnClickListener(null);
    protectEyeClickView = null;
    cleanExitClickView.setOnClickListener(null);
    cleanExitClickView = null;
    settingFontClickView.setOnClickListener(null);
    settingFontClickView = null;
    aboutLayoutClickView.setOnClickListener(null);
    aboutLayoutClickView = null;
    cooperationLayoutClickView.setOnClickListener(null);
    cooperationLayoutClickView = null;
    privacySettingClickView.setOnClickListener(null);
    privacySettingClickView = null;
    accountSecurityClickView.setOnClickListener(null);
    accountSecurityClickView = null;
    infoAlertClickView.setOnClickListener(null);
    infoAlertClickView = null;

    // Clearing target last makes any later unbind() call fail the null check at the top.
    this.target = null;
  }
}
