/* Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory. */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    public static int fromResource(int resourceId) {
        return resourceId;
    }
}
