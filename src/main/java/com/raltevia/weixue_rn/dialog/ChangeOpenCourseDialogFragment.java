/*
 * Shows a full-screen dialog that lets a user switch a course between offline face-to-face and
 * online live attendance before a deadline. onCreateDialog inflates the layout and reads type and
 * endTime from the arguments. onCreateView then finds the views in that dialog and checks and
 * labels the current mode. The two checkboxes act as a radio pair. Confirming dismisses the
 * dialog, then either shows a toast once the deadline has passed or calls the registered
 * OnChangeListener.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public class ChangeOpenCourseDialogFragment extends BaseDialogFragment {

    protected View dialogLayout;

    private HttpContacts httpContact;

    private ImageView close_iv;
    private WxCheckBox type1;
    private WxCheckBox type2;
    private TextView type1_tv;
    private TextView type2_tv;
    private TextView time;
    private TextView confirm_tv;
    private String type;//当前参课方式（1、在线直播 其他、线下面授）
    private String endTime;//变更截止时间

    /**
     * Stores only the contact under "contact"; getParamsFromBundle then finds no "type" or
     * "endTime" key and leaves both null.
     */
    public static ChangeOpenCourseDialogFragment getInstance(HttpContacts course) {
        Bundle bundle = new Bundle();
        ChangeOpenCourseDialogFragment dialogFragment = new ChangeOpenCourseDialogFragment();
        bundle.putSerializable("contact", course);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Supplies the two values onCreateView reads, the current attendance type and the change
     * deadline; Strings stored with putSerializable are read back with getString.
     */
    public static ChangeOpenCourseDialogFragment getInstance(String endTime, String type) {
        Bundle bundle = new Bundle();
        ChangeOpenCourseDialogFragment dialogFragment = new ChangeOpenCourseDialogFragment();
        bundle.putSerializable("type", type);
        bundle.putSerializable("endTime", endTime);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_change_open_course_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        // Window setup and argument parsing happen here, before onCreateView, which relies on both
        // the content view and the parsed fields.
        setWindowAttributes(dialog);
        getParamsFromBundle();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views come from the dialog's content set in onCreateDialog; the inflater is not used to
        // build a view here.
        close_iv = getDialog().findViewById(R.id.close_iv);
        type1 = getDialog().findViewById(R.id.type1);
        type2 = getDialog().findViewById(R.id.type2);
        type1_tv = getDialog().findViewById(R.id.type1_tv);
        type2_tv = getDialog().findViewById(R.id.type2_tv);
        time = getDialog().findViewById(R.id.time);
        time.setText("参课方式请在" + TimeUtils.getShortTime(endTime) + "前变更");
        confirm_tv = getDialog().findViewById(R.id.confirm_tv);

        // Clicking either box checks it and unchecks the other, so the one-checked state set below
        // is kept.
        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1.setCheck(true);
                type2.setCheck(false);
            }
        });
        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type2.setCheck(true);
                type1.setCheck(false);
            }
        });

        // Type 1 means the current mode is online live, so the live box starts checked and its
        // label is marked current. Any other value from Pub.parseInt is treated as offline; for
        // example "2" checks type1 and marks the offline label current.
        if (Pub.parseInt(type) == 1) {
            type2.setCheck(true);
            type1_tv.setText("线下面授课程");
            type2_tv.setText("在线直播课程(当前)");
        } else {
            type1.setCheck(true);
            type1_tv.setText("线下面授课程(当前)");
            type2_tv.setText("在线直播课程");
        }

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the checks, so the toast and the callback both run
                // after dismissal.
                dismiss();
                // If TimeUtil.compareTime returns true for the current time against endTime, the
                // deadline counts as passed and no callback fires.
                if (TimeUtil.compareTime(TimeUtils.getCurrentTimeInString(), endTime)) {
                    ToastTool.showShort(getContext(), "已经超过变更时间，请联系班主任");
                    return;
                }

                //仅在选择了与当前不同的参课方式时回调
                if (type1.isCheck() == (Pub.parseInt(type) == 1)) {
                    // Reached unless offline stays checked with a type other than 1 or live stays
                    // checked with type 1; the listener may be unset.
                    if (onChangeListener != null) {
                        onChangeListener.onConfirm();
                    }
                }
            }

        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Centered and sized MATCH_PARENT in both dimensions, with outside touches cancelling the
     * dialog.
     */
    protected void setWindowAttributes(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Each key is read on its own; keys that the chosen factory did not set come back null.
     */
    protected void getParamsFromBundle() {
        if (getArguments() != null) {
            httpContact = (HttpContacts) getArguments().getSerializable("contact");
            type = getArguments().getString("type");
            endTime = getArguments().getString("endTime");
        }
    }

    /**
     * Public and optional; the confirm handler checks it for null before calling it.
     */
    public OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public interface OnChangeListener {
        void onConfirm();
    }
}
