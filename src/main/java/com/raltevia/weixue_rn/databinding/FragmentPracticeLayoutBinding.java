/*
 * Gives typed access to the fragment_practice_layout views, so callers avoid repeated findViewById
 * calls. The inflate overloads build the tree and pass its root to bind. bind searches the tree
 * for each ID in turn, assigning each found view to a local and then to a final field through the
 * private constructor. A missing view stops the search at once, and bind throws
 * NullPointerException with that view's resource name, so a partly filled binding is never
 * returned. getRoot returns the same root view that bind was given.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Binding for R.layout.fragment_practice_layout, with a LinearLayout root. Every one of the
 * fourteen child views is required, including the EditText response and a WxImageView from the
 * com.raltevia.old package.
 */
public final class FragmentPracticeLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after a cast; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final WxTextView content;

  @NonNull
  public final WxTextView createAt;

  @NonNull
  public final WxImageView headImage;

  @NonNull
  public final WxTextView organizationName;

  /**
   * Typed as EditText rather than WxTextView, so callers get the editable-text API directly.
   */
  @NonNull
  public final EditText response;

  @NonNull
  public final WxTextView save;

  @NonNull
  public final WxTextView score;

  @NonNull
  public final WxTextView signUp;

  @NonNull
  public final WxTextView studentName;

  @NonNull
  public final WxTextView textHasNum;

  @NonNull
  public final WxTextView title;

  @NonNull
  public final LinearLayout userMessageLayout;

  @NonNull
  public final WxTextView userScore;

  /**
   * Private; the argument order matches the lookup order in bind.
   */
  private FragmentPracticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull WxTextView content,
      @NonNull WxTextView createAt, @NonNull WxImageView headImage,
      @NonNull WxTextView organizationName, @NonNull EditText response, @NonNull WxTextView save,
      @NonNull WxTextView score, @NonNull WxTextView signUp, @NonNull WxTextView studentName,
      @NonNull WxTextView textHasNum, @NonNull WxTextView title,
      @NonNull LinearLayout userMessageLayout, @NonNull WxTextView userScore) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.content = content;
    this.createAt = createAt;
    this.headImage = headImage;
    this.organizationName = organizationName;
    this.response = response;
    this.save = save;
    this.score = score;
    this.signUp = signUp;
    this.studentName = studentName;
    this.textHasNum = textHasNum;
    this.title = title;
    this.userMessageLayout = userMessageLayout;
    this.userScore = userScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching is done by addView below, so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_practice_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing view's ID.
    // If head_image were absent, id would be R.id.head_image and the nine lookups after it would
    // be skipped.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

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
      // The generic findViewById casts to WxImageView. A view with this ID but of another class
      // throws ClassCastException instead of leaving the block.
      WxImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.organization_name;
      WxTextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.response;
      EditText response = rootView.findViewById(id);
      if (response == null) {
        break missingId;
      }

      id = R.id.save;
      WxTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.score;
      WxTextView score = rootView.findViewById(id);
      if (score == null) {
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

      id = R.id.text_has_num;
      WxTextView textHasNum = rootView.findViewById(id);
      if (textHasNum == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_message_layout;
      LinearLayout userMessageLayout = rootView.findViewById(id);
      if (userMessageLayout == null) {
        break missingId;
      }

      id = R.id.user_score;
      WxTextView userScore = rootView.findViewById(id);
      if (userScore == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A root that is not a LinearLayout fails
      // the cast here with ClassCastException.
      return new FragmentPracticeLayoutBinding((LinearLayout) rootView, buttonLayout, content,
          createAt, headImage, organizationName, response, save, score, signUp, studentName,
          textHasNum, title, userMessageLayout, userScore);
    }
    // Converts the numeric ID to its resource name, such as a package:id/head_image string, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
