/* Stand-in for the AMap location SDK's options, all ignored. */
package com.amap.api.location;

/**
 * Setters store nothing, unlike the SDK's option object.
 */
public class AMapLocationClientOption {

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setNeedAddress(boolean need) {
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
