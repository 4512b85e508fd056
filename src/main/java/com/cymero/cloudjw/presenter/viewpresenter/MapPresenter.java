/*
 * Starts the map screen's two asynchronous searches: places within a radius of a point, and
 * suggestions for a keyword in a city. Each search passes its result, with the raw code, to the
 * view's success callback when the code is 1000 and to the matching fail callback for any other
 * code.
 */
package com.cymero.cloudjw.presenter.viewpresenter;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.poisearch.PoiSearch;
import com.cymero.cloudjw.presenter.contract.MapContract;

/** Runs the map screen's searches; the view, the activity, is also their Context. */
public class MapPresenter {

    private final MapContract.MapShowView view;

    public MapPresenter(MapContract.MapShowView view) {
        this.view = view;
    }

    /**
     * Scope becomes the search bound's radius in metres around the point.
     */
    public void searchPoiScope(LatLonPoint latLonPoint, int scope) {
        // The cast throws ClassCastException unless the view object is a Context.
        PoiSearch poiSearch = new PoiSearch((Context) view, new PoiSearch.Query("", "", ""));
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, scope));
        poiSearch.setOnPoiSearchListener((poiResult, code) -> {
            if (code == 1000) {
                view.loadPOIDataSuccess(poiResult, code);
            } else {
                view.loadPOIDataFail(poiResult, code);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    public void searchLocation(String keyword, String city) {
        Inputtips inputtips = new Inputtips((Context) view, new InputtipsQuery(keyword, city));
        inputtips.setInputtipsListener((list, code) -> {
            if (code == 1000) {
                view.searchSuccess(list, code);
            } else {
                view.searchFail(list, code);
            }
        });
        inputtips.requestInputtipsAsyn();
    }
}
