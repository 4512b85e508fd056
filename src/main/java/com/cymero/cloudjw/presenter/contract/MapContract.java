package com.cymero.cloudjw.presenter.contract;

import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;

import java.util.List;

public interface MapContract {

    /** Gets MapPresenter's search results with the search SDK's result code. */
    interface MapShowView {
        void loadPOIDataSuccess(PoiResult poiResult, int i);

        void loadPOIDataFail(PoiResult poiResult, int i);

        void searchSuccess(List<Tip> list, int i);

        void searchFail(List<Tip> list, int i);
    }
}
