/* Stand-in for the AMap search SDK's GeocodeSearch. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Places;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers 1000 with the nearest place, whatever the radius; the SDK can fail or find nothing.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        String[] row = Places.nearestFirst(query.point).findFirst().get();
        Places.answer(() -> listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(row)), 1000));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
