/*
 * Lets the user pick a place for a post from a list that starts with a single hide row. The list
 * gains the device's address once a location fix has been reverse geocoded. The tapped row goes
 * back to the caller as the activity result, and the location field is set only when an address
 * row is added, so only those rows carry coordinates.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks the place of a post: "不显示位置" (result "type" 0) or the device's current address (type 1
 * with "address", "lng" and "lat").
 */
public class ShowPositionActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Stays null until reverse geocoding returns an address, and it is set before any address row
     * is added.
     */
    BDLocation location;

    /**
     * Backs the ArrayAdapter directly, so rows are appended here and then announced with
     * notifyDataSetChanged.
     */
    List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("所在位置");
        names.add("不显示位置");
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views shift positions, so they are subtracted. Index 0 or less is the
                // hide row and anything after it is an address row: with no headers, position 1
                // gives index 1 and type 1.
                int index = position - listView.getHeaderViewsCount();
                Intent intent = new Intent();
                intent.putExtra("type", index <= 0 ? 0 : 1);
                if (index > 0) {
                    intent.putExtra("address", location.getAddrStr());
                    intent.putExtra("lng", location.getLongitude());
                    intent.putExtra("lat", location.getLatitude());
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation bdLocation) {
                // A missing fix leaves only the hide row.
                if (bdLocation == null) {
                    return;
                }
                // The fix is named by the geocoder.
                GeoCoder coder = GeoCoder.newInstance();
                coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // Empty geocoder answers are dropped. The fix takes the geocoded text as
                        // its address string, so the click handler can read it back with
                        // getAddrStr.
                        if (result != null && !TextUtils.isEmpty(result.getAddress())) {
                            location = bdLocation;
                            location.setAddrStr(result.getAddress());
                            names.add(result.getAddress());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                coder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
            }
        });
    }
}
