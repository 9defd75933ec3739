// Stand-in for the Baidu location SDK's LocationClient: there is no location device here, so no fix is ever reported.
package com.baidu.location;

public class LocationClient {
    public void requestLocation() {
    }

    public void stop() {
    }
}
