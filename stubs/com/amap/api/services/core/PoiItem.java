/* Stand-in for the AMap search SDK's PoiItem. */
package com.amap.api.services.core;

public class PoiItem {

    private final String[] row;

    /**
     * Built from one places.tsv row, unlike the SDK's PoiItem.
     */
    public PoiItem(String[] row) {
        this.row = row;
    }

    public String getTitle() {
        return row[0];
    }

    public String getProvinceName() {
        return row[1];
    }

    public String getCityName() {
        return row[2];
    }

    public String getSnippet() {
        return row[4];
    }

    public LatLonPoint getLatLonPoint() {
        return Places.point(row);
    }
}
