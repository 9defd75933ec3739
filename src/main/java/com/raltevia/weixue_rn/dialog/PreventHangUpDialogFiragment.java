/*
 * onCreateDialog shows a fresh code, wires the refresh and confirm buttons, and starts the
 * countdown. confirm closes the dialog before calling onConfirm, while the end of the timer only
 * changes the title and calls onDelay. The listener set through setOnDismissListener receives both
 * callbacks. onDestroy cancels the timer so onDelay can't fire after the dialog is gone.
 * Subclasses reuse confirm and startCountDown with their own layout.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.databinding.PreventHangUpDialogBinding;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;

import java.util.Random;

/**
 * 防挂机验证：显示随机验证码，学员输入相同的码点确定才继续学习（onConfirm）；
 * 倒计时（课程设置countdown秒）结束还没确认则视为挂机（onDelay），弹窗留着等学员回来确认
 */
public class PreventHangUpDialogFiragment extends BaseDialogFragment {

    /**
     * onConfirm comes after a correct entry, onDelay when the countdown runs out; the dialog stays
     * open, so onDelay can be followed later by onConfirm.
     */
    public interface OnConfirmListener {
        void onConfirm();

        void onDelay();
    }

    private PreventHangUpDialogBinding binding;
    private OnConfirmListener mListener;
    private CountDownTimer mTimer;
    private String mCode;

    public static PreventHangUpDialogFiragment getInstance(HttpCourseConfig config) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", config);
        PreventHangUpDialogFiragment fragment = new PreventHangUpDialogFiragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnDismissListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        binding = PreventHangUpDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Back and outside taps can't close it, so the dialog ends only through confirm.
        setCancelable(false);
        refreshCode();
        binding.refreshLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCode();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so " 1234 " matches "1234".
                if (!mCode.equals(binding.codeEt.getText().toString().trim())) {
                    ToastTool.showShortToast(getContext(), "验证码输入错误");
                    return;
                }
                confirm();
            }
        });
        startCountDown(binding.titleTv, "请在%s秒内输入验证码继续学习", "已暂停学习，输入验证码继续学习");
        return dialog;
    }

    protected void confirm() {
        // AllowingStateLoss lets this close even after the host has saved its state.
        dismissAllowingStateLoss();
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    private void refreshCode() {
        // nextInt(9000) gives 0 to 8999, so the code is always four digits, from 1000 to 9999.
        mCode = String.valueOf(1000 + new Random().nextInt(9000));
        binding.randTv.setText(mCode);
        // Old input is cleared with each new code.
        binding.codeEt.setText("");
    }

    /**
     * 按课程设置的countdown秒倒计时，titleTv按format显示剩余秒数，到时显示finishText并回调onDelay
     */
    protected void startCountDown(final TextView titleTv, final String format, final String finishText) {
        HttpCourseConfig config = (HttpCourseConfig) getArguments().getSerializable("config");
        // A missing config gives 0 seconds, so the timer ends at once and onDelay fires.
        int seconds = config != null ? config.getCountdown() : 0;
        titleTv.setText(String.format(format, seconds));
        // The long multiply avoids int overflow on large countdowns.
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the first tick still shows the full count: 29,870 ms left shows 30.
                titleTv.setText(String.format(format, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                titleTv.setText(finishText);
                if (mListener != null) {
                    mListener.onDelay();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
