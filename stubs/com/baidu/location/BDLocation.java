// Stand-in for the Baidu location SDK's BDLocation: a location fix (this plain stand-in never produces one with data).
package com.baidu.location;

public class BDLocation {
    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public String getCity() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
    public int getLocType() {
        return 0;
    }
}
