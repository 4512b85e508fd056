/* Stand-in for the AMap 3D map SDK's marker Animation. */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public abstract class Animation {

    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Applies the end state; the SDK's Animation has no such method.
     */
    public abstract void end(Marker marker);

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
