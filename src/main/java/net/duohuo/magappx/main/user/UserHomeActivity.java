/*
 * Either hands off to the business home page and finishes, or builds this page. A MagListView is
 * added to content_frame, with the head and an empty-state view as headers above a paged adapter
 * of the user's posts. The myHome request loads UserInfo, which fills the head, chooses between
 * edit on one's own page and follow and chat on others, and only then starts the first page load
 * through refresh. Follow, chat and gift run behind UserApi.afterLogin, so a logged-out tap opens
 * the login and continues afterwards.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.dataview.UserHomeHeadDataView;
import net.duohuo.magappx.main.user.dataview.UserHomeItemDataView;
import net.duohuo.magappx.main.user.dataview.UserHomeSecondEmptyDataView;
import net.duohuo.magappx.main.user.model.UserHomeItem;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * A user's home page: the user's head and counts above the contents the user posted, and, on
 * another user's page, follow, chat and gift. A merchant opened with openBusinessHome "1" gets
 * the business home page instead.
 */
@SchemeName("userHome")
public class UserHomeActivity extends MagBaseActivity {

    /**
     * Request codes that onActivityResult routes to the head's avatar handler.
     */
    static final int code_head_came = 4097;
    static final int code_head_pick = 4098;

    /**
     * Owner of this page; sent as user_id with every request here.
     */
    @Extra
    String userId;
    @Extra
    String username;
    /**
     * Only "1" opens the business home page.
     */
    @Extra
    String openBusinessHome;

    @BindView(R.id.attention_chat_layout)
    View attentionChatLayoutV;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.edit_layout)
    View editlayoutV;
    @BindView(R.id.content_frame)
    FrameLayout framelayoutV;

    @BindColor(R.color.grey_bg)
    int grey_bg;

    UserHomeHeadDataView headDataView;

    UserHomeSecondEmptyDataView emptyDataView;

    /**
     * Null until myHome answers; the follow and chat handlers return early while it is null.
     */
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home_activity);
        // The layout is set before the check. The business page then replaces this screen, which
        // finishes at once.
        if ("1".equals(openBusinessHome)) {
            UrlSchemeProxy.userBussinessHome(this).userId(userId).go();
            finish();
            return;
        }
        // Temporary title until myHome returns the server's name.
        setTitle(TextUtils.isEmpty(username) ? "个人主页" : username);
        MagListView listView = new MagListView(this, null);
        listView.setBackgroundColor(grey_bg);
        framelayoutV.addView(listView);
        headDataView = new UserHomeHeadDataView(this);
        emptyDataView = new UserHomeSecondEmptyDataView(this);
        // The head is added first, then the empty view, so the empty state sits under the user's
        // head.
        listView.addHeaderView(headDataView.getRootView());
        listView.addHeaderView(emptyDataView.getRootView());
        // Shows nothing until the first page answers.
        emptyDataView.setData(null);
        final DataPageAdapter adapter = new DataPageAdapter(this, API.User.userActivityPage, UserHomeItem.class, UserHomeItemDataView.class);
        // user_id is set before any load, and the first load waits for refresh after myHome.
        adapter.param("user_id", userId);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // The empty view gets userInfo only when page 1 came back with no items; any later
                // page, or a page with rows, passes null.
                emptyDataView.setData(page == 1 && adapter.getCount() == 0 ? userInfo : null);
            }
        });
        listView.setAdapter(adapter);
        // The album is a fragment route, shown on a screen of its own.
        findViewById(R.id.photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://userPhotoAlbum?user_id=" + userId);
            }
        });
        Net net = Net.url(API.User.myHome);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                // The answer's data becomes the UserInfo that the click handlers read.
                userInfo = result.getData().toJavaObject(UserInfo.class);
                setTitle(userInfo.getName());
                headDataView.setData(userInfo);
                // Own page shows edit; other users' pages show follow and chat, never both.
                editlayoutV.setVisibility(userInfo.isSelf() ? View.VISIBLE : View.GONE);
                attentionChatLayoutV.setVisibility(userInfo.isSelf() ? View.GONE : View.VISIBLE);
                showAttention();
                // Posts load only now, so the empty-state callback can already use userInfo.
                adapter.refresh();
            }
        });
    }

    /**
     * Relation status 0 is "not followed".
     */
    void showAttention() {
        // Any non-zero status counts as followed.
        boolean followed = userInfo.getRelationStatus() != 0;
        attentionTextV.setText(followed ? "已关注" : "关注");
        attentionImg.setVisibility(followed ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.attention)
    public void attentionClick(View view) {
        // Ignored until myHome has answered.
        if (userInfo == null) {
            return;
        }
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The state is read when onLogin runs, after any login the tap opened.
                final boolean followed = userInfo.getRelationStatus() != 0;
                // A followed user is removed from fans; anyone else is added.
                Net net = Net.url(followed ? API.User.fansRemove : API.User.fansAdd);
                net.param("user_id", userId);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            showToast(result.msg());
                            return;
                        }
                        // The status flips locally without reloading: 0 after removal, 1 after
                        // adding.
                        userInfo.setRelationStatus(followed ? 0 : 1);
                        showAttention();
                    }
                });
            }
        });
    }

    @OnClick(R.id.chat_layout)
    public void chatLayoutClick(View view) {
        if (userInfo == null) {
            return;
        }
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The chat screen gets the user's id and name as extras.
                Intent intent = new Intent(getActivity(), ChatView.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userInfo.getName());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.gift_layout)
    public void giftLayoutClick() {
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Gift needs only userId, so unlike follow and chat it does not wait for userInfo.
                new GiftPopWindow(getActivity(), userId, "", 1).show(getActivity());
            }
        });
    }

    @OnClick(R.id.edit_layout)
    public void onEdit() {
        startActivity(new Intent(this, UserDetailActivity.class));
    }

    /**
     * A new avatar or cover picked on the head is handed back to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Avatar codes are declared here and cover codes in IntentUtils; each pair goes to its own
        // handler on the head view.
        if (requestCode == code_head_came || requestCode == code_head_pick) {
            headDataView.onHeadActivityResult(requestCode, data);
        } else if (requestCode == IntentUtils.code_bg_came || requestCode == IntentUtils.code_bg_pick) {
            headDataView.onHeadBgActivityResult(requestCode, data);
        }
    }
}
