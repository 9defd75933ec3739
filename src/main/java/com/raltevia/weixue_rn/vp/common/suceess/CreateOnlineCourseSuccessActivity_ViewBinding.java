/*
 * Connects CreateOnlineCourseSuccessActivity to its layout. The constructor finds each view by id
 * under source, assigns it to the activity's fields, and gives seven views a debouncing listener
 * that forwards to onViewClicked. It keeps those seven views in its own fields so unbind can later
 * remove the listeners and null out the activity's fields; unbind works once only.
 */
package com.raltevia.weixue_rn.vp.common.suceess;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CreateOnlineCourseSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is what unbind checks to reject a second call.
     */
    private CreateOnlineCourseSuccessActivity target;

    /**
     * These references exist only so unbind can detach the click listeners; the activity itself
     * holds no field for three of them.
     */
    private View interView;
    private View inviteView;
    private View shareView;
    private View inviteGuestView;
    private View enterLiveView;
    private View uploadPptView;
    private View shareCourseView;

    public CreateOnlineCourseSuccessActivity_ViewBinding(CreateOnlineCourseSuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOnlineCourseSuccessActivity_ViewBinding(final CreateOnlineCourseSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description names the field in that error.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.create_course_success_activity_image, "field 'mImageView'", WxImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.create_course_success_activity_name, "field 'mName'", TextView.class);
        // The view is fetched untyped first, because the same object both fills the field after
        // castView and receives the click listener.
        view = Utils.findRequiredView(source, R.id.create_course_success_activity_inter, "field 'mCreateCourseSuccessActivityInter' and method 'onViewClicked'");
        target.mCreateCourseSuccessActivityInter = Utils.castView(view, R.id.create_course_success_activity_inter, "field 'mCreateCourseSuccessActivityInter'", WxTextView.class);
        interView = view;
        // Butter Knife's debouncing listener drops repeated clicks in quick succession before they
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_course_success_activity_invite, "field 'mCreateCourseSuccessActivityInvite' and method 'onViewClicked'");
        target.mCreateCourseSuccessActivityInvite = Utils.castView(view, R.id.create_course_success_activity_invite, "field 'mCreateCourseSuccessActivityInvite'", WxTextView.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_course_success_activity_share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.create_course_success_activity_share, "field 'share'", WxTextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_honoured_guest, "field 'mInviteGuest' and method 'onViewClicked'");
        // mInviteGuest is declared as a plain View, so no cast is needed.
        target.mInviteGuest = view;
        inviteGuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoticeOne = Utils.findRequiredViewAsType(source, R.id.tv_notice_one, "field 'tvNoticeOne'", TextView.class);
        target.tvNoticeTwo = Utils.findRequiredViewAsType(source, R.id.tv_notice_two, "field 'tvNoticeTwo'", TextView.class);
        target.tv_notice_three_layout = Utils.findRequiredViewAsType(source, R.id.tv_notice_three_layout, "field 'tv_notice_three_layout'", LinearLayout.class);
        target.voiceCourseLayout = Utils.findRequiredViewAsType(source, R.id.voice_course_layout, "field 'voiceCourseLayout'", LinearLayout.class);
        // enter_live, upload_ppt and share_course are bound only for their click handler and have
        // no field in the activity.
        view = Utils.findRequiredView(source, R.id.enter_live, "method 'onViewClicked'");
        enterLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_ppt, "method 'onViewClicked'");
        uploadPptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_course, "method 'onViewClicked'");
        shareCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateOnlineCourseSuccessActivity target = this.target;
        // A second unbind call lands here and throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any later unbind call fail fast.
        this.target = null;

        target.mImageView = null;
        target.mName = null;
        target.mCreateCourseSuccessActivityInter = null;
        target.mCreateCourseSuccessActivityInvite = null;
        target.share = null;
        target.mInviteGuest = null;
        target.tvNoticeOne = null;
        target.tvNoticeTwo = null;
        target.tv_notice_three_layout = null;
        target.voiceCourseLayout = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity after unbind.
        interView.setOnClickListener(null);
        interView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        inviteGuestView.setOnClickListener(null);
        inviteGuestView = null;
        enterLiveView.setOnClickListener(null);
        enterLiveView = null;
        uploadPptView.setOnClickListener(null);
        uploadPptView = null;
        shareCourseView.setOnClickListener(null);
        shareCourseView = null;
    }
}
