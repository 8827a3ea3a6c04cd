/*
 * Shows a paged, cached list of one user's activity, fetched from the userActivityPage endpoint,
 * with a placeholder when nothing comes back. The user comes from the userId extra, or from the
 * signed-in user when that extra is empty. The title extra replaces the default title when it is
 * given. onCreate sets up the request, starts the first load, and then attaches the empty view.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * 好友动态
 */
@SchemeName("friendTimeline")
public class FriendDynamicActivity extends MagBaseActivity {

    @Extra
    String userId;
    @Extra
    String title;

    @BindView(R.id.listview)
    MagListView listView;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    List list = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // An empty or missing title extra falls back to the default title.
        setTitle(TextUtils.isEmpty(title)?"好友动态":title);
        listView.setBackgroundColor(grey_bg);
        if(TextUtils.isEmpty(userId)){
            // Prefixing "" turns the stored user id into a String for the request parameter.
            userId = "" + Ioc.get(UserPreference.class).getUserId();
        }
        DataPageAdapter adapter =new DataPageAdapter(this, "https://app.example/mag/user/v1/User/userActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
        adapter.param("user_id",userId);
        // Every request from this screen sends type as 2.
        adapter.param("type",2);
        adapter.cache();
        // cache() is set before the first next() call, so it covers the first page too.
        adapter.next();
        listView.setAdapter(adapter);

        ViewStub viewStub = findViewById(R.id.empty_box);
        viewStub.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView imageView = (ImageView) findViewById(R.id.list_empty_image);
                // The text view is looked up inside the inflated empty view, while the image is
                // looked up across the whole activity.
                TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.defaultpage_friend_status);
        textView.setText("还没有任何好友动态 ");
        listView.setEmptyView(emptyView);
    }
}
