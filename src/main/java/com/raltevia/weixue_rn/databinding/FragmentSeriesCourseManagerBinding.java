/*
 * Holds typed references to the root LinearLayout and thirteen child views of the
 * fragment_series_course_manager layout, such as the course name, score, source, start and stop
 * time text views and the frame layouts for source, scope, learning situation and participants.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * built view to bind, and both paths end in bind. bind looks up every child once and fails fast if
 * any is absent. The fields are final, so they keep pointing at the views found at bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentSeriesCourseManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final TextView courseScore;

  @NonNull
  public final TextView courseSource;

  @NonNull
  public final TextView courseSourceScope;

  @NonNull
  public final FrameLayout flCourseSource;

  @NonNull
  public final FrameLayout flCourseSourceScope;

  @NonNull
  public final FrameLayout flLearningSituation;

  @NonNull
  public final FrameLayout flParticipants;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final TextView personNum;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView stopTime;

  private FragmentSeriesCourseManagerBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseName, @NonNull TextView courseScore, @NonNull TextView courseSource,
      @NonNull TextView courseSourceScope, @NonNull FrameLayout flCourseSource,
      @NonNull FrameLayout flCourseSourceScope, @NonNull FrameLayout flLearningSituation,
      @NonNull FrameLayout flParticipants, @NonNull LinearLayout llCourseName,
      @NonNull TextView personNum, @NonNull NestedScrollView scrollView,
      @NonNull WxTextView startTime, @NonNull WxTextView stopTime) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.courseScore = courseScore;
    this.courseSource = courseSource;
    this.courseSourceScope = courseSourceScope;
    this.flCourseSource = flCourseSource;
    this.flCourseSourceScope = flCourseSourceScope;
    this.flLearningSituation = flLearningSituation;
    this.flParticipants = flParticipants;
    this.llCourseName = llCourseName;
    this.personNum = personNum;
    this.scrollView = scrollView;
    this.startTime = startTime;
    this.stopTime = stopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesCourseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the parent only supplies layout
    // parameters; the next step attaches the root with addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_series_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesCourseManagerBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when a lookup fails and
    // control leaves the labeled block, the error below can name exactly that view.
    int id;
    // Lookups run in field order and stop at the first null, so if several views are absent, only
    // the first is reported; for example, course_score is reported ahead of person_num.
    missingId: {
      id = R.id.course_name;
      // findViewById searches the root and its descendants, and its return type is inferred from
      // the variable, so a view of the wrong class throws ClassCastException instead of returning
      // null.
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_score;
      TextView courseScore = rootView.findViewById(id);
      if (courseScore == null) {
        break missingId;
      }

      id = R.id.course_source;
      TextView courseSource = rootView.findViewById(id);
      if (courseSource == null) {
        break missingId;
      }

      id = R.id.course_source_scope;
      TextView courseSourceScope = rootView.findViewById(id);
      if (courseSourceScope == null) {
        break missingId;
      }

      id = R.id.fl_course_source;
      FrameLayout flCourseSource = rootView.findViewById(id);
      if (flCourseSource == null) {
        break missingId;
      }

      id = R.id.fl_course_source_scope;
      FrameLayout flCourseSourceScope = rootView.findViewById(id);
      if (flCourseSourceScope == null) {
        break missingId;
      }

      id = R.id.fl_learning_situation;
      FrameLayout flLearningSituation = rootView.findViewById(id);
      if (flLearningSituation == null) {
        break missingId;
      }

      id = R.id.fl_participants;
      FrameLayout flParticipants = rootView.findViewById(id);
      if (flParticipants == null) {
        break missingId;
      }

      id = R.id.ll_course_name;
      LinearLayout llCourseName = rootView.findViewById(id);
      if (llCourseName == null) {
        break missingId;
      }

      id = R.id.person_num;
      TextView personNum = rootView.findViewById(id);
      if (personNum == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop_time;
      WxTextView stopTime = rootView.findViewById(id);
      if (stopTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentSeriesCourseManagerBinding((LinearLayout) rootView, courseName,
          courseScore, courseSource, courseSourceScope, flCourseSource, flCourseSourceScope,
          flLearningSituation, flParticipants, llCourseName, personNum, scrollView, startTime,
          stopTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as written in the layout; an id without a name throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
