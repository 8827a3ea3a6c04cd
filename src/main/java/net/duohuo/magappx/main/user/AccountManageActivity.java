/*
 * Loads the account list from listAccount into a plain ArrayAdapter of names, keeping the raw JSON
 * in accounts so row positions map back to user_id. A tap posts toTopAccount, stores the answer
 * through UserApi.loginSuccess, fires the switch event and closes the screen. A long press
 * confirms, then posts delAccount and reloads. Adding opens the add-account login for a result and
 * reloads when it returns OK. Each request sends only the chosen account's user_id.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The accounts of this user: a tap switches to one (fires "switchAcccount" with its head), a long
 * press removes it, and "添加" adds one through the add-account login.
 */
@SchemeName("accountManage")
public class AccountManageActivity extends MagBaseActivity {

    /**
     * Request code that onActivityResult matches to reload after an account is added.
     */
    static final int ADD_ACCOUNT = 1;

    /**
     * Carries the switch event to other screens.
     */
    @Inject
    EventBus bus;

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Latest list from the server, index-aligned with the adapter's names; starts empty before the
     * first load.
     */
    JSONArray accounts = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("切换账号");
        listView.hideTopBottom();
        getNavigator().setActionText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result so the list can be refreshed once an account has been added.
                UrlSchemeProxy.addAccountLogin(getActivity()).goForResult(ADD_ACCOUNT);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchAccount(account(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Deletion happens only after confirmation; position is final so the nested
                // callbacks can use it.
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定删除该账号？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            post(API.User.delAccount, account(position), new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // Reloads from the server instead of removing the row locally,
                                    // so the list shows what the server kept; a failure changes
                                    // nothing and shows nothing.
                                    if (result.success()) {
                                        load();
                                    }
                                }
                            });
                        }
                    }
                });
                // Consuming the long press keeps it from also firing the item click, which would
                // switch accounts.
                return true;
            }
        });
        load();
    }

    JSONObject account(int position) {
        // List positions count header views: with one header, a tap at position 1 reads accounts
        // index 0.
        return accounts.getJSONObject(position - listView.getHeaderViewsCount());
    }

    void load() {
        Net.url(API.User.listAccount).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed load leaves the old list and adapter in place.
                if (!result.success()) {
                    return;
                }
                // A missing list becomes an empty array, so the adapter is still replaced and old
                // rows disappear.
                accounts = result.getList() == null ? new JSONArray() : result.getList();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < accounts.size(); i++) {
                    // Row i shows the name of accounts index i, keeping positions aligned for
                    // account().
                    names.add(accounts.getJSONObject(i).getString("name"));
                }
                // A new adapter on each load replaces the previous rows.
                listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            }
        });
    }

    void post(String url, JSONObject account, Task<Result> task) {
        Net net = Net.url(url);
        net.param("user_id", account.getString("user_id"));
        net.post(task);
    }

    /**
     * The answer is the account switched to, kept like a login.
     */
    void switchAccount(JSONObject account) {
        post(API.User.toTopAccount, account, new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(result.msg());
                    return;
                }
                // Stored through the login path, so an account with another userId replaces every
                // kept field.
                new UserApi(getActivity()).loginSuccess(result);
                // The head is read after storing, so listeners get the new account's avatar.
                bus.fireEvent(API.Event.switchAcccount, Ioc.get(UserPreference.class).head);
                // The screen closes only on success; on failure it stays open with the server's
                // message.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add-account screen leaves the list as it is.
        if (requestCode == ADD_ACCOUNT && resultCode == RESULT_OK) {
            load();
        }
    }
}
