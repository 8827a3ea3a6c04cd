/*
 * A tab fragment that lists circles grouped by category in a paged list, with a header of top
 * entries. onActivityCreated picks which navigation bar to show and builds a DataPageAdapter. The
 * adapter's data builder turns each category's circle_list into rows of two circles, and only the
 * first row of each category carries the category name. Page loads of type 1 also refill the
 * header from the "tops" array. The adapter refreshes on four event-bus events, and onDestroy
 * removes those listeners using the same names. The action button asks for login and then opens
 * either a configured forum post screen or the group tree.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.dataview.CircleGroupDataView;
import net.duohuo.magappx.circle.circle.model.CircleGroupItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class CircleFragmentGroup extends TabFragment {

    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;

    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    LinearLayout topLayout;
    SiteConfig config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_index_style_four, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A homePosition of 0 or more shows navibarView for that position and hides the normal
        // bar; if the argument is missing, the default −1 selects the normal bar.
        int homePos = getArguments().getInt("homePosition", -1);
        if (homePos >= 0) {
            navibarView.setData(homePos);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }

        naviTitle.setText(getResources().getString(R.string.tab_circle));

        config = Ioc.get(SiteConfig.class);

        // The fb_f icon is used when the navigator background string resource is exactly "FFFFFF";
        // any other value uses fb_n.
        naviActionV.setImageResource("FFFFFF".equals(getResources().getString(R.string.navigator_bg)) ? R.drawable.fb_f : R.drawable.fb_n);

        adapter = new DataPageAdapter(getActivity(), "https://app.site.example/mag/circle/v1/circle/circleClassifyList", CircleGroupItem.class, CircleGroupDataView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int position) {
                // A failed result yields null instead of a list.
                if (result.success()) {
                    JSONArray array = new JSONArray();
                    int size = result.getList().size();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = result.getList().getJSONObject(i);
                        JSONArray jsonArray = jsonObject.getJSONArray("circle_list");
                        JSONArray newJsonArray = new JSONArray();
                        // The bound is rounded up to an even number and j moves in steps of 2, so
                        // there is one row per pair. With 5 circles the bound is 6, j takes 0, 2
                        // and 4, and the rows are [0,1], [2,3] and [4].
                        for (int j = 0; j < jsonArray.size() + jsonArray.size() % 2; j += 2) {
                            JSONObject itemObject = new JSONObject();
                            JSONArray title_item = new JSONArray();
                            title_item.add(jsonArray.getJSONObject(j));
                            itemObject.put("item",title_item);
                            // Only the first row of each category gets the title, which marks
                            // where the category starts.
                            if (j == 0) {
                                itemObject.put("title", jsonObject.getString("name"));
                            }
                            newJsonArray.add(itemObject);
                            // The second circle goes into title_item after the row object is
                            // already in newJsonArray. The row holds that same array, so the
                            // circle still shows up in the row.
                            if (j + 1 < jsonArray.size())
                                title_item.add(jsonArray.getJSONObject(j+1));
                        }
                        array.addAll(newJsonArray);
                    }
                    String data = array.toJSONString();
                    // The rows are turned into a JSON string and parsed back as TypeBean-wrapped
                    // CircleGroupItem values.
                    return TypeBean.parseList(data,CircleGroupItem.class);
                } else {
                    return null;
                }
            }
        });

        topLayout = new LinearLayout(getContext());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(topLayout);
        // The cache is enabled on the adapter before next() requests the first page.
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int type) {
                // Only loads of type 1 touch the header. A failed load keeps the old tops, and a
                // successful load with no tops leaves the header empty.
                if (type == 1) {
                    if (!task.getResult().success()) {
                        return;
                    }
                    topLayout.removeAllViews();
                    JSONArray jsonArray = task.getResult().json().getJSONArray("tops");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        return;
                    }
                    DataViewUtil.addView(topLayout, jsonArray);
                }
            }
        });
        bus = Ioc.get(EventBus.class);
        // Every listener is registered under the class's simple name, and onDestroy uses the same
        // name to unregister it. Event names must match the posted strings exactly, including
        // "switchAcccount".
        bus.registerListener("circle_join_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("sign_out", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    /**
     * Assigned in onActivityCreated, which has to run before onDestroy uses it.
     */
    private EventBus bus;

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // The callback runs through UserApi.afterLogin, so the post or group-tree screen opens
        // only after the login check.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // 如果配置了，那么跳转到配置的版块并打开发帖表议框
                JSONObject postCfg = SafeJsonUtil.parseJSONObject(config.jump_to_forum);
                // When jump_to_forum is empty or cannot be parsed, the code falls back to the
                // group tree screen with type=1.
                if (postCfg != null && !postCfg.isEmpty()) {
                    try {
                        UrlSchemeProxy.threadPost(getContext())
                                .circleId(postCfg.getString("id"))
                                .fid(postCfg.getString("fid"))
                                .name(postCfg.getString("name"))
                                .go();
                    } catch (Exception e) {
                        // Any exception thrown while building the post link is caught here and
                        // discarded, so on failure nothing is opened.
                        e.getMessage();
                    }
                } else {
                    UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each removal uses the same event name and class simple name that were used to register
        // it.
        bus.unregisterListener("circle_join_change", getClass().getSimpleName());
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("sign_out", getClass().getSimpleName());
        bus.unregisterListener("switchAcccount", getClass().getSimpleName());
    }
}
