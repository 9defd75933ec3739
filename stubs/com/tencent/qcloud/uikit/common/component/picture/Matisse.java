// Stand-in for the Tencent IM UI kit's Matisse picker: there is no photo album here, so nothing is ever picked and the callback is not called.
package com.tencent.qcloud.uikit.common.component.picture;

import android.app.Activity;

import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class Matisse {
    public static void singleImageFrom(Activity activity, IUIKitCallBack callBack) {
    }

    public static void photoAlbumFrom(Activity activity, IUIKitCallBack callBack) {
    }

    public static void circleFrom(Activity activity, IUIKitCallBack callBack, int maxDuration) {
    }
}
