/*
 * Compound view that captures a voice message, either by recording through the embedded
 * SoundRecorder or from an audio file handed to setVoiceFile, and then uploads it. Both paths run
 * the file through AudioPreparer. Then setVoice swaps the recording panel for a playback bubble
 * sized by duration, and uploadYuYin sends the file through UploadManager with this view as
 * listener. The upLoaded callback writes uploadStatus and the uploaded path, name and size, which
 * the host reads through the getters. The context must be an Activity, since playback and upload
 * results are posted with runOnUiThread.
 */
package com.raltevia.weixue.definedview.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.R;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.RoundProgressBar;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.filebrowser.FileManagerActivity;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.AudioPreparer;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.SoundRecorder;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class YuYinLayout extends LinearLayout implements UpLoadPicListener {

	private Context mContext;

	private RelativeLayout recordedRL;
	private ImageView recordFaceIV;
	/**
	 * 录音显示 ， 录音 button
	 */
	private RelativeLayout recordingRL;
	/**
	 * 录音按钮
	 */
	private ImageButton recordingBtn;
	/**
	 * 重新录音按钮
	 */
	private ImageButton recordRecordBtn;
	/**
	 * 已录音界面录音失败状态resend按钮
	 */
	private ImageView recordFailIV;
	/**
	 * 选择语音按钮
	 */
	private TextView selectYuYinBtn;
	/**
	 * 等待进度条
	 */
	private ProgressBar waitingBar;
	/**
	 * 录音计时器
	 */
	private TextView recordTimeTV;

	private RoundProgressBar mRoundProgressBar;

	/**
	 * Elapsed seconds after which the timer text turns red; with MAX_TIME at 300 this marks the
	 * last 15 seconds.
	 */
	private int WARNING_TIME = 285;

	/**
	 * 录音的配置
	 */
	public static int MAX_TIME = 5 * 60; // 最长录制时间，单位秒
	public static int MIX_TIME = 1; // 最短录制时间，单位秒

	/**
	 * 0 once an upload starts, 2 after a response whose code is "200", 3 after any other code; the
	 * host reads it through getUploadStatus.
	 */
	private int uploadStatus = 0;

	private String uploadedPath = "";
	private String uploadedName = "";
	private String uploadedSize = "";

	private boolean isStart;

	private int timeTextColor;

	/**
	 * Path given to the latest uploadYuYin call, kept so the resend icon can retry it.
	 */
	private String voicePath;

	private SoundRecorder mSoundRecorder = new SoundRecorder() {

		@Override
		public void onRecordStart() {

		}

		@Override
		public void onRecordTimeUpdate(int timeInSecond) {
			// The ring shows progress within the current minute, so it refills every 60 s: at 90
			// s, 90 % 60 = 30, then 30 * 100 / 60 = 50 percent.
			mRoundProgressBar.setProgress(timeInSecond % 60 * 100 / 60);
			if (timeInSecond > WARNING_TIME) {
				recordTimeTV.setTextColor(Color.RED);
			}
			// formatDuration takes milliseconds as a string, so 75 s is passed as "75000".
			String time = DateUtils.formatDuration(timeInSecond * 1000 + "");
			recordTimeTV.setText(time);
		}

		@Override
		public void onRecordStop(final int timeInSecond, boolean byHand) {
			// Only a recording stopped by hand or at the maximum time is prepared, shown and uploaded.
			if (byHand || timeInSecond >= MAX_TIME) {
				// A stop at the time limit does not go through the button's click handler, so the
				// button image and isStart are reset here.
				if (!byHand) {
					recordingBtn.setBackgroundResource(R.drawable.yuyin_record_normal);
					isStart = false;
				}
				// The file named by the last recordReset call.
				final String path = getSoundFilePath();

				AudioPreparer.getInstance().prepare(path, new AudioPreparer.AudioPreparedListener() {

					@Override
					public void onPrepared(Object... obj) {
						setVoice(path, timeInSecond);

						uploadYuYin(path);
					}
				});
			}
		}

	};
	private ImageView voicePlayIV;
	private int voiceIconRes;
	private int playAnimRes;

	/**
	 * Each constructor stores the context and builds the view the same way through init.
	 */
	public YuYinLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public YuYinLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public YuYinLayout(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.yuyin_layout, this);
		recordRecordBtn = (ImageButton) findViewById(R.id.yuyin_record_record_btn);
		recordTimeTV = (TextView) findViewById(R.id.yuyin_recoding_tv);
		// Saved before any recording so recordReset can undo the red warning color.
		timeTextColor = recordTimeTV.getCurrentTextColor();
		recordingBtn = (ImageButton) findViewById(R.id.yuyin_recoding_btn);
		waitingBar = (ProgressBar) findViewById(R.id.wating_dialog);
		recordedRL = (RelativeLayout) findViewById(R.id.yuyin_recoded_rl);
		recordingRL = (RelativeLayout) findViewById(R.id.yuyin_recoding_rl);
		recordFaceIV = (ImageView) findViewById(R.id.face_iv);
		recordFailIV = (ImageView) findViewById(R.id.yuyin_recoded_fail_resendIV);
		selectYuYinBtn = (TextView) findViewById(R.id.yuyin_to_select_tv);
		mRoundProgressBar = (RoundProgressBar) findViewById(R.id.yuyin_record_progressbar);
		ImageLoader2.displayImage(UserManager.getInstance().getPhoto(), recordFaceIV);
		recordingRL.setVisibility(View.VISIBLE);

		voiceIconRes = R.drawable.voice_playing_icon3;
		playAnimRes = R.anim.voice_playing;
		voicePlayIV = (ImageView) findViewById(R.id.voice_img);

		voicePlayIV.setImageResource(voiceIconRes);

		initListener();

		// The limits go to the recorder; a stop that is not by hand at MAX_TIME or later is
		// handled in onRecordStop.
		mSoundRecorder.setMaxRecordTime(MAX_TIME);
		mSoundRecorder.setMinRecordTime(MIX_TIME);
	}

	private void initListener() {

		recordRecordBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Redo discards the current recording and at once starts a new one in a fresh
				// file, back on the recording panel.
				recordedRL.setVisibility(View.GONE);
				recordingRL.setVisibility(View.VISIBLE);
				mSoundRecorder.cancelRecord();
				recordReset();
				recordingBtn.setBackgroundResource(R.drawable.yuyin_record_pressed);
			}
		});

		selectYuYinBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A plain startActivity, so no result comes back to this view from the file
				// browser through this call.
				Intent intent = new Intent(mContext, FileManagerActivity.class);
				mContext.startActivity(intent);
			}

		});

		recordFailIV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resend uses the path of the last upload.
				uploadYuYin(voicePath);
			}
		});

		recordingBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// One button toggles: when idle it starts a new recording, while recording it
				// stops it by hand.
				if (!mSoundRecorder.isRecording()) {
					recordReset();
					recordingBtn.setBackgroundResource(R.drawable.yuyin_record_pressed);
					isStart = true;
				} else {
					mSoundRecorder.stopRecord();
					recordingBtn.setBackgroundResource(R.drawable.yuyin_record_normal);
					isStart = false;
				}
			}
		});

	}

	private void recordReset() {
		// The file name is the current time in milliseconds, so each start gets a new name instead
		// of reusing the previous file.
		String fileName = String.valueOf(new Date().getTime());
		mSoundRecorder.setSoundFilePath(VideoUtil.buildFilePath(fileName));
		recordTimeTV.setTextColor(timeTextColor);
		mSoundRecorder.startRecord();
	}

	public void setVoiceFile(final String path) {
		AudioPreparer.getInstance().prepare(path, new AudioPreparer.AudioPreparedListener() {

			@Override
			public void onPrepared(Object... obj) {
				// obj[0] is the duration in milliseconds; 4500 becomes 4.5 s, which setVoice then
				// truncates to 4.
				float timeInSecond = (Integer) obj[0] / 1000f;
				setVoice(path, timeInSecond);
				uploadYuYin(path);
			}
		});
	}

	private void uploadYuYin(String path) {
		waitingBar.setVisibility(View.VISIBLE);
		voicePath = path;
		// Status and path are cleared before the request, so the getters do not report the
		// previous upload while this one runs.
		uploadStatus = 0;
		uploadedPath = "";
		UploadManager.getInstance().upload(path, mContext, this);
	}

	private void setVoice(final String recordPath, float timeInSecond) {
		recordingRL.setVisibility(View.GONE);
		recordedRL.setVisibility(View.VISIBLE);

		// An empty path hides the playback bubble instead of building it.
		if (!StringUtils.isEmpty(recordPath)) {
			RelativeLayout share_voice = (RelativeLayout) findViewById(R.id.share_voice);
			share_voice.setVisibility(View.VISIBLE);
			ImageView voice_bg = (ImageView) findViewById(R.id.voice_bg);
			// bubble width grows with the recorded length, relative to the maximum
			float px = 40 + ((Integer.valueOf((int) timeInSecond) / (float) MAX_TIME) * 80);
			// Example: 150 s gives 40 + (150 / 300) * 80 = 80 dp. The width ranges from 40 dp at 0
			// s to 120 dp at MAX_TIME, and dp2px converts it to pixels.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(), px), LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			voice_bg.setLayoutParams(layoutParams);
			TextView voiceTime = (TextView) findViewById(R.id.voiceTime);
			voiceTime.setText(DateUtils.formatSeconds((int) timeInSecond + ""));
			share_voice.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					final File file = new File(recordPath);
					// A local file is played directly; otherwise the path goes to
					// ImageLoader2.loadFile and is played once a loaded file exists.
					if (file.exists()) {
						playVoice(file);
					} else {
						ImageLoader2.loadFile(recordPath, new FileLoader.FileLoadedListener() {

							@Override
							public void onFileLoaded(File file, String url) {
								if (file != null && file.exists()) {
									playVoice(file);
								}
							}

						});
					}
				}

			});
		} else {
			if (findViewById(R.id.share_voice) != null)
				findViewById(R.id.share_voice).setVisibility(View.GONE);
		}

	}

	/**
	 * Animation of the current playback, replaced on each playVoice and returned by getAnim.
	 */
	AnimationDrawable playAnim;

	private void playVoice(final File voiceFile) {
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Stops the animation of any earlier playback before the icon switches to a new
				// animation.
				if (playAnim != null) {
					playAnim.stop();
				}
				voicePlayIV.setImageResource(playAnimRes);
				// The cast requires playAnimRes to produce an AnimationDrawable.
				playAnim = (AnimationDrawable) voicePlayIV.getDrawable();
				AudioPlayManager.getInstance().play(mContext, voiceFile, new AudioPlayManager.PlayOverListener() {

					@Override
					public void playOver() {
						// When playback ends, the static icon is restored.
						playAnim.stop();
						voicePlayIV.setImageResource(voiceIconRes);
					}
				});
				playAnim.start();
			}
		});
	}

	public int getUploadStatus() {
		return uploadStatus;
	}

	public String getUploadedPath() {
		return uploadedPath;
	}

	public String getUploadedName() {
		return uploadedName;
	}

	public String getUploadedSize() {
		return uploadedSize;
	}

	public String getRecordPath() {
		return mSoundRecorder.getSoundFilePath();
	}

	@Override
	public void upLoaded(final Object[] result) {
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Posted to the UI thread because it changes views.
				waitingBar.setVisibility(View.GONE);

				// result[0] is the response code, compared as text; only "200" counts as success,
				// and then result[2] is read as a map with path, name and size.
				if (!"200".equals(result[0].toString())) {
					uploadStatus = 3;
					// Shows the resend icon, whose click retries with voicePath.
					recordFailIV.setVisibility(View.VISIBLE);

				} else {
					uploadStatus = 2;
					recordFailIV.setVisibility(View.GONE);
					Map<String, String> data = (Map<String, String>) result[2];
					uploadedPath = data.get("path").toString();
					uploadedName = data.get("name").toString();
					uploadedSize = data.get("size").toString();
				}
			}
		});
	}

	@Override
	public void upLoading(long size, ApiRequest mApiRequest) {
	}

	public AnimationDrawable getAnim() {
		return playAnim;
	}

	/**
	 * Stops the recording, the playback animation and the shared static player, each only if
	 * present.
	 */
	public void stopSound() {
		if (mSoundRecorder != null) {
			mSoundRecorder.stopRecord();
		}
		if (playAnim != null) {
			playAnim.stop();
		}
		if (AudioPlayManager.player != null) {
			AudioPlayManager.player.stop();
		}

	}
}
