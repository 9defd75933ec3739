/*
 * Shows a centered dialog with a QR code built from a URL, next to a circle's name and image, and
 * lets the user save the content area as an image. newInstance stores the three strings in the
 * arguments bundle. onCreateDialog then inflates the layout, sizes the window, copies the bundle
 * into fields and only then builds the views, so initView relies on getParamsFromBundle having run
 * first. Saving goes through the host BaseActivity's permission check, and an explanatory prompt
 * is shown first when storage permission is not yet held.
 */
package com.raltevia.weixue_rn.vp.learncircle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.global.tool.QrCodeUtils;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;

public class LearnCircleQrCodeFragment extends DialogFragment {

    /**
     * This field and the next two are copied from the arguments by getParamsFromBundle, and stay
     * null when no arguments were set.
     */
    private String       circleName;
    private String       circleImage;
    private String       code_url;
    /**
     * Set in onCreateDialog before initView, which looks up every child view from it.
     */
    protected View       dialogLayout;

    ImageView  iv_qr_code;
    ImageView  iv_circle_image;
    View       layout_content;
    TextView   tv_circle_name;
    ImageView  iv_close;
    TextView   tv_save;

    /**
     * The keys must match those read in getParamsFromBundle. Keeping the values in fragment
     * arguments lets them survive when the framework recreates the fragment.
     */
    public static LearnCircleQrCodeFragment newInstance(String title, String image, String url) {
        Bundle args = new Bundle();
        args.putString("circleName", title);
        args.putString("circleImage", image);
        args.putString("code_url", url);
        LearnCircleQrCodeFragment fragment = new LearnCircleQrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);// 设置样式
        dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_learn_circle_qr_code, null);
        // Window features must be requested before setContentView, so these two calls cannot swap
        // places.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        setWindowAttributes(dialog);
        // Must run before initView, which reads code_url, circleName and circleImage.
        getParamsFromBundle();
        initView();
        return dialog;
    }

    private void initView() {
        layout_content = dialogLayout.findViewById(R.id.layout_content);
        iv_qr_code = dialogLayout.findViewById(R.id.iv_qr_code);
        iv_circle_image = dialogLayout.findViewById(R.id.iv_circle_image);
        tv_circle_name = dialogLayout.findViewById(R.id.tv_circle_name);
        iv_close = dialogLayout.findViewById(R.id.iv_close);
        tv_save = dialogLayout.findViewById(R.id.tv_save);
        // The same size is passed as both width and height, so the QR image is square.
        int image_width = DensityUtil.dp2px(getContext(), 200);
        // The logo bitmap is handed to createImage together with the URL and the size.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        iv_qr_code.setImageBitmap(QrCodeUtils.createImage(code_url, image_width, image_width, bitmap));
        tv_circle_name.setText(circleName);
        GlideHelps.showImage(circleImage, iv_circle_image);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allowing state loss avoids the IllegalStateException a plain dismiss can throw
                // once the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns null once the fragment is detached. The cast assumes the host extends
                // BaseActivity.
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity == null) {
                    return;
                }
                // Both branches end in the same checkPermission call with the same callback.
                // Without the permission, the user first sees a confirm dialog, and the check runs
                // only from its confirm button.
                if (EasyPermissions.hasPermissions(getContext(), EasyPermissions.SDCARD_PERMISSION)) {
                    activity.checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            // The context is checked again because the callback may arrive after
                            // detach. The saved image is layout_content, the whole content area,
                            // not just the QR bitmap. The toast appears only when saveImage
                            // returns true.
                            if (getContext() != null && ScannerUtils.saveImage(getContext(), layout_content)) {
                                Toast.makeText(getContext(), "已保存至相册", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, "需要您的存储卡权限", EasyPermissions.SDCARD_PERMISSION);
                } else {
                    //显示弹框
                    DialogUtils.showDialog(getContext(), new DialogModel("保存至相册需要您的存储卡权限").setSureText("确定").setCancelText("取消").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            activity.checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    if (getContext() != null && ScannerUtils.saveImage(getContext(), layout_content)) {
                                        Toast.makeText(getContext(), "已保存至相册", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, "需要您的存储卡权限", EasyPermissions.SDCARD_PERMISSION);
                        }
                    }));

                }
            }
        });
    }


    protected void setWindowAttributes(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Full screen width, with height set by the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(params);
        // A touch outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
    }

    protected void getParamsFromBundle() {
        // Without arguments, all three fields keep their null defaults.
        if (getArguments() != null) {
            circleName = getArguments().getString("circleName");
            circleImage = getArguments().getString("circleImage");
            code_url = getArguments().getString("code_url");
        }
    }
}
