/*
 * Ties the two WxButton views sing_up_button and sing_up_button_second of the
 * fragment_comany_course_description layout to typed fields. inflate builds the tree and hands it
 * to bind, which looks them up in that order, returning a binding only when both exist and
 * otherwise throwing with the name of the first missing ID.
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
import com.raltevia.weixue_rn.wxui.WxButton;

public final class FragmentComanyCourseDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton singUpButton;

  @NonNull
  public final WxButton singUpButtonSecond;

  private FragmentComanyCourseDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton singUpButton, @NonNull WxButton singUpButtonSecond) {
    this.rootView = rootView;
    this.singUpButton = singUpButton;
    this.singUpButtonSecond = singUpButtonSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComanyCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComanyCourseDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without attaching
    // it, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_comany_course_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComanyCourseDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction and fall through to the error
    // path with id still set.
    missingId: {
      id = R.id.sing_up_button;
      WxButton singUpButton = rootView.findViewById(id);
      if (singUpButton == null) {
        break missingId;
      }

      id = R.id.sing_up_button_second;
      WxButton singUpButtonSecond = rootView.findViewById(id);
      if (singUpButtonSecond == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentComanyCourseDescriptionBinding((LinearLayout) rootView, singUpButton,
          singUpButtonSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
