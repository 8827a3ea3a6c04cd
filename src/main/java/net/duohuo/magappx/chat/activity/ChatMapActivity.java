/*
 * Shows a Baidu map screen in one of two modes, chosen by the isWatching extra: picking a location
 * to send, or viewing a received one. onCreate reads the mode, and once location permissions are
 * held, initView either centers the map on coordinates passed in the intent or configures a
 * LocationClient whose fixes arrive in MyLocationListener. Each fix or map tap places a single
 * marker through getMapStatus and starts a reverse geocode in setBDLocation, which fills the
 * address fields and updates bdLocation. The navigator action converts bdLocation and returns it
 * as result extras, while in viewing mode the corner button can open an external map app.
 */
package net.duohuo.magappx.chat.activity;

import android.Manifest;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.AppUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.ActionSheet;

public class ChatMapActivity extends MagBaseActivity {

    /**
     * Request code checked in onRequestPermissionsResult; a result carrying any other code is
     * treated as a refusal and closes the screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.map_tips)
    TextView mapTips;
    @BindView(R.id.map_title)
    TextView mapTitle;
    @BindView(R.id.map_bottom)
    RelativeLayout layout;
    @ClickAlpha
    @BindView(R.id.chat_pic_location)
    ImageView mapLocation;
    /**
     * Map controller taken from mapView in initView and null until then, so the listeners that use
     * it are set only after initView has run.
     */
    BaiduMap magMap;
    /**
     * Coordinates read from the intent extras in initView; they stay 0 when no latitude extra is
     * given, and startMapApp builds its launch URIs from them.
     */
    private double latitude, longitude;
    /**
     * Created only in showMapWithLocationClient, so it stays null when the intent supplies a
     * position; every use is null-checked.
     */
    private LocationClient mLocationClient;
    private BDLocationListener myListener = new MyLocationListener();
    private BaiDuSDKReceiver bdsReceiver;
    /**
     * Holds the latest fix or tapped point; the send action requires it to have a non-empty
     * address, and onPause resets it to null, so a fresh fix or tap is needed after resuming.
     */
    BDLocation bdLocation = null;
    private DialogFragment dialog;
    /**
     * Filled by the reverse geocode; locationName falls back to the address when no POI is
     * returned.
     */
    private String locationAddress, locationName;
    /**
     * True when the intent asks to view a received location; false means the user picks one to
     * send.
     */
    private boolean isWatching;
    private Intent intent;
    /**
     * Label and description from the intent, read only in viewing mode and placed into the
     * external map URIs.
     */
    private String title, des;

