/* Stand-in for the AMap search SDK's RegeocodeAddress. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String[] row;

    RegeocodeAddress(String[] row) {
        this.row = row;
    }

    public String getTownship() {
        return row[3];
    }

    public String getCity() {
        return row[2];
    }

    /**
     * Only province, city and township, without the street that the SDK gives.
     */
    public String getFormatAddress() {
        return row[1] + row[2] + row[3];
    }
}
