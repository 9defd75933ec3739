/*
 * Builds a lesson note post from text with inline expressions plus pictures, a video, PPT slides
 * or a voice recording, depending on the type code in the launching intent. onCreate reads the
 * extras, then initView runs initPublic to build the picture adapter, visibility picker, grid
 * clicks and keyboard tracking, then one per-type init method. Choices made in other screens come
 * back through onActivityResult, which re-runs the matching init. Picked photos are shared through
 * AlbumManager's selected list, which finish clears. The publish button calls saveShare, which
 * builds a ShareSaveEntity from the screen state and upload results and sends it through
 * ShareService.
 */
package com.raltevia.weixue.activities.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.net.request.ApiRequest;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.app.BaseApplication;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.SharePictureAdapter;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.ShareChooseSee;
import com.raltevia.weixue.activities.VideoListActivity;
import com.raltevia.weixue.albums.LocalAlbumDetail;
import com.raltevia.weixue.albums.AlbumManager;
import com.raltevia.weixue.albums.widget.AlbumViewPager;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.ExpressionLayout;
import com.raltevia.weixue.definedview.UpLoadPicListener;
import com.raltevia.weixue.definedview.UploadImageView;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.entity.ShareSaveEntity;
import com.raltevia.weixue.entity.model.ExpressionView;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.AudioPreparer;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.UploadManager;
import com.raltevia.weixue.utils.AudioPlayManager;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.VideoUtil;

