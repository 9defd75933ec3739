// Stand-in for the AMap location SDK's AMapLocation: a fix (error code 0) or the reason there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix, int errorCode, String errorInfo) {
        super(fix == null ? "lbs" : fix.getProvider());
        if (fix != null) set(fix);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** No geocoding here: a fix carries no address. */
    public String getAddress() {
        return null;
    }

    public String getAoiName() {
        return null;
    }
}
