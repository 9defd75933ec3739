/*
 * Gives typed access to the fragment_question_start_head layout: a LinearLayout root with a
 * description WxTextView, a description_icon ImageView and a question_title_num WxTextView.
 * inflate builds the tree and defers to bind, which resolves the three children by ID and stops at
 * the first absent one.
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

public final class FragmentQuestionStartHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView description;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final WxTextView questionTitleNum;

  private FragmentQuestionStartHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView description, @NonNull ImageView descriptionIcon,
      @NonNull WxTextView questionTitleNum) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionIcon = descriptionIcon;
    this.questionTitleNum = questionTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionStartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionStartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params; when attachToParent is true the
    // root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_question_start_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionStartHeadBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup stores its ID and breaks out to the throw, so later lookups are skipped;
    // with description_icon absent, description is found, id becomes R.id.description_icon and
    // question_title_num is never searched.
    missingId: {
      WxTextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      ImageView descriptionIcon = rootView.findViewById(R.id.description_icon);
      if (descriptionIcon == null) {
        id = R.id.description_icon;
        break missingId;
      }
      WxTextView questionTitleNum = rootView.findViewById(R.id.question_title_num);
      if (questionTitleNum == null) {
        id = R.id.question_title_num;
        break missingId;
      }
      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentQuestionStartHeadBinding((LinearLayout) rootView, description,
          descriptionIcon, questionTitleNum);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
