/*
 * Holds direct references to the views of the recent_arrangements_first_item2 layout so callers
 * can read and update them without repeated lookups. Instances come only from inflate or bind.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each required child by ID and then calls the private
 * constructor. Each view field is assigned once there and never reassigned, so a binding stays
 * tied to the one view tree it was built from. If a required view is absent, no binding is created
 * and bind throws instead.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class RecentArrangementsFirstItem2Binding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot. bind casts the supplied view to
   * LinearLayout only after all child lookups succeed, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null by construction, because bind passes the constructor only
   * references it has already checked.
   */
  @NonNull
  public final TextView arrangeTime;

  @NonNull
  public final LinearLayout arrangeTimeLayout;

  @NonNull
  public final WxTextView cancelBtn;

  @NonNull
  public final LinearLayout cancelCourseLayout;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final LinearLayout endTimeLayout;

  /**
   * Found by the item_layout ID like the other children, unlike the second-item binding, which
   * stores the root itself in its field of this name.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView jinping;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final LinearLayout openCourseStatusLl;

  @NonNull
  public final LinearLayout opencourseCurrentclassLl;

  @NonNull
  public final TextView opencourseCurrentclassTv;

  @NonNull
  public final WxTextView opencourseDurationTv;

  @NonNull
  public final WxImageView opencourseLiveIv;

  @NonNull
  public final WxTextView opencourseStatusTv;

  @NonNull
  public final WxTextView opencourseTypeTv;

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
  public final WxTextView teacheName;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final WxTextView timeName;

  @NonNull
  public final WxTextView timeStart;

  @NonNull
  public final WxTextView wangpai;

  /**
   * Private so that instances come only from bind, which has already rejected null for every
   * argument; the constructor itself only stores references and checks nothing.
   */
  private RecentArrangementsFirstItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView arrangeTime, @NonNull LinearLayout arrangeTimeLayout,
      @NonNull WxTextView cancelBtn, @NonNull LinearLayout cancelCourseLayout,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull WxTextView courseStatus, @NonNull LinearLayout endTimeLayout,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView jinping, @NonNull TextView location,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout numLayout,
      @NonNull LinearLayout openCourseStatusLl, @NonNull LinearLayout opencourseCurrentclassLl,
      @NonNull TextView opencourseCurrentclassTv, @NonNull WxTextView opencourseDurationTv,
      @NonNull WxImageView opencourseLiveIv, @NonNull WxTextView opencourseStatusTv,
      @NonNull WxTextView opencourseTypeTv, @NonNull WxTextView startTime,
      @NonNull TextView status3Tv, @NonNull LinearLayout statusLayout3, @NonNull WxTextView studyEnd,
      @NonNull WxTextView studyName, @NonNull WxTextView studyNum,
      @NonNull WxTextView teacheName, @NonNull LinearLayout teacherLayout,
      @NonNull LinearLayout timeLayout, @NonNull WxTextView timeName,
      @NonNull WxTextView timeStart, @NonNull WxTextView wangpai) {
    // All fields are final, so these references cannot be rebound later, although the views they
    // point to stay mutable.
    this.rootView = rootView;
    this.arrangeTime = arrangeTime;
    this.arrangeTimeLayout = arrangeTimeLayout;
    this.cancelBtn = cancelBtn;
    this.cancelCourseLayout = cancelCourseLayout;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.endTimeLayout = endTimeLayout;
    this.itemLayout = itemLayout;
    this.jinping = jinping;
    this.location = location;
    this.locationLayout = locationLayout;
    this.numLayout = numLayout;
    this.openCourseStatusLl = openCourseStatusLl;
    this.opencourseCurrentclassLl = opencourseCurrentclassLl;
    this.opencourseCurrentclassTv = opencourseCurrentclassTv;
    this.opencourseDurationTv = opencourseDurationTv;
    this.opencourseLiveIv = opencourseLiveIv;
    this.opencourseStatusTv = opencourseStatusTv;
    this.opencourseTypeTv = opencourseTypeTv;
    this.startTime = startTime;
    this.status3Tv = status3Tv;
    this.statusLayout3 = statusLayout3;
    this.studyEnd = studyEnd;
    this.studyName = studyName;
    this.studyNum = studyNum;
    this.teacheName = teacheName;
    this.teacherLayout = teacherLayout;
    this.timeLayout = timeLayout;
    this.timeName = timeName;
    this.timeStart = timeStart;
    this.wangpai = wangpai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static RecentArrangementsFirstItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout parameters of the parent's type for the
   * root, while the false flag keeps the root unattached, so addView below is the only attaching
   * step. With attachToParent true and parent null, addView throws NullPointerException after
   * inflation has already run.
   */
  @NonNull
  public static RecentArrangementsFirstItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_arrangements_first_item2, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, before bind runs, so if bind then throws, the
      // view stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with findViewById, which searches rootView and all its descendants and
   * returns the first match, then casts it to the field's declared type. A view of an incompatible
   * class at an ID raises ClassCastException rather than the missing-view error. Lookups run in
   * the fixed order below, so the first missing ID in that order is the one reported: with both
   * course_image and wangpai absent, the message names course_image.
   */
  @NonNull
  public static RecentArrangementsFirstItem2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    missingId: {
      id = R.id.arrange_time;
      // The TextView-typed fields accept any TextView subclass at their ID, whereas the WxTextView
      // and WxImageView casts need a view of exactly that class or a subclass.
      TextView arrangeTime = (TextView) rootView.findViewById(id);
      if (arrangeTime == null) {
        break missingId;
      }

      id = R.id.arrange_time_layout;
      LinearLayout arrangeTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (arrangeTimeLayout == null) {
        break missingId;
      }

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

      id = R.id.course_name;
      WxTextView courseName = (WxTextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status;
      WxTextView courseStatus = (WxTextView) rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      // item_layout is looked up like any other child; findViewById also tests rootView itself, so
      // a root carrying this ID satisfies the check.
      id = R.id.item_layout;
      LinearLayout itemLayout = (LinearLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.jinping;
      WxTextView jinping = (WxTextView) rootView.findViewById(id);
      if (jinping == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = (LinearLayout) rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = (LinearLayout) rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.open_course_status_ll;
      LinearLayout openCourseStatusLl = (LinearLayout) rootView.findViewById(id);
      if (openCourseStatusLl == null) {
        break missingId;
      }

      id = R.id.opencourse_currentclass_ll;
      LinearLayout opencourseCurrentclassLl = (LinearLayout) rootView.findViewById(id);
      if (opencourseCurrentclassLl == null) {
        break missingId;
      }

      id = R.id.opencourse_currentclass_tv;
      TextView opencourseCurrentclassTv = (TextView) rootView.findViewById(id);
      if (opencourseCurrentclassTv == null) {
        break missingId;
      }

      id = R.id.opencourse_duration_tv;
      WxTextView opencourseDurationTv = (WxTextView) rootView.findViewById(id);
      if (opencourseDurationTv == null) {
        break missingId;
      }

      id = R.id.opencourse_live_iv;
      WxImageView opencourseLiveIv = (WxImageView) rootView.findViewById(id);
      if (opencourseLiveIv == null) {
        break missingId;
      }

      id = R.id.opencourse_status_tv;
      WxTextView opencourseStatusTv = (WxTextView) rootView.findViewById(id);
      if (opencourseStatusTv == null) {
        break missingId;
      }

      id = R.id.opencourse_type_tv;
      WxTextView opencourseTypeTv = (WxTextView) rootView.findViewById(id);
      if (opencourseTypeTv == null) {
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

      id = R.id.teache_name;
      WxTextView teacheName = (WxTextView) rootView.findViewById(id);
      if (teacheName == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = (LinearLayout) rootView.findViewById(id);
      if (teacherLayout == null) {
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

      id = R.id.time_start;
      WxTextView timeStart = (WxTextView) rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.wangpai;
      WxTextView wangpai = (WxTextView) rootView.findViewById(id);
      if (wangpai == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null. The
      // root cast happens here, after the child lookups rather than before them.
      return new RecentArrangementsFirstItem2Binding((LinearLayout) rootView, arrangeTime,
          arrangeTimeLayout, cancelBtn, cancelCourseLayout, courseImage, courseName, courseStatus,
          endTimeLayout, itemLayout, jinping, location, locationLayout, numLayout,
          openCourseStatusLl, opencourseCurrentclassLl, opencourseCurrentclassTv,
          opencourseDurationTv, opencourseLiveIv, opencourseStatusTv, opencourseTypeTv, startTime,
          status3Tv, statusLayout3, studyEnd, studyName, studyNum, teacheName, teacherLayout,
          timeLayout, timeName, timeStart, wangpai);
    }
    // The label and this String can both be named missingId because Java keeps labels in a
    // separate namespace. getResourceName yields the package:id/entry form, e.g.
    // com.raltevia.weixue_rn:id/arrange_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved entry name, for example "Missing required view
    // with ID: com.raltevia.weixue_rn:id/wangpai" when that is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
