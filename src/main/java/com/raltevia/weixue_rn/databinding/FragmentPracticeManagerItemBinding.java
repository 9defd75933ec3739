/*
 * Binds the fragment_practice_manager_item layout: a LinearLayout root with five WxTextView and
 * three LinearLayout children. Either inflate overload creates the tree and passes it to bind.
 * bind finds each child by ID in a fixed order and fills the final fields through the private
 * constructor. The search stops at the first missing view and bind throws NullPointerException
 * naming it, so a returned binding holds no null fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentPracticeManagerItemBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView answer;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final WxTextView edit;

  @NonNull
  public final WxTextView question;

  @NonNull
  public final LinearLayout questionNumLayout;

  @NonNull
  public final WxTextView title;

  @NonNull
  public final WxTextView waitScore;

  @NonNull
  public final LinearLayout waitScoreLayout;

  /**
   * Private; only bind creates instances, after checking every argument for null.
   */
  private FragmentPracticeManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView answer, @NonNull LinearLayout answerLayout, @NonNull WxTextView edit,
      @NonNull WxTextView question, @NonNull LinearLayout questionNumLayout,
      @NonNull WxTextView title, @NonNull WxTextView waitScore,
      @NonNull LinearLayout waitScoreLayout) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLayout = answerLayout;
    this.edit = edit;
    this.question = question;
    this.questionNumLayout = questionNumLayout;
    this.title = title;
    this.waitScore = waitScore;
    this.waitScoreLayout = waitScoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_practice_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeManagerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it at the failing view. For instance, a
    // missing wait_score gives id == R.id.wait_score, and wait_score_layout is not searched.
    missingId: {
      id = R.id.answer;
      WxTextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      WxTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.question;
      WxTextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.question_num_layout;
      LinearLayout questionNumLayout = rootView.findViewById(id);
      if (questionNumLayout == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wait_score;
      WxTextView waitScore = rootView.findViewById(id);
      if (waitScore == null) {
        break missingId;
      }

      id = R.id.wait_score_layout;
      LinearLayout waitScoreLayout = rootView.findViewById(id);
      if (waitScoreLayout == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned views.
      return new FragmentPracticeManagerItemBinding((LinearLayout) rootView, answer, answerLayout,
          edit, question, questionNumLayout, title, waitScore, waitScoreLayout);
    }
    // Expands the ID to its resource name for the message, so the exception identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
