/*
 * Robolectric tests that drive MapActivity through the platform's simulated GPS fix, the main
 * looper's clock and the map's camera. They check the outcome through the rows of the place list,
 * the map's markers and the result intent. Each test calls open first, which grants the location
 * permission and, when a fix is given, sets it before the activity is built. The row helpers read
 * rows by adapter position after a forced layout. The result helper packs the result code, three
 * extras and the finishing flag into one string, so one assertion checks them all.
 */
package com.cymero.cloudjw.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.cj.yun.es_hf.R;
import com.cymero.cloudjw.Manifest;
import com.cymero.cloudjw.presenter.viewpresenter.MapPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    // near the places of 容美镇 in the search stand-in's table, and 2 km from any place
    private static final LatLng TOWN = new LatLng(29.8905, 110.0335);
    private static final LatLng OUTSKIRTS = new LatLng(29.76, 110.223);

    private final Application app = RuntimeEnvironment.getApplication();
    private MapActivity activity;
    private AMap map;

    /**
     * Each overridden callback appends its name and code (and the tip count) to calls, so one
     * string records the order of the answers; searchFail adds no separator because the test
     * expects it last, and loadPOIDataSuccess is not overridden, so the screen still fills its
     * list.
     */
    public static class RecordingMapActivity extends MapActivity {
        String calls = "";

        @Override
        public void searchSuccess(List<Tip> list, int code) {
            calls += "searchSuccess " + list.size() + " " + code + ", ";
        }

        @Override
        public void searchFail(List<Tip> list, int code) {
            calls += "searchFail " + code;
        }

        @Override
        public void loadPOIDataFail(PoiResult poiResult, int code) {
            calls += "loadPOIDataFail " + code + ", ";
        }
    }

    /**
     * The permission and fix come before buildActivity because setup runs the whole start-up;
     * idle(0) then runs the answers already posted to the main looper.
     */
    private void open(Class<? extends MapActivity> type, LatLng fix) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (fix != null) {
            setFix(fix);
        }
        activity = Robolectric.buildActivity(type).setup().get();
        map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        idle(0);
    }

    private void setFix(LatLng latLng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latLng.latitude);
        fix.setLongitude(latLng.longitude);
        // This becomes the last known GPS location, which the location client reads when it
        // starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private void idle(long millis) {
        // Advances the main looper's clock, running every task due in that time, including ones
        // posted while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void drag(LatLng to) {
        // The map's moveCamera fires both the change and the finish callbacks, so this one call
        // acts as a finished drag; idle(0) then delivers the searches that the drag starts.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(to, 15f));
        idle(0);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row 0 is the header, 1 the first place. */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview_poi);
        // Without a measure and layout pass, no view holders exist and
        // findViewHolderForAdapterPosition gives null; the 4000 px height lets every row in these
        // tests be bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's texts, with * where it is selected. */
    private String shown(int position) {
        View row = row(position);
        return text(row, R.id.item_poi_address) + " " + text(row, R.id.item_poi_details_address)
                + (row.findViewById(R.id.item_poi_is_selected).getVisibility() == View.VISIBLE ? "*" : "");
    }

    private String at(LatLng latLng) {
        return latLng.latitude + "," + latLng.longitude;
    }

    private String result() {
        // When no result intent is set, an empty Bundle is used, so each getString gives null
        // instead of a NullPointerException.
        Bundle extras = shadowOf(activity).getResultIntent() == null ? new Bundle() : shadowOf(activity).getResultIntent().getExtras();
        // Reads code, longitude, latitude, address and finishing flag; with no setResult call the
        // code is 0, RESULT_CANCELED.
        return shadowOf(activity).getResultCode() + " " + extras.getString("longitude") + " " + extras.getString("latitude") + " " + extras.getString("address") + " " + activity.isFinishing();
    }

    @Test
    public void opensWithItsTitleMarkersAndPulse() {
        open(MapActivity.class, TOWN);
        View bar = activity.getWindow().getDecorView();
        assertEquals("位置确认取消", text(bar, R.id.tv_common_title_text) + text(bar, R.id.tv_common_title_other) + text(bar, R.id.tv_commont_title_back));
        assertEquals(View.GONE, bar.findViewById(R.id.iv_commont_title_back).getVisibility());
        // Markers 0 and 1 follow the user's fix and marker 2 follows the camera centre, as the
        // later tests check.
        assertEquals(3, map.getMapScreenMarkers().size());
        // Every 1.5 s marker 1's alpha animation ends and the next begins, so alpha alternates
        // 0.2, 1, 0.2, 1; the end value is set outright, so a tolerance of 0 holds.
        for (float alpha : new float[]{0.2f, 1f, 0.2f, 1f}) {
            idle(1500);
            assertEquals(alpha, map.getMapScreenMarkers().get(1).getAlpha(), 0);
        }
    }

    @Test
    public void locatesTheUserAndAsksAgainOnAnError() {
        open(MapActivity.class, null);
        // The fix is set after start-up, so the first request finds none and is answered with an
        // error after 2 s; only a new request made on that error can see this fix.
        setFix(TOWN);
        idle(2000);
        assertEquals(at(TOWN), at(map.getMapScreenMarkers().get(0).getPosition()));
        assertEquals(at(TOWN), at(map.getMapScreenMarkers().get(1).getPosition()));
        assertEquals(at(TOWN), at(map.getCameraPosition().target));
        assertEquals(15f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void listsThePlacesAroundThePinAgainAfterADrag() {
        open(MapActivity.class, TOWN);
        // Row 1 carries the mark because the selection index starts at 0.
        assertEquals("县政府 容美大道1号*", shown(1));
        assertEquals("容美广场 容美大道18号", shown(2));
        row(3).performClick();
        LatLng station = new LatLng(29.895, 110.03);
        // A drag lists the places around the new centre and marks the first row again, whatever
        // row was clicked before.
        drag(station);
        assertEquals(at(station), at(map.getMapScreenMarkers().get(2).getPosition()));
        assertEquals("客运站 新街2号*", shown(1));
        assertEquals("县医院 民族路5号", shown(4));
    }

    @Test
    public void withNoPlacesNearThePinTheHeaderShowsTheAddressAndReturnsIt() {
        open(RecordingMapActivity.class, TOWN);
        row(2).performClick();
        // No place lies within the search radius of this point, so the list and the row-2
        // selection stay as they were, while the header takes the nearest place's formatted
        // address.
        drag(OUTSKIRTS);
        assertEquals("容美广场 容美大道18号*", shown(2));
        assertEquals("走马镇 湖北省恩施州走马镇", shown(0));
        // the presenter hands other codes than 1000 to the fail callbacks
        MapPresenter presenter = new MapPresenter(activity);
        presenter.searchPoiScope(null, 1000);
        presenter.searchLocation("", "恩施州");
        idle(0);
        // The first entry comes from the screen itself before these two calls; the null point and
        // the empty keyword each get code 1901, in the order the calls were made.
        assertEquals("searchSuccess 1 1000, loadPOIDataFail 1901, searchFail 1901", ((RecordingMapActivity) activity).calls);
        // another result code leaves the header as it was
        activity.onRegeocodeSearched(null, 1001);
        row(0).findViewById(R.id.address_header).performClick();
        // The header returns the pin's own coordinates, longitude first, with the header address
        // and code 1018, and it finishes the screen.
        assertEquals("1018 110.223 29.76 湖北省恩施州走马镇 true", result());
    }

    @Test
    public void confirmReturnsTheSelectedPlace() {
        open(MapActivity.class, TOWN);
        row(3).performClick();
        assertEquals("县医院 民族路5号*", shown(3));
        // Selecting a row alone sets no result and does not finish.
        assertEquals("0 null null null false", result());
        activity.findViewById(R.id.tv_common_title_other).performClick();
        // Confirm returns the selected place's own coordinates and an address of its province and
        // city followed by its snippet, and it finishes the screen.
        assertEquals("1018 110.0312 29.888 湖北省恩施州民族路5号 true", result());
    }

    @Test
    public void cancelClosesWithNoResultAndConfirmWaitsForAList() {
        open(MapActivity.class, null);
        // With no fix there is no list yet, so confirm does nothing.
        activity.findViewById(R.id.tv_common_title_other).performClick();
        assertEquals("0 null null null false", result());
        activity.findViewById(R.id.tv_commont_title_back).performClick();
        assertEquals("0 null null null true", result());
        // and once destroyed, it asks for no fix again
        activity.onDestroy();
        setFix(TOWN);
        idle(2000);
        assertEquals(null, map.getMapScreenMarkers().get(0).getPosition());
    }

    @Test
    public void theManifestDeclaresTheCustomPermissions() throws Exception {
        for (java.lang.reflect.Field field : Manifest.permission.class.getFields()) {
            // getPermissionInfo throws NameNotFoundException for any name that the manifest does
            // not declare, which fails the test.
            app.getPackageManager().getPermissionInfo((String) field.get(null), 0);
        }
    }
}
