/* Stand-in for the AMap search SDK's PoiSearch. */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class PoiSearch {

    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** The places in the bound, nearest first; a bound with no centre is refused. */
    public void searchPOIAsyn() {
        if (bound.center == null) {
            Places.answer(() -> listener.onPoiSearched(null, 1901));
            return;
        }
        // Every place within the radius comes in one result, with none of the SDK's paging.
        ArrayList<PoiItem> pois = Places.nearestFirst(bound.center)
                .filter(row -> Places.distance(bound.center, row) <= bound.radius)
                .map(PoiItem::new)
                .collect(Collectors.toCollection(ArrayList::new));
        Places.answer(() -> listener.onPoiSearched(new PoiResult(pois), 1000));
    }

    public static class Query {

        /**
         * Keyword, type and city are ignored, though the SDK's query filters by them.
         */
        public Query(String keyword, String type, String city) {
        }
    }

    public static class SearchBound {

        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }
}
