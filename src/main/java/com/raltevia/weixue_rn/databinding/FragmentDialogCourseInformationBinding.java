/*
 * Holds typed references to the views of the course information dialog layout: a cancel text, and
 * three row layouts, each paired with a count text. Both inflate overloads inflate
 * R.layout.fragment_dialog_course_information and pass the root to bind. bind looks up the seven
 * child views in field order, throws naming the first missing one, and otherwise builds the
 * binding through the private constructor. The binding holds nothing but these references.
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

public final class FragmentDialogCourseInformationBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the cast in bind means the root element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView cancelView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final WxTextView imageNum;

  @NonNull
  public final LinearLayout pptLayout;

  @NonNull
  public final WxTextView pptNum;

  @NonNull
  public final LinearLayout wordLayout;

  @NonNull
  public final WxTextView worldNum;

  /**
   * Only bind calls this, and only after each of the seven lookups returned a view.
   */
  private FragmentDialogCourseInformationBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView cancelView, @NonNull LinearLayout imageLayout,
      @NonNull WxTextView imageNum, @NonNull LinearLayout pptLayout, @NonNull WxTextView pptNum,
      @NonNull LinearLayout wordLayout, @NonNull WxTextView worldNum) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.imageLayout = imageLayout;
    this.imageNum = imageNum;
    this.pptLayout = pptLayout;
    this.pptNum = pptNum;
    this.wordLayout = wordLayout;
    this.worldNum = worldNum;
  }

  /**
   * Returns LinearLayout rather than View so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCourseInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCourseInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, and parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_course_information, parent, false);
    // Attaching afterwards keeps the return value the root; attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCourseInformationBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to that view's ID; with both ppt_num and
    // world_num missing, ppt_num is reported since it is checked first.
    missingId: {
      id = R.id.cancel_view;
      WxTextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_num;
      WxTextView imageNum = rootView.findViewById(id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.ppt_layout;
      LinearLayout pptLayout = rootView.findViewById(id);
      if (pptLayout == null) {
        break missingId;
      }

      id = R.id.ppt_num;
      WxTextView pptNum = rootView.findViewById(id);
      if (pptNum == null) {
        break missingId;
      }

      id = R.id.word_layout;
      LinearLayout wordLayout = rootView.findViewById(id);
      if (wordLayout == null) {
        break missingId;
      }

      id = R.id.world_num;
      WxTextView worldNum = rootView.findViewById(id);
      if (worldNum == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentDialogCourseInformationBinding((LinearLayout) rootView, cancelView,
          imageLayout, imageNum, pptLayout, pptNum, wordLayout, worldNum);
    }
    // getResourceName gives package:type/entry form, e.g. a message ending in id/image_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
