/*
 * Shows one video in a player that fills its layout. newInstance stores the video and cover
 * addresses as arguments, getParamsFromBundle reads them back into fields, and init sets up the
 * player, loads the cover and starts playback. Before playing, init asks for storage read
 * permission through checkPermission. It does so straight away when EasyPermissions already
 * reports the permission held, or only after the user confirms an explanatory dialog. The playback
 * address comes from getVideoPath, which turns a relative address into a full one. onPause
 * releases every Jzvd player, so no video keeps running once the fragment is paused.
 */
package com.raltevia.weixue_rn.global.video;

import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.BindView;

import cn.jzvd2.jzvd.Jzvd;
import cn.jzvd2.jzvd.JzvdStd;

import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.vp.base.WxFragment;

/**
 * 全屏播放视频页面
 *
 */

public class VideoViewFragment extends WxFragment {

    @BindView(R.id.videoplayer)
    JzvdStd mJCVideoPlayerStandard;

    private String videoUrl, imageUrl;

    /**
     * The "video_url" and "image_url" keys written here are the same ones getParamsFromBundle
     * reads back; they also equal BundleKey.VIDEO_URL and BundleKey.IMAGE_URL.
     */
    public static VideoViewFragment newInstance(String videoUrl, String imageUrl){
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putString("image_url", imageUrl);
        VideoViewFragment fragment = new VideoViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();

        videoUrl = getParamsString("video_url");
        imageUrl = getParamsString("image_url");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_view;
    }

    @Override
    protected void init() {
        super.init();

        mJCVideoPlayerStandard.isShowFullScreen(false);
        mJCVideoPlayerStandard.isShowSmallPlayButton(false);
        mJCVideoPlayerStandard.isSetBack(true);
        // The player's own back button is routed to OnLeftMenuClick, so it acts like the page's
        // left menu action.
        mJCVideoPlayerStandard.setListener(new JzvdStd.BackClickListener() {
            @Override
            public void onBackClick() {
                OnLeftMenuClick();
            }
        });

        GlideHelps.showImage(imageUrl, mJCVideoPlayerStandard.thumbImageView);

        // The dialog below sets a listener only on its confirm button, so in that branch playback
        // starts only after the user taps confirm and checkPermission calls superPermission.
        if (EasyPermissions.hasPermissions(getContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    mJCVideoPlayerStandard.setUp(getVideoPath(), "", 1, JZMediaExo.class);
                    mJCVideoPlayerStandard.startVideo();
                }
            }, "播放需要访问设备存储权限", new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        } else {
            DialogModel dialogModel = new DialogModel("播放需要访问设备存储权限");
            dialogModel.setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            mJCVideoPlayerStandard.setUp(getVideoPath(), "", 1, JZMediaExo.class);
                            mJCVideoPlayerStandard.startVideo();
                        }
                    }, "播放需要访问设备存储权限", new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                }
            });
            DialogUtils.showDialog(getContext(), dialogModel);
        }
    }

    private String getVideoPath(){
        return Pub.isStringNotEmpty(videoUrl) ? (videoUrl.contains("http") ? videoUrl : "http://res.video.example" + videoUrl) : "";
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();

        Jzvd.releaseAllVideos();
    }
}
