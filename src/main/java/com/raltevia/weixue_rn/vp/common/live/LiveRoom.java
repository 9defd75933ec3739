/*
 * Wraps a TXLivePusher for a teacher's live stream: preview, beauty filter, mute, camera switch,
 * pause image and pushing to a URL. createRoom installs a listener that turns pusher events into
 * CreateRoomCallback calls and sets isPushing. switchToBackground and switchToForeground check
 * isPushing before pausing or resuming. logout and stopLocalPreview both stop pushing and clear
 * isPushing. The camera-facing flag is kept here and not read from the pusher, so callers flip it
 * with setFrontCameraToggle after switchCamera.
 */
package com.raltevia.weixue_rn.vp.common.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 讲师推流直播间：摄像头预览、美颜、静音、前后摄像头，用推流地址开播；退到后台时暂停推流
 */
public class LiveRoom {

    /**
     * 推流开始
     */
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /**
     * 打开摄像头、麦克风失败，网络断开，推流地址不合法
     */
    private static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1301;
    /**
     * Only the push-begin event and these four errors are acted on; every other event is ignored.
     */
    private static final int PUSH_ERR_OPEN_MIC_FAIL = -1302;
    private static final int PUSH_ERR_NET_DISCONNECT = -1307;
    private static final int PUSH_ERR_INVALID_ADDRESS = -1313;

    public interface LoginCallback {
        void onError(int code, String userID);

        void onSuccess(String userID);
    }

    public interface CreateRoomCallback {
        void onSuccess(String roomId);

        void onError(int errCode, String errMsg);

        void onNetStatus(Bundle status);
    }

    /**
     * One config object is reused; changes to it take effect only when it is passed to setConfig
     * again.
     */
    private final TXLivePusher mPusher;
    private final TXLivePushConfig mConfig = new TXLivePushConfig();
    /**
     * Starts true and changes only through setFrontCameraToggle.
     */
    private boolean isFrontCamera = true;
    private boolean blMirror = false;
    /**
     * True from the push-begin event until an error or a stop; it gates pause and resume.
     */
    private boolean isPushing;

    public LiveRoom(Context context) {
        // Holds only the application context, not the screen's.
        mPusher = new TXLivePusher(context.getApplicationContext());
        mPusher.setConfig(mConfig);
    }

    public TXLivePusher getTXLivePusher() {
        return mPusher;
    }

    /**
     * 房间消息走腾讯云IM，这个版本没有IM（与观众端loginIm一样是空的）：不登录，也不回调
     */
    public void login(String userID, String userSig, LoginCallback callback) {
    }

    public void logout() {
        // The listener is removed before stopping, so no further events reach the old callback.
        mPusher.setPushListener(null);
        mPusher.stopPusher();
        isPushing = false;
    }

    public void startLocalPreview(TXCloudVideoView view) {
        mPusher.startCameraPreview(view);
    }

    public void stopLocalPreview() {
        mPusher.stopCameraPreview(true);
        mPusher.stopPusher();
        isPushing = false;
    }

    public void setPauseImage(Bitmap bitmap) {
        // Re-applying the config is what makes the new pause image take effect.
        mConfig.setPauseImg(bitmap);
        mPusher.setConfig(mConfig);
    }

    public void setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        mPusher.setBeautyFilter(style, beautyLevel, whiteningLevel, ruddyLevel);
    }

    public void setMute(boolean mute) {
        mPusher.setMute(mute);
    }

    public void switchCamera() {
        mPusher.switchCamera();
    }

    /**
     * 切换摄像头后记下当前是否前置
     */
    public void setFrontCameraToggle() {
        // Only flips the flag; the camera itself is switched by switchCamera.
        isFrontCamera = !isFrontCamera;
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    public boolean isBlMirror() {
        return blMirror;
    }

    /**
     * 用推流地址开播：推流开始时回调onSuccess，摄像头、麦克风、网络或地址出错时回调onError，网络状况转给onNetStatus
     */
    public void createRoom(final String roomId, String roomInfo, String pushUrl, final CreateRoomCallback callback) {
        mPusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                if (event == PUSH_EVT_PUSH_BEGIN) {
                    // Set before calling back, so a callback that sends the app to the background
                    // already sees pushing as active.
                    isPushing = true;
                    callback.onSuccess(roomId);
                } else if (event == PUSH_ERR_OPEN_CAMERA_FAIL || event == PUSH_ERR_OPEN_MIC_FAIL
                        || event == PUSH_ERR_NET_DISCONNECT || event == PUSH_ERR_INVALID_ADDRESS) {
                    isPushing = false;
                    // EVT_MSG falls back to an empty string when the bundle or the key is missing.
                    callback.onError(event, param != null ? param.getString("EVT_MSG", "") : "");
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
                callback.onNetStatus(status);
            }
        });
        // A nonzero return means the start was refused at once; it is reported with the
        // invalid-address code, and the listener stays installed.
        if (mPusher.startPusher(pushUrl) != 0) {
            callback.onError(PUSH_ERR_INVALID_ADDRESS, "推流地址不合法");
        }
    }

    public void switchToBackground() {
        // Before the push has begun, or after it stopped, this does nothing.
        if (isPushing) {
            mPusher.pausePusher();
        }
    }

    public void switchToForeground() {
        if (isPushing) {
            mPusher.resumePusher();
        }
    }
}
