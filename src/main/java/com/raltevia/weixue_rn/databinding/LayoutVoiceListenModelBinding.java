/*
 * Wraps the listen-mode screen layout in eighteen typed view fields plus the root. inflate builds
 * the tree from R.layout.layout_voice_listen_model and delegates to bind. bind resolves sixteen
 * fields by id in a fixed order and stops at the first one missing. It takes layoutListenModel
 * straight from the root instead of looking it up. Every field is final and set once by the
 * private constructor, so callers read views from the fields after bind returns and never rebind
 * an existing instance.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.image.PPtImageView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class LayoutVoiceListenModelBinding implements ViewBinding {
    /**
     * Holds the same object as layoutListenModel, because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutJianjie;

    /**
     * Never looked up by id; bind assigns the cast root here, so this field is always the same
     * LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutListenModel;

    @NonNull
    public final LinearLayout layoutShangke;

    @NonNull
    public final LinearLayout layoutZiliao;

    @NonNull
    public final TitleLayout listenCommonTitle;

    @NonNull
    public final TextView listenCourseName;

    /**
     * Typed as the WxImageView from the com.raltevia.old package, so the view in the layout must
     * be that class or a subclass for the lookup's cast to succeed.
     */
    @NonNull
    public final WxImageView listenIvCourseImage;

    @NonNull
    public final ImageView listenPlayControl;

    @NonNull
    public final LinearLayout listenPromulgatorLayout;

    @NonNull
    public final WxTextView listenPromulgatorName;

    @NonNull
    public final WxUserHeadView listenPromulgatorUserHead;

    @NonNull
    public final SeekBar listenSeekBar;

    @NonNull
    public final WxTextView listenStudyTimes;

    @NonNull
    public final PPtImageView pptImageViewListenModel;

    /**
     * The PPT image view and its page-number text are looked up separately from this container, so
     * each one is checked on its own.
     */
    @NonNull
    public final FrameLayout pptLayoutListenModel;

    @NonNull
    public final TextView progressLeft;

    @NonNull
    public final TextView progressRight;

    @NonNull
    public final TextView tvPptNumListenModel;

    private LayoutVoiceListenModelBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutJianjie,
            @NonNull LinearLayout layoutListenModel,
            @NonNull LinearLayout layoutShangke,
            @NonNull LinearLayout layoutZiliao,
            @NonNull TitleLayout listenCommonTitle,
            @NonNull TextView listenCourseName,
            @NonNull WxImageView listenIvCourseImage,
            @NonNull ImageView listenPlayControl,
            @NonNull LinearLayout listenPromulgatorLayout,
            @NonNull WxTextView listenPromulgatorName,
            @NonNull WxUserHeadView listenPromulgatorUserHead,
            @NonNull SeekBar listenSeekBar,
            @NonNull WxTextView listenStudyTimes,
            @NonNull PPtImageView pptImageViewListenModel,
            @NonNull FrameLayout pptLayoutListenModel,
            @NonNull TextView progressLeft,
            @NonNull TextView progressRight,
            @NonNull TextView tvPptNumListenModel) {
        this.rootView = rootView;
        this.layoutJianjie = layoutJianjie;
        this.layoutListenModel = layoutListenModel;
        this.layoutShangke = layoutShangke;
        this.layoutZiliao = layoutZiliao;
        this.listenCommonTitle = listenCommonTitle;
        this.listenCourseName = listenCourseName;
        this.listenIvCourseImage = listenIvCourseImage;
        this.listenPlayControl = listenPlayControl;
        this.listenPromulgatorLayout = listenPromulgatorLayout;
        this.listenPromulgatorName = listenPromulgatorName;
        this.listenPromulgatorUserHead = listenPromulgatorUserHead;
        this.listenSeekBar = listenSeekBar;
        this.listenStudyTimes = listenStudyTimes;
        this.pptImageViewListenModel = pptImageViewListenModel;
        this.pptLayoutListenModel = pptLayoutListenModel;
        this.progressLeft = progressLeft;
        this.progressRight = progressRight;
        this.tvPptNumListenModel = tvPptNumListenModel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceListenModelBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVoiceListenModelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params. Attaching happens in the next step, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_voice_listen_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVoiceListenModelBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, reported below.
        int id;
        // Sixteen lookups run in the order written, from layout_jianjie to
        // tv_ppt_num_listen_model, each overwriting id first. For example, if listen_seek_bar and
        // progress_left are both absent, the block exits with id equal to R.id.listen_seek_bar,
        // and only that name appears in the error.
        missingId: {
            id = R.id.layout_jianjie;
            LinearLayout layoutJianjie = rootView.findViewById(id);
            if (layoutJianjie == null) {
                break missingId;
            }

            // The root doubles as layout_listen_model, so that id is never searched and cannot be
            // reported missing. A root of another type fails this cast with ClassCastException,
            // but only after layout_jianjie has been found.
            LinearLayout layoutListenModel = (LinearLayout) rootView;

            id = R.id.layout_shangke;
            LinearLayout layoutShangke = rootView.findViewById(id);
            if (layoutShangke == null) {
                break missingId;
            }

            id = R.id.layout_ziliao;
            LinearLayout layoutZiliao = rootView.findViewById(id);
            if (layoutZiliao == null) {
                break missingId;
            }

            id = R.id.listen_common_title;
            // findViewById returns the view as the declared type, so a view under this id that is
            // not a TitleLayout throws ClassCastException instead of being reported missing.
            TitleLayout listenCommonTitle = rootView.findViewById(id);
            if (listenCommonTitle == null) {
                break missingId;
            }

            id = R.id.listen_course_name;
            TextView listenCourseName = rootView.findViewById(id);
            if (listenCourseName == null) {
                break missingId;
            }

            id = R.id.listen_iv_course_image;
            WxImageView listenIvCourseImage = rootView.findViewById(id);
            if (listenIvCourseImage == null) {
                break missingId;
            }

            id = R.id.listen_play_control;
            ImageView listenPlayControl = rootView.findViewById(id);
            if (listenPlayControl == null) {
                break missingId;
            }

            id = R.id.listen_promulgator_layout;
            LinearLayout listenPromulgatorLayout = rootView.findViewById(id);
            if (listenPromulgatorLayout == null) {
                break missingId;
            }

            id = R.id.listen_promulgator_name;
            WxTextView listenPromulgatorName = rootView.findViewById(id);
            if (listenPromulgatorName == null) {
                break missingId;
            }

            id = R.id.listen_promulgator_user_head;
            WxUserHeadView listenPromulgatorUserHead = rootView.findViewById(id);
            if (listenPromulgatorUserHead == null) {
                break missingId;
            }

            id = R.id.listen_seek_bar;
            // Only the SeekBar instance is taken here; nothing in this class listens to it or
            // reads its progress.
            SeekBar listenSeekBar = rootView.findViewById(id);
            if (listenSeekBar == null) {
                break missingId;
            }

            id = R.id.listen_study_times;
            WxTextView listenStudyTimes = rootView.findViewById(id);
            if (listenStudyTimes == null) {
                break missingId;
            }

            id = R.id.ppt_image_view_listen_model;
            PPtImageView pptImageViewListenModel = rootView.findViewById(id);
            if (pptImageViewListenModel == null) {
                break missingId;
            }

            id = R.id.ppt_layout_listen_model;
            FrameLayout pptLayoutListenModel = rootView.findViewById(id);
            if (pptLayoutListenModel == null) {
                break missingId;
            }

            id = R.id.progress_left;
            TextView progressLeft = rootView.findViewById(id);
            if (progressLeft == null) {
                break missingId;
            }

            id = R.id.progress_right;
            TextView progressRight = rootView.findViewById(id);
            if (progressRight == null) {
                break missingId;
            }

            id = R.id.tv_ppt_num_listen_model;
            TextView tvPptNumListenModel = rootView.findViewById(id);
            if (tvPptNumListenModel == null) {
                break missingId;
            }

            // layoutListenModel fills both the root and the field of the same name, so getRoot()
            // and layoutListenModel are one object.
            return new LayoutVoiceListenModelBinding(layoutListenModel, layoutJianjie,
                    layoutListenModel, layoutShangke, layoutZiliao, listenCommonTitle,
                    listenCourseName, listenIvCourseImage, listenPlayControl,
                    listenPromulgatorLayout, listenPromulgatorName, listenPromulgatorUserHead,
                    listenSeekBar, listenStudyTimes, pptImageViewListenModel, pptLayoutListenModel,
                    progressLeft, progressRight, tvPptNumListenModel);
        }
        // id still holds the first id whose lookup returned null. getResourceName expands it to
        // the package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
