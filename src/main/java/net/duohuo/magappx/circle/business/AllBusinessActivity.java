/*
 * Shows a paged list of businesses in one circle, filtered by category and ordered through two
 * dropdowns in the navigation bar. onCreate requests location permissions, builds the dropdowns,
 * and sets up a DataPageAdapter with circle_id and order "1". The first page load then waits for
 * the location callback, which adds lat/lng when a fix exists. Later dropdown choices change
 * class_id or order and refresh with those coordinates still set. An inflated empty view shows
 * when nothing matches.
 */
package net.duohuo.magappx.circle.business;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.business.dataview.AllMerchantDataView;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.DropBean;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.popup.DropdownButton;

@SchemeName("allBusiness")
public class AllBusinessActivity extends MagBaseActivity {

    @Extra
    String circleId;

    @BindColor(R.color.grey_bg)
    int grey_bg;  //灰色背景
    @BindColor(R.color.white)
    int white;    //白色背景

    @BindView(R.id.listview)
    MagListView listView;

    private DataPageAdapter adapter;
    /**
     * True when the map key resource is non-empty. Only then are the SDK's coordinates converted
     * with PositionUtil before being sent.
     */
    private boolean hasGoogleMapKey = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        listView.setBackgroundColor(grey_bg);
        getPermission();

        View view = LayoutInflater.from(this).inflate(R.layout.tab_select_head,null);
        getNavigator().addView(view);
        initSomeData(view);

        setTitle("全部商家");

        View listv_item_line = LayoutInflater.from(this).inflate(R.layout.listv_item_line,null);
        listView.addHeaderView(listv_item_line);
        // Parameters set here persist for every later request, including refreshes triggered by
        // the dropdowns.
        adapter = new DataPageAdapter(this, API.Business.businessAllBusiness, AllMerchantBean.class, AllMerchantDataView.class);
        adapter.param("circle_id",circleId);
        adapter.param("order","1");
        // No next() call here: the first request waits for the location callback so that it can
        // carry coordinates.
        listView.setAutoLoad();
        adapter.singlePage();
        listView.setAdapter(adapter);

        hasGoogleMapKey = !TextUtils.isEmpty(getResources().getString(R.string.googleMapKey));
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // With no location, the list still loads, just without lat/lng.
                if (location == null) {
                    adapter.next();
                    return;
                }
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                if (hasGoogleMapKey) {
                    //有google的地图key，才需要转换
                    GpsItem wgsItem = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, lat, lng);
                    lat = wgsItem.getWgLat();
                    lng = wgsItem.getWgLon();
                }
                // These stay on the adapter, so refreshes from the dropdowns reuse the same
                // position.
                adapter.param("lng", lng);
                adapter.param("lat", lat);
                adapter.next();
            }
        });

        // The stub holds the empty layout. Its image and text are set for this screen and handed
        // to the list as its empty view.
        View empty = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        empty = findViewById(R.id.listview_empty);
        ImageView emptyIV = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyTV = (TextView) empty.findViewById(R.id.list_empty_text);

        emptyIV.setImageResource(R.drawable.business_empty_pic);
        emptyTV.setText("没有符合条件的商家");

        listView.setEmptyView(empty);
    }

    /**
     * The first dropdown starts with one "all" entry and grows with categories fetched in the
     * background. The same list backs the select listener, so a position maps to its entry's id.
     * For example, position 0 sends the "all" entry's id, and position 2 sends the id of the
     * second fetched category.
     */
    private void initSomeData(View view) {
        final DropdownButton dropdownButtonFirstV = (DropdownButton) view.findViewById(R.id.btn_menu_first);
        DropdownButton secondButton = (DropdownButton) view.findViewById(R.id.btn_menu_second);

        final List<DropBean> firstnames = new ArrayList<>();
        firstnames.add(new DropBean("全部商家"));
        dropdownButtonFirstV.setData(firstnames);

        Net request = Net.url(API.Business.getAllClassification);
        request.showProgress(false);
        request.get(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // A failed request or empty category list leaves only the "all" entry.
                    if (result.getList() == null || result.getList().isEmpty()) {
                        return;
                    }
                    JSONArray array = result.getList();
                    for (int i = 0; i < array.size(); i++) {
                        firstnames.add(new DropBean(array.getJSONObject(i).getString("name"), array.getJSONObject(i).getString("id")));
                        dropdownButtonFirstV.setData(firstnames);
                    }
                }
            }
        });


        dropdownButtonFirstV.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                // adapter is created in onCreate after initSomeData returns, so a selection before
                // then is ignored.
                if (adapter != null) {
                    adapter.param("class_id", firstnames.get(position).getId());
                    adapter.refresh();
                }
            }
        });

        // Order ids: the default entry has none of its own, "1" is nearest to me, and "2" is
        // hottest. Selecting one replaces the initial order "1".
        final List<DropBean> secondorders = new ArrayList<>();
        secondorders.add(new DropBean("默认排序"));
        secondorders.add(new DropBean("离我最近", "1"));
        secondorders.add(new DropBean("最热", "2"));


        secondButton.setData(secondorders,1);


        secondButton.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                if (adapter != null) {
                    adapter.param("order", secondorders.get(position).getId());
                    adapter.refresh();
                }
            }
        });
    }




    /**
     * Matched in onRequestPermissionsResult to recognise this screen's request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
        static final String[] PERMISSIONS = new String[]{  // 动态请求权限
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // A toast shows when the result belongs to another request code or any location
            // permission was denied.
            if (requestCode != PERMISSION_REQUEST_CODE || !hasAllPermissionsGranted(grantResults)) {
                // 权限未全部授予时提示
                showToast("权限获取失败！");
            }
        }

        /**
         * 检测是否所有的权限都已经授权
         */
        private boolean hasAllPermissionsGranted(int[] grantResults) {
            // An empty result array counts as all granted.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 动态请求定位相关权限
         */
        private void getPermission() {
            PermissionsChecker mPermissionsChecker = new PermissionsChecker(this);
            // Asks the system only when judgePermissions returns true for these two permissions.
            // The answer arrives in onRequestPermissionsResult with code 1.
            if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            }
        }
}
