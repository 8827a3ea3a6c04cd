/*
 * Hosts ForumStyleListFragment in its container and puts a posting action on the navigation bar.
 * When the fragment has no arguments, it reads fid and circleId from this activity's intent.
 * Posting asks for login, then hands fid, circleId and the current bar title to
 * PostHelper.toDiscuzz.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.view.View;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;

/**
 * A forum's thread list as a screen ("fid", "circleId"), with posting from the bar.
 */
@SchemeName("forumThreadList")
public class ForumStyleListActivity extends MagBaseActivity {
    @Extra
    String fid;
    @Extra
    String circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_navi_container);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ForumStyleListFragment()).commit();
        getNavigator().setActionText("发帖", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // The title is read when the button is tapped, so once the fragment has
                        // set it from the forum's name, the post screen receives that name.
                        new PostHelper(getActivity(), null).toDiscuzz(fid, circleId, getNavigator().getTitle(), -1);
                    }
                });
            }
        });
    }
}
