/*
 * Wraps a video-on-demand player and its on-screen controls in one RelativeLayout, and reports
 * play state, progress and taps to a VideoPlayCallbackImpl set from outside. Playback starts from
 * a stored auth builder or a URL, and the initPlayData flag decides whether goOnPlay starts a
 * source or only resumes one. A java.util.Timer posts a tick each second to MyHandler, which
 * refreshes the time text, the progress bar and the callback on the handler's thread. A delayed
 * handler message auto-hides the bottom controller. Player events, phone call states and a lock
 * toggle all pause, resume or redraw the same shared views.
 */
package com.raltevia.weixue_rn.wxui.videoview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SuperVideoPlayer extends RelativeLayout {

	private       ImageView             mCoverMainImage;
	private final String                TAG               = "SuperVideoPlayer";
	private       TXVodPlayConfig       mPlayConfig;
	private       Timer                 mUpdateTimer;
	/**
	 * Each player has its own handler, made in initView. MyTimerTask posts through this field, so
	 * timer ticks reach the player whose timer runs.
	 */
	private        MyHandler            mHandler;
	TXPlayerAuthBuilder      authBuilder;
	private       MediaController       mMediaController;// 底部视频控制栏
	/**
	 * Decides whether the touch listener consumes touches: EXPAND consumes them, SHRINK lets them
	 * pass on. Changed only through setPageType.
	 */
	private       MediaController.PageType mCurrPageType    = MediaController.PageType.SHRINK;// 播放器页面形态：全屏or小屏
	private       boolean                 mAutoHideController=true;// 是否自动隐藏控制器
	/**
	 * While true, taps only toggle the lock icon, and the controller and play button are kept
	 * hidden.
	 */
	private       boolean               isLock            = false;
	private       OnPlayInfoCallback    mOnPlayInfoCallback;
	private       MediaToolbar          mMediaToolbar;
	private       TXCloudVideoView      mCloudVideoView;
	/**
	 * Created once in initView and never set to null in the shown code, so most methods call it
	 * without a null check.
	 */
	public        TXVodPlayer           mTxplayer;
	private       View                  mProgressBarView;
	private       VideoPlayCallbackImpl mVideoPlayCallback;
	private       ImageView             mlockImage;
	private       ImageView             playBtn;
	private       ArrayList<TXPlayerAuthParam> mVodCopyList;

	/**
	 * Every ACTION_DOWN toggles the controller and toolbar. Returning true in EXPAND consumes the
	 * touch, so views behind the video do not get it.
	 */
	private View.OnTouchListener mOnTouchVideoListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				showOrHideController(mContext);
			if (mCurrPageType == MediaController.PageType.EXPAND) {
				return true;
			} else {
				return false;
			}
		}
	};
	/**
	 * One instance serves as the callback for both the bottom controller and the top toolbar,
	 * wired up in initView.
	 */
	private MediaControl mMediaControl = new MediaControl();
	private        Context                 mContext;
	/**
	 * What codes, posted to MyHandler. Codes 12 and 13 reach empty branches.
	 */
	private static final int               MSG_HIDE_CONTROLLER      = 10;
	private static final int               MSG_UPDATE_PLAY_TIME     = 11;
	private static final int               MSG_PLAY_ON_TV_RESULT    = 12;
	private static final int               MSG_EXIT_FORM_TV_RESULT  = 13;
	private        MyTimerTask           timerTask;
	/**
	 * False until a source is started by playFileID(…, true), setPlayUrl or the first goOnPlay.
	 */
	private        boolean               initPlayData = false;

	public void setVideoPlayInfoCallback(OnPlayInfoCallback callback) {
		mOnPlayInfoCallback = callback;
	}

	/**
	 * When ispLAYER is false, this only stores the builder and leaves initPlayData as it is. If
	 * nothing was started yet, setPlayUrl included, the first goOnPlay starts it from authBuilder.
	 */
	public void playFileID(TXPlayerAuthBuilder builder, boolean ispLAYER) {
		authBuilder = builder;
		if (mTxplayer != null) {
			if (ispLAYER) {
				initPlayData = true;
				mTxplayer.startVodPlay(builder);
				// Autoplay is set from the same flag that guarded this block, so here it is always
				// true.
				mTxplayer.setAutoPlay(ispLAYER);
				showProgressView(true);
			}
			// The timers only start when the controller exists and playback was asked for, so a
			// stored-only builder runs no ticks.
			if (mMediaController != null && ispLAYER) {
				mMediaController.updateUI();
				resetHideTimer();
				resetUpdateTimer();
			}
			if (mVideoPlayCallback != null && ispLAYER) {
				mVideoPlayCallback.setPlayState(MediaController.PlayState.PLAY);
			}
		}
	}

	/**
	 * The controller and callback are set to PAUSE even if no player exists; the play button is
	 * then refreshed from the player's real state.
	 */
	public void onPause() {
		if (mTxplayer != null) {
			mTxplayer.pause();
		}
		if (mMediaController != null) {
			mMediaController.setPlayState(MediaController.PlayState.PAUSE);
			if( mVideoPlayCallback!=null) {
				mVideoPlayCallback.setPlayState(MediaController.PlayState.PAUSE);
			}
		}
		setPlayButton();
	}

	public void onResume() {
		if (mTxplayer != null) {
			mTxplayer.resume();
		}
		// Unlike onPause, the PLAY state is only pushed when a player exists.
		if (mMediaController != null&&mTxplayer!=null) {
			mMediaController.setPlayState(MediaController.PlayState.PLAY);
			if( mVideoPlayCallback!=null) {
				mVideoPlayCallback.setPlayState(MediaController.PlayState.PLAY);
			}
		}
		setPlayButton();

	}

	public void setPlayUrl(String url, boolean isPlay) {
		// Stops the current source before starting the new URL. The timers are left unchanged;
		// initPlayData is set, so goOnPlay resumes this URL instead of starting authBuilder.
		initPlayData = true;
		mTxplayer.stopPlay(true);
		mTxplayer.setAutoPlay(isPlay);
		mTxplayer.startVodPlay(url);
		if (mVideoPlayCallback != null && isPlay) {
			mVideoPlayCallback.setPlayState(MediaController.PlayState.PLAY);
		}
	}

	private TXPhoneStateListener mPhoneListener;

	/**
	 * One object serves two jobs: it receives call-state changes for the player, and it counts
	 * activity resumes and stops to judge whether the app is in the background.
	 */
	static class TXPhoneStateListener extends PhoneStateListener  implements Application.ActivityLifecycleCallbacks {
		/**
		 * Starts at 0, rises on each resume and falls on each stop. Example: one resume and two
		 * stops give -1, so isInBackground returns true.
		 */
		int activityCount  ;
		/**
		 * Weak, so a listener still held by the telephony service does not keep the view alive;
		 * each forwarder does nothing once the player is gone.
		 */
		private WeakReference<SuperVideoPlayer> mPlayer;

		public TXPhoneStateListener(SuperVideoPlayer player) {
			mPlayer = new WeakReference<>(player);
		}

		public void startListen() {
			SuperVideoPlayer player = mPlayer.get();
			if (player != null) {
				player.startListen();
			}
		}

		public void stopListen() {
			SuperVideoPlayer player = mPlayer.get();
			if (player != null) {
				player.stopListen();
			}
		}

		/**
		 * Passes the current activity count along, so the player can decide whether to resume
		 * after a call ends.
		 */
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			SuperVideoPlayer player = mPlayer.get();
			if (player != null) {
				player.onCallStateChange(state,activityCount);
			}
		}

		@Override
		public void onActivityResumed(Activity activity) {
			activityCount++ ;
			Log.d("SuperVideoPlayer","onActivityResumed"+activityCount);

		}

		@Override
		public void onActivityStopped(Activity activity) {
			activityCount-- ;
			Log.d("SuperVideoPlayer","onActivityStopped"+activityCount);
		}
		boolean isInBackground(){
			return activityCount < 0;
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(Activity activity) {

		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}
	}


	// 开始播放
	private void onRenderStart() {
		// Hides the loading view that showProgressView made visible when playback began.
		mProgressBarView.setVisibility(View.GONE);
	}

	// 播放完成
	private void onCompletion() {
		// Both timers stop and the pending auto-hide is dropped, with the controller left visible
		// unless locked.
		stopUpdateTimer();
		stopHideTimer(true);
		setPlayButton();
		// Duration is scaled by 1000 before the int cast, so 95.5 gives 95500. mMediaController
		// and mVideoPlayCallback are used without null checks, so the callback must be set before
		// playback ends.
		mMediaController.playFinish((int) (mTxplayer.getDuration() * 1000));
		mVideoPlayCallback.onPlayFinish((int) (mTxplayer.getDuration() * 1000));
		Toast.makeText(mContext, "视频播放完成", Toast.LENGTH_SHORT).show();
		// Call-state listening is switched off once playback finishes.
		mPhoneListener.stopListen();
	}

	// 事件码为播放器SDK的事件编号
	private ITXVodPlayListener mPlayVodListener = new ITXVodPlayListener() {
		@Override
		public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {


			// Event codes are the player SDK's numbers, matched here as plain integers.
			Log.d(TAG, "receive event: " + event + ", " + bundle.getString("EVT_MSG"));
			// If the app seems to be in the background, the player is paused again when this event
			// arrives; the play button is then refreshed to match.
			if (event == 2004) {
				if(mPhoneListener.isInBackground()){
					mTxplayer.pause();
				}
				setPlayButton();
			} else if (event == 2005) {
				// These values are read but not kept. The branch returns at once, before the
				// shared toast check at the end.
				bundle.getInt("EVT_PLAY_PROGRESS_MS");
				bundle.getInt("EVT_PLAY_DURATION_MS");
				bundle.getInt("EVT_PLAYABLE_DURATION_MS");
				return;
			} else if (event == -2301
					|| event == 2006
					|| event == -2303) {
				// The three codes all take the same finishing path. The two negative ones also
				// fall through to the error toast below.
				onCompletion();

			} else if (event == 2007) {

				// Tells the floating window, if one exists, about the state change with action 0;
				// the 2014 branch sends action 1.
				if (FloatManager.getInstance().getBaseFloat() != null) {
					FloatManager.getInstance().getBaseFloat().setAction(0);
				}
			} else if (event == 2014) {


				if (FloatManager.getInstance().getBaseFloat() != null) {
					FloatManager.getInstance().getBaseFloat().setAction(1);
				}
			} else if (event == 2003) {
				// Same background pause as above, then the loading view is hidden.
				if(mPhoneListener.isInBackground()){
					mTxplayer.pause();
				}
				onRenderStart();
			} else if (event == 2013) {
				// The first time and progress refresh runs here, before any timer tick. With no
				// callback set, only a console line is printed.
				if (mVideoPlayCallback != null) {
					mVideoPlayCallback.onPrepared(mTxplayer);
					updatePlayTime();
					updatePlayProgress();
				}else {
					System.out.println("receive event: xxxxxx mVideoPlayCallback =null" );
				}
			}

			// Any negative code shows the event's message as a short toast, whether or not an
			// earlier branch matched it.
			if (event < 0) {
				Toast.makeText(mContext, bundle.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

		}

	};

	public void setVideoPlayCallback(VideoPlayCallbackImpl v) {
		mVideoPlayCallback = v;
	}

	/**
	 * The stored page type also changes whether the touch listener consumes touches.
	 */
	public void setPageType(MediaController.PageType pageType) {
		mMediaController.setPageType(pageType);
		mCurrPageType = pageType;
	}

	public void forceLandscapeMode() {
		mMediaController.forceLandscapeMode();
	}


	/**
	 * Sets a fresh click listener on each call. Locking hides the controller, toolbar and play
	 * button. Unlocking brings back the controller, and the play button only if the player is not
	 * playing; the toolbar stays hidden until the next tap.
	 */
	public void showLockView(boolean show) {
		mlockImage.setVisibility(show ? View.VISIBLE : View.GONE);
		mlockImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLock) {
					isLock = false;
					mMediaController.setVisibility(VISIBLE);
					playBtn.setVisibility(!mTxplayer.isPlaying()?VISIBLE:GONE);
				} else {
					isLock = true;
					mMediaController.setVisibility(GONE);
					mMediaToolbar.setVisibility(GONE);
					playBtn.setVisibility(GONE);
				}
				mlockImage.setSelected(isLock);
				// The callback is used without a null check, so it must be set before the lock
				// icon is clicked.
				mVideoPlayCallback.isLockView(isLock);
			}
		});
	}

	/**
	 * isShow is passed to stopHideTimer, so true keeps the controller on screen (unless locked)
	 * and false hides it; either way the pending auto-hide is dropped.
	 */
	public void pausePlay(boolean isShow) {
		mTxplayer.pause();
		mMediaController.setPlayState(MediaController.PlayState.PAUSE);
		if (mVideoPlayCallback != null) {
			mVideoPlayCallback.setPlayState(MediaController.PlayState.PAUSE);
		}
		stopHideTimer(isShow);

	}

	public void goOnPlay() {
		// The first call starts the stored builder, unless setPlayUrl loaded a URL. Later calls only
		// resume the already started player.
		if (!initPlayData) {
			initPlayData = true;

			mTxplayer.startVodPlay(authBuilder);
			mTxplayer.setAutoPlay(true);
			// The loading view stays until the render event calls onRenderStart.
			showProgressView(true);
			if (mMediaController != null&&mTxplayer!=null) {
				mMediaController.setPlayState(MediaController.PlayState.PLAY);
				if( mVideoPlayCallback!=null) {
					mVideoPlayCallback.setPlayState(MediaController.PlayState.PLAY);
				}

			}
			// Both timers are reset on both branches, so resuming also restarts the auto-hide
			// countdown and the one-second ticks.
			resetHideTimer();
			resetUpdateTimer();
		} else {
			this.onResume();
			mMediaController.setPlayState(MediaController.PlayState.PLAY);
			resetHideTimer();
			resetUpdateTimer();

		}
	}

	/**
	 * The pending hide message and the tick timer are stopped before the player, so no tick posts
	 * after playback ends. Both stopHideTimer and the play-button refresh need mVideoPlayCallback
	 * and the player to be set.
	 */
	public void onDestroy() {
		mMediaController.setPlayState(MediaController.PlayState.PAUSE);
		if( mVideoPlayCallback!=null) {
			mVideoPlayCallback.setPlayState(MediaController.PlayState.PAUSE);
		}
		setPlayButton();
		stopHideTimer(true);
		stopUpdateTimer();
		mTxplayer.stopPlay(false);

	}

	public boolean isAutoHideController() {
		return mAutoHideController;
	}

	public void setAutoHideController(boolean auto) {
		mAutoHideController = auto;
	}

	/**
	 * All three constructors make the phone listener before initView, so mPhoneListener is never
	 * null once the view exists.
	 */
	public SuperVideoPlayer(Context context) {
		super(context);
		mPhoneListener = new TXPhoneStateListener(this);
		initView(context);
	}

	public SuperVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mPhoneListener = new TXPhoneStateListener(this);
		initView(context);
	}

	public SuperVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPhoneListener = new TXPhoneStateListener(this);
		initView(context);
	}

	/**
	 * Order matters: the layout must be inflated before findViewById, and mTxplayer must exist
	 * before setPlayButton reads isPlaying.
	 */
	private void initView(Context context) {
		mContext = context;
		View.inflate(context, R.layout.super_vodeo_player_layout, this);
		mCoverMainImage = (ImageView) findViewById(R.id.cover_main_image);
		mCloudVideoView = (TXCloudVideoView) findViewById(R.id.cloud_video_view);
		mMediaController = (MediaController) findViewById(R.id.controller);
		mMediaToolbar = (MediaToolbar) findViewById(R.id.media_toolbar);
		mProgressBarView = findViewById(R.id.progressbar);
		mlockImage = (ImageView) findViewById(R.id.lock);
		playBtn = (ImageView) findViewById(R.id.play_btn);
		mMediaController.setMediaControl(mMediaControl);
		mMediaToolbar.setMediaControl(mMediaControl);

		mCloudVideoView.setOnTouchListener(mOnTouchVideoListener);
		// The player draws into mCloudVideoView and reports events to mPlayVodListener. Created
		// with the view's context, so it lives as long as this view.
		mTxplayer = new TXVodPlayer(mContext);
		mTxplayer.setRenderMode(1);
		mTxplayer.setPlayerView(mCloudVideoView);
		mTxplayer.setVodListener(mPlayVodListener);
		mTxplayer.enableHardwareDecode(true);
		mVodCopyList = new ArrayList<>();
		// The handler is built here, on the thread that builds the view, so timer ticks posted
		// from the Timer thread are handled on that thread.
		mHandler = new MyHandler(this, mContext);
		setPlayButton();
	}

	/**
	 * 原始视频的宽度
	 **/
	public int getVideoWith() {
		// Comes from the player and reflects the loaded video.
		return mTxplayer.getWidth();
	}

	/**
	 * 原始视频的高度
	 **/
	public int getVideoHeight() {
		return mTxplayer.getHeight();
	}

	/**
	 * 内置sdcard路径
	 **/
	public String getInnerSDCardPath() {
		// Reads the shared external storage root from Environment; does not touch the player.
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * 准备播放区域图片
	 **/
	public void setmCoverMainImage(String url,int visibility) {
		// The image is only loaded for VISIBLE; for other values the view is just hidden.
		if(visibility== View.VISIBLE) {
			GlideHelps.showImage(url,mCoverMainImage);
		}
		mCoverMainImage.setVisibility(visibility);
	}

	/**
	 * Returns the player's time value, which other methods multiply by 1000 to get milliseconds; 0
	 * when there is no player.
	 */
	public float getCurrentPosition() {
		if (mTxplayer != null)
			return mTxplayer.getCurrentPlaybackTime();
		else
			return 0;
	}

	public boolean isPlaying() {
		if (mTxplayer == null)
			return false;
		else
			return mTxplayer.isPlaying();
	}

	public void loadVideo() {
		// Unlike resetUpdateTimer calls elsewhere, this one leaves a running tick timer in place.
		if (mUpdateTimer == null)
			resetUpdateTimer();

		resetHideTimer();
		mMediaController.setPlayState(MediaController.PlayState.PLAY);
		if( mVideoPlayCallback!=null) {
			mVideoPlayCallback.setPlayState(MediaController.PlayState.PLAY);
		}
	}

	private void updatePlayTime() {
		// Both values are scaled by 1000 and cut to int before going to the controller's text.
		int duration = (int) (mTxplayer.getDuration() * 1000);
		int currentPosition = (int) (mTxplayer.getCurrentPlaybackTime() * 1000);
		mMediaController.setPlayProgressTxt(currentPosition, duration);
	}

	private void updatePlayProgress() {
		// Fills the bar in percent of duration. Example: duration 200000, position 50000, buffer
		// 80000 give 25 and 40.
		int duration = (int) (mTxplayer.getDuration() * 1000);
		int currentPosition = (int) (mTxplayer.getCurrentPlaybackTime() * 1000);
		int buffer = (int) (mTxplayer.getBufferDuration() * 1000);
		// The floating window gets whole seconds, and only while playing; 50000 gives 50.
		if (FloatManager.getInstance().getBaseFloat() != null && isPlaying()) {
			FloatManager.getInstance().getBaseFloat().setProgressPercent(currentPosition / 1000);
		}
		// Skipped when duration is not yet known (0), which also avoids dividing by zero.
		if (duration > 0) {
			currentPosition = currentPosition * 100 / duration;
			buffer = buffer * 100 / duration;
			mMediaController.setProgressBar(currentPosition, buffer);
		}
	}

	public float getDuration() {
		if (mTxplayer == null)
			return 0;
		else
			return mTxplayer.getDuration();
	}

	/**
	 * The view is always shown. true gives a transparent background over the video; false gives a
	 * black one.
	 */
	private void showProgressView(Boolean play) {
		mProgressBarView.setVisibility(VISIBLE);
		if (play == false) {
			mProgressBarView.setBackgroundResource(android.R.color.black);
		} else {
			mProgressBarView.setBackgroundResource(android.R.color.transparent);
		}
	}

	/**
	 * 点击显示或隐藏the media controller
	 */
	private void showOrHideController(Context context) {
        // While locked, only the lock icon toggles; controller and toolbar are not touched.
        if (isLock) {
            mlockImage.setVisibility(mlockImage.isShown() ? View.GONE : View.VISIBLE);
        } else {
            // The controller and toolbar are each toggled by their own visibility, so after a lock
            // they can get out of step.
            if (mMediaController.getVisibility() == View.VISIBLE) {
                // Hiding is done when the exit animation ends, so getVisibility stays VISIBLE
                // during the animation.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_bottom);
                animation.setAnimationListener(new AnimationImp() {
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        mMediaController.setVisibility(View.GONE);
                    }
                });
                mMediaController.startAnimation(animation);
                mVideoPlayCallback.onTauchView(false);
            } else {
                // Shown before the enter animation starts. clearAnimation drops any running exit
                // animation, so its end handler cannot hide the view again.
                mMediaController.setVisibility(View.VISIBLE);
                mMediaController.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_bottom);
                mMediaController.startAnimation(animation);
				mVideoPlayCallback.onTauchView(true);
				resetHideTimer();
            }
            if (mMediaToolbar.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_exit_from_top);
                animation.setAnimationListener(new AnimationImp() {
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        mMediaToolbar.setVisibility(View.GONE);
                    }
                });

                mMediaToolbar.startAnimation(animation);
            } else {
                mMediaToolbar.setVisibility(View.VISIBLE);
                mMediaToolbar.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_enter_from_top);
                mMediaToolbar.startAnimation(animation);
            }

        }
	}

	/**
	 * 始终显示控制器
	 */
	private void alwaysShowController() {
		// Dropping the pending hide message keeps both bars up until something calls
		// resetHideTimer again.
		mHandler.removeMessages(MSG_HIDE_CONTROLLER);
		mMediaController.setVisibility(VISIBLE);
		mMediaToolbar.setVisibility(VISIBLE);
	}

	/**
	 * 重新 隐藏控制器
	 * ps:发送消息
	 */
	private void resetHideTimer() {
		// With auto-hide off this returns at once, so any hide message already queued is left in
		// place.
		if (!isAutoHideController())
			return;
		mHandler.removeMessages(MSG_HIDE_CONTROLLER);
		// After 4000 ms the handler runs the same toggle as a tap.
		mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 4000);
	}

	/**
	 * 停止 隐藏控制器
	 * ps:移除消息
	 */
	private void stopHideTimer(boolean isShow) {
		// Drops a queued hide and any running animation, so the visibility set below holds.
		mHandler.removeMessages(MSG_HIDE_CONTROLLER);
		mMediaController.clearAnimation();
		// Locking wins: when locked the controller is hidden even if isShow is true. The callback
		// gets the same value and must be set.
		mMediaController.setVisibility(isShow&&!isLock?VISIBLE:GONE);
		mVideoPlayCallback.onTauchView(isShow&&!isLock);
	}

	public void setPlayButton() {
		// Visible only when the player is not playing and the view is not locked. A new click
		// listener is set on each call.
		playBtn.setVisibility(mTxplayer.isPlaying()||isLock ? GONE : VISIBLE);
		playBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mMediaControl.onPlayTurn();
			}
		});
	}

	/**
	 * Static, with weak references, so queued messages do not keep the view or context from being
	 * freed. Messages for a freed player are ignored.
	 */
	private static class MyHandler extends Handler {
		// 使用弱引用避免Handler泄露
		private final WeakReference<SuperVideoPlayer> mPlayer;
		private final WeakReference<Context>          mContextRef;

		public MyHandler(SuperVideoPlayer player, Context context) {
			mPlayer = new WeakReference<>(player);
			mContextRef = new WeakReference<>(context);
		}

		@Override
		public void handleMessage(Message msg) {
			SuperVideoPlayer player = mPlayer.get();
			// Each tick refreshes the text and the bar, then calls the callback, which is used
			// without a null check.
			if (player != null) {
				if (msg.what == MSG_UPDATE_PLAY_TIME) {
					player.updatePlayTime();
					player.updatePlayProgress();
					player.mVideoPlayCallback.upDatePlayProgress();
				} else if (msg.what == MSG_HIDE_CONTROLLER) {// 隐藏底部控制器
					// The reference is final and set in the constructor; only the context it
					// points to can be gone.
					if (mContextRef == null) {
						return;
					}
					Context context = mContextRef.get();
					if (context != null) {
						player.showOrHideController(context);
					}
				} else if (msg.what == MSG_PLAY_ON_TV_RESULT) {

				} else if (msg.what == MSG_EXIT_FORM_TV_RESULT) {

				}
			}
		}

	}




	/**
	 * 更新进度
	 */
	private class MyTimerTask extends TimerTask {
		/**
		 * Runs on the Timer's own thread, so it touches no views and only posts a message to the
		 * handler.
		 */
		@Override
		public void run() {
			mHandler.sendEmptyMessage(MSG_UPDATE_PLAY_TIME);
		}
	}

	/**
	 * Cancels any earlier timer, then creates a new one, so one timer at most drives the progress.
	 */
	private void resetUpdateTimer() {
		stopUpdateTimer();
		// A cancelled Timer cannot be reused, so each reset builds a new Timer and task.
		mUpdateTimer = new Timer();
		timerTask = new MyTimerTask();
		// First tick runs at once, then every 1000 ms.
		mUpdateTimer.schedule(timerTask, 0, 1000);
	}

	/**
	 * Safe to call with no timer running; both fields are checked before cancel.
	 */
	private void stopUpdateTimer() {
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (mUpdateTimer != null) {
			mUpdateTimer.cancel();
			mUpdateTimer = null;
		}
	}

	// 提供底部控制器及顶部工具栏的回调
	// 在 initView 中通过 setMediaControl(mMediaControl) 设置
	private class MediaControl implements MediaController.MediaControlImpl,MediaToolbar.MediaToolbarImpl {

		@Override
		public void onPageTurn() {
			mVideoPlayCallback.onSwitchPageType();
		}

		@Override
		public void onPlayTurn() {
			// Pausing keeps the controller visible. Playing first records the engine with the
			// float manager, which casts mContext to Activity, so the view must be built with an
			// Activity context.
			if (mTxplayer.isPlaying()) {
				pausePlay(true);
			} else {
				FloatManager.getInstance().recordPlayEngine((Activity) mContext);
				goOnPlay();
			}
			setPlayButton();

		}

		@Override
		public void onProgressTurn(MediaController.ProgressState state, int progress) {
			// START only stops the auto-hide while the user drags. STOP checks the drag and seeks
			// or restores the bar.
			if (mTxplayer == null) return;
			if (state.equals(MediaController.ProgressState.START)) {
				mHandler.removeMessages(MSG_HIDE_CONTROLLER);
			} else if (state.equals(MediaController.ProgressState.STOP)) {

				// The current position is turned into a percent so the callback can compare it
				// with the dragged percent; an unknown duration gives 0.
				int duration = (int) (mTxplayer.getDuration()*1000);
				int currentPosition = (int) (mTxplayer.getCurrentPlaybackTime()*1000);
				if (duration > 0) {
					currentPosition = currentPosition * 100 / duration;
				} else {
					currentPosition = 0;
				}

				// If the callback says to block the drag, a short toast is shown and
				// updatePlayProgress puts the bar back at the real position without seeking.
				if (mVideoPlayCallback!=null&&mVideoPlayCallback.isShowHint(progress,currentPosition)){
					ToastTool.showShortToast(getContext(),"学习进度小于100%不能拖动进度");
					updatePlayProgress();
				}else {
					// progress is a percent of duration. Example: 40 with a duration of 300 seeks
					// to 120.
					float f = (float) progress;
					float time = mTxplayer.getDuration();
					float currTime = (f * time / 100);
					mTxplayer.seek(currTime);
					updatePlayTime();

				}
				resetHideTimer();
			}
		}

		@Override
		public void onBack() {
			mVideoPlayCallback.onBack();
		}

		@Override
		public void alwaysShowController() {
			SuperVideoPlayer.this.alwaysShowController();
		}
	}

	/**
	 * Empty listener, so anonymous subclasses above only override onAnimationEnd.
	 */
	public class AnimationImp implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}




	/**
	 * Gets the telephony service from mContext on each call and registers or unregisters
	 * mPhoneListener for call-state changes.
	 */
	private void stopListen() {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
	}

	private void startListen() {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * activityCount is passed by the listener as its count at the time of the change.
	 */
	private void onCallStateChange(int state, int activityCount) {
		TXVodPlayer player = mTxplayer;
		switch (state) {
			case TelephonyManager.CALL_STATE_IDLE: {
				Log.d(TAG, "CALL_STATE_IDLE");
				// After a call the player resumes only when the count is not negative, so the
				// background case stays paused.
				if ((player != null) && activityCount >=0) {
					player.resume();
				}
			}
			break;
			// Ringing and off-hook both pause the player; neither updates the controller or
			// callback state.
			case TelephonyManager.CALL_STATE_RINGING: {
				Log.d(TAG, "CALL_STATE_RINGING");
				if (player != null) {
					player.pause();
				}
			}
			break;
			case TelephonyManager.CALL_STATE_OFFHOOK: {
				Log.d(TAG, "CALL_STATE_OFFHOOK");
				if (player != null) {
					player.pause();
				}
			}
			break;
			default:
				break;
		}
	}

	public interface OnPlayInfoCallback {
		void onPlayInfoCallback(int current);
	}

	/**
	 * Implemented outside this file. Several methods here call it without a null check, so it
	 * should be set right after the view is built.
	 */
	public interface VideoPlayCallbackImpl {
		void onPrepared(TXVodPlayer txVodPlayer);

		void onTauchView(boolean isShow);

		void isLockView(boolean isLock);

		void setPlayState(MediaController.PlayState state);

		void onBack();

		void onCloseVideo();

		//切换竖屏/全屏
		void onSwitchPageType();

		//播放结束
		void onPlayFinish(int totalTime);

		void upDatePlayProgress();

		/**
		 * Called with the dragged percent and the current percent; true blocks the seek.
		 */
		boolean isShowHint(int progress,int maxProgress);
	}
}
