/*
 * Binds the eleven child views of the view_course_practice_state layout, texts, a user head view,
 * a like image and its LinearLayout, to fields under a LinearLayout root. The inflate overloads
 * inflate the layout without attaching through the inflater and then call bind, which looks up
 * each id in a fixed order. If every lookup succeeds the private constructor stores them;
 * otherwise bind throws with the resource name of the first id not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ViewCoursePracticeStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView content;

  @NonNull
  public final WxTextView createAt;

  @NonNull
  public final WxUserHeadView headImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final WxTextView likeNum;

  @NonNull
  public final WxTextView organizationName;

  @NonNull
  public final WxTextView seeNum;

  @NonNull
  public final WxTextView signUp;

  @NonNull
  public final WxTextView studentName;

  @NonNull
  public final WxTextView userScore;

  /**
   * Reachable only from bind, which passes views in field order after all have been found.
   */
  private ViewCoursePracticeStateBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView content, @NonNull WxTextView createAt,
      @NonNull WxUserHeadView headImage, @NonNull ImageView likeImage,
      @NonNull LinearLayout likeLayout, @NonNull WxTextView likeNum,
      @NonNull WxTextView organizationName, @NonNull WxTextView seeNum, @NonNull WxTextView signUp,
      @NonNull WxTextView studentName, @NonNull WxTextView userScore) {
    this.rootView = rootView;
    this.content = content;
    this.createAt = createAt;
    this.headImage = headImage;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.organizationName = organizationName;
    this.seeNum = seeNum;
    this.signUp = signUp;
    this.studentName = studentName;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoursePracticeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoursePracticeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view; addView below attaches it
    // only when attachToParent is true, using LayoutParams built from parent during inflation.
    View root = inflater.inflate(R.layout.view_course_practice_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoursePracticeStateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id naming that
    // view; with only see_num missing, the seven lookups before it succeed, see_num breaks out,
    // and sign_up, student_name and user_score are skipped.
    missingId: {
      id = R.id.content;
      WxTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_at;
      WxTextView createAt = rootView.findViewById(id);
      if (createAt == null) {
        break missingId;
      }

      id = R.id.head_image;
      WxUserHeadView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = rootView.findViewById(id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num;
      WxTextView likeNum = rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.organization_name;
      WxTextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.see_num;
      WxTextView seeNum = rootView.findViewById(id);
      if (seeNum == null) {
        break missingId;
      }

      id = R.id.sign_up;
      WxTextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.student_name;
      WxTextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.user_score;
      WxTextView userScore = rootView.findViewById(id);
      if (userScore == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-LinearLayout root yields
      // ClassCastException, not the missing-view message.
      return new ViewCoursePracticeStateBinding((LinearLayout) rootView, content, createAt,
          headImage, likeImage, likeLayout, likeNum, organizationName, seeNum, signUp, studentName,
          userScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
