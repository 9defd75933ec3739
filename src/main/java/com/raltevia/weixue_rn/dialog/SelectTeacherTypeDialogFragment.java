/*
 * Shows a full-screen, centered dialog with open, close and cancel choices. Cancel dismisses the
 * dialog. Open and close only forward to an OnMenuClickListener that the caller registers with
 * setOnMenuClickListener, and neither one dismisses the dialog itself. onCreateDialog builds the
 * window, and onCreateView then finds the three views through the dialog and attaches their click
 * handlers.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SelectTeacherTypeDialogFragment extends BaseDialogFragment {
    /**
     * Root of the inflated layout and the dialog's content. The buttons are found inside it
     * through getDialog().
     */
    protected View dialogLayout;

    /**
     * Passes an empty Bundle, so this dialog takes no parameters.
     */
    public static SelectTeacherTypeDialogFragment getInstance() {
        Bundle bundle = new Bundle();
        SelectTeacherTypeDialogFragment fragment = new SelectTeacherTypeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.select_teacher_type_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);

        // Called after setContentView so the window is sized as a full-screen, centered overlay.
        setWindowAttributes(dialog);

        return dialog;
    }


    private WxTextView cancel;
    private LinearLayout open;
    private LinearLayout close;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // These lookups depend on onCreateDialog having already set the content view on the
        // dialog.
        cancel = getDialog().findViewById(R.id.cancel);
        open = getDialog().findViewById(R.id.open);
        close = getDialog().findViewById(R.id.close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener decides what happens after close, including whether to dismiss. With no
        // listener set, the tap is ignored.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnMenuClickListener != null) {
                    mOnMenuClickListener.close();
                }
            }
        });
        // Open follows the same rule as close: it forwards to the listener, does nothing without
        // one, and leaves the dialog showing.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnMenuClickListener != null) {
                    mOnMenuClickListener.open();
                }
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Same layout as the questionnaire popup: it covers the whole screen, centered, and a touch
     * outside the content cancels it.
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
     * Callbacks for the two options. Only the cancel button is handled inside the fragment.
     */
    public interface OnMenuClickListener {
        void close();
        void open();
    }

    /**
     * Null until a listener is set. Each click handler checks it before calling.
     */
    public SelectTeacherTypeDialogFragment.OnMenuClickListener mOnMenuClickListener;

    /**
     * Replaces any earlier listener. Passing null makes the open and close taps no-ops.
     */
    public void setOnMenuClickListener(SelectTeacherTypeDialogFragment.OnMenuClickListener onMenuClickListener) {
        this.mOnMenuClickListener = onMenuClickListener;
    }
}
