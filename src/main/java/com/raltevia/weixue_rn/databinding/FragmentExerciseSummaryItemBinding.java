/*
 * Inflates or wraps one exercise-summary list item and exposes its root LinearLayout plus eight
 * typed child views (six TextViews and two LinearLayouts). inflate always inflates without
 * attaching, optionally adds the root to the parent itself, and then hands it to bind. bind
 * resolves the eight children in a fixed order and builds the binding only when all are present. A
 * missing one ends in a NullPointerException that names the failed id.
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

import com.raltevia.weixue_rn.R;

public final class FragmentExerciseSummaryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView lastAnswerTime;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView waitScore;

  private FragmentExerciseSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answer, @NonNull LinearLayout courseLayout, @NonNull TextView courseTitle,
      @NonNull LinearLayout itemLayout, @NonNull TextView lastAnswerTime,
      @NonNull TextView question, @NonNull TextView title, @NonNull TextView waitScore) {
    this.rootView = rootView;
    this.answer = answer;
    this.courseLayout = courseLayout;
    this.courseTitle = courseTitle;
    this.itemLayout = itemLayout;
    this.lastAnswerTime = lastAnswerTime;
    this.question = question;
    this.title = title;
    this.waitScore = waitScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params can be built for that container, but
    // attachToRoot is false so the returned view is the item root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_exercise_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. For example, if the layout lacks
    // course_title, the answer and course_layout lookups succeed, the third breaks with id holding
    // R.id.course_title, and the remaining five views are never looked up.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = rootView.findViewById(id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.last_answer_time;
      TextView lastAnswerTime = rootView.findViewById(id);
      if (lastAnswerTime == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wait_score;
      TextView waitScore = rootView.findViewById(id);
      if (waitScore == null) {
        break missingId;
      }

      // Every child is non-null at this point. The root must actually be a LinearLayout, or the
      // cast throws ClassCastException.
      return new FragmentExerciseSummaryItemBinding((LinearLayout) rootView, answer, courseLayout,
          courseTitle, itemLayout, lastAnswerTime, question, title, waitScore);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
