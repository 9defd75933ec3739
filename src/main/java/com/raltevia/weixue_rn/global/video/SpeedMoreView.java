/*
 * Builds the player's settings panel: a speed radio group, volume and brightness seek bars,
 * mirror, hardware-acceleration and skip-head-tail switches, and a cast button. Volume and
 * brightness are applied here directly, to the music stream through AudioManager and to the
 * hosting Activity's window. Speed, mirror, acceleration and cast are passed out through the
 * Callback, and each call is skipped while no callback is set. The acceleration flag and the
 * skip-head-tail setting live in the shared SuperPlayerGlobalConfig singleton, so this panel and
 * the player read the same values. The Context must be an Activity, because the brightness code
 * casts it to reach the window.
 */
package com.raltevia.weixue_rn.global.video;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;

public class SpeedMoreView extends RelativeLayout implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private LinearLayout mLayoutSpeed, mLayoutMirror;
    private RadioGroup mRadioGroup;
    private RadioButton mRbSpeed0_5, mRbSpeed0_75, mRbSpeed1, mRbSpeed125, mRbSpeed15, mRbSpeed2;
    private SeekBar mSeekBarVolume, mSeekBarLight;
    private Switch mSwitchMirror, mSwitchAccelerate, mSwitchJumpHeadTail;
    private TextView tv_for_screen;


    private AudioManager mAudioManager;
    private Context mContext;
    /**
     * Null until setCallback is called; every use checks for null first.
     */
    private Callback mCallback;

    public SpeedMoreView(Context context) {
        super(context);
        init(context);
    }

    public SpeedMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeedMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Views are looked up first, and the switches get their initial state before their listeners
     * are attached, so loading the saved settings does not fire onCheckedChanged and write them
     * back.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.player_more_popup_view, this);
        mLayoutSpeed = findViewById(R.id.layout_speed);
        mRadioGroup = findViewById(R.id.radioGroup);
        mRbSpeed0_5 = findViewById(R.id.rb_speed0_5);
        mRbSpeed0_75 = findViewById(R.id.rb_speed0_75);
        mRbSpeed1 = findViewById(R.id.rb_speed1);
        mRbSpeed125 = findViewById(R.id.rb_speed125);
        mRbSpeed15 = findViewById(R.id.rb_speed15);
        mRbSpeed2 = findViewById(R.id.rb_speed2);
        mRadioGroup.setOnCheckedChangeListener(this);

        mSeekBarVolume = findViewById(R.id.seekBar_audio);
        mSeekBarLight = findViewById(R.id.seekBar_light);

        mLayoutMirror = findViewById(R.id.layout_mirror);
        mSwitchMirror = findViewById(R.id.switch_mirror);
        mSwitchJumpHeadTail = findViewById(R.id.switch_jump_head_tail);

        tv_for_screen=findViewById(R.id.tv_for_screen);
        mSwitchJumpHeadTail.setChecked(SuperPlayerGlobalConfig.getInstance().isEnableJumpHeadTail(mContext));

        mSwitchAccelerate = findViewById(R.id.switch_accelerate);
        SuperPlayerGlobalConfig config = SuperPlayerGlobalConfig.getInstance();
        // Set before the listener is attached at the switch listener step; keeping this switch
        // equal to the global flag matters because the acceleration handler toggles the flag
        // instead of reading isChecked.
        mSwitchAccelerate.setChecked(config.enableHWAcceleration);

        mSeekBarVolume.setOnSeekBarChangeListener(mVolumeChangeListener);
        mSeekBarLight.setOnSeekBarChangeListener(mLightChangeListener);

        mSwitchMirror.setOnCheckedChangeListener(this);
        mSwitchAccelerate.setOnCheckedChangeListener(this);
        mSwitchJumpHeadTail.setOnCheckedChangeListener(this);

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        tv_for_screen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback!=null){
                    mCallback.connectForScreen();
                }
            }
        });
        // Must come after mAudioManager is fetched and both seek bars are found, since both update
        // methods use them.
        updateCurrentVolume();
        updateCurrentLight();

    }


    /**
     * Scales the music stream volume to the bar's range and truncates it: volume 5 of a max of 15
     * on a bar with max 100 gives 33.
     */
    private void updateCurrentVolume() {
        int volume = (int) (mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * mSeekBarVolume.getMax());
        mSeekBarVolume.setProgress(volume);
    }

    /**
     * Leaves the bar untouched in automatic brightness mode and when the window already has its
     * own brightness. When the window brightness is -1, it follows the system, so this pins it to
     * the system value. For example, 128 / 255 is about 0.502, which gives progress 50. The
     * brightness listener is already attached and does not check fromUser, so this setProgress
     * also applies the value to the window again.
     */
    private void updateCurrentLight() {
        try {
            int flag = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (flag == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                return;
            }
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes.screenBrightness == -1) {
                attributes.screenBrightness = getBrightness(mContext) / 255F;
                window.setAttributes(attributes);
                if (attributes.screenBrightness == -1) {
                    mSeekBarLight.setProgress(100);
                } else {
                    mSeekBarLight.setProgress((int) (attributes.screenBrightness * 100));
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the system brightness on its 0–255 scale and falls back to 255 if there is no resolver
     * or no stored value.
     */
    private static int getBrightness(Context context) {
        int value;
        ContentResolver cr = context.getContentResolver();
        if (cr != null) {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS, 255);
        } else {
            value = 255;
        }
        return value;
    }

    // 调节音量
    private SeekBar.OnSeekBarChangeListener mVolumeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                updateVolumeProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    // 调节亮度
    private SeekBar.OnSeekBarChangeListener mLightChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updateBrightProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    // 调整音量
    private void updateVolumeProgress(int progress) {
        float percentage = ((float) progress / mSeekBarVolume.getMax());
        if (percentage < 0) {
            return;
        }
        if (percentage > 1) {
            return;
        }
        if (mAudioManager != null) {
            int mVolume = (int) (percentage * mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolume, 0);
        }
    }

    // 调节亮度
    private void updateBrightProgress(int progress) {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = (float) progress * 1.0f / 100;
        if (attributes.screenBrightness > 1) {
            attributes.screenBrightness = 1;
        }
        if (attributes.screenBrightness <= 0.01f) {
            attributes.screenBrightness = 0.01f;
        }
        window.setAttributes(attributes);
        mSeekBarLight.setProgress(progress);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_mirror) {
            if (mCallback != null) {
                mCallback.onMirrorChange(isChecked);
            }
        } else if (buttonView.getId() == R.id.switch_accelerate) {
            SuperPlayerGlobalConfig config = SuperPlayerGlobalConfig.getInstance();
            // Toggles the global flag instead of using isChecked, which only works while the
            // switch and the flag start in sync. Setting the switch to the value it already shows
            // does not fire this handler again.
            config.enableHWAcceleration = !config.enableHWAcceleration;
            mSwitchAccelerate.setChecked(config.enableHWAcceleration);
            if (mCallback != null) {
                mCallback.onHWAcceleration(config.enableHWAcceleration);
            }
        } else if (buttonView.getId() == R.id.switch_jump_head_tail) {
            // Only persisted through the global config; no callback is told.
            SuperPlayerGlobalConfig.getInstance().setEnableJumpHeadTail(mContext, isChecked);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Maps each radio id to its playback rate. Checking the button that is already checked does
     * not change the group again, and an unknown id does nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_speed0_5) {
            mRbSpeed0_5.setChecked(true);
            if (mCallback != null) {
                mCallback.onSpeedChange(0.5f);
            }
        } else if (checkedId == R.id.rb_speed0_75) {
            mRbSpeed0_75.setChecked(true);
            if (mCallback != null) {
                mCallback.onSpeedChange(0.75f);
            }
        } else if (checkedId == R.id.rb_speed1) {
            mRbSpeed1.setChecked(true);
            if (mCallback != null) {
                mCallback.onSpeedChange(1.0f);
            }
        } else if (checkedId == R.id.rb_speed125) {
            mRbSpeed125.setChecked(true);
            if (mCallback != null) {
                mCallback.onSpeedChange(1.25f);
            }
        } else if (checkedId == R.id.rb_speed15) {
            mRbSpeed15.setChecked(true);
            if (mCallback != null) {
                mCallback.onSpeedChange(1.5f);
            }
        } else if (checkedId == R.id.rb_speed2) {
            mRbSpeed2.setChecked(true);
            if (mCallback != null) {
                mCallback.onSpeedChange(2.0f);
            }
        }
    }

    /**
     * Only playType 1 shows the speed row, and the mirror row is hidden in every case.
     */
    public void updatePlayType(int playType) {
        if (playType == 1) {
            mLayoutSpeed.setVisibility(View.VISIBLE);
            mLayoutMirror.setVisibility(View.GONE);
        } else {
            mLayoutSpeed.setVisibility(View.GONE);
            mLayoutMirror.setVisibility(View.GONE);
        }
    }


    /**
     * Implemented by the host player to receive speed, mirror, hardware-acceleration and cast
     * requests from the panel.
     */
    public interface Callback {
        void onSpeedChange(float speed);

        void onMirrorChange(boolean isMirror);

        void onHWAcceleration(boolean isAccelerate);
        void connectForScreen();
    }

}
