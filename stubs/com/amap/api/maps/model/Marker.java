/* Stand-in for the AMap 3D map SDK's Marker. */
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng position;
    private float alpha = 1;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
    }

    public void showInfoWindow() {
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    /** Ends the animation after its duration. */
    public boolean startAnimation() {
        Animation started = animation;
        // Only the end state is applied and onAnimationStart is never called, whereas the SDK
        // animates over the duration and reports the start.
        handler.postDelayed(() -> {
            started.end(this);
            animationListener.onAnimationEnd();
        }, started.getDuration());
        return true;
    }
}
