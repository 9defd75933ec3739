/*
 * Opens a full-screen album picker that returns one picture. show starts the activity from any
 * Context. init turns off the shared title layout before the base setup runs, then adds an
 * AlbumFragment in single-select mode capped at one image.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image;

import android.content.Context;
import android.content.Intent;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

/**
 * 打开相册
 */
public class LearnAlbumActivity extends WxActivtiy {
    public static void show(Context activity) {
        activity.startActivity(new Intent(activity, LearnAlbumActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_learn_album;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected void init() {
        isUserTitleLayout=false;
        super.init();
        AlbumFragment albumFragment = AlbumFragment.newInstance(true, true);
        albumFragment.setSelectMode(AlbumFragment.SelectMode.SINGLE);
        // Matches the 3004 case in UICourseImageRecycleView.event.
        albumFragment.setRequestCode(3004);
        albumFragment.setMaxSelectedNum(1);
        addFragment(albumFragment);
    }
}
