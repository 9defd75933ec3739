// Stand-in for the Tencent IM UI kit's CameraActivity: there is no camera here, so it closes at once and reports nothing to mCallBack.
package com.tencent.qcloud.uikit.common.component.video;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.qcloud.uikit.common.IUIKitCallBack;

public class CameraActivity extends Activity {
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
