/*
 * Ties the back_image and college_name views of the fragment_college_detai_head layout, under a
 * LinearLayout root, to typed fields. Either inflate overload builds the tree and passes it to
 * bind, which returns a binding only when both IDs are found and otherwise throws with the name of
 * the missing one.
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
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class FragmentCollegeDetaiHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioCornerImageView backImage;

  @NonNull
  public final TextView collegeName;

  private FragmentCollegeDetaiHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RatioCornerImageView backImage, @NonNull TextView collegeName) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.collegeName = collegeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollegeDetaiHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollegeDetaiHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_college_detai_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollegeDetaiHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, back_image first; if both are missing, only back_image is named
    // in the exception.
    missingId: {
      id = R.id.back_image;
      RatioCornerImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.college_name;
      TextView collegeName = rootView.findViewById(id);
      if (collegeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FragmentCollegeDetaiHeadBinding((LinearLayout) rootView, backImage, collegeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
