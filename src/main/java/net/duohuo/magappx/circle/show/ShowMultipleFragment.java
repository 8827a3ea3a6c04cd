/*
 * Shows a circle's post list in a fragment, loading pages from a content endpoint through a
 * DataPageAdapter and placing optional header views above the list. onCreateView reads JSON
 * strings and a style flag from the fragment arguments, works out the circle id, binds the views
 * and then calls init. init sets the request parameters and installs a DataBuilder that reshapes
 * each page of JSON before it is parsed into TypeBean items. It then adds the headers and starts
 * the first load. Between onResume and onStop a "show_post" event refreshes the adapter, and an OK
 * activity result does the same.
 */
package net.duohuo.magappx.circle.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value="showMultiplelist")
public class ShowMultipleFragment extends TabFragment{

    /**
     * Cached root view; once it is set, later onCreateView calls return it without inflating again
     * or re-running init.
     */
    View view;
    LayoutInflater inflater;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.navi_action)
    ImageView naviAction;
    @BindView(R.id.floatButton)
    ImageView floatAdV;
    @BindView(R.id.navi_action_second)
    ImageView shareV;
    @BindView(R.id.navi_action_third)
    ImageView details;
    DataPageAdapter adapter;
    private List<ShowCircleFriendInfo> lists;
    private JSONObject params;
    String[] apis = new String[]{"https://app.example/mag/circle/v1/show/contentNew", "https://app.example/mag/circle/v1/show/contentHotv2"};
    String circleId;
    private JSONObject circleInfomation;
    private JSONObject activeUser;
    private JSONObject circleTopForum;
    private JSONArray componentArray;
    /**
     * Value of the style_type argument; "grid" makes the DataBuilder pack items into two-item
     * waterfall rows.
     */
    private String card_style;
    /**
     * Decides which headers are shown; each header is enabled only when its key holds the string
     * "1".
     */
    private JSONObject circleIndexConfig;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call, so init and its header additions run once per
        // fragment instance even if the view is requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.include_list_tab_activity, null);
            View naviBack = view.findViewById(R.id.navi_back);
            naviBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            view.setBackgroundResource(R.color.white);
            view.findViewById(R.id.navigator_bar).setVisibility(View.GONE);
            ButterKnife.bind(this, view);
            // Each header's data arrives as a JSON string in the arguments; init checks every
            // object for null and size before using it.
            params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
            circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
            activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
            circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
            componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
            circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));
            card_style = getArguments().getString("style_type");
            // The circle id comes first from the hosting activity's intent. If that is empty, the
            // site config's tabcontent circle_id is tried, then the fixed "tab_circle_id" string.
            // In that case the screen also gets the tab_mid title and loses its back button.
            circleId = getActivity().getIntent().getStringExtra("circleId");
            if (TextUtils.isEmpty(circleId)) {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);
                if (siteConfig.tabcontent != null) {
                    circleId = siteConfig.tabcontent.getString("circle_id");
                }
                if (TextUtils.isEmpty(circleId)) {
                    circleId = "tab_circle_id";
                }
                TextView tv = (TextView) view.findViewById(R.id.navi_title);
                tv.setText(getResources().getString(R.string.tab_mid));
                ((ViewGroup) naviBack.getParent()).removeView(naviBack);
            }
            init();
        }
        return view;
    }


    public void init(){
        floatAdV.setVisibility(View.GONE);
        listview.setBackgroundResource(R.color.white);

        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/circle/v1/show/contentNewv3", "show_item");
        // Every entry of params is forwarded as a request parameter; circle_id is then added from
        // the resolved id.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> obj : params.entrySet()) {
                adapter.param(obj.getKey(), obj.getValue());
            }
        }

        adapter.param("circle_id", circleId);
        // Reshapes each page before parsing. It returns null when the request fails or the list is
        // empty, and otherwise returns the parsed TypeBean list.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int jumpPageId) {
                if (result.success()) {
                    JSONArray list = result.json().getJSONArray("list");
                    if (list.size() > 0) {
                        // Only on the first page does the first item choose the wrap layout. A
                        // "pintu" first item gets that _type and rows are wrapped in
                        // dataview_wrap_layout; anything else resets the wrap layout with zeros.
                        if (jumpPageId == 1) {
                            JSONObject obj = list.getJSONObject(0);
                            if (obj.getString("style_type") != null && obj.getString("style_type").equals("pintu")) {
                                obj.put("_type", "pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout,
                                        R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                        // Outside grid mode each item stays its own row and only its _type is set
                        // from style_type: "pintu" keeps that name, "friends" becomes
                        // "show_friends", and other values are left as they are.
                        if (!"grid".equals(card_style)) {
                            for (int i = 0; i < list.size(); i++) {
                                JSONObject jsonObject = list.getJSONObject(i);
                                if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")) {
                                    jsonObject.put("_type", "pintu");
                                }
                                if (jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("friends")) {
                                    jsonObject.put("_type", "show_friends");
                                }

                            }
                        } else {
                            JSONArray l = new JSONArray();
                            // If the last loaded row holds a single item, fill it with the first new item
                            try {
                                // In grid mode a page can end on a half-filled row. If the
                                // adapter's last row is a ShowItem holding exactly one waterfall
                                // item, the first new item is moved into it. A 5-item page
                                // followed by a 3-item page therefore gives four rows of two. Any
                                // exception here is swallowed and grouping goes on.
                                if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem && ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                    ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(list.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                    list.remove(0);
                                }
                            } catch (Exception e) {

                            }
                            int size = list.size();
                            int fixSize = list.size() + (list.size() - size) % 2;
                            // Group the items in pairs for the waterfall rows
                            for (int i = 0; i < fixSize; i += 2) {
                                JSONObject v = new JSONObject();
                                JSONArray value = new JSONArray();
                                l.add(v);
                                v.put("show_item", value);
                                v.put("_type", "show_waterfally");
                                value.add(list.getJSONObject(i));
                                if (i + 1 < list.size()) {
                                    value.add(list.getJSONObject(i + 1));
                                }
                            }
                            list = l;
                        }
                        // The reshaped array is serialized and parsed again into TypeBean items
                        // whose data class is ShowItem.
                        List<TypeBean<ShowItem>> typeBeans = TypeBean.parseList(list.toJSONString(), ShowItem.class);

                        return typeBeans;
                    }
                }
                return null;
            }
        });

        // Headers are added in a fixed order: a blank spacer if basic information or the active
        // list is enabled, then basic info, active users, the top forum cover, the component block
        // and a closing spacer. Each appears only when its flag is "1" and its JSON is non-empty,
        // except the component block, which needs only data.
        boolean basicInformationFlag = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
        boolean activeListFlag = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
        if (basicInformationFlag || activeListFlag) {
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        }


        if (circleInfomation != null && circleInfomation.size() > 0) {
            if (basicInformationFlag) {
                CircleBasicInfomationDataView circleBasicInfomationDataView = new CircleBasicInfomationDataView(getActivity());
                circleBasicInfomationDataView.setData(circleInfomation);
                listview.addHeaderView(circleBasicInfomationDataView.getRootView());
            }
        }
        if (activeUser != null && activeUser.size() > 0) {
            if (activeListFlag) {
                ActiveUserDataView activeUserDataView = new ActiveUserDataView(getActivity());
                // The active user view gets type "show" and the circle id inside its data object;
                // this changes the parsed activeUser in place.
                activeUser.put("type", "show");
                activeUser.put("circle_id", circleId);
                activeUserDataView.setData(activeUser);
                listview.addHeaderView(activeUserDataView.getRootView());
            }
        }

        if (circleTopForum != null && circleTopForum.size() > 0) {
            if ("1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"))) {
                // The cover size is read from the basic-information object, not from the top forum
                // data.
                int cover_pic_width = SafeJsonUtil.getInteger(circleInfomation, "cover_pic_width");
                int cover_pic_height = SafeJsonUtil.getInteger(circleInfomation, "cover_pic_height");
                CircleInfoCoverDataView circleInfoCoverDataView = new CircleInfoCoverDataView(getActivity());
                circleInfoCoverDataView.setParams(cover_pic_width, cover_pic_height);
                circleInfoCoverDataView.setData(circleTopForum);
                listview.addHeaderView(circleInfoCoverDataView.getRootView());
            }
        }

        if (componentArray != null && componentArray.size() > 0) {
            // All components go into one vertical LinearLayout added as a single header, which
            // DataViewUtil fills from componentArray.
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            listview.addHeaderView(layout);
            layout.removeAllViews();
            DataViewUtil.addView(layout, componentArray);
        }

        listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        // Every header is added before setAdapter is called; adapter.next() starts loading the
        // first page before the adapter is attached.
        listview.setAutoLoad();
        adapter.next();
        listview.setAdapter(adapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is keyed by the activity's simple class name, and onStop removes it with
        // the same key, so show_post events refresh the list only between onResume and onStop.
        EventBus eventBus = Ioc.get(EventBus.class);
        eventBus.registerListener("show_post", getActivity().getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus eventBus = Ioc.get(EventBus.class);
        eventBus.unregisterListener("show_post", getActivity().getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a reload; the progress indicator is hidden before the refresh.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        adapter.hideProgress();
        adapter.refresh();
    }
    /**
     * Scrolls the list back to the top; the null check covers calls made after unbind has cleared
     * listview.
     */
    @OnClick(R.id.navi_bar)
    public void naviBarClick(){
        if(listview!=null){
            listview.smoothScrollToPosition(0);
        }
    }
}
