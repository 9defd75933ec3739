/*
 * Hosts a Gensee video player for either a live room or a recorded video. onAttach initialises
 * VodSite and reads the id, password, type and auto-play arguments. onViewCreated then builds a
 * VodPlayer or LiveRoomPlayer bound to the surface view, the container and the activity's extra
 * controls. Pause, resume and view destruction are forwarded to that player, and VodSite is
 * released in onDestroy.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.widget.VideoController;
import com.raltevia.weixue.utils.LiveRoomPlayer;
import com.raltevia.weixue.utils.BasePlayer;
import com.raltevia.weixue.utils.VodPlayer;

public class GenseeFragment extends BaseFragment {

    public final static String KEY_ID = "liveId";

    public final static String KEY_PWD = "pwd";

    public final static String KEY_TYPE = "type";

    public final static String KEY_AUTO_PLAY = "autoPlay";

    /**
     * The host activity implements this to supply the extra controls that each created player is
     * given.
     */
    public interface ExtraPlayerControlProvider {
        VideoController.ExtraPlayerControl getExtraPlayerControl();
    }

    private ExtraPlayerControlProvider mPlayerControlProvider;

    private GSVideoView mGsVideoView;
    private View mBackBtn;
    private TextView mVideoTitle;
    private LiveRoomPlayer mLive;
    private VodPlayer mVod;


    private BasePlayer mVideo;

    // live 的ID
    private String mLiveId;

    // 播放密码
    private String mPwd;

    // 是否播放录像
    private boolean mIsVod;

    private boolean mIsAutoPlay;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the activity does not implement
        // ExtraPlayerControlProvider.
        mPlayerControlProvider = (ExtraPlayerControlProvider) activity;
        VodSite.init(activity, null);
        readArgs();
    }

    private void readArgs() {
        Bundle bundle = getArguments();
        mLiveId = bundle.getString(KEY_ID, null);
        mPwd = bundle.getString(KEY_PWD, null);
        // KEY_TYPE true selects a recorded video; a missing flag means a live room.
        mIsVod = bundle.getBoolean(KEY_TYPE, false);
        mIsAutoPlay = bundle.getBoolean(KEY_AUTO_PLAY, false);
        // A missing password becomes an empty string, so the players always receive a non-null
        // value.
        if (mPwd == null) {
            mPwd = "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with VodSite.init in onAttach.
        VodSite.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // mVideo stays null when no id was given, so every lifecycle forward checks it first.
        if (mVideo != null) {
            mVideo.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideo != null) {
            mVideo.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is torn down with the view, because it holds the view's surface and
        // container.
        if (mVideo != null) {
            mVideo.onDestroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gensee_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGsVideoView = (GSVideoView) view.findViewById(R.id.gensee_surface_view);

        // Without an id no player is created and the fragment shows only its layout.
        if (!TextUtils.isEmpty(mLiveId)) {
            if (mIsVod) {
                mVideo = new VodPlayer(getActivity(), mLiveId, mPwd);
            } else {
                mVideo = new LiveRoomPlayer(getActivity(), mLiveId, mPwd);
            }
            mVideo.setAutoPlay(mIsAutoPlay);
            mVideo.setExtraPlayerControl(mPlayerControlProvider.getExtraPlayerControl());
            mVideo.setContainer(view.findViewById(R.id.container));
            mVideo.setVideoView(mGsVideoView);
        }
    }

    private void testLive() {
        mLive = new LiveRoomPlayer(getActivity(), "YOUR_LIVE_ID", "YOUR_LIVE_PASSWORD");  // 播放密码
        mLive.setExtraPlayerControl(mPlayerControlProvider.getExtraPlayerControl());
        mLive.setVideoView(mGsVideoView);
    }


    private void testVod(View view) {
        mVod = new VodPlayer(getActivity(), "YOUR_VOD_ID", null);
        mVod.setAutoPlay(mIsAutoPlay);
        mVod.setExtraPlayerControl(mPlayerControlProvider.getExtraPlayerControl());
        mVod.setContainer(view.findViewById(R.id.container));
        mVod.setVideoView(mGsVideoView);
    }


}
