/*
 * Simpler hang-up prompt for open courses. It reuses the parent's countdown, confirm and listener
 * but replaces onCreateDialog, so no verification code is shown and tapping confirm alone
 * continues. The config is stored under the same "config" key that startCountDown reads.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.databinding.OpencoursePreventHangUpDialogBinding;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;

/**
 * 公开课防挂机提醒：点确定继续学习（onConfirm）；倒计时countdown秒内没点则暂停记录学习时间（onDelay）
 */
public class OpenCoursePreventHangUpDialogFragment extends PreventHangUpDialogFiragment {

    public static OpenCoursePreventHangUpDialogFragment getInstance(HttpCourseConfig config) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("config", config);
        OpenCoursePreventHangUpDialogFragment fragment = new OpenCoursePreventHangUpDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        OpencoursePreventHangUpDialogBinding binding = OpencoursePreventHangUpDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // Not cancelable, so only confirm closes the dialog.
        setCancelable(false);
        binding.mainTitleTv.setText("防挂机提醒");
        binding.subTitleTv.setText("您还在学习吗？请点击确定继续学习");
        // Time the prompt appeared, in 24-hour form, e.g. "14:05".
        binding.currentTimeTv.setText(DateFormat.format("HH:mm", System.currentTimeMillis()));
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // The title shows the remaining seconds, such as "30秒", then the pause text once the
        // countdown ends.
        startCountDown(binding.titleTv, "%s秒", "已暂停记录学习时间");
        return dialog;
    }
}
