/*
 * Shows a user's forum content as one list that toggles between a posts feed and a replies feed.
 * onCreate builds both paged adapters and calls next() on each, but attaches only the posts
 * adapter, with a header view above it. The two tab handlers restyle the tab labels and
 * underlines, then adapterRefresh swaps the list's adapter and the header's data. Between onStart
 * and onStop a threadPost bus listener reloads the posts feed.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.ReplyDataView;
import net.duohuo.magappx.main.user.dataview.UserPostHeadDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.ReplyModel;

@SchemeName("userForumPost")
public class UserForumContentActivity  extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.nearby_left)  TextView nearbyTextLeft;    //列表切换---帖子
    @BindView(R.id.nearby_right)  TextView nearbyTextRight;  //列表切换---回复
    @BindView(R.id.list_line_left) View listLineLeft;      //下标---帖子
    @BindView(R.id.list_line_right) View listLineRight;    //下标---回复

    /**
     * Header shown above both feeds; its data is "forum" while posts are shown and null while
     * replies are shown.
     */
    UserPostHeadDataView userPostDataView;
    private DataPageAdapter postAdapter;
    private DataPageAdapter replyAdapter;

    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("论坛帖子");
        userPostDataView = new UserPostHeadDataView(UserForumContentActivity.this);
        userPostDataView.setData("forum");
        listview.addHeaderView(userPostDataView.getRootView());
        postAdapter = new DataPageAdapter(this, "https://app.sample.example/mag/user/v1/user/userContentList", FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 1);
        postAdapter.cache();
        postAdapter.next();
        listview.setAdapter(postAdapter);
        // The replies adapter is built and started here but not attached; it stays off-screen
        // until rightAdapter swaps it in, so its first page has begun loading before the replies
        // tab is first tapped.
        replyAdapter = new DataPageAdapter(this, "https://app.sample.example/mag/user/v1/User/userReplyList?type=1", ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 1);
        replyAdapter.cache();
        replyAdapter.next();

    }
    @OnClick(R.id.forum_layout)
    public void liftAdapter() {
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        //切换适配器更新数据
        adapterRefresh(true);
    }

    @OnClick(R.id.show_layout)
    public void rightAdapter() {
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        adapterRefresh(false);
    }

    /**
     * 切换适配器更新数据
     */
    public void adapterRefresh(boolean showPost) {
        if(showPost){
            userPostDataView.setData("forum");
            listview.setAdapter(postAdapter);
        }else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the posts feed refreshes on a threadPost event; the replies feed is left as is. The
        // listener is keyed by this class's simple name, which onStop uses to remove it, so the
        // feed is refreshed by these events only while the activity is started.
        bus.registerListener("threadPost", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                postAdapter.refresh();
                return super.doInUI(event);
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("threadPost", getClass().getSimpleName());
    }
}
