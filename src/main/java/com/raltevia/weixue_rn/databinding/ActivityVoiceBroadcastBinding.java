/*
 * Gives typed, final references to the views of the activity_voice_broadcast layout, so callers
 * reach them without searching the view tree again. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each required child by resource id, reuses the root itself
 * as layoutContainer, and hands everything to the private constructor. An instance therefore
 * exists only when every lookup succeeded. Otherwise bind throws, naming the first id it could not
 * find, and no partial binding is returned.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.image.PPtImageView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ActivityVoiceBroadcastBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot(); bind sets it to the same object it stores in
     * layoutContainer, so the two always refer to one view.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every public field below, this is non-null once construction succeeds, because bind
     * calls the constructor only after each lookup has returned a view. The binding only holds the
     * references; it sets no listeners, adapters or text on any of them.
     */
    @NonNull
    public final LinearLayout bottomButtonLayout;

    @NonNull
    public final WxEditText commentArea;

    @NonNull
    public final RecyclerView commentRecycle;

    @NonNull
    public final LinearLayout forbidLayout;

    @NonNull
    public final FrameLayout hintMessageLayout;

    @NonNull
    public final TextView imKeyboardData;

    @NonNull
    public final LinearLayout imKeyboardDataLayout;

    @NonNull
    public final TextView imKeyboardEdit;

    @NonNull
    public final LinearLayout imKeyboardEditLayout;

    @NonNull
    public final TextView imKeyboardEnd;

    @NonNull
    public final LinearLayout imKeyboardEndLayout;

    @NonNull
    public final LinearLayout imKeyboardLayout;

    @NonNull
    public final TextView imKeyboardPic;

    @NonNull
    public final LinearLayout imKeyboardPicLayout;

    @NonNull
    public final TextView imKeyboardVoice;

    @NonNull
    public final ImageView imKeyboardVoiceBegin;

    @NonNull
    public final LinearLayout imKeyboardVoiceLayout;

    @NonNull
    public final WxTextView imKeyboardVoiceRetry;

    @NonNull
    public final WxTextView imKeyboardVoiceTip;

    @NonNull
    public final LinearLayout imTextLayout;

    @NonNull
    public final LinearLayout imVoiceLayout;

    @NonNull
    public final WxButton imVoiceLayoutEnding;

    @NonNull
    public final ImageView imageKeyboardData;

    @NonNull
    public final ImageView imageKeyboardEdit;

    @NonNull
    public final ImageView imageKeyboardPic;

    @NonNull
    public final ImageView imageKeyboardVoice;

    @NonNull
    public final ImageView ivBackPlayVoice;

    @NonNull
    public final ImageView ivBarrage;

    @NonNull
    public final ImageView ivScrollBottom;

    @NonNull
    public final ImageView ivScrollTop;

    @NonNull
    public final RelativeLayout layoutAttendModel;

    @NonNull
    public final LinearLayout layoutBarrage;

    /**
     * Not found by id: bind fills this with the layout root cast to FrameLayout, so it is the same
     * instance that getRoot() returns.
     */
    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutNetworkTip;

    @NonNull
    public final ImageView pickUpIcon;

    @NonNull
    public final LinearLayout pickUpLayout;

    @NonNull
    public final WxTextView pickUpName;

    @NonNull
    public final PPtImageView pptImageView;

    @NonNull
    public final FrameLayout pptLayout;

    @NonNull
    public final LinearLayout promulgatorLayout;

    @NonNull
    public final WxTextView promulgatorName;

    @NonNull
    public final WxUserHeadView promulgatorUserHead;

    @NonNull
    public final WxTextView questionArea;

    @NonNull
    public final LinearLayout questionAreaLayout;

    @NonNull
    public final ImageView questionImage;

    @NonNull
    public final WxTextView sendMessage;

    @NonNull
    public final ImageView showCommentButton;

    @NonNull
    public final WxTextView studyTimes;

    @NonNull
    public final TextView tvPptNum;

    @NonNull
    public final ProgressBar uploadProgress;

    /**
     * Private, so bind is the only way to create an instance. It stores the references without
     * checking them and relies on bind having rejected nulls first.
     */
    private ActivityVoiceBroadcastBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bottomButtonLayout, @NonNull WxEditText commentArea,
            @NonNull RecyclerView commentRecycle, @NonNull LinearLayout forbidLayout,
            @NonNull FrameLayout hintMessageLayout, @NonNull TextView imKeyboardData,
            @NonNull LinearLayout imKeyboardDataLayout, @NonNull TextView imKeyboardEdit,
            @NonNull LinearLayout imKeyboardEditLayout, @NonNull TextView imKeyboardEnd,
            @NonNull LinearLayout imKeyboardEndLayout, @NonNull LinearLayout imKeyboardLayout,
            @NonNull TextView imKeyboardPic, @NonNull LinearLayout imKeyboardPicLayout,
            @NonNull TextView imKeyboardVoice, @NonNull ImageView imKeyboardVoiceBegin,
            @NonNull LinearLayout imKeyboardVoiceLayout, @NonNull WxTextView imKeyboardVoiceRetry,
            @NonNull WxTextView imKeyboardVoiceTip, @NonNull LinearLayout imTextLayout,
            @NonNull LinearLayout imVoiceLayout, @NonNull WxButton imVoiceLayoutEnding,
            @NonNull ImageView imageKeyboardData, @NonNull ImageView imageKeyboardEdit,
            @NonNull ImageView imageKeyboardPic, @NonNull ImageView imageKeyboardVoice,
            @NonNull ImageView ivBackPlayVoice, @NonNull ImageView ivBarrage,
            @NonNull ImageView ivScrollBottom, @NonNull ImageView ivScrollTop,
            @NonNull RelativeLayout layoutAttendModel, @NonNull LinearLayout layoutBarrage,
            @NonNull FrameLayout layoutContainer, @NonNull LinearLayout layoutNetworkTip,
            @NonNull ImageView pickUpIcon, @NonNull LinearLayout pickUpLayout,
            @NonNull WxTextView pickUpName, @NonNull PPtImageView pptImageView,
            @NonNull FrameLayout pptLayout, @NonNull LinearLayout promulgatorLayout,
            @NonNull WxTextView promulgatorName, @NonNull WxUserHeadView promulgatorUserHead,
            @NonNull WxTextView questionArea, @NonNull LinearLayout questionAreaLayout,
            @NonNull ImageView questionImage, @NonNull WxTextView sendMessage,
            @NonNull ImageView showCommentButton, @NonNull WxTextView studyTimes,
            @NonNull TextView tvPptNum, @NonNull ProgressBar uploadProgress) {
        this.rootView = rootView;
        this.bottomButtonLayout = bottomButtonLayout;
        this.commentArea = commentArea;
        this.commentRecycle = commentRecycle;
        this.forbidLayout = forbidLayout;
        this.hintMessageLayout = hintMessageLayout;
        this.imKeyboardData = imKeyboardData;
        this.imKeyboardDataLayout = imKeyboardDataLayout;
        this.imKeyboardEdit = imKeyboardEdit;
        this.imKeyboardEditLayout = imKeyboardEditLayout;
        this.imKeyboardEnd = imKeyboardEnd;
        this.imKeyboardEndLayout = imKeyboardEndLayout;
        this.imKeyboardLayout = imKeyboardLayout;
        this.imKeyboardPic = imKeyboardPic;
        this.imKeyboardPicLayout = imKeyboardPicLayout;
        this.imKeyboardVoice = imKeyboardVoice;
        this.imKeyboardVoiceBegin = imKeyboardVoiceBegin;
        this.imKeyboardVoiceLayout = imKeyboardVoiceLayout;
        this.imKeyboardVoiceRetry = imKeyboardVoiceRetry;
        this.imKeyboardVoiceTip = imKeyboardVoiceTip;
        this.imTextLayout = imTextLayout;
        this.imVoiceLayout = imVoiceLayout;
        this.imVoiceLayoutEnding = imVoiceLayoutEnding;
        this.imageKeyboardData = imageKeyboardData;
        this.imageKeyboardEdit = imageKeyboardEdit;
        this.imageKeyboardPic = imageKeyboardPic;
        this.imageKeyboardVoice = imageKeyboardVoice;
        this.ivBackPlayVoice = ivBackPlayVoice;
        this.ivBarrage = ivBarrage;
        this.ivScrollBottom = ivScrollBottom;
        this.ivScrollTop = ivScrollTop;
        this.layoutAttendModel = layoutAttendModel;
        this.layoutBarrage = layoutBarrage;
        this.layoutContainer = layoutContainer;
        this.layoutNetworkTip = layoutNetworkTip;
        this.pickUpIcon = pickUpIcon;
        this.pickUpLayout = pickUpLayout;
        this.pickUpName = pickUpName;
        this.pptImageView = pptImageView;
        this.pptLayout = pptLayout;
        this.promulgatorLayout = promulgatorLayout;
        this.promulgatorName = promulgatorName;
        this.promulgatorUserHead = promulgatorUserHead;
        this.questionArea = questionArea;
        this.questionAreaLayout = questionAreaLayout;
        this.questionImage = questionImage;
        this.sendMessage = sendMessage;
        this.showCommentButton = showCommentButton;
        this.studyTimes = studyTimes;
        this.tvPptNum = tvPptNum;
        this.uploadProgress = uploadProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the inflated or bound root rather than a child, so adding this view to a window
        // or parent attaches the whole layout.
        return rootView;
    }

    @NonNull
    public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
        // layout_ attributes take effect only when a caller later adds the view to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even when attachToParent is true. With true, inflate
        // would return parent instead of the inflated root, and bind needs the root. Passing
        // parent still lets the inflater build matching LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_voice_broadcast, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so the lookup and failure rules in bind apply to
        // freshly inflated views as well.
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceBroadcastBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        // Each failed check breaks out of this labeled block, skips the constructor call and falls
        // through to the error at the end. Only a full pass reaches the return inside the block.
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed. That value is what the error message reports.
            id = R.id.bottom_button_layout;
            // findViewById searches rootView and all of its descendants. Its generic result is
            // cast to the declared type on assignment, so a view found under this id but of
            // another class throws ClassCastException here rather than breaking out.
            LinearLayout bottomButtonLayout = rootView.findViewById(id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = R.id.comment_area;
            WxEditText commentArea = rootView.findViewById(id);
            if (commentArea == null) {
                break missingId;
            }

            id = R.id.comment_recycle;
            RecyclerView commentRecycle = rootView.findViewById(id);
            if (commentRecycle == null) {
                break missingId;
            }

            id = R.id.forbid_layout;
            LinearLayout forbidLayout = rootView.findViewById(id);
            if (forbidLayout == null) {
                break missingId;
            }

            id = R.id.hint_message_layout;
            FrameLayout hintMessageLayout = rootView.findViewById(id);
            if (hintMessageLayout == null) {
                break missingId;
            }

            id = R.id.im_keyboard_data;
            TextView imKeyboardData = rootView.findViewById(id);
            if (imKeyboardData == null) {
                break missingId;
            }

            id = R.id.im_keyboard_data_layout;
            LinearLayout imKeyboardDataLayout = rootView.findViewById(id);
            if (imKeyboardDataLayout == null) {
                break missingId;
            }

            id = R.id.im_keyboard_edit;
            TextView imKeyboardEdit = rootView.findViewById(id);
            if (imKeyboardEdit == null) {
                break missingId;
            }

            id = R.id.im_keyboard_edit_layout;
            LinearLayout imKeyboardEditLayout = rootView.findViewById(id);
            if (imKeyboardEditLayout == null) {
                break missingId;
            }

            id = R.id.im_keyboard_end;
            TextView imKeyboardEnd = rootView.findViewById(id);
            if (imKeyboardEnd == null) {
                break missingId;
            }

            id = R.id.im_keyboard_end_layout;
            LinearLayout imKeyboardEndLayout = rootView.findViewById(id);
            if (imKeyboardEndLayout == null) {
                break missingId;
            }

            id = R.id.im_keyboard_layout;
            LinearLayout imKeyboardLayout = rootView.findViewById(id);
            if (imKeyboardLayout == null) {
                break missingId;
            }

            id = R.id.im_keyboard_pic;
            TextView imKeyboardPic = rootView.findViewById(id);
            if (imKeyboardPic == null) {
                break missingId;
            }

            id = R.id.im_keyboard_pic_layout;
            LinearLayout imKeyboardPicLayout = rootView.findViewById(id);
            if (imKeyboardPicLayout == null) {
                break missingId;
            }

            id = R.id.im_keyboard_voice;
            TextView imKeyboardVoice = rootView.findViewById(id);
            if (imKeyboardVoice == null) {
                break missingId;
            }

            // This id has to resolve to an ImageView, unlike the TextView found just above it.
            // Changing a view's class in the layout means changing both the local type here and
            // the field type.
            id = R.id.im_keyboard_voice_begin;
            ImageView imKeyboardVoiceBegin = rootView.findViewById(id);
            if (imKeyboardVoiceBegin == null) {
                break missingId;
            }

            id = R.id.im_keyboard_voice_layout;
            LinearLayout imKeyboardVoiceLayout = rootView.findViewById(id);
            if (imKeyboardVoiceLayout == null) {
                break missingId;
            }

            id = R.id.im_keyboard_voice_retry;
            WxTextView imKeyboardVoiceRetry = rootView.findViewById(id);
            if (imKeyboardVoiceRetry == null) {
                break missingId;
            }

            id = R.id.im_keyboard_voice_tip;
            WxTextView imKeyboardVoiceTip = rootView.findViewById(id);
            if (imKeyboardVoiceTip == null) {
                break missingId;
            }

            id = R.id.im_text_layout;
            LinearLayout imTextLayout = rootView.findViewById(id);
            if (imTextLayout == null) {
                break missingId;
            }

            id = R.id.im_voice_layout;
            LinearLayout imVoiceLayout = rootView.findViewById(id);
            if (imVoiceLayout == null) {
                break missingId;
            }

            id = R.id.im_voice_layout_ending;
            // As with other custom classes such as WxButton, WxTextView and PPtImageView, the cast
            // on assignment requires the view under this id to be that class or a subclass of it.
            WxButton imVoiceLayoutEnding = rootView.findViewById(id);
            if (imVoiceLayoutEnding == null) {
                break missingId;
            }

            id = R.id.image_keyboard_data;
            ImageView imageKeyboardData = rootView.findViewById(id);
            if (imageKeyboardData == null) {
                break missingId;
            }

            id = R.id.image_keyboard_edit;
            ImageView imageKeyboardEdit = rootView.findViewById(id);
            if (imageKeyboardEdit == null) {
                break missingId;
            }

            id = R.id.image_keyboard_pic;
            ImageView imageKeyboardPic = rootView.findViewById(id);
            if (imageKeyboardPic == null) {
                break missingId;
            }

            id = R.id.image_keyboard_voice;
            ImageView imageKeyboardVoice = rootView.findViewById(id);
            if (imageKeyboardVoice == null) {
                break missingId;
            }

            id = R.id.iv_back_play_voice;
            ImageView ivBackPlayVoice = rootView.findViewById(id);
            if (ivBackPlayVoice == null) {
                break missingId;
            }

            id = R.id.iv_barrage;
            ImageView ivBarrage = rootView.findViewById(id);
            if (ivBarrage == null) {
                break missingId;
            }

            id = R.id.iv_scroll_bottom;
            ImageView ivScrollBottom = rootView.findViewById(id);
            if (ivScrollBottom == null) {
                break missingId;
            }

            id = R.id.iv_scroll_top;
            ImageView ivScrollTop = rootView.findViewById(id);
            if (ivScrollTop == null) {
                break missingId;
            }

            id = R.id.layout_attend_model;
            RelativeLayout layoutAttendModel = rootView.findViewById(id);
            if (layoutAttendModel == null) {
                break missingId;
            }

            id = R.id.layout_barrage;
            LinearLayout layoutBarrage = rootView.findViewById(id);
            if (layoutBarrage == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself becomes layoutContainer. If the root is
            // not a FrameLayout, this cast throws ClassCastException, and no missing-id error is
            // raised. Because it sits among the lookups, the views looked up before it are already
            // found when it runs.
            FrameLayout layoutContainer = (FrameLayout) rootView;

            id = R.id.layout_network_tip;
            LinearLayout layoutNetworkTip = rootView.findViewById(id);
            if (layoutNetworkTip == null) {
                break missingId;
            }

            id = R.id.pick_up_icon;
            ImageView pickUpIcon = rootView.findViewById(id);
            if (pickUpIcon == null) {
                break missingId;
            }

            id = R.id.pick_up_layout;
            LinearLayout pickUpLayout = rootView.findViewById(id);
            if (pickUpLayout == null) {
                break missingId;
            }

            id = R.id.pick_up_name;
            WxTextView pickUpName = rootView.findViewById(id);
            if (pickUpName == null) {
                break missingId;
            }

            id = R.id.ppt_image_view;
            // A PPtImageView is required under ppt_image_view. A plain ImageView with this id
            // would fail the cast on assignment rather than take the missing-id path.
            PPtImageView pptImageView = rootView.findViewById(id);
            if (pptImageView == null) {
                break missingId;
            }

            id = R.id.ppt_layout;
            FrameLayout pptLayout = rootView.findViewById(id);
            if (pptLayout == null) {
                break missingId;
            }

            id = R.id.promulgator_layout;
            LinearLayout promulgatorLayout = rootView.findViewById(id);
            if (promulgatorLayout == null) {
                break missingId;
            }

            id = R.id.promulgator_name;
            WxTextView promulgatorName = rootView.findViewById(id);
            if (promulgatorName == null) {
                break missingId;
            }

            id = R.id.promulgator_user_head;
            // WxUserHeadView is another custom type. As with the others, a wrong class under this
            // id throws ClassCastException at this assignment, not the missing-id
            // NullPointerException.
            WxUserHeadView promulgatorUserHead = rootView.findViewById(id);
            if (promulgatorUserHead == null) {
                break missingId;
            }

            id = R.id.question_area;
            WxTextView questionArea = rootView.findViewById(id);
            if (questionArea == null) {
                break missingId;
            }

            id = R.id.question_area_layout;
            LinearLayout questionAreaLayout = rootView.findViewById(id);
            if (questionAreaLayout == null) {
                break missingId;
            }

            id = R.id.question_image;
            ImageView questionImage = rootView.findViewById(id);
            if (questionImage == null) {
                break missingId;
            }

            id = R.id.send_message;
            WxTextView sendMessage = rootView.findViewById(id);
            if (sendMessage == null) {
                break missingId;
            }

            id = R.id.show_comment_button;
            ImageView showCommentButton = rootView.findViewById(id);
            if (showCommentButton == null) {
                break missingId;
            }

            id = R.id.study_times;
            WxTextView studyTimes = rootView.findViewById(id);
            if (studyTimes == null) {
                break missingId;
            }

            id = R.id.tv_ppt_num;
            TextView tvPptNum = rootView.findViewById(id);
            if (tvPptNum == null) {
                break missingId;
            }

            id = R.id.upload_progress;
            // Last lookup. The order of these checks decides which id is reported when several are
            // absent: if both comment_area and upload_progress were missing, only comment_area
            // would be named.
            ProgressBar uploadProgress = rootView.findViewById(id);
            if (uploadProgress == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout a second time for the private root field, so
            // rootView and layoutContainer end up as the same object.
            return new ActivityVoiceBroadcastBinding((FrameLayout) rootView, bottomButtonLayout,
                    commentArea, commentRecycle, forbidLayout, hintMessageLayout, imKeyboardData,
                    imKeyboardDataLayout, imKeyboardEdit, imKeyboardEditLayout, imKeyboardEnd,
                    imKeyboardEndLayout, imKeyboardLayout, imKeyboardPic, imKeyboardPicLayout,
                    imKeyboardVoice, imKeyboardVoiceBegin, imKeyboardVoiceLayout,
                    imKeyboardVoiceRetry, imKeyboardVoiceTip, imTextLayout, imVoiceLayout,
                    imVoiceLayoutEnding, imageKeyboardData, imageKeyboardEdit, imageKeyboardPic,
                    imageKeyboardVoice, ivBackPlayVoice, ivBarrage, ivScrollBottom, ivScrollTop,
                    layoutAttendModel, layoutBarrage, layoutContainer, layoutNetworkTip, pickUpIcon,
                    pickUpLayout, pickUpName, pptImageView, pptLayout, promulgatorLayout,
                    promulgatorName, promulgatorUserHead, questionArea, questionAreaLayout,
                    questionImage, sendMessage, showCommentButton, studyTimes, tvPptNum,
                    uploadProgress);
        }
        // Reached only through a break, with id holding the id that failed. getResourceName turns
        // it into the package:type/entry form, for example ending in id/comment_area, which is
        // easier to trace back to the layout than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the failure, so callers of bind and inflate receive an
        // unchecked exception instead of a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
