/*
 * Builds a bottom-anchored, full-width dialog that offers take photo, choose from album, save
 * image and cancel. A colon-separated type string decides which of the four options are visible.
 * onCreateDialog builds the window and then reads "type" from the arguments. onCreateView, which
 * runs after it, looks up the options inside that dialog and wires their clicks. The first three
 * options report a fixed code to the ClickListener and leave the dialog open, while cancel
 * dismisses it.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.answer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;

public class ChooseShootTypeDialog extends BaseDialogFragment {
    protected View dialogLayout;
    /**
     * Four fields in the order take photo, album, save, cancel. The value from the arguments
     * replaces this default.
     */
    private String type = "1:1:1:1";
    private ClickListener mListener;

    /**
     * The type string is stored in the arguments, so it is restored together with the fragment.
     */
    public static ChooseShootTypeDialog getInstance(String type) {
        Bundle bundle = new Bundle();
        ChooseShootTypeDialog dialog = new ChooseShootTypeDialog();
        bundle.putString("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Reads the arguments only after the window is set up. A "type" argument overrides any earlier
     * setType call, and a missing "type" key makes type null.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        dialogLayout = LayoutInflater.from(getContext()).inflate(getDialogLayoutId(),null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        setWindowAttributes(dialog);
        getParamsFromBundle();
        return dialog;
    }

    /**
     * Finds the views through getDialog() because the options live in the layout inflated in
     * onCreateDialog, which has already run at this point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView choose_album = (TextView) getDialog().findViewById(R.id.select_album);
        TextView take_photo = (TextView) getDialog().findViewById(R.id.take_photo);
        TextView save_image = (TextView) getDialog().findViewById(R.id.save_image);
        TextView cancel_view = (TextView) getDialog().findViewById(R.id.cancel_view);
        // type must have at least four colon-separated fields, each passed to BoolEnum.isTrue.
        // With "1:0:0:1", field 0 controls take photo and field 3 controls cancel. When type is
        // null, every option keeps its layout visibility.
        if (type != null) {
            String[] tab = type.split(":");
            take_photo.setVisibility(BoolEnum.isTrue(tab[0]) ? View.VISIBLE : View.GONE);
            choose_album.setVisibility(BoolEnum.isTrue(tab[1]) ? View.VISIBLE : View.GONE);
            save_image.setVisibility(BoolEnum.isTrue(tab[2]) ? View.VISIBLE : View.GONE);
            cancel_view.setVisibility(BoolEnum.isTrue(tab[3]) ? View.VISIBLE : View.GONE);
        }
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Click codes are 0 for album, 1 for take photo and 2 for save. They do not follow the
        // field order of type, where take photo comes first.
        choose_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(0);
            }
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(1);
            }
        });
        save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(2);
            }
        });
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Places the dialog at the bottom at full screen width, sizes its height to the content, and
     * lets a touch outside close it.
     */
    protected void setWindowAttributes(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        dialog.setCanceledOnTouchOutside(true);
    }

    protected int getDialogLayoutId() {
        return R.layout.dialog_choose_shoot;
    }

    /**
     * Leaves type unchanged only when there are no arguments at all.
     */
    protected void getParamsFromBundle() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    /**
     * Only takes effect when the dialog was created without arguments, because onCreateDialog
     * otherwise overwrites it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the code of the tapped option: 0, 1 or 2.
     */
    public interface ClickListener {
        void onClick(int type);
    }
}
