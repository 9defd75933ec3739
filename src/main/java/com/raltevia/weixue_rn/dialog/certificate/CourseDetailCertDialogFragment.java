/*
 * Presents a course-detail certificate with a close button, a share menu that can be shown or
 * hidden, and a save button. The factory stores the course detail, getParamsFromBundle restores
 * it, and onCreateView passes it to CourseDetailCertView and wires the buttons. Saving goes
 * through a storage-permission check on the hosting BaseActivity, then renders the certificate
 * view to the album. Sharing always makes that same view the inherited wallpaper before delegating
 * to the base class.
 */
package com.raltevia.weixue_rn.dialog.certificate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.CheckPermListener;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailCertDialogFragment extends ShareDialogFragment{
    private CourseDetailCertView course_certify_view;
    private LinearLayout share_btn, save_btn;
    private ImageView close_iv;
    private TextView hideMenu;
    private LinearLayout share_menu_ll;
    // 课程数据
    private HttpCourseDetail courseDetail;

    private String certType;

    @Override
    protected void getParamsFromBundle() {
        // certType is never written by the factory, so it is null unless the caller adds it to the
        // arguments; courseDetail is cast straight from the stored Serializable.
        super.getParamsFromBundle();
        certType = getArguments().getString("certType");
        courseDetail = (HttpCourseDetail)getArguments().getSerializable("courseDetail");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        close_iv = getDialog().findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        hideMenu = getDialog().findViewById(R.id.hideMenu);
        // The listener reads share_menu_ll when clicked, not when it is attached, so assigning
        // that field a few steps later is enough.
        hideMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_menu_ll.setVisibility(View.GONE);
            }
        });
        share_menu_ll = getDialog().findViewById(R.id.share_menu_ll);
        share_btn = getDialog().findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_menu_ll.setVisibility(View.VISIBLE);
            }
        });
        // The certificate view is filled once here. Later saves and shares render this view as it
        // is.
        course_certify_view = getDialog().findViewById(R.id.course_certify_view);
        course_certify_view.setData(courseDetail);
        save_btn = getDialog().findViewById(R.id.save_btn);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (course_certify_view != null) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    if (activity != null) {

                        // With storage permission already granted, the save runs in the permission
                        // callback, guarded by getContext() in case the fragment has been
                        // detached.
                        if (EasyPermissions.hasPermissions(getContext(), EasyPermissions.SDCARD_PERMISSION)) {
                            activity.checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    if (getContext() != null) {
                                        if (ScannerUtils.saveImage(getContext(), course_certify_view)) {
                                            Toast.makeText(getContext(), "已保存至相册", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }, "微学需要您的存储卡授权", EasyPermissions.SDCARD_PERMISSION);
                        } else {
                            // Without permission, a confirmation dialog explains the need first,
                            // and the request starts only when the user confirms.
                            DialogUtils.showDialog(getContext(), new DialogModel("保存图片需要使用您的存储权限")
                                            .setSureText("确定").setCancelText("取消")
                                            .setSureClickListen(new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // By this point the fragment has already been
                                                    // dismissed, so the callback uses the captured
                                                    // activity and checks isFinishing instead of relying
                                                    // on getContext().
                                                    activity.checkPermission(new CheckPermListener() {
                                                        @Override
                                                        public void superPermission() {
                                                            if (!activity.isFinishing()) {
                                                                if (ScannerUtils.saveImage(activity, course_certify_view)) {
                                                                    Toast.makeText(activity, "已保存至相册", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }
                                                    }, "微学需要您的存储卡授权", EasyPermissions.SDCARD_PERMISSION);
                                                }
                                            }));
                        }}
                }
                // Runs on every save click, right after the permission flow starts, so the save
                // and its toast finish after the dialog has closed.
                dismiss();
            }
        });


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static CourseDetailCertDialogFragment getCourseCertificate(Context context,
                                                                      boolean isShowImage, HttpCourseDetail courseDetail) {
        if (Config.getUser() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_image", true);
        bundle.putBoolean("isShowImage", isShowImage);
        bundle.putSerializable("courseDetail", courseDetail);
        bundle.putSerializable("model", null);
        CourseDetailCertDialogFragment courseCertificateDialogFragment = new CourseDetailCertDialogFragment();
        courseCertificateDialogFragment.setArguments(bundle);
        return courseCertificateDialogFragment;
    }

    @Override
    protected List<ShareBean> initList() {
        // Offers only the two social targets; saving goes through save_btn instead of a list
        // entry.
        List<ShareBean> shareItems = new ArrayList<>();
        shareItems.add(new ShareBean("微信", R.drawable.share_ic_wechat, 0));
        shareItems.add(new ShareBean("朋友圈", R.drawable.share_ic_wechatcircle, 1));
        return shareItems;
    }

    @Override
    protected void share(String shareContent, String shareTitle, String shareUrl, String shareIconUrl, SHARE_MEDIA type) {
        // Before each share, the image flag is set and the certificate view becomes the wallpaper,
        // whatever the arguments contained.
        mShowImage = true;
        setWallPaperView(course_certify_view);
        super.share(shareContent, shareTitle, shareUrl, shareIconUrl, type);
    }

    @Override
    protected int getDialogLayoutId() {
        // Layout holding the close, menu, share, save and certificate views that onCreateView
        // looks up.
        return R.layout.fragment_course_detail_cert_dialog;
    }
}