    /**
     * 获取当前程序的权限动态获取权限字符串数组
     * management permission acquisition position
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

    };

    /**
     * True when the googleMapKey string resource is non-empty; it is passed to the coordinate
     * converters and hides the navigation button in viewing mode.
     */
    boolean hasGoogleMapKey = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_map);
        setSwipeBackEnable(false);
        hasGoogleMapKey = !TextUtils.isEmpty(getResources().getString(R.string.googleMapKey));
        setNavigator();
        // Permission handling runs after setNavigator because initView depends on the isWatching
        // value that setNavigator reads.
        getPermission();

    }
    private void getPermission(){
        PermissionsChecker permissionsChecker = new PermissionsChecker(this);
          // When the checker reports true, the permissions are requested and initView waits for
          // onRequestPermissionsResult; otherwise the map is set up at once.
          if (permissionsChecker.judgePermissions(PERMISSIONS)){
              ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
          }else{
              initView();
          }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds only for this request code with every result granted; refusing either
        // permission shows a toast and finishes the activity.
        if(requestCode==PERMISSION_REQUEST_CODE&&hasAllPermissionsGranted(grantResults)){
            initView();
        }else{
            showToast("位置权限已被禁止");
            finish();
        }
    }
    /**
     * Returns false on the first -1, the platform's denied value; an empty results array yields
     * true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 点击地图获取经纬度
     */
    private void setOnClick() {
        magMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (latLng != null) {
                    // Stopping the client first keeps later periodic fixes from moving the marker
                    // away from the tapped point, which is then marked and geocoded.
                    if (mLocationClient != null) mLocationClient.stop();
                    getMapStatus(latLng);
                    setBDLocation(latLng);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps unhandled here.
                return false;
            }
        });
        mapLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarting the client resumes periodic fixes, which replace a tapped point with
                // the device position.
                if (mLocationClient != null) mLocationClient.start();
            }
        });
    }

    /**
     * 坐标转换成详细的地址
     *
     * @param latLng
     */
    private void setBDLocation(final LatLng latLng) {
        //获取逆地址编码对象
        final GeoCoder mSearch = GeoCoder.newInstance();
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A missing or failed result only shows a toast; the marker stays where it is and
                // the address fields keep their previous values.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址不存在
                    showToast("未能找到具体位置，请尝试其他位置");
                } else {
                    //获取位置信息
                    if (result.getAddress() != null && !TextUtils.isEmpty(result.getAddress())) {
                        //地址信息
                        locationAddress = result.getAddress();
                        // The first POI's name becomes the title; with an empty list, the address
                        // serves as both the title and the tips text.
                        if (result.getPoiList().size() > 0) {
                            //位置信息
                            locationName = ((PoiInfo) result.getPoiList().get(0)).name;
                        } else {
                            locationName = locationAddress;
                        }
                        mapTips.setText(locationAddress);
                        mapTitle.setText(locationName);
                        // bdLocation is only updated here, never created, so it changes only once
                        // a fix exists; its coordinates are set below even when no address came
                        // back.
                        if (bdLocation != null) {
                            bdLocation.setAddrStr(locationAddress);
                        }
                    }
                    if (bdLocation != null && latLng != null) {
                        bdLocation.setLongitude(latLng.longitude);
                        bdLocation.setLatitude(latLng.latitude);
                    }
                }
                // Each call creates its own GeoCoder, so it is released here once its single
                // result is handled, whether or not it succeeded.
                mSearch.destroy();
            }
        });
    }

    /**
     * Reads isWatching and adds the action button only in pick mode; the button label depends on
     * the webpick extra.
     */
    private void setNavigator(){
        Intent intent =  getIntent();
        isWatching = intent.getBooleanExtra("isWatching",false);
        getNavigator().setTitle("位置信息");
        if(!isWatching){
            getNavigator().setActionText(intent.getBooleanExtra("webpick",false)?"完成":"发送", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sending requires a located point with a non-empty address string; otherwise
                    // a toast asks the user to retry and the screen stays open.
                    if(bdLocation!=null&&bdLocation.getAddrStr()!=null&&!bdLocation.getAddrStr().equals("")){
                        Intent intent = getIntent();
                        // bdLocation holds bd09ll coordinates, so they are converted through
                        // PositionUtil before being returned as the latitude and longitude extras,
                        // along with the geocoded address and title.
                        GpsItem gpsItem = PositionUtil.convertLatLongFromBD(hasGoogleMapKey,bdLocation.getLatitude(),bdLocation.getLongitude());
                        intent.putExtra("latitude", gpsItem.getWgLat());
                        intent.putExtra("longitude", gpsItem.getWgLon());
                        intent.putExtra("address",locationAddress);
                        intent.putExtra("addressTitle",locationName);
                        // Web pickers also receive the same converted coordinates and address as a
                        // single JSON string under mapinfor.
                        if(intent.getBooleanExtra("webpick",false)){
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("lat",gpsItem.getWgLat());
                            jsonObject.put("lng",gpsItem.getWgLon());
                            jsonObject.put("location",locationAddress);
                            intent.putExtra("mapinfor",jsonObject.toJSONString());
                        }
                        // The incoming intent itself is reused as the result, so its original
                        // extras travel back together with the new ones.
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        Toast.makeText(ChatMapActivity.this,"定位失败，请重试！",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    /**
     * 启动地图应用软件
     */
    public void startMapApp() {
        // External apps are offered only in viewing mode without a googleMapKey, the same case in
        // which initView shows the button.
        if (!isWatching || hasGoogleMapKey) {
            return;
        }
        ActionSheet sheet = new ActionSheet(this);
        sheet.setItems(new String[]{"高德地图", "百度地图"});
        sheet.show(this);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                // Any exception while launching is swallowed, so a failed launch does nothing
                // visible.
                try {
                    // Index 0 is the first sheet entry; any other index launches the second app.
                    if (item == 0) {
                        if (!AppUtil.isAppInstall("com.autonavi.minimap")) {
                            showToast("您的手机上好像还没有安装高德地图哦~");
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // This app receives the intent coordinates without conversion.
                        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=appname&poiname=" + title + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                        intent.setData(uri);
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } else {
                        if (!AppUtil.isAppInstall("com.baidu.BaiduMap")) {
                            showToast("您的手机上好像还没有安装百度地图哦~");
                            return;
                        }
                        // The second app instead receives coordinates converted by
                        // convertLatLongFromGC, with the flag fixed to false.
                        GpsItem gpsItem = PositionUtil.convertLatLongFromGC(false, latitude, longitude);
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("baidumap://map/marker?location=" + gpsItem.getWgLat() + "," + gpsItem.getWgLon() + "&title=" + title + "&content=" + des + "&traffic=off"));
                        startActivity(intent);
                    }
                } catch (Exception ign) {
                }
            }
        });
    }

    private void initView() {
        intent = getIntent();
        latitude = intent.getDoubleExtra("latitude", 0);
        magMap = mapView.getMap();
        //设置模式
        magMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置可以多指操作
        magMap.getUiSettings().setAllGesturesEnabled(true);
        //隐藏缩放按钮
        View child = mapView.getChildAt(1);
        // The map view's second child is hidden when it is an image or zoom control; the calls
        // below also turn off the scale and zoom controls.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // A missing or 0 latitude extra starts device location. For example, latitude 0 with
        // longitude 120 still takes this branch, because longitude is read only in the else
        // branch.
        if (latitude == 0) {
            //未获取到用户定位信息
            showMapWithLocationClient();
        } else {
            longitude = intent.getDoubleExtra("longitude", 0);
            //获取到用户定位信息
            GpsItem gpsItem = PositionUtil.convertLatLongFromGC(hasGoogleMapKey, latitude, longitude);
            LatLng ll = new LatLng(gpsItem.getWgLat(), gpsItem.getWgLon());
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(ll)
                    .build();
            // The map is centered first; showMap then adds the marker and animates to zoom 17.
            magMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
            showMap(gpsItem.getWgLat(), gpsItem.getWgLon());
        }

        // The receiver listens for SDK error broadcasts for the life of the screen and is
        // unregistered in onDestroy.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("error_code");
        iFilter.addAction("network error");
        bdsReceiver = new BaiDuSDKReceiver();
        registerReceiver(bdsReceiver, iFilter);

        // In pick mode the corner button re-locates; in viewing mode it calls startMapApp and is
        // hidden when a googleMapKey exists.
        if (!isWatching) {
            //自己发送位置
            setOnClick();
            mapLocation.setVisibility(View.VISIBLE);
            mapLocation.setImageResource(R.drawable.chat_map_pic);
        } else {
            // 查看别人发送的位置
            mapLocation.setVisibility(hasGoogleMapKey ? View.GONE : View.VISIBLE);
            mapLocation.setImageResource(R.drawable.navigation_map);
            title = intent.getStringExtra("title");
            des = intent.getStringExtra("des");
            // Both title and des must be present before either one is shown.
            if (title != null && des != null) {
                mapTitle.setText(title);
                mapTips.setText(des);
            }

            mapLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startMapApp();
                }
            });
        }
    }

    //百度地图显示当前点的位置，根据经纬度定位
    private void showMap(double lat, double lon) {
        // No conversion happens on this path; the point is marked exactly as given.
        LatLng gcjLL = new LatLng(lat, lon);
        setConversionGPS(gcjLL);
    }

    //百度地图显示当前点的位置
    private void setConversionGPS(LatLng gcjLL) {
        getMapStatus(gcjLL);
    }

    //启动客户端定位
    private void showMapWithLocationClient() {
        // The progress dialog stays up until the first non-null fix or an SDK error broadcast
        // dismisses it.
        dialog = Ioc.get(IDialog.class).showProgress(this, "正在定位你的位置...");
        mLocationClient = new LocationClient(this);
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        // Fixes are requested in bd09ll, the coordinate type that the send action later converts
        // with convertLatLongFromBD.
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(500);//设置间隔500ms发起定位请求
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        // The client is only configured here; onResume and the locate button start it.
        mLocationClient.setLocOption(option);
    }

    private void getMapStatus(LatLng gcjLL) {
        if (gcjLL != null) {
            // Clearing removes every overlay first, so at most one marker is shown at a time.
            magMap.clear();
            MarkerOptions marker = new MarkerOptions()
                    .position(gcjLL)//设置位置
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pic_location))//设置图标样式
                    .zIndex(4)//设置marker所在层级
                    .draggable(false);//设置手势拖拽
            //在地图上添加marker，并显示
            magMap.addOverlay(marker);
            // Zoom 17 is applied on each call, so a new tap or fix also resets any zoom the user
            // chose.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(gcjLL, 17);
            magMap.animateMapStatus(u);
        }
    }

    /***
     * 当地图控件MapView销毁后需要关闭定位
     */
    @Override
    protected void onDestroy() {
        // 停止定位
        if (mLocationClient != null) mLocationClient.stop();
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // The receiver exists only if initView ran, so this check skips unregistering one that was
        // never registered.
        if (bdsReceiver != null) {
            unregisterReceiver(bdsReceiver);
        }
        super.onDestroy();
    }

    // 当activity重新运行时也需要激活定位函数
    @Override
    protected void onResume() {
        // 在activity执行onResume时执行mapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
        // Restarts location updates only when a client exists, which happens only on the
        // device-location path.
        if (mLocationClient != null) mLocationClient.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
        if (mLocationClient != null) mLocationClient.stop();
        super.onPause();
        bdLocation = null;
    }

    /**
     * 构造广播监听类SDK key验证以及网络异常广播
     */
    public class BaiDuSDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions registered in initView reach this method; each one shows a
            // toast and closes the locating dialog.
            String s = intent.getAction();
            if (s.equals("error_code")) {
                showToast("key验证出错");
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else if (s.equals("network error")) {
                showToast("网络出错");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 实现定位监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes are ignored and leave the dialog showing.
            if (location == null) return;
            if (dialog != null) {
                dialog.dismiss();
            }
            // While the client runs, fixes arrive about every 500 ms, and each geocodable one
            // starts a new reverse geocode.
            bdLocation = location;
            magMap.clear();
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // Only fixes with positive latitude and longitude are geocoded, but every fix is still
            // marked. For example, 0,0 gets a marker but no address, so sending stays blocked.
            if (bdLocation.getLatitude() > 0 && bdLocation.getLongitude() > 0) {
                setBDLocation(latLng);
            }
            getMapStatus(latLng);
        }
    }
}
