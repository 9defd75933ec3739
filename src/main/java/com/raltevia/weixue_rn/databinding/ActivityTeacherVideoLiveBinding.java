/*
 * Binds the views of the activity_teacher_video_live layout to typed final fields, so callers
 * reach them without their own id lookups. Either inflate overload inflates the layout and hands
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each
 * required id in a fixed order and casts each hit to its field's type. It throws as soon as one
 * view is missing, so an instance exists only when every view was found. The root must be a
 * ConstraintLayout and is stored twice, as rootView and as constraintLayout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.WxloadingView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Every field is final and set once by the private constructor. That constructor is reached only
 * from bind, after all lookups succeed, so no field is ever null.
 */
public final class ActivityTeacherVideoLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it is
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WxCheckBox boxCreatePlayback;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the same object as
   * rootView and as getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * WxImageView and WxTextView are app classes. bind casts to them, so the layout must declare
   * these classes for course_image and course_title or the cast throws.
   */
  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final EditText etToSpeak;

  @NonNull
  public final FrameLayout frameLayoutPush;

  @NonNull
  public final ImageView ivActionRelation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ImageView ivFinishLive;

  @NonNull
  public final ImageView ivNetworkType;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutFinishCourseDetail;

  @NonNull
  public final LinearLayout layoutIsRecord;

  @NonNull
  public final LinearLayout layoutLiveFinish;

  @NonNull
  public final LinearLayout layoutLivingTip;

  @NonNull
  public final FrameLayout layoutLoadProgress;

  @NonNull
  public final LinearLayout layoutNetwork;

  @NonNull
  public final LinearLayout layoutOperation;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final LinearLayout layoutWaitLive;

  @NonNull
  public final LinearLayout layoutWarmPrompt;

  @NonNull
  public final WxloadingView loadingView;

  /**
   * Nothing here sets an adapter or layout manager on this list, so the owner must attach both
   * before any rows show.
   */
  @NonNull
  public final RecyclerView recyChat;

  @NonNull
  public final ImageView rtmproomCameraSwitcherBtn;

  @NonNull
  public final ImageView rtmproomImModelShow;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFinishIsRecord;

  @NonNull
  public final TextView tvListenNum;

  @NonNull
  public final TextView tvLiuliangData;

  @NonNull
  public final TextView tvLiveCountdown;

  @NonNull
  public final TextView tvLiveStart;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveToContinue;

  @NonNull
  public final TextView tvLiveToFinish;

  @NonNull
  public final TextView tvSendText;

  @NonNull
  public final TextView tvStudentNum;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgin;

  @NonNull
  public final TextView tvWarmPrompt;

  /**
   * Typed as plain View and taken from findViewById without a cast, so the layout may use any view
   * class for this id.
   */
  @NonNull
  public final View vRedCircle;

  /**
   * bind casts the found view to TXCloudVideoView, so the layout must declare that class for
   * video_view_full_screen.
   */
  @NonNull
  public final TXCloudVideoView videoViewFullScreen;

  /**
   * Takes every view in field order. Many parameters share a type, such as the long TextView run,
   * so swapping two arguments in the call from bind still compiles but binds the wrong views.
   */
  private ActivityTeacherVideoLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull WxCheckBox boxCreatePlayback, @NonNull ConstraintLayout constraintLayout,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
      @NonNull EditText etToSpeak, @NonNull FrameLayout frameLayoutPush,
      @NonNull ImageView ivActionRelation, @NonNull ImageView ivBack, @NonNull ImageView ivClosePage,
      @NonNull ImageView ivFinishLive, @NonNull ImageView ivNetworkType, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutFinishCourseDetail,
      @NonNull LinearLayout layoutIsRecord, @NonNull LinearLayout layoutLiveFinish,
      @NonNull LinearLayout layoutLivingTip, @NonNull FrameLayout layoutLoadProgress,
      @NonNull LinearLayout layoutNetwork, @NonNull LinearLayout layoutOperation,
      @NonNull LinearLayout layoutToolbar, @NonNull FrameLayout layoutTop,
      @NonNull LinearLayout layoutWaitLive, @NonNull LinearLayout layoutWarmPrompt,
      @NonNull WxloadingView loadingView, @NonNull RecyclerView recyChat,
      @NonNull ImageView rtmproomCameraSwitcherBtn, @NonNull ImageView rtmproomImModelShow,
      @NonNull TextView tvDuration, @NonNull TextView tvFinishIsRecord,
      @NonNull TextView tvListenNum, @NonNull TextView tvLiuliangData,
      @NonNull TextView tvLiveCountdown, @NonNull TextView tvLiveStart,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveToContinue,
      @NonNull TextView tvLiveToFinish, @NonNull TextView tvSendText,
      @NonNull TextView tvStudentNum, @NonNull TextView tvTimeHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTryAgin, @NonNull TextView tvWarmPrompt, @NonNull View vRedCircle,
      @NonNull TXCloudVideoView videoViewFullScreen) {
    this.rootView = rootView;
    this.boxCreatePlayback = boxCreatePlayback;
    this.constraintLayout = constraintLayout;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.etToSpeak = etToSpeak;
    this.frameLayoutPush = frameLayoutPush;
    this.ivActionRelation = ivActionRelation;
    this.ivBack = ivBack;
    this.ivClosePage = ivClosePage;
    this.ivFinishLive = ivFinishLive;
    this.ivNetworkType = ivNetworkType;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.layoutFinishCourseDetail = layoutFinishCourseDetail;
    this.layoutIsRecord = layoutIsRecord;
    this.layoutLiveFinish = layoutLiveFinish;
    this.layoutLivingTip = layoutLivingTip;
    this.layoutLoadProgress = layoutLoadProgress;
    this.layoutNetwork = layoutNetwork;
    this.layoutOperation = layoutOperation;
    this.layoutToolbar = layoutToolbar;
    this.layoutTop = layoutTop;
    this.layoutWaitLive = layoutWaitLive;
    this.layoutWarmPrompt = layoutWarmPrompt;
    this.loadingView = loadingView;
    this.recyChat = recyChat;
    this.rtmproomCameraSwitcherBtn = rtmproomCameraSwitcherBtn;
    this.rtmproomImModelShow = rtmproomImModelShow;
    this.tvDuration = tvDuration;
    this.tvFinishIsRecord = tvFinishIsRecord;
    this.tvListenNum = tvListenNum;
    this.tvLiuliangData = tvLiuliangData;
    this.tvLiveCountdown = tvLiveCountdown;
    this.tvLiveStart = tvLiveStart;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveToContinue = tvLiveToContinue;
    this.tvLiveToFinish = tvLiveToFinish;
    this.tvSendText = tvSendText;
    this.tvStudentNum = tvStudentNum;
    this.tvTimeHint = tvTimeHint;
    this.tvTitle = tvTitle;
    this.tvTryAgin = tvTryAgin;
    this.tvWarmPrompt = tvWarmPrompt;
    this.vRedCircle = vRedCircle;
    this.videoViewFullScreen = videoViewFullScreen;
  }

  /**
   * Returns the same object on each call, identical to constraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built from any container. The
   * caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityTeacherVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added with
   * parent.addView. When it is false, parent may be null.
   */
  @NonNull
  public static ActivityTeacherVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type. It still returns the layout root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_teacher_video_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated layout root, not parent, because the inflate call above returned that
    // view.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means. Each findViewById walks the tree below
   * rootView, and with duplicate ids the first match in that walk is bound. The 44 walks make this
   * a one-time step per root, with the fields reused afterwards.
   */
  @NonNull
  public static ActivityTeacherVideoLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block's normal exit is the return at its end, so the lines after it run only after a
    // break, with id naming the missing view.
    missingId: {
      // Lookups run in this fixed order and id is reassigned before each one. If several views are
      // missing, only the first in this order is reported.
      id = R.id.box_create_playback;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view error below.
      WxCheckBox boxCreatePlayback = (WxCheckBox) rootView.findViewById(id);
      if (boxCreatePlayback == null) {
        break missingId;
      }

      // Needs no lookup and cannot break out. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any later id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Worked case: if box_create_playback is found but course_image is not, id is
      // R.id.course_image at the break, and the thrown message ends with id/course_image.
      id = R.id.course_image;
      WxImageView courseImage = (WxImageView) rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = (WxTextView) rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.et_to_speak;
      EditText etToSpeak = (EditText) rootView.findViewById(id);
      if (etToSpeak == null) {
        break missingId;
      }

      id = R.id.frame_layout_push;
      FrameLayout frameLayoutPush = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutPush == null) {
        break missingId;
      }

      id = R.id.iv_action_relation;
      ImageView ivActionRelation = (ImageView) rootView.findViewById(id);
      if (ivActionRelation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_page;
      ImageView ivClosePage = (ImageView) rootView.findViewById(id);
      if (ivClosePage == null) {
        break missingId;
      }

      id = R.id.iv_finish_live;
      ImageView ivFinishLive = (ImageView) rootView.findViewById(id);
      if (ivFinishLive == null) {
        break missingId;
      }

      id = R.id.iv_network_type;
      ImageView ivNetworkType = (ImageView) rootView.findViewById(id);
      if (ivNetworkType == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // Each layout_ id is cast to the LinearLayout or FrameLayout of its field. The container
      // class used for that id in the layout must match, or the cast throws.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_finish_course_detail;
      LinearLayout layoutFinishCourseDetail = (LinearLayout) rootView.findViewById(id);
      if (layoutFinishCourseDetail == null) {
        break missingId;
      }

      id = R.id.layout_is_record;
      LinearLayout layoutIsRecord = (LinearLayout) rootView.findViewById(id);
      if (layoutIsRecord == null) {
        break missingId;
      }

      id = R.id.layout_live_finish;
      LinearLayout layoutLiveFinish = (LinearLayout) rootView.findViewById(id);
      if (layoutLiveFinish == null) {
        break missingId;
      }

      id = R.id.layout_living_tip;
      LinearLayout layoutLivingTip = (LinearLayout) rootView.findViewById(id);
      if (layoutLivingTip == null) {
        break missingId;
      }

      id = R.id.layout_load_progress;
      FrameLayout layoutLoadProgress = (FrameLayout) rootView.findViewById(id);
      if (layoutLoadProgress == null) {
        break missingId;
      }

      id = R.id.layout_network;
      LinearLayout layoutNetwork = (LinearLayout) rootView.findViewById(id);
      if (layoutNetwork == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      LinearLayout layoutOperation = (LinearLayout) rootView.findViewById(id);
      if (layoutOperation == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = (LinearLayout) rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout layoutTop = (FrameLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_wait_live;
      LinearLayout layoutWaitLive = (LinearLayout) rootView.findViewById(id);
      if (layoutWaitLive == null) {
        break missingId;
      }

      id = R.id.layout_warm_prompt;
      LinearLayout layoutWarmPrompt = (LinearLayout) rootView.findViewById(id);
      if (layoutWarmPrompt == null) {
        break missingId;
      }

      id = R.id.loading_view;
      WxloadingView loadingView = (WxloadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recy_chat;
      RecyclerView recyChat = (RecyclerView) rootView.findViewById(id);
      if (recyChat == null) {
        break missingId;
      }

      id = R.id.rtmproom_camera_switcher_btn;
      ImageView rtmproomCameraSwitcherBtn = (ImageView) rootView.findViewById(id);
      if (rtmproomCameraSwitcherBtn == null) {
        break missingId;
      }

      id = R.id.rtmproom_im_model_show;
      ImageView rtmproomImModelShow = (ImageView) rootView.findViewById(id);
      if (rtmproomImModelShow == null) {
        break missingId;
      }

      // The ids from here are cast to TextView. Subclasses of TextView, such as Button, also pass
      // the cast.
      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_finish_is_record;
      TextView tvFinishIsRecord = (TextView) rootView.findViewById(id);
      if (tvFinishIsRecord == null) {
        break missingId;
      }

      id = R.id.tv_listen_num;
      TextView tvListenNum = (TextView) rootView.findViewById(id);
      if (tvListenNum == null) {
        break missingId;
      }

      id = R.id.tv_liuliang_data;
      TextView tvLiuliangData = (TextView) rootView.findViewById(id);
      if (tvLiuliangData == null) {
        break missingId;
      }

      id = R.id.tv_live_countdown;
      TextView tvLiveCountdown = (TextView) rootView.findViewById(id);
      if (tvLiveCountdown == null) {
        break missingId;
      }

      id = R.id.tv_live_start;
      TextView tvLiveStart = (TextView) rootView.findViewById(id);
      if (tvLiveStart == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = (TextView) rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_to_continue;
      TextView tvLiveToContinue = (TextView) rootView.findViewById(id);
      if (tvLiveToContinue == null) {
        break missingId;
      }

      id = R.id.tv_live_to_finish;
      TextView tvLiveToFinish = (TextView) rootView.findViewById(id);
      if (tvLiveToFinish == null) {
        break missingId;
      }

      id = R.id.tv_send_text;
      TextView tvSendText = (TextView) rootView.findViewById(id);
      if (tvSendText == null) {
        break missingId;
      }

      id = R.id.tv_student_num;
      TextView tvStudentNum = (TextView) rootView.findViewById(id);
      if (tvStudentNum == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = (TextView) rootView.findViewById(id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_try_agin;
      TextView tvTryAgin = (TextView) rootView.findViewById(id);
      if (tvTryAgin == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt;
      TextView tvWarmPrompt = (TextView) rootView.findViewById(id);
      if (tvWarmPrompt == null) {
        break missingId;
      }

      // The one lookup without a cast, so its result is checked only for null.
      id = R.id.v_red_circle;
      View vRedCircle = rootView.findViewById(id);
      if (vRedCircle == null) {
        break missingId;
      }

      // Last check. Passing it means all 44 id lookups succeeded and the root cast above held.
      id = R.id.video_view_full_screen;
      TXCloudVideoView videoViewFullScreen = (TXCloudVideoView) rootView.findViewById(id);
      if (videoViewFullScreen == null) {
        break missingId;
      }

      // rootView is cast again here for the root field. It is the same object already held as
      // constraintLayout.
      return new ActivityTeacherVideoLiveBinding((ConstraintLayout) rootView, boxCreatePlayback,
          constraintLayout, courseImage, courseTitle, etToSpeak, frameLayoutPush, ivActionRelation,
          ivBack, ivClosePage, ivFinishLive, ivNetworkType, ivShare, layoutBottom,
          layoutFinishCourseDetail, layoutIsRecord, layoutLiveFinish, layoutLivingTip,
          layoutLoadProgress, layoutNetwork, layoutOperation, layoutToolbar, layoutTop,
          layoutWaitLive, layoutWarmPrompt, loadingView, recyChat, rtmproomCameraSwitcherBtn,
          rtmproomImModelShow, tvDuration, tvFinishIsRecord, tvListenNum, tvLiuliangData,
          tvLiveCountdown, tvLiveStart, tvLiveTime, tvLiveToContinue, tvLiveToFinish, tvSendText,
          tvStudentNum, tvTimeHint, tvTitle, tvTryAgin, tvWarmPrompt, vRedCircle,
          videoViewFullScreen);
    }
    // Only reached through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a view fails at inflate or bind
    // time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
