package com.cymero.cloudjw.presenter.contract;

import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;

import java.util.List;

public interface MapContract {

    /** Gets MapPresenter's search results with the search SDK's result code. */
    interface MapShowView {
        void loadPOIDataSuccess(PoiResult poiResult, int code);

        void loadPOIDataFail(PoiResult poiResult, int code);

        void searchSuccess(List<Tip> list, int code);

        void searchFail(List<Tip> list, int code);
    }
}
