/*
 * Binds the fragment_practice_detail_item layout: a RelativeLayout root with ten required
 * children, namely a CoursePracticeStateView, an ImageView, a LinearLayout and seven WxTextViews.
 * Either inflate overload creates the tree and delegates to bind. bind looks the children up by
 * ID, in the alphabetical order of their IDs, and stores them in final fields. A binding is
 * produced only when all ten are present; otherwise bind throws a NullPointerException naming the
 * first absent ID, so the fields of a built binding are never null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.CoursePracticeStateView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentPracticeDetailItemBinding implements ViewBinding {
  /**
   * RelativeLayout root. bind casts the view it receives to this type, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoursePracticeStateView coursePracticeView;

  @NonNull
  public final WxTextView courseScore;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final WxTextView expandName;

  @NonNull
  public final WxTextView noResponseView;

  @NonNull
  public final WxTextView noScore;

  @NonNull
  public final WxTextView questionNum;

  @NonNull
  public final WxTextView questionStatus;

  @NonNull
  public final WxTextView questionTitle;

  /**
   * Private constructor. bind is its only caller and passes views already checked for null.
   */
  private FragmentPracticeDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CoursePracticeStateView coursePracticeView, @NonNull WxTextView courseScore,
      @NonNull ImageView expandImage, @NonNull LinearLayout expandLayout,
      @NonNull WxTextView expandName, @NonNull WxTextView noResponseView,
      @NonNull WxTextView noScore, @NonNull WxTextView questionNum,
      @NonNull WxTextView questionStatus, @NonNull WxTextView questionTitle) {
    this.rootView = rootView;
    this.coursePracticeView = coursePracticeView;
    this.courseScore = courseScore;
    this.expandImage = expandImage;
    this.expandLayout = expandLayout;
    this.expandName = expandName;
    this.noResponseView = noResponseView;
    this.noScore = noScore;
    this.questionNum = questionNum;
    this.questionStatus = questionStatus;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below with addView rather than by the inflater, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_practice_detail_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the ten steps assigns id before calling findViewById, so id always names the lookup
    // that broke out. For example, a layout missing no_score but containing every view before it
    // leaves id as R.id.no_score, and question_num through question_title are not searched.
    missingId: {
      id = R.id.course_practice_view;
      CoursePracticeStateView coursePracticeView = rootView.findViewById(id);
      if (coursePracticeView == null) {
        break missingId;
      }

      id = R.id.course_score;
      WxTextView courseScore = rootView.findViewById(id);
      if (courseScore == null) {
        break missingId;
      }

      id = R.id.expand_image;
      ImageView expandImage = rootView.findViewById(id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expand_name;
      WxTextView expandName = rootView.findViewById(id);
      if (expandName == null) {
        break missingId;
      }

      id = R.id.no_response_view;
      WxTextView noResponseView = rootView.findViewById(id);
      if (noResponseView == null) {
        break missingId;
      }

      id = R.id.no_score;
      WxTextView noScore = rootView.findViewById(id);
      if (noScore == null) {
        break missingId;
      }

      id = R.id.question_num;
      WxTextView questionNum = rootView.findViewById(id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.question_status;
      WxTextView questionStatus = rootView.findViewById(id);
      if (questionStatus == null) {
        break missingId;
      }

      id = R.id.question_title;
      WxTextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      // Reached only once all ten lookups returned non-null views.
      return new FragmentPracticeDetailItemBinding((RelativeLayout) rootView, coursePracticeView,
          courseScore, expandImage, expandLayout, expandName, noResponseView, noScore, questionNum,
          questionStatus, questionTitle);
    }
    // getResourceName expands the numeric ID into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
