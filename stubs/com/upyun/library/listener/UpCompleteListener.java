// Stand-in for the UpYun SDK's UpCompleteListener: told when an upload ends, with the service's reply text.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
