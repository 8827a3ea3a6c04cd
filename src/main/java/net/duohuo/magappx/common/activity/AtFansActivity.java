/*
 * Builds the list in two parts. Cached recent picks become fixed header rows, and a
 * DataPageAdapter pages the followed users from the server. Both kinds of row are
 * AtFansShowDataView bound to AtFansData, so a pick behaves the same wherever it sits.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.AtFansShowDataView;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Reachable through the "atFans" scheme: picks a friend to @-mention, from the friends picked
 * lately and then the users user_id (by default the signed-in user) follows; the pick closes the
 * screen with its name and id.
 */
@SchemeName("atFans")
public class AtFansActivity extends MagBaseActivity {

    @Extra(name = "user_id")
    String user_id;

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_fans_activity);
        getNavigator().setTitle("选择提醒的人");
        if (TextUtils.isEmpty(user_id)) {
            // An empty or missing user_id falls back to the signed-in user's numeric id, made into
            // a string by the concatenation.
            user_id = Ioc.get(UserPreference.class).getUserId() + "";
        }
        String recent = CacheUtils.getString(this, CacheUtils.addAtUsers);
        // Nothing is cached before the first pick, so the header part is skipped. Otherwise each
        // element of the stored JSON array becomes one header row, in stored order.
        if (!TextUtils.isEmpty(recent)) {
            for (AtFansData fans : JSON.parseArray(recent, AtFansData.class)) {
                AtFansShowDataView dataView = new AtFansShowDataView(this);
                dataView.setData(fans);
                listView.addHeaderView(dataView.getRootView());
            }
        }
        DataPageAdapter adapter = new DataPageAdapter(this, "https://app.community.example/mag/user/v1/UserNotify/MyFollowsList", AtFansData.class, AtFansShowDataView.class);
        adapter.param("user_id", user_id);
        // user_id and step go with every page request. next asks for the first page before the
        // adapter is attached to the list.
        adapter.param("step", 20);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
