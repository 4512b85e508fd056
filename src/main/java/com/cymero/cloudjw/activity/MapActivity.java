/*
 * Lets the user pick a location on an AMap map and hands it back to the calling activity as a
 * result. onCreate wires the map view, a MapPresenter and the title bar, then initMap adds three
 * markers and starts positioning. Each position fix moves the two dot markers and centres the
 * camera, while the pin marker follows the camera target. When a camera move settles, the
 * presenter is asked for points of interest around the pin, and these fill a list with a header.
 * If that search finds none, the header is filled by reverse geocoding instead. Confirming returns
 * the chosen coordinates and address, and cancelling just finishes.
 */
package com.cymero.cloudjw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cymero.cloudjw.R;
import com.cymero.cloudjw.adapter.MapListAdapter;
import com.cymero.cloudjw.base.BaseActivity;
import com.cymero.cloudjw.presenter.contract.MapContract;
import com.cymero.cloudjw.presenter.viewpresenter.MapPresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements
        AMap.OnMyLocationChangeListener,
        AMap.OnCameraChangeListener,
        MapContract.MapShowView,
        Animation.AnimationListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.InfoWindowAdapter, View.OnClickListener, OnItemClickListener, AMapLocationListener {

    /**
     * Blue and white dots both sit on the last position fix; only the blue one pulses.
     */
    private Marker mMarkerBluePoint;
    /**
     * Pin marker kept on the camera target; the reverse geocode and the header result both read
     * its position.
     */
    private Marker mMarkerCurrentPostion;
    private Marker mMarkerWhitePoint;
    /**
     * Index into the adapter's data of the point used on confirm; reset to 0 whenever a new list
     * arrives.
     */
    private int commitPosition;
    private List<PoiItem> currentAddress = new ArrayList<>();
    private GeocodeSearch geocoderSearch;
    private TextView headerViewAddress;
    private TextView headerViewDetatilsAddress;
    private View headerview;
    private MapListAdapter mapListAdapter;
    private MapView mMapView;
    private MyLocationStyle myLocationStyle;
    private View selectIcon;
    private AMap aMap;
    private RecyclerView mPoiRecyclerView;
    private MapPresenter mMapPresenter;
    private AMapLocationClient locationClient;
    /**
     * 0 while the blue dot fades out, 1 while it fades in; onAnimationEnd flips it to choose the
     * next fade.
     */
    private int animationStutas = 0;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // mMapView.onCreate needs the saved bundle before initMap calls getMap. The presenter is
        // created before initMap registers the camera listener that uses it.
        super.onCreate(bundle);
        mMapView = findViewById(R.id.map_view);
        mMapView.onCreate(bundle);
        mMapPresenter = new MapPresenter(this);
        initTitle();
        initMap();
    }

    /**
     * Sets up the shared title bar as title, confirm and cancel. It also prepares the POI list's
     * header and divider; the list gets its adapter only in loadPOIDataSuccess.
     */
    private void initTitle() {
        TextView titleText = findViewById(com.cj.yun.es_hf.R.id.tv_common_title_text);
        titleText.setText("位置");
        titleText.setTextColor(ContextCompat.getColor(this, R.color.siteColor));
        TextView confirmText = findViewById(com.cj.yun.es_hf.R.id.tv_common_title_other);
        confirmText.setTextColor(ContextCompat.getColor(this, R.color.yssj_blue));
        confirmText.setText("确认");
        confirmText.setOnClickListener(this);
        TextView cancelText = findViewById(com.cj.yun.es_hf.R.id.tv_commont_title_back);
        cancelText.setText("取消");
        cancelText.setTextColor(ContextCompat.getColor(this, R.color.siteColor));
        cancelText.setOnClickListener(this);
        // The back icon is hidden, so the cancel text serves as the back control.
        findViewById(com.cj.yun.es_hf.R.id.iv_commont_title_back).setVisibility(View.GONE);
        mPoiRecyclerView = findViewById(R.id.recyclerview_poi);
        // Inflated without a parent because the adapter attaches it as a header later.
        headerview = LayoutInflater.from(this).inflate(R.layout.item_poi, null, false);
        headerview.setOnClickListener(this);
        headerViewAddress = headerview.findViewById(R.id.item_poi_address);
        headerViewDetatilsAddress = headerview.findViewById(R.id.item_poi_details_address);
        selectIcon = headerview.findViewById(R.id.item_poi_is_selected);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_lin));
        mPoiRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * One client serves all calls. Any exception while creating or starting it is only printed,
     * and the map is then left without a position fix.
     */
    private void startLocation() {
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(this);
            }
            // A fresh option object is applied on every call: high-accuracy mode, latest single
            // fix, with address.
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            // Stopping first makes a repeated call restart positioning rather than leave an
            // earlier request running.
            locationClient.stopLocation();
            locationClient.startLocation();
            // Results are delivered to onLocationChanged.
            locationClient.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // The built-in dot is hidden and its accuracy circle made fully transparent (alpha 0), so
        // the custom markers are the only visible position.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // Keeps the map's own positioning running, which reports through onMyLocationChange
        // alongside the location client.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMyLocationChangeListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-350);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setTrafficEnabled(true);
        aMap.setInfoWindowAdapter(this);
        // Both dots are anchored at their centre so they sit exactly on the fix.
        mMarkerWhitePoint = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_white)).setFlat(false));
        mMarkerWhitePoint.setVisible(true);
        mMarkerWhitePoint.showInfoWindow();
        mMarkerBluePoint = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_blue)).setFlat(false));
        mMarkerBluePoint.setVisible(true);
        // Anchor 0.95 puts the coordinate near the bottom of the pin icon, so the pin's tip marks
        // the spot.
        mMarkerCurrentPostion = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.95f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)).setFlat(false));
        mMarkerCurrentPostion.setVisible(true);
        // Starts the pulse with a 1500 ms fade from full to 20% opacity; onAnimationEnd keeps it
        // going.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(1500);
        mMarkerBluePoint.setAnimation(animation);
        mMarkerBluePoint.startAnimation();
        mMarkerBluePoint.setAnimationListener(this);
        // Positioning starts last, once the markers it moves exist.
        startLocation();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client exists only if startLocation got as far as creating it.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onMyLocationChange(Location location) {
        Logger.d(location.toString());
        myLocationStyle.myLocationType(1);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mMarkerBluePoint.setPosition(latLng);
        mMarkerWhitePoint.setPosition(latLng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        mMarkerCurrentPostion.setPosition(cameraPosition.target);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mMapPresenter.searchPoiScope(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000);
    }

    @Override
    public void loadPOIDataSuccess(PoiResult poiResult, int code) {
        if (poiResult.getPois().isEmpty()) {
            geoCoderSearch();
            return;
        }
        // A new layout manager is set on each non-empty result.
        mPoiRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (mapListAdapter == null) {
            mapListAdapter = new MapListAdapter(poiResult.getPois());
            mapListAdapter.addHeaderView(headerview);
            mPoiRecyclerView.setAdapter(mapListAdapter);
            mapListAdapter.setOnItemClickListener(this);
        } else {
            mapListAdapter.setNewData(poiResult.getPois());
        }
        commitPosition = 0;
        mapListAdapter.setSelectedPosition(0);
    }

    @Override
    public void loadPOIDataFail(PoiResult poiResult, int code) {

    }

    /**
     * Creates a new GeocodeSearch per call and asks asynchronously for the address within 200 of
     * the pin, in AMap coordinates. The answer arrives in onRegeocodeSearched.
     */
    private void geoCoderSearch() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mMarkerCurrentPostion.getPosition().latitude, mMarkerCurrentPostion.getPosition().longitude), 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {

    }

    @Override
    public void searchSuccess(List<Tip> list, int code) {

    }

    @Override
    public void searchFail(List<Tip> list, int code) {

    }

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        if (animationStutas == 0) {
            animationStutas = 1;
            AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
            animation.setDuration(1500);
            mMarkerBluePoint.setAnimation(animation);
            mMarkerBluePoint.startAnimation();
            mMarkerBluePoint.setAnimationListener(this);
        } else {
            animationStutas = 0;
            AlphaAnimation animation = new AlphaAnimation(1, 0.2f);
            animation.setDuration(1500);
            mMarkerBluePoint.setAnimation(animation);
            mMarkerBluePoint.startAnimation();
            mMarkerBluePoint.setAnimationListener(this);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        if (code == 1000) {
            headerViewAddress.setText(regeocodeResult.getRegeocodeAddress().getTownship());
            headerViewDetatilsAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            mMapPresenter.searchLocation(regeocodeResult.getRegeocodeAddress().getTownship(), regeocodeResult.getRegeocodeAddress().getCity());
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.cj.yun.es_hf.R.id.tv_commont_title_back) {
            finish();
        } else if (id == R.id.address_header) {
            setResult(RESULT_AMAP, getIntentData(mMarkerCurrentPostion.getPosition().longitude, mMarkerCurrentPostion.getPosition().latitude, headerViewDetatilsAddress.getText().toString()));
            finish();
        } else if (id == com.cj.yun.es_hf.R.id.tv_common_title_other) {
            // nothing to confirm until the POI list has been loaded
            if (mapListAdapter == null) {
                return;
            }
            // commitPosition indexes the adapter's data list directly.
            PoiItem item = mapListAdapter.getData().get(commitPosition);
            // Province, city and snippet are joined with no separator.
            String address = item.getProvinceName()+item.getCityName()+item.getSnippet();
            setResult(RESULT_AMAP, getIntentData(item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude(), address));
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        commitPosition = position;
        mapListAdapter.setSelectedPosition(position);
    }

    // result code handed back to the caller with the chosen location
    static final int RESULT_AMAP = 1018;

    private Intent getIntentData(double longitude, double latitude, String address) {
        // Coordinates are stored as strings built by concatenation, so callers read them with
        // getStringExtra and parse them; a longitude of 114.3 arrives as "114.3".
        Intent intent = new Intent();
        intent.putExtra("longitude", "" + longitude);
        intent.putExtra("latitude", "" + latitude);
        intent.putExtra("address", address);
        return intent;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means success; the update then mirrors onMyLocationChange.
        if (aMapLocation.getErrorCode() == 0) {
            myLocationStyle.myLocationType(1);
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            mMarkerBluePoint.setPosition(latLng);
            mMarkerWhitePoint.setPosition(latLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        } else {
            // Any non-zero error code requests again through startLocation.
            startLocation();
        }

    }
}
