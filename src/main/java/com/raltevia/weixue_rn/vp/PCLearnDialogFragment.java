/*
 * A dialog telling the user to continue learning on a computer. onCreateDialog builds a plain
 * Dialog from a view-binding layout, sets a fixed message and wires a cancel button that dismisses
 * it. Tapping outside the dialog also closes it.
 */
package com.raltevia.weixue_rn.vp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.databinding.FragmentPCLearnDialogBinding;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;

/**
 * 电脑端学习说明：告诉学员用电脑登录PC站学习
 */
public class PCLearnDialogFragment extends BaseDialogFragment {

    public static PCLearnDialogFragment newInstance() {
        PCLearnDialogFragment fragment = new PCLearnDialogFragment();
        // An empty Bundle is attached so that getArguments returns a Bundle rather than null, even
        // though nothing is stored in it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        FragmentPCLearnDialogBinding binding = FragmentPCLearnDialogBinding.inflate(LayoutInflater.from(getContext()));
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        binding.tvContent.setText("请在电脑浏览器打开pc.study-platform.example，用本账号登录后即可在电脑上学习");
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }
}
