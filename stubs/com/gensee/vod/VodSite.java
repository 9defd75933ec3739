// Stand-in for the Gensee SDK's VodSite: set-up and release of the video-on-demand service (not reachable here).
package com.gensee.vod;

import android.content.Context;

public class VodSite {
    public static void init(Context context, Object callback) {
    }

    public static void release() {
    }
}
