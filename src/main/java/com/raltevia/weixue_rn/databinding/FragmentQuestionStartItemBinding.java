/*
 * Gives typed access to the fragment_question_start_item layout, a LinearLayout root holding two
 * nested LinearLayouts, an ImageView and four WxTextViews. inflate creates the tree and passes it
 * to bind, which resolves all seven children by ID in declaration order; a binding is built only
 * when every lookup succeeds, so each public field is non-null for the life of the object.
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

public final class FragmentQuestionStartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final WxTextView questionArea;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final WxTextView questionNum;

  @NonNull
  public final WxTextView questionScore;

  @NonNull
  public final WxTextView questionStatue;

  private FragmentQuestionStartItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout llStatus,
      @NonNull WxTextView questionArea, @NonNull ImageView questionIcon,
      @NonNull WxTextView questionNum, @NonNull WxTextView questionScore,
      @NonNull WxTextView questionStatue) {
    // The private constructor only stores references; bind is its sole caller, so the non-null
    // checks happen there.
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.llStatus = llStatus;
    this.questionArea = questionArea;
    this.questionIcon = questionIcon;
    this.questionNum = questionNum;
    this.questionScore = questionScore;
    this.questionStatue = questionStatue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionStartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionStartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root; when attaching, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_question_start_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionStartItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out with its ID set; for example, if only question_score is absent,
    // the first five lookups succeed, id becomes R.id.question_score, question_statue is never
    // searched, and the message names question_score alone.
    missingId: {
      // findViewById also matches rootView itself and searches all descendants, and the result is
      // cast to the declared type, so a view with this ID but of another class throws
      // ClassCastException here.
      LinearLayout backLayout = rootView.findViewById(R.id.back_layout);
      if (backLayout == null) {
        id = R.id.back_layout;
        break missingId;
      }
      LinearLayout llStatus = rootView.findViewById(R.id.ll_status);
      if (llStatus == null) {
        id = R.id.ll_status;
        break missingId;
      }
      WxTextView questionArea = rootView.findViewById(R.id.question_area);
      if (questionArea == null) {
        id = R.id.question_area;
        break missingId;
      }
      ImageView questionIcon = rootView.findViewById(R.id.question_icon);
      if (questionIcon == null) {
        id = R.id.question_icon;
        break missingId;
      }
      WxTextView questionNum = rootView.findViewById(R.id.question_num);
      if (questionNum == null) {
        id = R.id.question_num;
        break missingId;
      }
      WxTextView questionScore = rootView.findViewById(R.id.question_score);
      if (questionScore == null) {
        id = R.id.question_score;
        break missingId;
      }
      WxTextView questionStatue = rootView.findViewById(R.id.question_statue);
      if (questionStatue == null) {
        id = R.id.question_statue;
        break missingId;
      }
      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentQuestionStartItemBinding((LinearLayout) rootView, backLayout, llStatus,
          questionArea, questionIcon, questionNum, questionScore, questionStatue);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
