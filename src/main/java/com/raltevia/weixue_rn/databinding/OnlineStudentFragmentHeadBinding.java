/*
 * Binds the online_student_fragment_head layout. Its LinearLayout root holds WxTextViews for an
 * org count, a user count and two titles, plus a LinearLayout with the user-count ID prefix. It
 * looks up the same first three IDs as OnlineStudentFragmentHeadUserBinding and adds tv_title1 and
 * tv_title2. The inflate overloads inflate the layout and hand its root to bind. bind checks the
 * five children in declaration order, stops at the first absent one, and otherwise returns an
 * instance whose references are all non-null and final.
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

public final class OnlineStudentFragmentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView onlineStudentFragmentHeadOrgCount;

  @NonNull
  public final WxTextView onlineStudentFragmentHeadUserCount;

  @NonNull
  public final LinearLayout onlineStudentFragmentHeadUserCountLayout;

  @NonNull
  public final WxTextView tvTitle1;

  @NonNull
  public final WxTextView tvTitle2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OnlineStudentFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView onlineStudentFragmentHeadOrgCount,
      @NonNull WxTextView onlineStudentFragmentHeadUserCount,
      @NonNull LinearLayout onlineStudentFragmentHeadUserCountLayout,
      @NonNull WxTextView tvTitle1, @NonNull WxTextView tvTitle2) {
    this.rootView = rootView;
    this.onlineStudentFragmentHeadOrgCount = onlineStudentFragmentHeadOrgCount;
    this.onlineStudentFragmentHeadUserCount = onlineStudentFragmentHeadUserCount;
    this.onlineStudentFragmentHeadUserCountLayout = onlineStudentFragmentHeadUserCountLayout;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineStudentFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineStudentFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.online_student_fragment_head, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineStudentFragmentHeadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For a layout lacking only tv_title2, the first four lookups succeed, break fires at the
    // fifth, and the thrown message names tv_title2.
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
      // A view with this ID of another type makes the cast throw ClassCastException instead of
      // reaching the null check.
      LinearLayout onlineStudentFragmentHeadUserCountLayout = (LinearLayout) rootView.findViewById(id);
      if (onlineStudentFragmentHeadUserCountLayout == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      WxTextView tvTitle1 = (WxTextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      WxTextView tvTitle2 = (WxTextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new OnlineStudentFragmentHeadBinding((LinearLayout) rootView,
          onlineStudentFragmentHeadOrgCount, onlineStudentFragmentHeadUserCount,
          onlineStudentFragmentHeadUserCountLayout, tvTitle1, tvTitle2);
    }
    // getResourceName maps the failing numeric ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
