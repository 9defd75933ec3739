/*
 * Builds a share dialog that shows either a course certificate or an image loaded from a URL, with
 * a close control and a list of share targets. A static factory packs the model or the URL into
 * the fragment arguments, getParamsFromBundle reads them back, and onCreateView uses them to
 * choose which layout is visible and which view becomes the inherited mWallPaperView. initList and
 * saveImage then follow that choice: the save entry exists only when a wallpaper view was set, and
 * saving uses the URL whenever one was given.
 */
package com.raltevia.weixue_rn.dialog;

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
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.dialog.certificate.CertificateModel;
import com.raltevia.weixue_rn.dialog.certificate.CourseCertificateDialogFragment;
import com.raltevia.weixue_rn.dialog.certificate.CourseCertificateView;
import com.raltevia.weixue_rn.dialog.certificate.ShareBean;
import com.raltevia.weixue_rn.global.tool.ScannerUtils;
import com.raltevia.weixue_rn.model.common.Config;

import java.util.ArrayList;
import java.util.List;

public class UserPosterDialogFragment extends ShareDialogFragment{
    private LinearLayout courseCertifyLayout;
    private ConstraintLayout imageUrlLayout;
    private boolean isShowImage = true;
    private CourseCertificateView courseCertifySmall;
    private WxImageView courseCertify;
    private FrameLayout close_view;
    private CertificateModel mCertificateModel;
    // image data
    private String imageUrl;
    private ImageView otherCertifyShow;

    /**
     * Returns null when no user is logged in, so callers must check before showing it. This
     * variant stores no isShowImage key, so getParamsFromBundle reads it back as false. The image
     * layout stays hidden anyway, because no URL is stored.
     */
    public static UserPosterDialogFragment getCourseCertificate(Context context, CertificateModel model) {
        if (Config.getUser() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_image", true);
        bundle.putSerializable("model", model);
        UserPosterDialogFragment courseCertificateDialogFragment = new UserPosterDialogFragment();
        courseCertificateDialogFragment.setArguments(bundle);
        return courseCertificateDialogFragment;
    }

    /**
     * Image variant: it stores a null model, so onCreateView takes the image branch. For example,
     * a URL with isShowImage false still loads into otherCertifyShow and still becomes the
     * wallpaper, but its layout stays invisible.
     */
    public static UserPosterDialogFragment getCourseCertificate(Context context, String imageUrl, boolean isShowImage) {
        if (Config.getUser() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_image", true);
        bundle.putBoolean("isShowImage", isShowImage);
        bundle.putSerializable("model", null);
        bundle.putString("image_url", imageUrl);
        UserPosterDialogFragment courseCertificateDialogFragment = new UserPosterDialogFragment();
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
        // Views are looked up on the dialog rather than on an inflated root, so the dialog must
        // already hold the layout from getDialogLayoutId when this runs.
        courseCertifyLayout = getDialog().findViewById(R.id.course_certify_layout);
        imageUrlLayout = getDialog().findViewById(R.id.image_url_layout);
        courseCertify = getDialog().findViewById(R.id.course_certify);
        close_view = getDialog().findViewById(R.id.close_view);
        courseCertifySmall = getDialog().findViewById(R.id.course_certify_small);
        otherCertifyShow = getDialog().findViewById(R.id.other_certify_show);
        // INVISIBLE rather than GONE hides the layout but keeps its space in the dialog.
        courseCertifyLayout.setVisibility(mCertificateModel != null ? View.VISIBLE : View.INVISIBLE);
        imageUrlLayout.setVisibility(Pub.isStringNotEmpty(imageUrl) && isShowImage ? View.VISIBLE : View.INVISIBLE);
        if (mCertificateModel != null) {
            // Only the small view can show the model (courseCertify is an image view), so its
            // certificate layout is the wallpaper, as in CourseCertificateDialogFragment.
            courseCertifySmall.setCourseCertificate(mCertificateModel);
            mWallPaperView = courseCertifySmall.getViewLayout();
        } else {
            // With neither a model nor a URL, mWallPaperView is left as it was, which also keeps
            // the save item out of initList.
            if (Pub.isStringNotEmpty(imageUrl)) {
                GlideHelps.showLocalImage(imageUrl, otherCertifyShow);
                mWallPaperView = otherCertifyShow;
            }
        }
        // Tapping either content area or the close view dismisses the dialog.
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
        // A non-empty URL is saved straight from that address, without rendering the dialog's
        // views; otherwise the base class's own save runs.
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
     * The field and setter take CourseCertificateDialogFragment's listener type, not the interface
     * declared below, so one listener instance fits both dialogs.
     */
    CourseCertificateDialogFragment.OnCommentListener onCommentListener;
    public interface OnCommentListener{
        void showComment();
    }
    public void setOnCommentListener(CourseCertificateDialogFragment.OnCommentListener onCommentListener) {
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
        // Supplies the poster layout whose ids onCreateView looks up on the dialog.
        return R.layout.fragment_user_poster_dialog;
    }
}
