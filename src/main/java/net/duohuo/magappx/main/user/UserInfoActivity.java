/*
 * Shows the signed-in user's personal center: a single-page list whose header view is filled from
 * the first page of the myCenter request. onCreate builds the header, loadData sets up the adapter
 * and its success callback, and setEventBus registers bus listeners that either reload that
 * request or close the screen. onDestroy removes the same seven listeners, and onActivityResult
 * reloads after a successful return for the user info request code.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserInfoHeadView;
import net.duohuo.magappx.main.user.model.DraftBean;
import net.duohuo.magappx.main.user.model.UserInfo;

@SchemeName("userInfo")
public class UserInfoActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    @Inject
    DhDB db;

    /**
     * Added as the list header in loadData and filled by the adapter's load callback, so it must
     * be created before loadData runs.
     */
    UserInfoHeadView userInfoHeadView;

    DataPageAdapter adapter;

    @Inject
    EventBus bus;

    @Inject
    UserPreference preference;

    boolean isShowTiped = false;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setTitle("我的");

        getNavigator().hideLineV();
        getNavigator().setNaviBackTitle("首页");

        userInfoHeadView = new UserInfoHeadView(this);
        loadData();

        setEventBus();

    }

    /**
     * Must run once, after userInfoHeadView is created: it adds the header and builds the adapter
     * that every refresh path in this class reloads.
     */
    private void loadData() {
        listView.addHeaderView(userInfoHeadView.getRootView());

        adapter = new DataPageAdapter(getActivity(), "https://app.sample.example/mag/user/v1/user/myCenter");
        adapter.next();
        adapter.cache();
        // Only page index 1 is read by the load callback below, matching the singlePage setting.
        adapter.singlePage();

        listView.setAdapter(adapter);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int index) {
                // Only the first page feeds the header. A failed result returns early and leaves
                // the header as it was; a successful result with no data sets an empty UserInfo,
                // so old values are replaced, for example after switching to an account whose
                // center returns no data.
                if (index == 1) {
                    if(!task.getResult().success()) {
                        return;
                    }
                    // The data object is turned back into a JSON string and parsed with fastjson
                    // into a UserInfo.
                    UserInfo userInfo = task.getResult().getData() == null ? null : JSON.parseObject(task.getResult().getData().toJSONString(), UserInfo.class);
                    if(userInfo != null){
                        userInfoHeadView.setData(userInfo);
                    }else {
                        userInfoHeadView.setData(new UserInfo());
                    }
                }
            }
        });

        listView.hideMoreView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing below runs when not logged in, since the draft query is filtered by the stored
        // user id.
        if (!UserApi.checkLogin()) {
            return;
        }
        DhDB dhDB = Ioc.get(DhDB.class);
        int userId = preference.getUserId();
        dhDB.queryList(DraftBean.class, "userid='" + userId + "'").size();
    }

    //事件
    private void setEventBus() {
        //签名更改后的监听
        bus.registerListener("change_sign", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(Event event) {
                // Each refresh listener reloads the myCenter request, which runs the load callback
                // again and repaints the header with the new data.
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        //退出后的监听
        bus.clearEvents("loginOut");
        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Logout and a password change both close this screen rather than reload it.
                finish();
                return super.doInUI(event);
            }
        });
        //头像切换后的监听
        bus.registerListener("changeUserHead", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

        //更改密码后的监听
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        //切换账号的监听
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(Event event) {
                // Switching, adding or logging into an account all reload the same request, so the
                // header follows whichever account is current.
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        //添加账号的监听
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        //登录成功后的监听
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener(){

            @Override
            public boolean doInUI(Event event) {

                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bus == null){
            return;
        }
        // Each event name and key here must match a registerListener call in setEventBus, so that
        // all seven listeners are removed.
        bus.unregisterListener("change_sign", getClass().getSimpleName());
        bus.unregisterListener("loginOut", getClass().getSimpleName());
        bus.unregisterListener("changeUserHead", getClass().getSimpleName());
        bus.unregisterListener("change_pwd", getClass().getSimpleName());
        bus.unregisterListener("switchAcccount", getClass().getSimpleName());
        bus.unregisterListener("addAccount", getClass().getSimpleName());
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancel, leaves the list as is; only the
        // user info request code triggers a reload.
        if(resultCode != RESULT_OK){
            return;
        }
        if(requestCode == IntentUtils.code_start_userinfo){
            adapter.refresh();
        }
    }
}
