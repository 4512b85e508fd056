/* Stand-in for the AMap 3D map SDK's UiSettings, all ignored. */
package com.amap.api.maps;

public final class UiSettings {

    public void setLogoBottomMargin(int margin) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
