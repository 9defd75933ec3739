/*
 * Binds the create course success screen, whose root is a FrameLayout. inflate builds the layout
 * and hands it to bind, which resolves fourteen ids in field order before calling the private
 * constructor. Lookups mix plain TextView and LinearLayout types with WxTextView and the
 * WxImageView from another package, and each result is cast to the field's type as it is assigned.
 * The first id that finds nothing stops bind and is reported by resource name in a
 * NullPointerException, so an instance always holds all fourteen views.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class CreateCourseSuccessActivityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and the final cast in bind requires
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * WxImageView comes from the com.raltevia.old package, unlike the wxui widgets used by the
   * other text fields.
   */
  @NonNull
  public final WxImageView createCourseSuccessActivityImage;

  @NonNull
  public final WxTextView createCourseSuccessActivityInter;

  @NonNull
  public final WxTextView createCourseSuccessActivityInvite;

  /**
   * Declared as a plain TextView, unlike the neighbouring WxTextView fields. The lookup in bind
   * uses the same type, so changing one means changing the other.
   */
  @NonNull
  public final TextView createCourseSuccessActivityName;

  @NonNull
  public final WxTextView createCourseSuccessActivityShare;

  @NonNull
  public final LinearLayout enterLive;

  @NonNull
  public final LinearLayout inviteHonouredGuest;

  @NonNull
  public final LinearLayout shareCourse;

  @NonNull
  public final TextView tvNoticeOne;

  @NonNull
  public final TextView tvNoticeThree;

  /**
   * Despite the tv prefix this is a LinearLayout, not a TextView, and bind casts it as such.
   */
  @NonNull
  public final LinearLayout tvNoticeThreeLayout;

  @NonNull
  public final TextView tvNoticeTwo;

  @NonNull
  public final LinearLayout uploadPpt;

  @NonNull
  public final LinearLayout voiceCourseLayout;

  /**
   * Takes the fourteen views in the same order as bind finds them. Several adjacent parameters
   * share a type, so swapping two arguments would still compile; keep this order in step with the
   * call in bind.
   */
  private CreateCourseSuccessActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WxImageView createCourseSuccessActivityImage,
      @NonNull WxTextView createCourseSuccessActivityInter,
      @NonNull WxTextView createCourseSuccessActivityInvite,
      @NonNull TextView createCourseSuccessActivityName,
      @NonNull WxTextView createCourseSuccessActivityShare, @NonNull LinearLayout enterLive,
      @NonNull LinearLayout inviteHonouredGuest, @NonNull LinearLayout shareCourse,
      @NonNull TextView tvNoticeOne, @NonNull TextView tvNoticeThree,
      @NonNull LinearLayout tvNoticeThreeLayout, @NonNull TextView tvNoticeTwo,
      @NonNull LinearLayout uploadPpt, @NonNull LinearLayout voiceCourseLayout) {
    this.rootView = rootView;
    this.createCourseSuccessActivityImage = createCourseSuccessActivityImage;
    this.createCourseSuccessActivityInter = createCourseSuccessActivityInter;
    this.createCourseSuccessActivityInvite = createCourseSuccessActivityInvite;
    this.createCourseSuccessActivityName = createCourseSuccessActivityName;
    this.createCourseSuccessActivityShare = createCourseSuccessActivityShare;
    this.enterLive = enterLive;
    this.inviteHonouredGuest = inviteHonouredGuest;
    this.shareCourse = shareCourse;
    this.tvNoticeOne = tvNoticeOne;
    this.tvNoticeThree = tvNoticeThree;
    this.tvNoticeThreeLayout = tvNoticeThreeLayout;
    this.tvNoticeTwo = tvNoticeTwo;
    this.uploadPpt = uploadPpt;
    this.voiceCourseLayout = voiceCourseLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCourseSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCourseSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps root as the new FrameLayout rather
    // than the parent. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.create_course_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCourseSuccessActivityBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first null. With enter_live absent, for example,
    // the five create_course_success_activity views are checked first, then the error names
    // enter_live and the later ids are never checked.
    missingId: {
      id = R.id.create_course_success_activity_image;
      // findViewById's result is cast to WxImageView on assignment, so a different view class
      // under this id throws ClassCastException here rather than failing the null check.
      WxImageView createCourseSuccessActivityImage = rootView.findViewById(id);
      if (createCourseSuccessActivityImage == null) {
        break missingId;
      }

      id = R.id.create_course_success_activity_inter;
      WxTextView createCourseSuccessActivityInter = rootView.findViewById(id);
      if (createCourseSuccessActivityInter == null) {
        break missingId;
      }

      id = R.id.create_course_success_activity_invite;
      WxTextView createCourseSuccessActivityInvite = rootView.findViewById(id);
      if (createCourseSuccessActivityInvite == null) {
        break missingId;
      }

      id = R.id.create_course_success_activity_name;
      TextView createCourseSuccessActivityName = rootView.findViewById(id);
      if (createCourseSuccessActivityName == null) {
        break missingId;
      }

      id = R.id.create_course_success_activity_share;
      WxTextView createCourseSuccessActivityShare = rootView.findViewById(id);
      if (createCourseSuccessActivityShare == null) {
        break missingId;
      }

      id = R.id.enter_live;
      LinearLayout enterLive = rootView.findViewById(id);
      if (enterLive == null) {
        break missingId;
      }

      id = R.id.invite_honoured_guest;
      LinearLayout inviteHonouredGuest = rootView.findViewById(id);
      if (inviteHonouredGuest == null) {
        break missingId;
      }

      id = R.id.share_course;
      LinearLayout shareCourse = rootView.findViewById(id);
      if (shareCourse == null) {
        break missingId;
      }

      id = R.id.tv_notice_one;
      TextView tvNoticeOne = rootView.findViewById(id);
      if (tvNoticeOne == null) {
        break missingId;
      }

      id = R.id.tv_notice_three;
      TextView tvNoticeThree = rootView.findViewById(id);
      if (tvNoticeThree == null) {
        break missingId;
      }

      id = R.id.tv_notice_three_layout;
      LinearLayout tvNoticeThreeLayout = rootView.findViewById(id);
      if (tvNoticeThreeLayout == null) {
        break missingId;
      }

      id = R.id.tv_notice_two;
      TextView tvNoticeTwo = rootView.findViewById(id);
      if (tvNoticeTwo == null) {
        break missingId;
      }

      id = R.id.upload_ppt;
      LinearLayout uploadPpt = rootView.findViewById(id);
      if (uploadPpt == null) {
        break missingId;
      }

      // This is the final lookup; passing its null check means every view argument below is
      // non-null.
      id = R.id.voice_course_layout;
      LinearLayout voiceCourseLayout = rootView.findViewById(id);
      if (voiceCourseLayout == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a FrameLayout.
      return new CreateCourseSuccessActivityBinding((FrameLayout) rootView,
          createCourseSuccessActivityImage, createCourseSuccessActivityInter,
          createCourseSuccessActivityInvite, createCourseSuccessActivityName,
          createCourseSuccessActivityShare, enterLive, inviteHonouredGuest, shareCourse,
          tvNoticeOne, tvNoticeThree, tvNoticeThreeLayout, tvNoticeTwo, uploadPpt,
          voiceCourseLayout);
    }
    // id holds the failed lookup, which getResourceName turns into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
