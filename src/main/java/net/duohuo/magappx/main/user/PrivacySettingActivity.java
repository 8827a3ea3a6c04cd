/*
 * Runs the privacy settings screen with three separate settings: the chat-apply toggle, home-page
 * visibility (five options, each with a check icon) and activity role (four options, each with an
 * icon). Each choice is sent to the server. The stored UserPreference is written when the request
 * succeeds, and for chat it is also written before the request. Visibility and role icons change
 * as soon as the user taps, before the server answers. The preference field is set in onCreate and
 * is read by every later handler and callback.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("privacySetting")
public class PrivacySettingActivity extends MagBaseActivity {

    /**
     * Not injected: assigned from Ioc in onCreate, before the first setPrivacyVisible and
     * setActivityRole calls read it.
     */
    UserPreference preference;

    @BindView(R.id.chat_apply)
    ToggleButton chatApplyV ;

    @BindView(R.id.blacklist_layout)
    LinearLayout blacklistLayout;

  @BindView(R.id.self_see_icon)
  ImageView selfSeeIcon;
  @BindView(R.id.all_see_icon)
  ImageView allSeeIcon;
  @BindView(R.id.fans_see_icon)
  ImageView fansSeeIcon;
  @BindView(R.id.attention_see_icon)
  ImageView attentionSeeIcon;
  @BindView(R.id.eachother_see_icon)
  ImageView eachotherSeeIcon;


  /**
   * Visibility values sent as the "type" parameter, stored through setPrivacy and compared in
   * setPrivacyVisible.
   */
  int ALL = 1;
  int SELF = 2;
  int FANS = 3;
  int ATTENTION = 4;
  int EACHOTHER = 5;
  /**
   * Id of the last visibility layout tapped on this screen. It starts at -1, so the first tap
   * always goes through, even on the option that is already stored.
   */
  int preViewId = -1;

    /**
     * Index i of both arrays is the role value: tapping timeLayoutVs[i] shows timeIconVs[i] and
     * sends type i.
     */
    @BindViews({R.id.allIcon,R.id.tenDayIcon, R.id.monthIcon, R.id.yearIcon})
    View[] timeIconVs;

    @BindViews({R.id.allLayout,R.id.tendDayLayout, R.id.monthLayout, R.id.yearLayout})
    View[] timeLayoutVs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        ButterKnife.bind(this);
        setDataNavi();

        preference = Ioc.get(UserPreference.class);

      setPrivacyVisible(preference.getPrivacy());

        setActivityRole(preference.getRole());
    }

    private void setDataNavi() {
        setTitle("隐私设置");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-reads the stored chat flag each time the screen becomes visible, so the toggle
        // matches the preference.
        setState();
    }

    private void setState(){
        chatApplyV.setChecked(Ioc.get(UserPreference.class).isChat());
    }
    @OnClick(R.id.blacklist_layout)
    void blackClick() {
        startActivity(new Intent(this, BlackListActivity.class));
    }

    @OnClick(R.id.chat_apply)
    public void chatApplyClick() {
        // The toggle has already flipped by the time this runs, so isChecked is the new state.
        // That state is saved before the request is sent.
        boolean ischecked = chatApplyV.isChecked();
        UserPreference userPreference = Ioc.get(UserPreference.class);
        userPreference.setChat(ischecked);
        userPreference.commit();
        toNet(ischecked);
    }
    public void toNet(final boolean ischecked) {
        Net net = Net.url("https://app.example/mag/user/v1/user/privacyChatSetting");
        // Sends "1" when chat is enabled and "-1" when it is disabled.
        net.param("type", ischecked ? "1" : "-1");
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    preference.setChat(ischecked);
                    preference.commit();
                } else {
                    UserPreference userPreference = Ioc.get(UserPreference.class);
                    userPreference.setChat(true);
                    userPreference.commit();
                    setState();
                }
            }
        });
    }

  public void toNetSetHome(final int type) {
    // Icons change first. The preference is written only if the server accepts, so a failed
    // request leaves the icons showing the new value while the stored value keeps the old one.
    setPrivacyVisible(type);

    Net net = Net.url(API.User.setHomeVisible);
    net.param("type", type);
    net.post(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          preference.setPrivacy(type);
          preference.commit();
        }
      }
    });
  }


  public void setPrivacyVisible(int type){
    allSeeIcon.setVisibility(type == ALL ? View.VISIBLE:View.INVISIBLE);
    selfSeeIcon.setVisibility(type == SELF ? View.VISIBLE:View.INVISIBLE);
    fansSeeIcon.setVisibility(type == FANS ? View.VISIBLE:View.INVISIBLE);
    attentionSeeIcon.setVisibility(type == ATTENTION ? View.VISIBLE:View.INVISIBLE);
    eachotherSeeIcon.setVisibility(type == EACHOTHER ? View.VISIBLE:View.INVISIBLE);
  }

  @OnClick({R.id.all_see_layout,R.id.self_see_layout, R.id.fans_see_layout, R.id.attention_see_layout, R.id.eachother_see_layout})
  public void setSeeClick(View v){
    // A repeated tap on the same visibility layout sends nothing.
    if (preViewId == v.getId()) return;
    switch (v.getId()) {
      case R.id.all_see_layout:
        toNetSetHome(ALL);
        break;
      case R.id.self_see_layout:
        toNetSetHome(SELF);
        break;
      case R.id.fans_see_layout:
        toNetSetHome(FANS);
        break;
      case R.id.attention_see_layout:
        toNetSetHome(ATTENTION);
        break;
      case R.id.eachother_see_layout:
        toNetSetHome(EACHOTHER);
        break;
    }
    // Recorded whatever the request outcome, so a tap on the same layout is ignored even if its
    // request failed.
    preViewId = v.getId();
  }

    @OnClick({R.id.allLayout, R.id.tendDayLayout, R.id.monthLayout, R.id.yearLayout})
    public void setActivityRoleClick(View v){
        // Example: tapping monthLayout matches index 2. If the stored role is already 2 it
        // returns; otherwise icon 2 is shown and type 2 is posted. The stored role changes only
        // when the server succeeds.
        for (int i = 0; i < 4; i++) {
            if (timeLayoutVs[i].getId() == v.getId()) {
                if(preference.getRole() == i)return;
                setActivityRole(i);
                toNetSetActivityRole(i);
            }
        }
    }

    public void toNetSetActivityRole(final int type) {
        Net net = Net.url(API.User.activityRoleSetting);
        net.param("type", type);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    preference.setRole(type);
                    preference.commit();
                }
            }
        });
    }
  /**
   * Shows only the icon at index type. A type outside 0–3 hides all four.
   */
  public void setActivityRole(int type){
    for (int i = 0; i < 4; i++) {
     if (i == type) {
       timeIconVs[i].setVisibility(View.VISIBLE);
     }else {
       timeIconVs[i].setVisibility(View.INVISIBLE);
     }
    }
  }
}
