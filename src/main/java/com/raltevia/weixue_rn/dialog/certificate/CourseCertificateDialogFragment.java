/*
 * Shows a share dialog for a course certificate, or for an image from a URL, with close handling
 * and a share list. The factories write the model, URL and flags into the arguments.
 * getParamsFromBundle restores them, and onCreateView fills both certificate views, or loads the
 * image, before setting the inherited mWallPaperView. That view decides whether initList offers
 * local saving, and saveImage prefers the URL when present.
 */
package com.raltevia.weixue_rn.dialog.certificate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.model.common.Config;

import java.util.ArrayList;
import java.util.List;

public class CourseCertificateDialogFragment extends ShareDialogFragment{
    private LinearLayout courseCertifyLayout;
    private ConstraintLayout imageUrlLayout;
    private boolean isShowImage = true;
    private CourseCertificateView courseCertifySmall;
    private CourseCertificateView courseCertify;
    private FrameLayout close_view;
    private CertificateModel mCertificateModel;
    // image data
    private String imageUrl;
    private ImageView otherCertifyShow;

    /**
     * Returns null without a logged-in user. Because isShowImage is not stored, it later reads as
     * false, but with no URL the image layout would be hidden regardless.
     */
    public static CourseCertificateDialogFragment getCourseCertificate(Context context, CertificateModel model) {
        if (Config.getUser() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_image", true);
        bundle.putSerializable("model", model);
        CourseCertificateDialogFragment courseCertificateDialogFragment = new CourseCertificateDialogFragment();
        courseCertificateDialogFragment.setArguments(bundle);
        return courseCertificateDialogFragment;
    }

    /**
     * With a null model, onCreateView takes the image branch. The URL must be non-empty and
     * isShowImage true for the image layout to be visible.
     */
    public static CourseCertificateDialogFragment getCourseCertificate(Context context, String imageUrl, boolean isShowImage) {
        if (Config.getUser() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_image", true);
        bundle.putBoolean("isShowImage", isShowImage);
        bundle.putSerializable("model", null);
        bundle.putString("image_url", imageUrl);
        CourseCertificateDialogFragment courseCertificateDialogFragment = new CourseCertificateDialogFragment();
        courseCertificateDialogFragment.setArguments(bundle);
        return courseCertificateDialogFragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mCertificateModel = (CertificateModel) getArguments().getSerializable("model");
        imageUrl = getArguments().getString("image_url");
        isShowImage = getArguments().getBoolean("isShowImage");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lookups go through getDialog(), so the dialog must already contain the layout from
        // getDialogLayoutId before this method runs.
        courseCertifyLayout = getDialog().findViewById(R.id.course_certify_layout);
        imageUrlLayout = getDialog().findViewById(R.id.image_url_layout);
        courseCertify = getDialog().findViewById(R.id.course_certify);
        close_view = getDialog().findViewById(R.id.close_view);
        courseCertifySmall = getDialog().findViewById(R.id.course_certify_small);
        otherCertifyShow = getDialog().findViewById(R.id.other_certify_show);
        courseCertifyLayout.setVisibility(mCertificateModel != null ? View.VISIBLE : View.INVISIBLE);
        imageUrlLayout.setVisibility(Pub.isStringNotEmpty(imageUrl) && isShowImage ? View.VISIBLE : View.INVISIBLE);
        // Both the small and the full-size certificate get the same model, but only the full-size
        // view's inner layout becomes the wallpaper, so any later save or share uses the large
        // rendering.
        if (mCertificateModel != null) {
            courseCertifySmall.setCourseCertificate(mCertificateModel);
            courseCertify.setCourseCertificate(mCertificateModel);
            mWallPaperView = courseCertify.getViewLayout();
        } else {
            // An empty URL with no model leaves mWallPaperView unset, and initList then omits the
            // save item.
            if (Pub.isStringNotEmpty(imageUrl)) {
                GlideHelps.showLocalImage(imageUrl, otherCertifyShow);
                mWallPaperView = otherCertifyShow;
            }
        }
        // Both content areas and the close view simply dismiss the dialog.
        courseCertifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageUrlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void saveImage() {
        // When a URL exists, the image is saved from that address; otherwise the base class's
        // saving is used.
        if (Pub.isStringNotEmpty(imageUrl)) {
            ScannerUtils.saveUrlImage(getContext(), imageUrl);
        } else {
            super.saveImage();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Stored by the setter; this class itself never calls showComment.
     */
    OnCommentListener onCommentListener;
    public interface OnCommentListener{
        void showComment();
    }
    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    @Override
    protected List<ShareBean> initList() {
        List<ShareBean> shareItems = new ArrayList<>();
        shareItems.add(new ShareBean("微信", R.drawable.share_ic_wechat, 0));
        shareItems.add(new ShareBean("朋友圈", R.drawable.share_ic_wechatcircle, 1));
        if (mWallPaperView != null) {
            shareItems.add(new ShareBean("本地保存", R.drawable.ic_fx_bchb_xh, 2));
        }
        return shareItems;
    }

    @Override
    protected int getDialogLayoutId() {
        // Layout whose ids match the lookups in onCreateView.
        return R.layout.dialog_course_certificate;
    }
}
