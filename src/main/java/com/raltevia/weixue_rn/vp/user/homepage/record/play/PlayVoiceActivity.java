/*
 * Plays back one saved recording and lets the user rename, send or delete it. init() reads the
 * FileInfoBean passed by show() and fills the name, date and duration views. It also starts a
 * once-per-second ringer check, loads a paused GIF and creates the Player. The inner Player turns
 * playback callbacks into updates of the play icon, the GIF and the remaining-time text. Rename,
 * send, delete and playback all use tempAbsolutePath, which a rename replaces. onStop halts
 * playback unless mIsBack is set, and onDestroy releases the player, the GIF and the polling
 * subscription.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record.play;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.tools.DateUtil;
import com.raltevia.core.tools.FileTool;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.core.tools.record.AudioPlayer;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.FileInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PlayVoiceActivity extends WxActivtiy {

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.gif)
    GifImageView gifImageView;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    /**
     * File details copied from the FileInfoBean in init(); the details dialog shows lastModified,
     * fileLength and fileSize.
     */
    private long lastModified;
    private String fileSize;
    private long fileDuration;
    private String fileLength;
    private String createTime;
    private String absolutePath;

    /**
     * Creates the Player lazily on first call; init() calls this so player is non-null for
     * onViewClicked, which uses the field directly.
     */
    public Player getPlayer() {
        if (player == null) {
            player = new Player();
        }
        return player;
    }

    /**
     * Turns AudioPlayer callbacks into UI updates: the play icon, the GIF animation, the
     * remaining-time text and whether the name field can be edited.
     */
    class Player extends AudioPlayer {

        /**
         * Position to seek to once playback has started; zero means no seek.
         */
        private int tempProgress;

        @Override
        protected void onAfterPrepared(MediaPlayer mp) {
            super.onAfterPrepared(mp);
        }

        @Override
        protected void onAfterStart() {
            super.onAfterStart();
            // Applied after start and then reset to 0, so the seek happens only on the next start.
            if (tempProgress > 0) {
                seekTo(tempProgress);
                tempProgress = 0;
            }
        }

        @Override
        public void onStart() {
            // Every GIF call is null-guarded because the GIF stays null if loading it in init()
            // failed.
            if (gifDrawable != null) gifDrawable.start();
            setImageResource(true);
        }

        public void setTempProgress(int tempProgress) {
            this.tempProgress = tempProgress;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Completion resets the time text to 0 instead of the full length.
            setTvDuration(0);
            if (gifDrawable != null) gifDrawable.stop();
            setImageResource(false);
        }

        @Override
        public void onPause() {
            super.onPause();
            if (gifDrawable != null) gifDrawable.pause();
            setImageResource(false);
            // Pausing also locks the name field.
            setEtEditAble(etName, false);
        }

        @Override
        public void onStop() {
            super.onStop();
            pauseGifImage();
            setImageResource(false);
        }

        @Override
        public void onFail(Exception e) {
            pauseGifImage();
            setImageResource(false);
        }

        @Override
        public void onPlayingTimeUpdate(int current) {
            super.onPlayingTimeUpdate(current);
            // Shows the time left: for example, a duration of 30000 and a position of 12000 give
            // 18000, which setTvDuration turns into 18 seconds.
            int duration = getPlayer().getDuration();
            int currentPosition = getPlayer().getCurrentPosition();
            setTvDuration(duration - currentPosition);
            if (gifDrawable != null) {
                // Restarts the GIF and the play icon on any tick where the GIF is not running,
                // keeping them in step with ongoing playback.
                if (!gifDrawable.isPlaying()) {
                    gifDrawable.start();
                    setImageResource(true);
                }
            }
        }

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            pauseGifImage();
            setImageResource(false);
        }
    }

    /**
     * Takes milliseconds and drops the remainder, so 65999 becomes 65 seconds before formatting;
     * it does nothing if the view is not bound.
     */
    private void setTvDuration(int current) {
        if (tvTime != null) {
            tvTime.setText(TimeUtils.secToTime(current / 1000L));
        }
    }

    /**
     * The two icons mark playing and not playing; the Player callbacks route icon changes through
     * here.
     */
    private void setImageResource(boolean isPlay) {
        if (ivRecord != null) {
            if (isPlay) {
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_bofa_xh);
            } else {
                ivRecord.setImageResource(R.drawable.ic_c_a_luyin_jxbofang_xh);
            }
        }
    }

    private void pauseGifImage() {
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
    }

    private GifDrawable gifDrawable;

    @Override
    protected void onDestroy() {
        // Stops the GIF and the player and disposes the ringer polling, so no tick runs against a
        // destroyed activity.
        super.onDestroy();
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
        stopPlayer();
        if (voiceSubscribe != null && !voiceSubscribe.isDisposed()) {
            voiceSubscribe.dispose();
            voiceSubscribe = null;
        }
    }

    /**
     * Disabling also removes focusability, so the name can't be edited until the frame view is
     * tapped; enabling requests focus so typing goes to the field.
     */
    private void setEtEditAble(EditText editText, boolean isEditable) {
        if (editText == null) return;

        if (isEditable) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        } else {
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }


    }

    /**
     * Path of the file after any renames. Rename, send, delete and playback use this value.
     */
    private String tempAbsolutePath;
    /**
     * Set and cleared only through event(); while it is true, onStop leaves playback running.
     */
    boolean mIsBack;

    /**
     * The bean travels as a Serializable extra under "model", which init() reads back.
     */
    public static void show(Context context, FileInfoBean infoBean) {
        Intent intent = new Intent(context, PlayVoiceActivity.class);
        intent.putExtra("model", infoBean);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // init() requires the "model" extra; without it the next line throws a
        // NullPointerException.
        FileInfoBean infoBean = (FileInfoBean) getIntent().getSerializableExtra("model");
        String fileNameNoSuffix = infoBean.getFileNameNoSuffix();
        createTime = infoBean.getCreateTime();
        absolutePath = tempAbsolutePath = infoBean.getAbsolutePath();
        fileSize = infoBean.getFileSizeString();
        fileDuration = infoBean.getDurarion();
        fileLength = infoBean.getFileTimeString();
        etName.setText(fileNameNoSuffix);
        lastModified = infoBean.getLastModified();
        // If formatting throws, the date view shows an empty string.
        String time = "";
        try {
            time = DateUtil.formatUnixTime(lastModified, "yyyy.MM.dd HH:mm");
        } catch (Exception e) {
        }
        tvDate.setText(time);
        tvDuration.setText(fileLength);
        // fileDuration is passed as milliseconds, so the remaining-time view starts at the full
        // length.
        setTvDuration((int) fileDuration);
        setEtEditAble(etName, false);

        // Polls the ringer state every second to warn when playback would be silent
        voiceSubscribe = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Runs on the main thread because of observeOn, so the alert view can be
                        // changed directly; the interval's zero initial delay makes the first
                        // check immediate.
                        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        int ringerMode = audioManager.getRingerMode();
                        switch (ringerMode) {
                            // 静音
                            case AudioManager.RINGER_MODE_SILENT:
                                tvAlert.setVisibility(View.VISIBLE);
                                tvAlert.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                                tvAlert.setText("您当前手机为静音状态，请增加音量");
                                break;
                            // 震动
                            case AudioManager.RINGER_MODE_VIBRATE:
                                // isStreamMute exists only from API 23, so on older devices in
                                // vibrate mode the alert is never shown.
                                if (Build.VERSION.SDK_INT >= 23) {

                                    boolean Mute = audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
                                    if (Mute) {
                                        tvAlert.setVisibility(View.VISIBLE);
                                        tvAlert.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                                        tvAlert.setText("您当前手机为静音状态，请增加音量");
                                    } else {
                                        tvAlert.setVisibility(View.INVISIBLE);
                                    }

                                } else {
                                    tvAlert.setVisibility(View.INVISIBLE);
                                }
                                break;
                            // 有声音模式
                            case AudioManager.RINGER_MODE_NORMAL:
                                tvAlert.setVisibility(View.INVISIBLE);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error ends the polling stream with nothing shown to the user.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        mTitleLayout.setRightIcon(R.drawable.ic_c_d_gengduo_xh);
        try {
            // The GIF is paused straight after loading so it animates only while a recording
            // plays.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.record);
            gifImageView.setImageDrawable(gifDrawable);
            gifDrawable.pause();
            this.gifDrawable = gifDrawable;
        } catch (IOException e) {
            e.printStackTrace();
        }
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Accepts the IME Done action or a key event whose code is KEYCODE_ENTER.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String name = etName.getText().toString();
                    // A blank name skips the rename, but the action is still consumed by returning
                    // true.
                    if (Pub.isStringNotEmpty(name)) {
                        // The returned path replaces tempAbsolutePath, so later send, delete and
                        // playback use the renamed file, while absolutePath keeps the original.
                        String newPath = FileTool.changeFileName(tempAbsolutePath, name);
                        tempAbsolutePath = newPath;
                        notifyList();
                        ToastTool.showShortToast(getContext(), "修改文件名成功");
                        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (im != null) {
                            // The keyboard is hidden only after a rename; the field stays editable
                            // until playback is paused.
                            im.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        getPlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!mIsBack) {
            stopPlayer();
        }
    }

    @Override
    public void event(int eventType) {
        super.event(eventType);
        switch (eventType) {
            // 2062 sets mIsBack and 2061 clears it; other codes only reach the superclass.
            case 2062:
                mIsBack = true;
                break;
            case 2061:
                mIsBack = false;
                break;
        }
    }

    private void notifyList() {
        // Passes 2065 to notifyOtherOnRefresh after a rename or delete.
        notifyOtherOnRefresh(2065);
    }

    private void stopRecord() {
        stopPlayer();
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // Item order fixes the indices handled in onOptionClick: 0 sends a course, 1 shows
        // details, 2 deletes.
        String[] str = new String[]{"一键发课", "详情信息", "删除语音"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                onOptionClick(dialog, item);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // alertDialog is assigned right after create(), before this button can be tapped.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    AlertDialog alertDialog;
    long mRecordTimeBlock;

    private void onOptionClick(final DialogInterface dialogInterface, int position) {
        // The menu is dismissed before acting, so the details and delete dialogs replace it.
        dialogInterface.dismiss();
        switch (position) {
            case 0://一键发课
                // Sending requires login; otherwise the user goes to the login flow and the file
                // is untouched.
                if (Config.isLogin()) {
                    WxActivityUtil.toCreateUserOnlineCourseAudioActivity(getContext(), tempAbsolutePath);
                } else {
                    toLogin();
                }
                break;
            case 1:
                String time = "";
                try {
                    // Details use a date-only pattern, unlike the date view; a formatting error
                    // leaves the date blank.
                    time = DateUtil.formatUnixTime(lastModified, "yyyy-MM-dd");
                } catch (Exception e) {
                }
                showDialog(new DialogModel("")
                        .setTitle("详情信息")
                        .setMessage("音频时间：" + time + "\n"
                                + "音频时长：" + fileLength + "\n"
                                + "音频大小：" + fileSize));
                break;
            case 2:
                showDialog(new DialogModel("删除之后不可找回；不影响已发布的课程。")
                        .setTitle("确定要删除录音吗？")
                        .setSureText("删除")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface mDialogInterface, int which) {
                                // The file is deleted before playback stops; then the list refresh
                                // is requested and the screen closes.
                                FileTool.deleteFile(tempAbsolutePath);
                                mDialogInterface.dismiss();
                                stopRecord();
                                notifyList();
                                finish();
                            }
                        })
                        .setCancelText("取消")
                        .setCancelable(true)
                );
                break;
        }
    }

    private void stopPlayer() {
        // Does nothing if the player was never created.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public String setAppTitle() {
        return getString(R.string.voice_detail);
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    private Player player;
    private Disposable voiceSubscribe;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_play_voice;
    }

    @OnClick({R.id.iv_record, R.id.fl_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                // State 2 pauses, state 3 resumes, and any other state starts from tempAbsolutePath
                // if it is not empty.
                if (player.getState() == 2) {
                    player.pause();
                } else if (player.getState() == 3) {
                    player.play();
                } else {
                    // An empty path leaves the player idle.
                    if (!TextUtils.isEmpty(tempAbsolutePath)) {
                        player.start(tempAbsolutePath);
                    }
                }
                break;
            case R.id.fl_layout:
                // Tapping the frame unlocks the name for editing, shows the keyboard and puts the
                // cursor after the last character.
                if (player != null) {
                    KeyBoardUtils.showKeyBoard(getContext());
                    setEtEditAble(etName, true);
                    etName.setSelection(etName.getText().toString().length());
                }
                break;

        }
    }
}
