/*
 * Holds direct references to the views of the recent_arrangements_second_item2 layout, including
 * views whose IDs carry a map_ prefix alongside unprefixed ones such as jindu_tv and map_jindu_tv.
 * Instances come from inflate or from bind called directly on an existing view. inflate builds the
 * tree from the layout resource, optionally attaches it, and hands the root to bind. bind resolves
 * each required child by ID in a fixed order and constructs the binding only if all are found;
 * otherwise it throws with the first missing ID. Each field is set once in the private
 * constructor, so the binding stays tied to one view tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class RecentArrangementsSecondItem2Binding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in itemLayout, so both refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView cancelBtn;

  @NonNull
  public final LinearLayout cancelCourseLayout;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final LinearLayout endTimeLayout;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so no item_layout ID is
   * required and getRoot() == itemLayout holds for every instance.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout jinduLayout;

  @NonNull
  public final TextView jinduTv;

  @NonNull
  public final WxTextView jinping;

  /**
   * The map_ views are required independently of their unprefixed counterparts, so a layout with
   * course_image but without map_course_image still makes bind throw.
   */
  @NonNull
  public final WxImageView mapCourseImage;

  @NonNull
  public final LinearLayout mapCourseLayout;

  @NonNull
  public final WxTextView mapCourseName;

  @NonNull
  public final WxTextView mapCourseNum;

  @NonNull
  public final WxTextView mapCourseNumDivider;

  @NonNull
  public final LinearLayout mapJinduLayout;

  @NonNull
  public final TextView mapJinduTv;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final ProgressBar mapPreviewProgressBar;

  @NonNull
  public final WxTextView mapStage;

  @NonNull
  public final TextView mapStatus3Tv;

  @NonNull
  public final LinearLayout mapStatusLayout3;

  @NonNull
  public final WxTextView mapTotalNum;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final ProgressBar previewProgressBar;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final TextView status3Tv;

  @NonNull
  public final LinearLayout statusLayout3;

  @NonNull
  public final WxTextView studyEnd;

  @NonNull
  public final WxTextView studyName;

  @NonNull
  public final WxTextView studyNum;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final WxTextView timeName;

  @NonNull
  public final WxTextView wangpai;

  /**
   * Called only from bind, after every child lookup has returned non-null; it stores references
   * and checks nothing. rootView and itemLayout receive the same object.
   */
  private RecentArrangementsSecondItem2Binding(@NonNull LinearLayout rootView,
      @NonNull WxTextView cancelBtn, @NonNull LinearLayout cancelCourseLayout,
      @NonNull WxImageView courseImage, @NonNull LinearLayout courseLayout,
      @NonNull WxTextView courseName, @NonNull LinearLayout endTimeLayout,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout jinduLayout,
      @NonNull TextView jinduTv, @NonNull WxTextView jinping, @NonNull WxImageView mapCourseImage,
      @NonNull LinearLayout mapCourseLayout, @NonNull WxTextView mapCourseName,
      @NonNull WxTextView mapCourseNum, @NonNull WxTextView mapCourseNumDivider,
      @NonNull LinearLayout mapJinduLayout, @NonNull TextView mapJinduTv,
      @NonNull LinearLayout mapLayout, @NonNull ProgressBar mapPreviewProgressBar,
      @NonNull WxTextView mapStage, @NonNull TextView mapStatus3Tv,
      @NonNull LinearLayout mapStatusLayout3, @NonNull WxTextView mapTotalNum,
      @NonNull LinearLayout numLayout, @NonNull ProgressBar previewProgressBar,
      @NonNull WxTextView startTime, @NonNull TextView status3Tv,
      @NonNull LinearLayout statusLayout3, @NonNull WxTextView studyEnd,
      @NonNull WxTextView studyName, @NonNull WxTextView studyNum,
      @NonNull WxTextView teacherName, @NonNull LinearLayout timeLayout,
      @NonNull WxTextView timeName, @NonNull WxTextView wangpai) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelCourseLayout = cancelCourseLayout;
    this.courseImage = courseImage;
    this.courseLayout = courseLayout;
    this.courseName = courseName;
    this.endTimeLayout = endTimeLayout;
    this.itemLayout = itemLayout;
    this.jinduLayout = jinduLayout;
    this.jinduTv = jinduTv;
    this.jinping = jinping;
    this.mapCourseImage = mapCourseImage;
    this.mapCourseLayout = mapCourseLayout;
    this.mapCourseName = mapCourseName;
    this.mapCourseNum = mapCourseNum;
    this.mapCourseNumDivider = mapCourseNumDivider;
    this.mapJinduLayout = mapJinduLayout;
    this.mapJinduTv = mapJinduTv;
    this.mapLayout = mapLayout;
    this.mapPreviewProgressBar = mapPreviewProgressBar;
    this.mapStage = mapStage;
    this.mapStatus3Tv = mapStatus3Tv;
    this.mapStatusLayout3 = mapStatusLayout3;
    this.mapTotalNum = mapTotalNum;
    this.numLayout = numLayout;
    this.previewProgressBar = previewProgressBar;
    this.startTime = startTime;
    this.status3Tv = status3Tv;
    this.statusLayout3 = statusLayout3;
    this.studyEnd = studyEnd;
    this.studyName = studyName;
    this.studyNum = studyNum;
    this.teacherName = teacherName;
    this.timeLayout = timeLayout;
    this.timeName = timeName;
    this.wangpai = wangpai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, whether the binding came from inflate or from bind on
    // the caller's own view.
    return rootView;
  }

  @NonNull
  public static RecentArrangementsSecondItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so that the inflater can create layout parameters of the parent's type,
   * while the false flag keeps the root detached until the explicit addView. attachToParent true
   * with a null parent throws NullPointerException at addView, after inflation.
   */
  @NonNull
  public static RecentArrangementsSecondItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_arrangements_second_item2, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind then throws, the inflated view remains a child
      // of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById, which searches rootView and its descendants and returns the
   * first match, and then casts to the field's type; a view of the wrong class raises
   * ClassCastException instead of the missing-view error. The order below decides which ID is
   * reported: if both jindu_tv and map_jindu_tv are absent, the message names jindu_tv, since it
   * is checked first.
   */
  @NonNull
  public static RecentArrangementsSecondItem2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      WxTextView cancelBtn = (WxTextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_course_layout;
      LinearLayout cancelCourseLayout = (LinearLayout) rootView.findViewById(id);
      if (cancelCourseLayout == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = (WxImageView) rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = (LinearLayout) rootView.findViewById(id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = (WxTextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      // Taking the root itself needs no lookup, so this step never leaves the block; if rootView
      // is not a LinearLayout, the cast throws ClassCastException here, before any of the later
      // lookups run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.jindu_layout;
      LinearLayout jinduLayout = (LinearLayout) rootView.findViewById(id);
      if (jinduLayout == null) {
        break missingId;
      }

      id = R.id.jindu_tv;
      TextView jinduTv = (TextView) rootView.findViewById(id);
      if (jinduTv == null) {
        break missingId;
      }

      id = R.id.jinping;
      WxTextView jinping = (WxTextView) rootView.findViewById(id);
      if (jinping == null) {
        break missingId;
      }

      id = R.id.map_course_image;
      WxImageView mapCourseImage = (WxImageView) rootView.findViewById(id);
      if (mapCourseImage == null) {
        break missingId;
      }

      id = R.id.map_course_layout;
      LinearLayout mapCourseLayout = (LinearLayout) rootView.findViewById(id);
      if (mapCourseLayout == null) {
        break missingId;
      }

      id = R.id.map_course_name;
      WxTextView mapCourseName = (WxTextView) rootView.findViewById(id);
      if (mapCourseName == null) {
        break missingId;
      }

      id = R.id.map_course_num;
      WxTextView mapCourseNum = (WxTextView) rootView.findViewById(id);
      if (mapCourseNum == null) {
        break missingId;
      }

      id = R.id.map_course_num_divider;
      WxTextView mapCourseNumDivider = (WxTextView) rootView.findViewById(id);
      if (mapCourseNumDivider == null) {
        break missingId;
      }

      id = R.id.map_jindu_layout;
      LinearLayout mapJinduLayout = (LinearLayout) rootView.findViewById(id);
      if (mapJinduLayout == null) {
        break missingId;
      }

      id = R.id.map_jindu_tv;
      TextView mapJinduTv = (TextView) rootView.findViewById(id);
      if (mapJinduTv == null) {
        break missingId;
      }

      id = R.id.map_layout;
      LinearLayout mapLayout = (LinearLayout) rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      // The entry is spelled with a capital B, as is preview_progressBar below, and resource IDs
      // are case-sensitive, so the layout must declare exactly these names.
      id = R.id.map_preview_progressBar;
      ProgressBar mapPreviewProgressBar = (ProgressBar) rootView.findViewById(id);
      if (mapPreviewProgressBar == null) {
        break missingId;
      }

      id = R.id.map_stage;
      WxTextView mapStage = (WxTextView) rootView.findViewById(id);
      if (mapStage == null) {
        break missingId;
      }

      id = R.id.map_status3_tv;
      TextView mapStatus3Tv = (TextView) rootView.findViewById(id);
      if (mapStatus3Tv == null) {
        break missingId;
      }

      id = R.id.map_status_layout3;
      LinearLayout mapStatusLayout3 = (LinearLayout) rootView.findViewById(id);
      if (mapStatusLayout3 == null) {
        break missingId;
      }

      id = R.id.map_total_num;
      WxTextView mapTotalNum = (WxTextView) rootView.findViewById(id);
      if (mapTotalNum == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = (LinearLayout) rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.preview_progressBar;
      ProgressBar previewProgressBar = (ProgressBar) rootView.findViewById(id);
      if (previewProgressBar == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = (WxTextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status3_tv;
      TextView status3Tv = (TextView) rootView.findViewById(id);
      if (status3Tv == null) {
        break missingId;
      }

      id = R.id.status_layout3;
      LinearLayout statusLayout3 = (LinearLayout) rootView.findViewById(id);
      if (statusLayout3 == null) {
        break missingId;
      }

      id = R.id.study_end;
      WxTextView studyEnd = (WxTextView) rootView.findViewById(id);
      if (studyEnd == null) {
        break missingId;
      }

      id = R.id.study_name;
      WxTextView studyName = (WxTextView) rootView.findViewById(id);
      if (studyName == null) {
        break missingId;
      }

      id = R.id.study_num;
      WxTextView studyNum = (WxTextView) rootView.findViewById(id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = (WxTextView) rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_name;
      WxTextView timeName = (WxTextView) rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      id = R.id.wangpai;
      WxTextView wangpai = (WxTextView) rootView.findViewById(id);
      if (wangpai == null) {
        break missingId;
      }

      // Every reference is non-null at this point; rootView is cast again for the root parameter
      // and reaches itemLayout as the same object.
      return new RecentArrangementsSecondItem2Binding((LinearLayout) rootView, cancelBtn,
          cancelCourseLayout, courseImage, courseLayout, courseName, endTimeLayout, itemLayout,
          jinduLayout, jinduTv, jinping, mapCourseImage, mapCourseLayout, mapCourseName, mapCourseNum,
          mapCourseNumDivider, mapJinduLayout, mapJinduTv, mapLayout, mapPreviewProgressBar, mapStage,
          mapStatus3Tv, mapStatusLayout3, mapTotalNum, numLayout, previewProgressBar, startTime,
          status3Tv, statusLayout3, studyEnd, studyName, studyNum, teacherName, timeLayout, timeName,
          wangpai);
    }
    // Reports only the first missing ID in lookup order, in the package:id/entry form, e.g.
    // com.raltevia.weixue_rn:id/cancel_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists. The message names only the first missing ID in lookup
    // order, so fixing that one ID can expose the next missing one on the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
