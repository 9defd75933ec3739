/*
 * Wires a CourseQrCodeFragment to its layout. The constructor looks up each required view in
 * source, stores it in the fragment's fields, and attaches click or long-click listeners that
 * forward to the fragment's onClick or onLongClick. The views that carry listeners are also kept
 * in this object's own fields so that unbind can detach those listeners later. unbind nulls the
 * fragment's view fields and removes the listeners, and it may be called only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseQrCodeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    private CourseQrCodeFragment target;
    /**
     * Each of these fields keeps one view that got a listener in the constructor, only so that
     * unbind can remove that listener.
     */
    private View view2131296483;
    private View view2131296536;
    private View view2131296580;
    private View view2131296735;
    private View view2131297503;

    /**
     * Utils throws if any id here is absent from source or its view is not of the requested type,
     * so the layout must contain every id looked up below.
     */
    public CourseQrCodeFragment_ViewBinding(final CourseQrCodeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.course_name, "field 'mCourseName' and method 'onClick'");
        target.mCourseName = Utils.castView(view, R.id.course_name, "field 'mCourseName'", WxTextView.class);
        view2131296483 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so
        // rapid taps reach target.onClick once; the four click views all share target.onClick,
        // which has to tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWeChatCode = Utils.findRequiredViewAsType(source, R.id.we_chat_code, "field 'mWeChatCode'", WxTextView.class);
        target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teache_name, "field 'mTeacherName'", WxTextView.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", WxTextView.class);
        target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", WxTextView.class);
        view = Utils.findRequiredView(source, R.id.course_address, "field 'mCourseAddress' and method 'onClick'");
        target.mCourseAddress = Utils.castView(view, R.id.course_address, "field 'mCourseAddress'", WxTextView.class);
        view2131296580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", WxTextView.class);
        view = Utils.findRequiredView(source, R.id.copy_code, "field 'copyCode' and method 'onClick'");
        target.copyCode = Utils.castView(view, R.id.copy_code, "field 'copyCode'", WxTextView.class);
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The handler returns true whatever onLongClick does, so every long press on this image is
        // reported as consumed.
        view = Utils.findRequiredView(source, R.id.qr_teacher_iv, "field 'qrTeacherIv' and method 'onLongClick'");
        target.qrTeacherIv = Utils.castView(view, R.id.qr_teacher_iv, "field 'qrTeacherIv'", WxImageView.class);
        view2131296735 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onLongClick(v);
                return true;
            }
        });
        target.qrTeacherLl = Utils.findRequiredViewAsType(source, R.id.qr_teacher_ll, "field 'qrTeacherLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.opencourse_type, "field 'opencourse_type' and method 'onClick'");
        target.opencourse_type = Utils.castView(view, R.id.opencourse_type, "field 'opencourse_type'", WxTextView.class);
        view2131297503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.default_qr_ll = Utils.findRequiredViewAsType(source, R.id.default_qr_ll, "field 'default_qr_ll'", LinearLayout.class);
        target.opencourse_qr_ll = Utils.findRequiredViewAsType(source, R.id.opencourse_qr_ll, "field 'opencourse_qr_ll'", LinearLayout.class);
        target.opencourse_qr_code = Utils.findRequiredViewAsType(source, R.id.opencourse_qr_code, "field 'opencourse_qr_code'", ImageView.class);
        target.opencourse_user_name = Utils.findRequiredViewAsType(source, R.id.opencourse_user_name, "field 'opencourse_user_name'", WxTextView.class);
        target.opencourse_qr_tips = Utils.findRequiredViewAsType(source, R.id.opencourse_qr_tips, "field 'opencourse_qr_tips'", WxTextView.class);
    }

    @Override
    public void unbind() {
        CourseQrCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds references to the views of this
        // layout.
        target.mCourseName = null;
        target.mWeChatCode = null;
        target.mTeacherName = null;
        target.mStartTime = null;
        target.mStopTime = null;
        target.mCourseAddress = null;
        target.mQrCode = null;
        target.userName = null;
        target.copyCode = null;
        target.qrTeacherIv = null;
        target.qrTeacherLl = null;
        target.opencourse_type = null;
        target.default_qr_ll = null;
        target.opencourse_qr_ll = null;
        target.opencourse_qr_code = null;
        target.opencourse_user_name = null;
        target.opencourse_qr_tips = null;

        // The anonymous listeners capture target, so removing them breaks the link from each view
        // back to the fragment.
        view2131296483.setOnClickListener(null);
        view2131296483 = null;
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296735.setOnLongClickListener(null);
        view2131296735 = null;
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
    }
}
