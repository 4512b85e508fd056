/* Stand-in for the AMap 3D map SDK's MarkerOptions, all ignored. */
package com.amap.api.maps.model;

public final class MarkerOptions {

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(int icon) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
