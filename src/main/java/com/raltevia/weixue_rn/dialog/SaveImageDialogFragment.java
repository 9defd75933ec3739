/*
 * Shows a bottom dialog with a save action and a cancel action that saves a caller-supplied view
 * as an image. The caller passes the view with setSaveView before the user taps save. Saving goes
 * through the host activity, which must be a BaseActivity. If storage permission is already held,
 * the code calls checkPermission directly. Otherwise it first shows an explanatory confirm dialog
 * and calls checkPermission only when the user confirms. Both paths call ScannerUtils.saveImage
 * and show a toast only when it returns true.
 */
package com.raltevia.weixue_rn.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.vp.base.dialog_fragment.BaseDialogFragment;

public class SaveImageDialogFragment extends BaseDialogFragment {

    /**
     * View whose contents are saved. While it is null, tapping save only dismisses the dialog.
     */
    private View saveView;
    private TextView cancel;
    private TextView saveImage;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buttom_view, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored to the bottom edge at full width, with the height following the content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Looked up through the dialog, whose content view was set in onCreateDialog.
        saveImage = getDialog().findViewById(R.id.save_image);
        cancel = getDialog().findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a view to save, the permission and save steps are skipped entirely.
                if(saveView != null) {
                    // The host must be a BaseActivity, because this cast throws for any other
                    // activity type.
                    BaseActivity activity = (BaseActivity) getActivity();
                    if(activity != null) {
                        // This branch still routes through checkPermission with the same callback.
                        // The only difference from the other branch is that the explanatory dialog
                        // is skipped.
                        if (EasyPermissions.hasPermissions(activity, EasyPermissions.SDCARD_PERMISSION)) {
                            activity.checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    if(activity != null) {
                                        // A false result from saveImage shows nothing, so a failed
                                        // save is silent.
                                        if (ScannerUtils.saveImage(activity, saveView)) {
                                            Toast.makeText(activity, "已保存至相册", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }, "微学需要您的存储卡授权", EasyPermissions.SDCARD_PERMISSION);
                        } else {
                            // The explanatory dialog sets no cancel listener, so declining does
                            // not request permission or save anything.
                            DialogUtils.showDialog(activity, new DialogModel("保存至相册需要您的存储卡权限")
                                    .setSureText("确定")
                                    .setCancelText("取消")
                                    .setSureClickListen(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            activity.checkPermission(new CheckPermListener() {
                                                @Override
                                                public void superPermission() {
                                                    if(activity != null) {
                                                        if (ScannerUtils.saveImage(activity, saveView)) {
                                                            Toast.makeText(activity, "已保存至相册", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                            }, "微学需要您的存储卡授权", EasyPermissions.SDCARD_PERMISSION);
                                        }
                                    })
                            );
                        }
                    }
                }
                // Runs at the end of every save tap, without waiting for the confirm dialog or the
                // permission result. The callbacks therefore use the activity captured above
                // instead of calling getActivity() again.
                dismiss();
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public View getSaveView() {
        return saveView;
    }

    /**
     * Should be set before the user taps save. Passing null turns the save button into a plain
     * dismiss.
     */
    public void setSaveView(View saveView) {
        this.saveView = saveView;
    }
}
