/*
 * Binds the fragment_practice_detail_head layout: a LinearLayout root with three WxTextView
 * children and one ImageView. The inflate overloads produce the tree and pass it to bind. bind
 * checks the four IDs in this order: description, description_icon, question_num, question_title.
 * Only when all are found does it build the binding; the first missing one stops the search and is
 * reported by name in a NullPointerException.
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

public final class FragmentPracticeDetailHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView description;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final WxTextView questionNum;

  @NonNull
  public final WxTextView questionTitle;

  private FragmentPracticeDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView description, @NonNull ImageView descriptionIcon,
      @NonNull WxTextView questionNum, @NonNull WxTextView questionTitle) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionIcon = descriptionIcon;
    this.questionNum = questionNum;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply even when attachToParent is false; the view is
    // added to parent only below.
    View root = inflater.inflate(R.layout.fragment_practice_detail_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order matters for the report. If both question_num and question_title are absent, only
    // question_num is named, because the break happens at the first null.
    missingId: {
      id = R.id.description;
      WxTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_icon;
      ImageView descriptionIcon = rootView.findViewById(id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.question_num;
      WxTextView questionNum = rootView.findViewById(id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.question_title;
      WxTextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      return new FragmentPracticeDetailHeadBinding((LinearLayout) rootView, description,
          descriptionIcon, questionNum, questionTitle);
    }
    // Throwing here instead of returning means a built binding never holds a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
