// Stand-in for the Tencent IM UI kit's IUIKitCallBack: success / error callback of a kit action.
package com.tencent.qcloud.uikit.common;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
