/* Stand-in for the AMap 3D map SDK's map: keeps the camera and markers, draws nothing. */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final Context context;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private AMapLocationClient locationClient;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    AMap(Context context) {
        this.context = context;
    }

    /** While enabled, a fix of the location client goes to the my-location listener. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            locationClient.stopLocation();
            return;
        }
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                onMyLocationChangeListener.onMyLocationChange(location);
            }
        });
        locationClient.startLocation();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public UiSettings getUiSettings() {
        return new UiSettings();
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    /**
     * The options are ignored, so the marker has no position until setPosition is called, whereas
     * the SDK's marker takes it from the options.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker();
        markers.add(marker);
        return marker;
    }

    /**
     * Gives every marker added, in adding order, on screen or not.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves the camera, and ends the change there as a drag does. */
    public void moveCamera(CameraPosition update) {
        cameraPosition = update;
        onCameraChangeListener.onCameraChange(cameraPosition);
        onCameraChangeListener.onCameraChangeFinish(cameraPosition);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