import java.io.File;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@InjectedActivity
@ContentLayout(value = R.layout.create_lesson_share_layout)
public class CreateInLessonActivity extends BaseActivity implements SharePictureAdapter.PictureRemoveListener,
		ExpressionLayout.ShowHidePresenter {
	/**
	 * Type codes arrive in the TYPECODE extra and initView maps each one to a shareType letter.
	 * VIDEOTYPECODE, PPTTYPECODE and VOICETYPECODE are also used as request codes for
	 * startActivityForResult.
	 */
	public static final int SAYSAYTYPECODE = 0;
	public static final int PICTYPECODE = 1;
	public static final int VIDEOTYPECODE = 2;
	public static final int PPTTYPECODE = 3;
	public static final int VOICETYPECODE = 4;
	/**
	 * These request codes sit outside the 0-4 type codes, so onActivityResult's switch can tell
	 * all of them apart.
	 */
	public static final int CHOOSE_PIC_CODE = 1000;
	public static final int CHOOSE_SEE_CODE = 1001;
	public static final String VIDEOPATH = "VIDEOPATH";
	public static final String RECORDPATH = "RECORDPATH";
	public static final String RECORDTIME = "RECORDTIME";
	public static final String LESSONNAME = "LESSONNAME";
	public static final String LESSONID = "LESSONID";
	public static final String TYPECODE = "TYPECODE";
	/**
	 * Message what for playback-time updates; handleMessage matches the literal 1002.
	 */
	public static final int UPDATE_TIME = 1002;
	/**
	 * 课程名
	 */
	@ViewInject(id = R.id.lesson_name)
	TextView mTvLessonName;

	/**
	 * 图片列表
	 */
	@ViewInject(id = R.id.share_create_choose_pictures_gv)
	GridView gridView;
	/**
	 * -1 means no lesson, and saveShare then sends no lesson_id.
	 */
	private int lessonId = -1;
	private int shareCode = -1;
	/**
	 * 选择公开方式
	 */
	@ViewInject(id = R.id.tv_choose_see)
	TextView mTvChooseSee;

	/**
	 * 表情
	 */
	@ViewInject(id = R.id.expression)
	ExpressionLayout rlExpression;
	/**
	 * ppt布局
	 */
	@ViewInject(id = R.id.rl_ppt)
	RelativeLayout mRlPPT;

	/**
	 * 音频布局
	 */
	@ViewInject(id = R.id.rl_record)
	RelativeLayout mRlRecord;
	/**
	 * 音频时间
	 */
	@ViewInject(id = R.id.tv_record_time)
	TextView mTvTime;
	/**
	 * 音频删除
	 */
	@ViewInject(id = R.id.iv_record_delete)
	ImageView mIvRecordDelete;
	/**
	 * 播放录音
	 */
	@ViewInject(id = R.id.iv_voice_player)
	ImageView mIvPlayer;
	/**
	 * ppt
	 */
	@ViewInject(id = R.id.cb_ppt)
	RadioButton mCbPPT;
	/**
	 * ppt第一张
	 */
	@ViewInject(id = R.id.iv_ppt)
	ImageView mIvPPTFrist;
	/**
	 * ppt底部文字
	 */
	@ViewInject(id = R.id.tv_ppt_bottom)
	TextView mTvPPT;
	/**
	 * 录音
	 */
	@ViewInject(id = R.id.cb_voice)
	RadioButton mCbVoice;
	/**
	 * 删除ppt
	 */
	@ViewInject(id = R.id.iv_ppt_delete)
	ImageView mIvDeletePPT;
	/**
	 * 说说内容
	 */
	@ViewInject(id = R.id.et_input)
	EditText mEtInput;
	/**
	 * 选择图片
	 */
	@ViewInject(id = R.id.iv_pic)
	ImageView mIvPic;
	/**
	 * 视频
	 */
	@ViewInject(id = R.id.iv_video)
	ImageView mIvVideo;

	/**
	 * Created in initPublic, which initView runs before any per-type init, because initVideo and
	 * initUploadingPics use it.
	 */
	SharePictureAdapter defineAddSharePictureAdapter;
	@ViewInject(id = R.id.pagerview)
	FrameLayout layout;
	@ViewInject(id = R.id.albumviewpager)
	AlbumViewPager viewpager;
	/**
	 * Letters sent as the post type: T text, V video, P PPT, S sound. saveShare may switch P or S
	 * when their check boxes are cleared.
	 */
	private String shareType;
	private String videoPath;
	private String recordPath;
	private int recordTime;
	private String voicePath;
	private String voiceName;
	/**
	 * Counts PPT pictures reported as uploaded, shown as the n in the (n/total) label; deleting
	 * the PPT or an empty selection resets it to 0.
	 */
	private int uploadSize = 0;
	private boolean isPlaying = false;
	@ViewInject(id = R.id.pic_line)
	View picLine;
	/**
	 * 0 means none or deleted, 2 means the upload succeeded and voicePath/voiceName are set, 3
	 * means it failed. Only 2 makes saveShare attach the sound.
	 */
	private int voiceUploadStatus;
	/**
	 * Created on the UI thread in onCreate so that the playback timer thread can post time updates
	 * to it.
	 */
	private Handler handler;
	private ShareSaveEntity shareSaveEntity = new ShareSaveEntity();
	private String lessonName;
	/**
	 * A new Timer is made each time playback starts; finish, onDestroy and playback end cancel it.
	 */
	Timer timer;
	ShareService service ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lessonName = getIntent().getStringExtra(LESSONNAME);
		shareCode = getIntent().getIntExtra(TYPECODE, SAYSAYTYPECODE);
		lessonId = getIntent().getIntExtra(LESSONID, -1);
		// Sets up the service, title bar and publish button before initView, which depends on none
		// of them.
		service = new ShareService(this);
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setTitle(this, "听课笔记");
		// 发布
		TitleBarUtils.setRightText("发布", this, new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A picture whose upload status is 1 makes publish ask for confirmation first. The
				// return after the first such picture shows one dialog, and saveShare runs only if
				// the user confirms.
				for (UploadImageView pic : defineAddSharePictureAdapter.getUploadImageViews()) {
					if (pic.getUploadStatus() == 1) {
						new WxDefineDialog(CreateInLessonActivity.this, new OnClickListener() {
							@Override
							public void onClick(View v) {
								saveShare();
							}
						}, "文件正在上传中,确定发布？").setInPutGone(true);
						return;
					}
				}
				// Reached only when no picture is in status 1, so the post goes out at once.
				saveShare();
			}
		});

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1002:// 更新播放时间
					// msg.obj holds milliseconds, either from AudioPlayManager or recordTime *
					// 1000, so dividing by 1000 gives the seconds that formatTime expects; 65000
					// shows as 65 seconds.
					mTvTime.setText(DateUtils.formatTime(((Integer) msg.obj) / 1000));

					LogUtil.log("dev", String.valueOf((Integer) msg.obj));
					break;
				}
			}
		};
		// Kept for showKeyBoard and hideKeyBoard, which ExpressionLayout calls through the
		// presenter.
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


		initView();
	}

	/**
	 * 发布说说
	 */
	private void saveShare() {
		// Text may contain expression spans inserted by the expression picker; only the plain
		// string is sent.
		shareSaveEntity.setContent(mEtInput.getText().toString());
		if (-1 != lessonId) {
			shareSaveEntity.setLesson_id(String.valueOf(lessonId));
		}
		int count = 0;

		// The tag holds the scope code set in onActivityResult (A, F or M); with no choice made
		// the post defaults to A.
		if (mTvChooseSee.getTag() != null)
			shareSaveEntity.setScope((String) mTvChooseSee.getTag());
		else shareSaveEntity.setScope("A");
			// Decides whether the adapter's pictures go into the file map; the check box logic
			// below can turn it off.
			boolean isPicType = true;
			// A PPT post whose slides were deleted becomes S if a recording is still checked, with
			// isPicType back to true. Otherwise it becomes T and no pictures are sent.
			if (!mCbPPT.isChecked() && shareType == "P") {
				isPicType = false;
				if (!mCbVoice.isChecked()) {
					shareType = "T";
				} else {
					shareType = "S";
					isPicType = true;
				}
			}
			// A sound post whose recording was deleted becomes T with no pictures if no PPT is
			// checked. Otherwise it becomes P; for example, a voice post with added slides and the
			// recording removed is sent as P.
			if (!mCbVoice.isChecked() && shareType == "S") {
				if (!mCbPPT.isChecked()) {
					isPicType = false;
					shareType = "T";
				} else {
					shareType = "P";
				}
			}
			shareSaveEntity.setType(shareType);

			if (isPicType) {
				for (UploadImageView image : defineAddSharePictureAdapter.getUploadImageViews()) {
					// Entries without a server path, name or size are skipped, and count only
					// grows for complete ones, so the indexes stay contiguous. If pictures 0 and 2
					// are complete and 1 is not, they are sent as [0] and [1].
					if (image.getPath() == null || image.getName() == null || image.getSize() == null) {
						continue;
					}
					Map<String, String> arrayFileMap = shareSaveEntity.getArrayFileMap();
					arrayFileMap.put(String.format("arr_file_tmp[%d]", count), image.getPath());
					arrayFileMap.put(String.format("arr_file_name[%d]", count), image.getName());
					arrayFileMap.put(String.format("arr_file_local[%d]", count), image.localpath);
					// Only P posts tag each file with a type entry.
					if (TextUtils.equals(shareType, "P"))
						arrayFileMap.put(String.format("arr_file_type[%d]", count), "P");
					// In video mode the adapter holds only the video, so its frame becomes the
					// post's preview picture.
					if (shareCode == VIDEOTYPECODE) {
						shareSaveEntity.setVideo_pic(VideoUtil.getVideoPic(image.localpath));
					}
					count++;
				}
			}
			// A failed, pending or deleted recording is left out of the post.
			if (voiceUploadStatus == 2) {
				shareSaveEntity.setSound_name(voiceName);
				shareSaveEntity.setSound_tmp(voicePath);
			}
			service.saveShare(shareSaveEntity, new SplitSimpleServiceCallback<Boolean>() {
				@Override
				public void callOnUiThread(Boolean result) {
					// On success the share list is told to reload, a 1010 config broadcast goes
					// out, and the task stack is popped back to HomeActivity. A false result does
					// nothing.
					if (result) {
						ShareFragment.observable.post(EventKeys.getKey("ACTION_RELOAD_SHARE_LIST"));
						sendBroadCast("1010");
						setResult(Activity.RESULT_OK);
						ToastUtils.showToast(CreateInLessonActivity.this, "发布成功");
						((BaseApplication) getApplication()).popTaskUntilActivity(HomeActivity.class);
					}
				}
			});


	}

	private void initView() {
		mTvLessonName.setText(lessonName);
		initPublic();
		// Each branch sets the post letter before the init method, because the init methods and
		// saveShare both read shareType.
		switch (shareCode) {
		case SAYSAYTYPECODE:// 说说
			shareType = "T";
			initSaySay();
			break;
		case PICTYPECODE:// 图片
			shareType = "T";
			initPic();
			break;
		case VIDEOTYPECODE:// 视频
			shareType = "V";
			initVideo();
			break;
		case PPTTYPECODE:// ppt
			shareType = "P";
			initPPt();
			break;
		case VOICETYPECODE:// 录音
			shareType = "S";
			initVoice();
			break;
		}
		// The separator line shows for PPT and voice only when no picture grid is visible. In
		// video mode the grid is filled later by a callback, so the adapter is usually still empty
		// here.
		if (gridView.getVisibility() == View.GONE || defineAddSharePictureAdapter.getCount() == 0) {
			if (shareCode == PPTTYPECODE || shareCode == VOICETYPECODE) {
				picLine.setVisibility(View.VISIBLE);
			} else
				picLine.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化说说
	 */
	private void initSaySay() {
		mIvVideo.setVisibility(View.GONE);
		mCbPPT.setVisibility(View.GONE);
		mCbVoice.setVisibility(View.GONE);
		// The picture icon opens the album picker; the result arrives as CHOOSE_PIC_CODE and is
		// loaded by initUploadingPics.
		mIvPic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CreateInLessonActivity.this, LocalAlbumDetail.class);
				startActivityForResult(intent, CHOOSE_PIC_CODE);
			}
		});

	}

	/**
	 * 初始化图片
	 */
	private void initPic() {
		mIvPic.setVisibility(View.GONE);
		mIvVideo.setVisibility(View.GONE);
		mCbPPT.setVisibility(View.GONE);
		mCbVoice.setVisibility(View.GONE);
		// Pictures come from the AlbumManager selection made before this screen opened.
		initUploadingPics();
	}

	/**
	 * 初始化视频
	 */
	private void initVideo() {
		mIvPic.setVisibility(View.GONE);
		mIvVideo.setVisibility(View.GONE);
		mCbVoice.setVisibility(View.GONE);
		mCbPPT.setVisibility(View.GONE);
		// No add tile, because a video post carries just the one video.
		defineAddSharePictureAdapter.setAddable(false);
		videoPath = getIntent().getStringExtra(VIDEOPATH);
		// The adapter is refilled only in the async callback, where it is cleared and given only
		// the video path.
		AudioPreparer.getInstance().prepare(videoPath, new AudioPreparer.AudioPreparedListener() {
			@Override
			public void onPrepared(Object... obj) {
				int pictureSize = (Integer) obj[0];
				gridView.setVisibility(View.VISIBLE);
				defineAddSharePictureAdapter.getUploadImageViews().clear();
				defineAddSharePictureAdapter.addPicture(videoPath, null, null);
				defineAddSharePictureAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 初始化音频
	 */
	private void initVoice() {
		mIvPic.setVisibility(View.GONE);
		mIvVideo.setVisibility(View.GONE);
		// The voice box stays checked and locked while a recording exists; deleting the recording
		// unlocks it.
		mCbVoice.setClickable(false);
		mCbVoice.setChecked(true);
		mRlRecord.setVisibility(View.VISIBLE);
		mTvTime.setText(DateUtils.formatTime(recordTime));
		// The recording is uploaded as soon as the screen sets up. The result arrives through
		// upLoaded, and the status fields are written on the UI thread because saveShare reads
		// them there.
		UploadManager.getInstance().upload(recordPath, this, new UpLoadPicListener() {

			@Override
			public void upLoading(long l, ApiRequest api) {

			}

			@Override
			public void upLoaded(final Object[] obj) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// obj[0] is a status code where "200" means success, and obj[2] is a map
						// holding the server path and name.
						if (!"200".equals(obj[0].toString())) {// 失败回调
							voiceUploadStatus = 3;
						} else {
							voiceUploadStatus = 2;
							@SuppressWarnings("unchecked")
							Map<String, Object> getResult = (Map<String, Object>) obj[2];
							voicePath = getResult.get("path").toString();
							voiceName = getResult.get("name").toString();
						}
					}
				});
			}
		});
		setVoiceListener();
		setPPTClickListener();
	}

	/**
	 * 初始化ppt
	 */
	private void initPPt() {
		mIvPic.setVisibility(View.GONE);
		mIvVideo.setVisibility(View.GONE);
		// The PPT box mirrors the shared selection: it is checked and locked when photos are
		// selected, and free and unchecked otherwise.
		if (AlbumManager.getInstance() != null && AlbumManager.getInstance().getSelectedPhotos() != null
				&& AlbumManager.getInstance().getSelectedPhotos().size() != 0) {
			mRlPPT.setVisibility(View.VISIBLE);
			mCbPPT.setClickable(false);
			mCbPPT.setChecked(true);
		} else {
			mRlPPT.setVisibility(View.GONE);
			mCbPPT.setClickable(true);
			mCbPPT.setChecked(false);
		}
		// PPT slides show in the mRlPPT panel with the first slide as its thumbnail, not in the
		// grid.
		gridView.setVisibility(View.GONE);
		setVoiceListener();
		setPPTClickListener();
		initUploadingPics();
	}

	/**
	 * 音频点击监听
	 */
	private void setVoiceListener() {
		// 删除录音
		mIvRecordDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting the status to 0 keeps saveShare from attaching the deleted sound;
				// recordPath itself is kept.
				mRlRecord.setVisibility(View.GONE);
				voiceUploadStatus = 0;
				mTvTime.setText("00:00");
				mIvPlayer.setImageResource(R.drawable.ic_play);
				mCbVoice.setClickable(true);
				mCbVoice.setChecked(false);
			}
		});
		// 点击录制语音
		mCbVoice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The result comes back under VOICETYPECODE, and onActivityResult re-runs
				// initVoice with the new path.
				Intent intent = new Intent(CreateInLessonActivity.this, ShareRecordActivity.class);
				startActivityForResult(intent, VOICETYPECODE);
			}
		});
		// 录音播放
		mIvPlayer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				File file = new File(recordPath);
				// The player icon toggles playback. Stopping restores the full length in the time
				// label and cancels the update timer.
				if (isPlaying) {
					stopSound();
					isPlaying = false;
					mIvPlayer.setImageResource(R.drawable.ic_play);
					mTvTime.setText(DateUtils.formatTime(recordTime));
					timer.cancel();
				} else {
					// A local file plays at once. Otherwise the path is fetched through
					// ImageLoader2, and playback starts only when the file arrives, though
					// isPlaying and the icon change right away.
					if (file.exists()) {
						isPlaying = true;
						playVoice(file);
						mIvPlayer.setImageResource(R.drawable.ic_playing);
					} else {
						isPlaying = true;
						ImageLoader2.loadFile(recordPath, new FileLoader.FileLoadedListener() {
							@Override
							public void onFileLoaded(File file, String filePath) {
								if (file != null && file.exists()) {
									playVoice(file);
								}
							}
						});
						mIvPlayer.setImageResource(R.drawable.ic_playing);
					}
					// The timer posts every 10 ms with no delay, sending AudioPlayManager's
					// getDuration value, or 0 when there is no instance, to the handler.
					timer = new Timer();
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							try {
								handler.sendMessage(handler.obtainMessage(UPDATE_TIME, AudioPlayManager.getInstance() == null ? 0 : AudioPlayManager.getInstance()
										.getDuration()));
							} catch (IllegalStateException e) {
								timer.cancel();
								handler.sendMessage(handler.obtainMessage(UPDATE_TIME, recordTime * 1000));
							}
						}
					};
					timer.schedule(task, 0, 10);
				}
			}
		});
	}

	/**
	 * ppt布局点击
	 */
	private void setPPTClickListener() {
		// 删除ppt
		mIvDeletePPT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the shared selection and the uploaded counter, so saveShare sees the PPT
				// box unchecked and changes the post type.
				AlbumManager.getInstance().clear();
				uploadSize = 0;
				mRlPPT.setVisibility(View.GONE);
				mCbPPT.setClickable(true);
				mCbPPT.setChecked(false);
			}
		});
		// 跳转ppt
		mRlPPT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the panel and the check box open the album picker with different WHICHCODE
				// extras. Their result returns as PPTTYPECODE and rebuilds the PPT state.
				Intent intent = new Intent(CreateInLessonActivity.this, LocalAlbumDetail.class);
				intent.putExtra("WHICHCODE", 1);
				startActivityForResult(intent, PPTTYPECODE);
			}
		});
		// 选择ppt
		mCbPPT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CreateInLessonActivity.this, LocalAlbumDetail.class);
				intent.putExtra("WHICHCODE", 3);
				startActivityForResult(intent, PPTTYPECODE);
			}
		});
	}

	/**
	 * Shared click handler set on each picture added by initUploadingPics and on the video entry.
	 */
	private OnClickListener mUploadImageViewClick;

	/**
	 * 初始化公开按钮等
	 */
	private void initPublic() {
		// 选择公开方式
		mTvChooseSee.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CreateInLessonActivity.this, ShareChooseSee.class);
				// Passes the current scope tag, which is null until a scope has been chosen.
				intent.putExtra("CHOOSESEE", (String) mTvChooseSee.getTag());
				startActivityForResult(intent, CHOOSE_SEE_CODE);
			}
		});
		// The recording extras are read here because initVoice runs after initPublic and needs
		// them.
		recordPath = getIntent().getStringExtra(RECORDPATH);
		recordTime = getIntent().getIntExtra(RECORDTIME, 0);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		// The screen width minus 20dp of padding and 20dp of margin is passed to the adapter.
		width = width - DensityUtils.dip2px(this, 20) - DensityUtils.dip2pxMargin(this, 20);
		defineAddSharePictureAdapter = new SharePictureAdapter(this, width, this);
		defineAddSharePictureAdapter.setAddable(true);

		gridView.setAdapter(defineAddSharePictureAdapter);
		mTvLessonName.setText(mTvLessonName.getText());
		mUploadImageViewClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clicked view's tag must be an UploadImageView; its index is its position in
				// the selected list.
				UploadImageView localTag = (UploadImageView) v.getTag();
				int index = localTag.getIndex();
				// A tag_ppt marker of UPLOADED counts one more finished upload and updates the
				// label, for example PPT(2/5). The marker is then cleared so the same view is not
				// counted twice. Any other click opens the full-screen pager at that picture.
				if (TextUtils.equals((String)v.getTag(R.id.tag_ppt), "UPLOADED")) {
					uploadSize += 1;
					mTvPPT.setText(String.format("点击编辑PPT(%d/%d)", uploadSize,
							AlbumManager.getInstance().getSelectedPhotos().size()));
                    v.setTag(R.id.tag_ppt,"");
				} else {
					layout.setVisibility(View.VISIBLE);
					viewpager.setAdapter(viewpager.new AlbumPagerAdapter(AlbumManager.getInstance()
							.getSelectedPhotos()));
					viewpager.setCurrentItem(index);
				}

			}
		};
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position equal to the selected count is the slot after the last photo; with
				// 3 photos it is position 3. Only that slot opens the video list or album picker.
				if (position == AlbumManager.getInstance().getSelectedPhotos().size()) {
					if (shareCode == VIDEOTYPECODE) { // 视频录制
						Intent intent = new Intent();
						intent.setClass(CreateInLessonActivity.this, VideoListActivity.class);
						intent.putExtra("can_take_vedio", true);
						startActivityForResult(intent, VIDEOTYPECODE);
					} else {
						Intent intent = new Intent(CreateInLessonActivity.this, LocalAlbumDetail.class);
						startActivityForResult(intent, CHOOSE_PIC_CODE);
					}
				}
			}
		});
		rlExpression.initExpression(new ExpressionView.OnSelectExpression() {
			@Override
			public void select(SpannableString str) {
				// The expression is inserted at the cursor, not appended.
				int index = mEtInput.getSelectionStart();
				Editable text = mEtInput.getText();
				text.insert(index, str);
			}
		});
		rlExpression.setShowHidePresenter(this);
		attachKeyboardListeners();
	}

	/**
	 * 初始化传递过来的图片
	 */
	private void initUploadingPics() {
		int index = 0;
		// An empty selection resets the uploaded counter. Otherwise the first photo becomes the
		// PPT panel thumbnail.
		if (AlbumManager.getInstance().getSelectedPhotos() == null
				|| AlbumManager.getInstance().getSelectedPhotos().size() == 0) {
			uploadSize = 0;
		} else {
			AlbumManager.AlbumItem albumItem = AlbumManager.getInstance().getSelectedPhotos().get(0);
			mIvPPTFrist.setImageBitmap(BitmapUtil.getBitmap(getAbsoluteImagePath(Uri.parse(albumItem.getPath()))));
		}
		if (AlbumManager.getInstance().getSelectedPhotos() != null) {
			if (shareCode == PPTTYPECODE || shareCode == VOICETYPECODE) {
				gridView.setVisibility(View.GONE);
			} else {
				gridView.setVisibility(View.VISIBLE);
			}
			mIvPic.setVisibility(View.GONE);
			// Each selected photo is added to the adapter by its file path and starts uploading at
			// once. addPicture may return null, but index still advances, so stored indexes keep
			// matching the selected list.
			for (AlbumManager.AlbumItem item : AlbumManager.getInstance().getSelectedPhotos()) {
				UploadImageView pic = defineAddSharePictureAdapter.addPicture(
						getAbsoluteImagePath(Uri.parse(item.getPath())),
						BitmapUtil.getBitmap(getAbsoluteImagePath(Uri.parse(item.getPath()))), null, null);
				if (pic != null) {
					pic.startUpload();
					pic.setUpLoadedPicClickListener(mUploadImageViewClick);
					pic.setIndex(index);
				}
				index++;
			}
			defineAddSharePictureAdapter.notifyDataSetChanged();
		}
	}

	protected String getAbsoluteImagePath(Uri uri) {
		// Queries MediaStore for the DATA column of the content URI and returns the file path from
		// the first row, which the code assumes exists.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, proj, // Which columns to return
				null, // WHERE clause; which rows to return (all rows)
				null, // WHERE clause selection arguments (none)
				null); // Order-by clause
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		return cursor.getString(column_index);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// The grid is rebuilt from the shared selection whatever the result code.
		case CHOOSE_PIC_CODE://图片
			initUploadingPics();
			break;
		case CHOOSE_SEE_CODE://选择公开方式
			if (data == null)
				break;
			// The chosen label maps to a scope code: 公开 to A, 好友 to F, 自己 to M. Any other label
			// leaves the previous tag.
			String charSequence = data.getStringExtra("CHOOSESEE");
			mTvChooseSee.setText(charSequence);
			if (TextUtils.equals(charSequence, "公开"))
				mTvChooseSee.setTag("A");
			else if (TextUtils.equals(charSequence, "好友"))
				mTvChooseSee.setTag("F");
			else if (TextUtils.equals(charSequence, "自己"))
				mTvChooseSee.setTag("M");
			break;
		case VOICETYPECODE://录音
			if (data != null && resultCode == RESULT_OK) {
				recordPath = data.getStringExtra(RECORDPATH);
				recordTime = data.getIntExtra(RECORDTIME, 0);
				// This clears the previous upload status and re-runs the voice setup, which
				// uploads the new recording.
				voiceUploadStatus = 0;
				initVoice();
				// Keeps the returned intent as the activity intent.
				setIntent(data);
			} else {
				// A cancelled or empty recording unchecks the voice box again.
				mCbVoice.setChecked(false);
			}

			break;
		// Rebuilds the PPT panel and check box from the new selection and starts its uploads.
		case PPTTYPECODE://ppt
			initPPt();
			initUploadingPics();
			break;
		case VIDEOTYPECODE:
			if (data != null) {
				// A picked video replaces everything in the adapter, and its entry gets the shared
				// click handler.
				final String path = data.getStringExtra("path");
				AudioPreparer.getInstance().prepare(path, new AudioPreparer.AudioPreparedListener() {
					@Override
					public void onPrepared(Object... obj) {
						int pictureSize = (Integer) obj[0];
						gridView.setVisibility(View.VISIBLE);
						defineAddSharePictureAdapter.getUploadImageViews().clear();
						UploadImageView addPicture = defineAddSharePictureAdapter.addPicture(path, null, null, null);
						addPicture.setPicListener(mUploadImageViewClick);
						addPicture.setUpLoadedPicClickListener(mUploadImageViewClick);
						defineAddSharePictureAdapter.notifyDataSetChanged();
					}
				});
			}
			break;
		}
	}

	@Override
	public void removeView(String filePath) {

	}

	/**
	 * 播放音频
	 */
	private void playVoice(final File file) {
		// Play can be called from the file-load callback, so it is posted to the UI thread. When
		// playback ends, the icon, timer and time label are reset.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				AudioPlayManager.getInstance().play(CreateInLessonActivity.this, file, new AudioPlayManager.PlayOverListener() {

					@Override
					public void playOver() {
						isPlaying = false;
						mIvPlayer.setImageResource(R.drawable.ic_play);

						if (timer != null)
							timer.cancel();
						mTvTime.setText(DateUtils.formatTime(recordTime));
					}
				});
			}
		});
	}

	public void stopSound() {
		// Stops the shared static player, if one exists.
		if (AudioPlayManager.player != null)
			AudioPlayManager.player.stop();
	}

	private void sendBroadCast(String code) {
		// Sent as a normal system broadcast with the code in the action extra, not through
		// LocalBroadcastManager.
		Intent intent = ConfigBoradCastReceiver.createConfigIntent();
		intent.putExtra("action", code);
		sendBroadcast(intent);
	}

	@Override
	public void finish() {
		super.finish();
		if (timer != null) {
			timer.cancel();
		}
		// Clears the app-wide photo selection so the next screen using AlbumManager starts empty.
		if (AlbumManager.getInstance() != null && AlbumManager.getInstance().getSelectedPhotos() != null) {
			AlbumManager.getInstance().getSelectedPhotos().clear();
		}
	}

	// 键盘全局变量
	private ViewGroup rootLayout;
	private InputMethodManager imm;
	private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// The root view height minus the layout height is the covered space. Once past the
			// content area's top offset, the difference counts as keyboard height; with a root of
			// 1920, a layout of 1100 and a top of 75, the keyboard is 745.
			int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
			int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();

			// Other components learn the keyboard state through local KeyboardWillShow and
			// KeyboardWillHide broadcasts.
			LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(CreateInLessonActivity.this);
			if (heightDiff <= contentViewTop) {
				onHideKeyboard();

				Intent intent = new Intent("KeyboardWillHide");
				broadcastManager.sendBroadcast(intent);
			} else {
				int keyboardHeight = heightDiff - contentViewTop;
				onShowKeyboard(keyboardHeight);

				Intent intent = new Intent("KeyboardWillShow");
				intent.putExtra("KeyboardHeight", keyboardHeight);
				broadcastManager.sendBroadcast(intent);
			}
		}
	};
	private boolean keyboardListenersAttached = false;

	protected void onShowKeyboard(int keyboardHeight) {
		rlExpression.setVisibility(View.VISIBLE);
	}

	protected void onHideKeyboard() {
		// The expression panel stays while the face picker is showing, so switching from keyboard
		// to expressions does not hide it.
		if (!rlExpression.isShowFace()) {
			rlExpression.setVisibility(View.GONE);
		}
	}

	protected void attachKeyboardListeners() {
		// The guard stops the global layout listener from being added twice; onDestroy removes it
		// only if it was added.
		if (keyboardListenersAttached) {
			return;
		}

		rootLayout = (ViewGroup) findViewById(R.id.root_rl);
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

		keyboardListenersAttached = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}

		if (keyboardListenersAttached) {
			rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
		}
	}

	@Override
	public void showKeyBoard() {
		// Called by ExpressionLayout through the presenter set in initPublic.
		imm.showSoftInput(mEtInput, InputMethodManager.SHOW_FORCED);
	}

	@Override
	public void hideKeyBoard() {
		imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
	}
}
