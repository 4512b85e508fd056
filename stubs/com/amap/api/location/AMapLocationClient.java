/* Stand-in for the AMap location SDK's client: hands on the platform's last GPS fix. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationManager locationManager;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Answers once on the main thread; with no fix an error code comes after 2 s. */
    public void startLocation() {
        Location fix = null;
        try {
            fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException noPermission) {
        }
        AMapLocation location = new AMapLocation(fix != null ? fix : new Location(LocationManager.GPS_PROVIDER));
        if (fix == null) {
            location.setErrorCode(12);
        }
        handler.postDelayed(() -> listener.onLocationChanged(location), fix == null ? 2000 : 0);
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
    }
}
