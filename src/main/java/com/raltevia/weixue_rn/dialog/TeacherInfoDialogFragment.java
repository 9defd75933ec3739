/*
 * A centered dialog that shows one teacher's avatar, name and intro, with cancel and edit actions.
 * The teacher travels serialized in the arguments from `getInstance` and is read in
 * `onCreateDialog`, before `onCreateView` looks up the views on the dialog and fills them. Edit
 * closes the dialog and opens the company or the personal add-teacher screen, depending on
 * `Config.isCompany()`, passing the same teacher along.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class TeacherInfoDialogFragment extends BaseDialogFragment {
    /**
     * Stored with `putSerializable`, so the dialog gets a deserialized copy rather than the
     * caller's object.
     */
    public static TeacherInfoDialogFragment getInstance(HttpTeacher teacher) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("teacher", teacher);
        TeacherInfoDialogFragment newInstance = new TeacherInfoDialogFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    private WxTextView cancel;
    private WxTextView edit;
    private WxUserHeadView headView;
    private WxTextView name;
    private WxTextView info;

    protected View dialogLayout;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_teacher_info_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        setWindowAttributes(dialog);
        getParamsFromBundle();
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looked up on the dialog, which already holds the layout from `onCreateDialog`. The casts
        // require these ids to be `WxTextView` and `WxUserHeadView` in that layout.
        cancel = (WxTextView) getDialog().findViewById(R.id.cancel);
        edit = (WxTextView) getDialog().findViewById(R.id.edit);
        headView = (WxUserHeadView) getDialog().findViewById(R.id.header);
        name = (WxTextView) getDialog().findViewById(R.id.name);
        info = (WxTextView) getDialog().findViewById(R.id.info);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before navigating. The chosen add screen receives `teacher`, which is
                // null if no argument was given.
                dismiss();
//                我来添加讲师操作
                if (Config.isCompany()) {
                    WxActivityUtil.toAddTeacherActivity(getActivity(), teacher);
                } else {//个人版用个人版的添加界面
                    WxActivityUtil.toAddUserTeacherActivity(getActivity(), teacher);
                }
            }
        });
        // With no teacher, the views keep their layout defaults.
        if (teacher != null) {
            headView.show(teacher);
            name.setText(teacher.getFullname());
            info.setText(teacher.getIntro());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Centered full-size window that closes on a touch outside its content.
     */
    protected void setWindowAttributes(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
    }

    private HttpTeacher teacher;

    /**
     * Runs at the end of `onCreateDialog`, so `teacher` is set before `onCreateView` reads it; it
     * stays null without arguments.
     */
    protected void getParamsFromBundle() {
        if (getArguments() != null) {
            teacher = (HttpTeacher) getArguments().getSerializable("teacher");
        }
    }
}
