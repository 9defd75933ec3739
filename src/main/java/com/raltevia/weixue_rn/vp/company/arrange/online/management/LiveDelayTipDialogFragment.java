/*
 * Full-screen tip dialog whose text places a highlighted span between two string resources, with a
 * close icon and two action buttons. onCreateDialog inflates the layout, sets it as the dialog
 * content and applies the window attributes. onCreateView then finds the views through
 * getDialog(), so it depends on that layout already being in place. The close icon dismisses the
 * dialog; the off and edit buttons only call the OnActionListener set by the caller and do nothing
 * when none is set. A dismiss listener, if one is given, is called from onDismiss.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;
import com.raltevia.weixue_rn.wxui.comment.SpannableClickable;

public class LiveDelayTipDialogFragment extends BaseDialogFragment {

    View dialogLayout;

    /**
     * Despite its name, this is a dismiss callback. It is set through setOnDismissListener and
     * called after the base onDismiss.
     */
    private DialogInterface.OnDismissListener mOnClickListener;

    public OnActionListener mOnActionListener;

    public static LiveDelayTipDialogFragment getInstance() {
        return new LiveDelayTipDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because it becomes the dialog's whole content
        // view.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(getDialogLayoutId(), null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        setWindowAttributes(dialog);
        getParamsFromBundle();
        return dialog;
    }

    private void getParamsFromBundle() {

    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnClickListener != null) mOnClickListener.onDismiss(dialog);
    }

    protected void setWindowAttributes(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is centered and fills the screen in both directions, and touches outside it
        // do not cancel it.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 获取资源layout id
     */
    protected int getDialogLayoutId() {
        return R.layout.dialog_live_delay_tip;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView tvContent = getDialog().findViewById(R.id.tv_content);
        ImageView tvCancel = getDialog().findViewById(R.id.tv_cancel);
        TextView off = getDialog().findViewById(R.id.off);
        TextView edit = getDialog().findViewById(R.id.edit);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnActionListener != null)
                    mOnActionListener.onOffListener();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnActionListener != null)
                    mOnActionListener.onEditListener();
            }
        });
        // LinkMovementMethod is what lets the clickable span receive taps inside the TextView.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The content is the first policy string, then the span, then the last policy string; both
        // strings are read through the application context.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(MainApplication.getContext().getString(R.string.delay_first_policy));
        spannableString.append(setClickableSpan("首页-组织内部课程"));
        spannableString.append(MainApplication.getContext().getString(R.string.delay_policy_last));
        tvContent.setText(spannableString);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private SpannableString setClickableSpan(String span) {
        SpannableString spanMuhValue = new SpannableString(span);
        // The span covers the whole inserted text, from 0 to its length, and uses the colour
        // Pub.FONT_COLOR_MAIN.
        spanMuhValue.setSpan(new SpannableClickable(Pub.FONT_COLOR_MAIN) {
            @Override
            public void onClick(View view) {
            }
        }, 0, spanMuhValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanMuhValue;
    }

    /**
     * Implemented by the host to handle the off and edit buttons. Neither tap dismisses the
     * dialog, so each can fire again while it stays open.
     */
    public interface OnActionListener {
        void onOffListener();

        void onEditListener();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }
}
