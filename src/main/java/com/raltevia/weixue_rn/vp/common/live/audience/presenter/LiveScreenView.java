package com.raltevia.weixue_rn.vp.common.live.audience.presenter;

import com.raltevia.common.base.BaseView;

/**
 * 直播页面随全屏/小屏切换要调整的部分
 */
public interface LiveScreenView extends BaseView<Object> {

    int getLivePlayerWidth();

    int getLivePlayerHeight();

    /**
     * @param mode 0 竖屏全屏，1 小屏，2 横屏全屏（按高、宽设置）
     * @param ratio 视频宽高比
     */
    void setLivePlayerParam(int mode, int width, int height, double ratio);

    void setBottomViewVisible(boolean visible);

    void setVideoPlayLayout(int width, int height);

    /**
     * @param orientation 0 横屏（隐藏分享），1 竖屏
     */
    void setOnOrientationChange(int orientation);

    /**
     * @param flag 0 关闭分享弹窗
     */
    void setShareDialog(int flag);
}
