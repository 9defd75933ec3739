/*
 * Wraps the fragment_new_course_practice_detail_response layout: a RelativeLayout root holding
 * eleven required children, namely eight WxTextViews, one ImageView and two LinearLayout groups.
 * The inflate overloads funnel into bind. bind resolves the children in a fixed order and either
 * returns an instance with every reference filled or throws, naming the first absent id. Because
 * lookups use findViewById on the root, a child may sit at any depth below it.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentNewCoursePracticeDetailResponseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxTextView answerDescription;

  @NonNull
  public final WxTextView courseScore;

  @NonNull
  public final WxTextView createAtTime;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final WxTextView likeNum;

  @NonNull
  public final WxTextView practiceStatus;

  @NonNull
  public final WxTextView questionDescription;

  @NonNull
  public final LinearLayout responseLayout;

  @NonNull
  public final WxTextView seeNum;

  @NonNull
  public final WxTextView title;

  private FragmentNewCoursePracticeDetailResponseBinding(@NonNull RelativeLayout rootView,
      @NonNull WxTextView answerDescription, @NonNull WxTextView courseScore,
      @NonNull WxTextView createAtTime, @NonNull ImageView likeImage,
      @NonNull LinearLayout likeLayout, @NonNull WxTextView likeNum,
      @NonNull WxTextView practiceStatus, @NonNull WxTextView questionDescription,
      @NonNull LinearLayout responseLayout, @NonNull WxTextView seeNum, @NonNull WxTextView title) {
    this.rootView = rootView;
    this.answerDescription = answerDescription;
    this.courseScore = courseScore;
    this.createAtTime = createAtTime;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.practiceStatus = practiceStatus;
    this.questionDescription = questionDescription;
    this.responseLayout = responseLayout;
    this.seeNum = seeNum;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailResponseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens
    // separately so bind still receives the layout's own root. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_course_practice_detail_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCoursePracticeDetailResponseBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the value set by the last attempted lookup survives a
    // break.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // like_num and title are absent, only like_num appears in the exception.
      id = R.id.answer_description;
      WxTextView answerDescription = (WxTextView) rootView.findViewById(id);
      if (answerDescription == null) {
        break missingId;
      }

      id = R.id.course_score;
      WxTextView courseScore = (WxTextView) rootView.findViewById(id);
      if (courseScore == null) {
        break missingId;
      }

      id = R.id.create_at_time;
      WxTextView createAtTime = (WxTextView) rootView.findViewById(id);
      if (createAtTime == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = (ImageView) rootView.findViewById(id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = (LinearLayout) rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num;
      WxTextView likeNum = (WxTextView) rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.practice_status;
      WxTextView practiceStatus = (WxTextView) rootView.findViewById(id);
      if (practiceStatus == null) {
        break missingId;
      }

      id = R.id.question_description;
      WxTextView questionDescription = (WxTextView) rootView.findViewById(id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.response_layout;
      LinearLayout responseLayout = (LinearLayout) rootView.findViewById(id);
      if (responseLayout == null) {
        break missingId;
      }

      id = R.id.see_num;
      WxTextView seeNum = (WxTextView) rootView.findViewById(id);
      if (seeNum == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = (WxTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentNewCoursePracticeDetailResponseBinding((RelativeLayout) rootView,
          answerDescription, courseScore, createAtTime, likeImage, likeLayout, likeNum,
          practiceStatus, questionDescription, responseLayout, seeNum, title);
    }
    // Converts the id left from the failed lookup into its resource name, for example one ending
    // in id/see_num, so the message points at the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
