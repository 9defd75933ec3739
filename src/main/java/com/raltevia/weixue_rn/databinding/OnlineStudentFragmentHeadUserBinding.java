/*
 * Binds the online_student_fragment_head_user layout, a LinearLayout root with org-count and
 * user-count WxTextViews and a LinearLayout carrying the user-count-layout ID. It uses the same
 * three IDs that OnlineStudentFragmentHeadBinding checks first, without the two title views. Both
 * inflate methods end in bind, which resolves the three children by ID in order. bind returns an
 * instance only when all three are found.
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

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views it
 * was built from.
 */
public final class OnlineStudentFragmentHeadUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView onlineStudentFragmentHeadOrgCount;

  @NonNull
  public final WxTextView onlineStudentFragmentHeadUserCount;

  @NonNull
  public final LinearLayout onlineStudentFragmentHeadUserCountLayout;

  /**
   * Private; bind is the only path here that creates an instance, after every lookup has passed.
   */
  private OnlineStudentFragmentHeadUserBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView onlineStudentFragmentHeadOrgCount,
      @NonNull WxTextView onlineStudentFragmentHeadUserCount,
      @NonNull LinearLayout onlineStudentFragmentHeadUserCountLayout) {
    this.rootView = rootView;
    this.onlineStudentFragmentHeadOrgCount = onlineStudentFragmentHeadOrgCount;
    this.onlineStudentFragmentHeadUserCount = onlineStudentFragmentHeadUserCount;
    this.onlineStudentFragmentHeadUserCountLayout = onlineStudentFragmentHeadUserCountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineStudentFragmentHeadUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineStudentFragmentHeadUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.online_student_fragment_head_user, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineStudentFragmentHeadUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out with id still naming that view, so a layout missing both
    // counts reports only the org count, which is checked first.
    missingId: {
      id = R.id.online_student_fragment_head_org_count;
      WxTextView onlineStudentFragmentHeadOrgCount = (WxTextView) rootView.findViewById(id);
      if (onlineStudentFragmentHeadOrgCount == null) {
        break missingId;
      }

      id = R.id.online_student_fragment_head_user_count;
      WxTextView onlineStudentFragmentHeadUserCount = (WxTextView) rootView.findViewById(id);
      if (onlineStudentFragmentHeadUserCount == null) {
        break missingId;
      }

      id = R.id.online_student_fragment_head_user_count_layout;
      LinearLayout onlineStudentFragmentHeadUserCountLayout = (LinearLayout) rootView.findViewById(id);
      if (onlineStudentFragmentHeadUserCountLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new OnlineStudentFragmentHeadUserBinding((LinearLayout) rootView,
          onlineStudentFragmentHeadOrgCount, onlineStudentFragmentHeadUserCount,
          onlineStudentFragmentHeadUserCountLayout);
    }
    // Converts the failing ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
