/*
 * Switches the live player between full screen and small screen. Each switch closes the share
 * dialog, sets or clears the window's full-screen flag and tells LiveScreenView the layout size,
 * player mode, aspect ratio and orientation. onConfigurationChanged re-runs the switch when the
 * device turns.
 */
package com.raltevia.weixue_rn.vp.common.live.audience.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.raltevia.common.base.BasePresenter;

/**
 * 直播播放器的全屏/小屏切换：全屏时隐藏状态栏和下方的页签，播放器铺满；小屏时按16:9放在顶部
 */
public class LiveScreenPresenter extends BasePresenter<LiveScreenView> {

    /**
     * Written as 16 / 9.0 so the division is done in double, giving about 1.778.
     */
    private static final double SMALL_RATIO = 16 / 9.0;

    public void showScreenChange(Context context, Activity activity, boolean isShowBigScreen) {
        LiveScreenView view = getView();
        if (view == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        view.setShareDialog(0);
        if (isShowBigScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            view.setBottomViewVisible(false);
            view.setVideoPlayLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Landscape full screen uses the screen's own ratio; for example, 2340x1080 gives
            // about 2.17.
            if (width > height) {
                view.setLivePlayerParam(2, width, height, (double) width / height);
                view.setOnOrientationChange(0);
            } else {
                // Portrait full screen keeps the player's current ratio, falling back to 16:9 when
                // either player dimension is 0.
                double ratio = view.getLivePlayerWidth() > 0 && view.getLivePlayerHeight() > 0
                        ? (double) view.getLivePlayerWidth() / view.getLivePlayerHeight() : SMALL_RATIO;
                view.setLivePlayerParam(0, width, height, ratio);
                view.setOnOrientationChange(1);
            }
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Example: a width of 1080 gives 1080 / 1.778 = 607.5, truncated to 607.
            int smallHeight = (int) (width / SMALL_RATIO);
            view.setBottomViewVisible(true);
            view.setVideoPlayLayout(width, smallHeight);
            view.setLivePlayerParam(1, width, smallHeight, SMALL_RATIO);
            view.setOnOrientationChange(1);
        }
    }

    /**
     * 转到横屏时全屏，转回竖屏时按当前是否全屏重新布局
     */
    public void onConfigurationChanged(Context context, Activity activity, Configuration newConfig, boolean isShowBigScreen) {
        // Landscape always forces full screen; in portrait the caller's flag decides.
        showScreenChange(context, activity, isShowBigScreen || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }
}
