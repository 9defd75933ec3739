// Stand-in for the Lebo screen-projection SDK's LelinkServiceInfo: a device found on the network (none are found here).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    public String getName() {
        return null;
    }

    public String getUid() {
        return null;
    }

    public String getIp() {
        return null;
    }
}
