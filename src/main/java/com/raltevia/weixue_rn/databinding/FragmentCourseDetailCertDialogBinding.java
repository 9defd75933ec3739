/*
 * Binds the views of the fragment_course_detail_cert_dialog layout to typed fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which finds each required child by id and builds the object only when every one is
 * present. bind can also be called on its own, on a tree inflated elsewhere. The root must be a
 * FrameLayout, and it is exposed both through getRoot and through the mainWrap field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.certificate.CourseDetailCertView;

public final class FragmentCourseDetailCertDialogBinding implements ViewBinding {
    public final ImageView closeIv;
    public final FrameLayout closeView;
    public final LinearLayout courseCertifyLayout;
    public final CourseDetailCertView courseCertifyView;
    public final TextView hideMenu;
    /**
     * Holds the root FrameLayout itself, the same object that getRoot returns, because bind passes
     * that one view for both this field and rootView.
     */
    public final FrameLayout mainWrap;
    public final RecyclerView recycleView;
    public final LinearLayout saveBtn;
    public final LinearLayout shareBtn;
    public final LinearLayout shareMenuLl;
    private final FrameLayout rootView;
    public final TextView weChatCancel;

    private FragmentCourseDetailCertDialogBinding(FrameLayout rootView, ImageView closeIv, FrameLayout closeView, LinearLayout courseCertifyLayout, CourseDetailCertView courseCertifyView, TextView hideMenu, FrameLayout mainWrap, RecyclerView recycleView, LinearLayout saveBtn, LinearLayout shareBtn, LinearLayout shareMenuLl, TextView weChatCancel) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.closeView = closeView;
        this.courseCertifyLayout = courseCertifyLayout;
        this.courseCertifyView = courseCertifyView;
        this.hideMenu = hideMenu;
        this.mainWrap = mainWrap;
        this.recycleView = recycleView;
        this.saveBtn = saveBtn;
        this.shareBtn = shareBtn;
        this.shareMenuLl = shareMenuLl;
        this.weChatCancel = weChatCancel;
    }

    /**
     * Returns the FrameLayout root rather than a plain View, as a covariant override of the
     * ViewBinding method, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater drops the
     * root's layout_ attributes, so the caller must supply layout params when it later adds the
     * view.
     */
    public static FragmentCourseDetailCertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and adds the root by hand afterwards, so the parent only supplies
     * layout params during inflation. Passing attachToParent as true needs a non-null parent, or
     * addView throws a NullPointerException.
     */
    public static FragmentCourseDetailCertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_detail_cert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in a fixed order and stops at the first one for which findViewById returns
     * null. i is updated before each lookup, so it always names the view being sought. Example: if
     * close_iv and close_view are found but course_certify_layout is not, i still holds
     * R.id.course_certify_layout when the chain falls through to the error.
     */
    public static FragmentCourseDetailCertDialogBinding bind(View rootView) {
        int i = R.id.close_iv;
        ImageView closeIv = (ImageView) rootView.findViewById(R.id.close_iv);
        if (closeIv != null) {
            i = R.id.close_view;
            FrameLayout closeView = (FrameLayout) rootView.findViewById(R.id.close_view);
            if (closeView != null) {
                i = R.id.course_certify_layout;
                LinearLayout courseCertifyLayout = (LinearLayout) rootView.findViewById(R.id.course_certify_layout);
                if (courseCertifyLayout != null) {
                    i = R.id.course_certify_view;
                    CourseDetailCertView courseCertifyView = (CourseDetailCertView) rootView.findViewById(R.id.course_certify_view);
                    if (courseCertifyView != null) {
                        i = R.id.hideMenu;
                        TextView hideMenu = (TextView) rootView.findViewById(R.id.hideMenu);
                        if (hideMenu != null) {
                            // The root is cast only after five children have been found, so a root
                            // that is not a FrameLayout throws ClassCastException here rather than
                            // at the start.
                            FrameLayout frameLayout = (FrameLayout) rootView;
                            i = R.id.recycle_view;
                            RecyclerView recycleView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
                            if (recycleView != null) {
                                i = R.id.save_btn;
                                LinearLayout saveBtn = (LinearLayout) rootView.findViewById(R.id.save_btn);
                                if (saveBtn != null) {
                                    i = R.id.share_btn;
                                    LinearLayout shareBtn = (LinearLayout) rootView.findViewById(R.id.share_btn);
                                    if (shareBtn != null) {
                                        i = R.id.share_menu_ll;
                                        LinearLayout shareMenuLl = (LinearLayout) rootView.findViewById(R.id.share_menu_ll);
                                        if (shareMenuLl != null) {
                                            i = R.id.we_chat_cancel;
                                            TextView weChatCancel = (TextView) rootView.findViewById(R.id.we_chat_cancel);
                                            if (weChatCancel != null) {
                                                // frameLayout is passed twice, filling both rootView
                                                // and mainWrap with the same view.
                                                return new FragmentCourseDetailCertDialogBinding(frameLayout, closeIv, closeView, courseCertifyLayout, courseCertifyView, hideMenu, frameLayout, recycleView, saveBtn, shareBtn, shareMenuLl, weChatCancel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message carries the full resource name for i, in
        // package:type/entry form, rather than the bare integer.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
