/* Stand-in for the AMap 3D map SDK's AlphaAnimation. */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public class AlphaAnimation extends Animation {

    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.toAlpha = toAlpha;
    }

    @Override
    public void end(Marker marker) {
        marker.setAlpha(toAlpha);
    }
}
