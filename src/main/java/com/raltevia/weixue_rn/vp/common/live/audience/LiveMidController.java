/*
 * Overlay for the middle of the live player that shows a loading spinner or a failure alert,
 * depending on the ProgressState given to setProgressState. Every constructor inflates its layout
 * once. The last state set is kept in mProgressState. A tap on the alert text asks the registered
 * OnMidControllerListener to reconnect, but only while that state is LOAD_FAILED. Both
 * setOnMidControllerListener and setProgressState therefore need to have been called before the
 * alert can be tapped.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class LiveMidController extends FrameLayout implements View.OnClickListener {

    private String TAG = getClass().getSimpleName();
    private ProgressBar mLoadingProgressBar;
    private RelativeLayout rlRoot;
    private LinearLayout llAlert;
    private TextView tvAlert;
    private WxTextView mWtvInfo;
    OnMidControllerListener onMidControllerListener;
    /**
     * Last state passed to setProgressState, which onClick reads to decide whether a tap on the
     * alert means reconnect; it stays null until the first call.
     */
    ProgressState mProgressState;

    public LiveMidController(Context context) {
        super(context);
        initView(context, null);
    }

    public LiveMidController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LiveMidController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public TextView getTvAlert() {
        return tvAlert;
    }

    /**
     * Shared by all three constructors; attrs is accepted but not read. The findViewById lookups
     * work only because inflate has already attached the layout to this view.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.live_mid_media_controller, this);
        mLoadingProgressBar = findViewById(R.id.progress_bar);
        rlRoot = findViewById(R.id.rl_root);
        llAlert = findViewById(R.id.ll_alert);
        tvAlert = findViewById(R.id.tv_alert);
        mWtvInfo = findViewById(R.id.tv_info);

        // Only the alert text gets a listener; the info label is restyled in setProgressState but
        // is not clickable from here.
        tvAlert.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The id check lets any other view that reaches this listener fall through with no effect.
        if (id == R.id.tv_alert) {
            switch (mProgressState) {
                case LOAD_FAILED:
                    onMidControllerListener.onReConnect();
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnMidControllerListener(OnMidControllerListener onMidControllerListener) {
        this.onMidControllerListener = onMidControllerListener;
    }


    /**
     * Only LOAD_FAILED, LOADING and START change views. DOING and STOP only record the state, and
     * LOADING hides the alert that LOAD_FAILED shows.
     */
    public void setProgressState(ProgressState progressState) {
        // Recorded before any view change, so onClick sees the newest state even for states the
        // switch has no case for.
        mProgressState = progressState;
        switch (progressState) {
            case LOAD_FAILED:
                mLoadingProgressBar.setVisibility(GONE);
                llAlert.setVisibility(VISIBLE);
                tvAlert.setText("视频获取失败");
                mWtvInfo.setText("重新获取");
                // LOADING and START leave this text and style as they are and only change
                // visibility.
                mWtvInfo.setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
                break;
            case LOADING:
                mLoadingProgressBar.setVisibility(VISIBLE);
                llAlert.setVisibility(GONE);
                break;
            case START:
                mLoadingProgressBar.setVisibility(GONE);
                break;
        }
    }


    /**
     * Playback phases for the overlay; LOAD_FAILED is the only one that enables the retry tap.
     */
    public enum ProgressState {
        LOADING,
        START,
        DOING,
        STOP,
        LOAD_FAILED
    }

    /**
     * Callbacks for the host; this class calls onReConnect from a tap after loading failed and
     * does not call onEmpty itself.
     */
    public interface OnMidControllerListener {
        void onEmpty();

        /**
         * 重新获取
         */
        void onReConnect();
    }
}
