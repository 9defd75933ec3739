/*
 * Wraps the fragment_agency_home_page_head layout, a LinearLayout root holding a
 * ViewAgencyHomePageList and a WxTextView, and exposes both as final fields. Either inflate
 * overload builds the tree and delegates to bind. bind resolves live_course_view before
 * online_course_name and throws with the resource name of the first missing id.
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
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.courselist.ViewAgencyHomePageList;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentAgencyHomePageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only stores this reference and calls nothing on it; configuring the list is left
   * to the code holding the binding.
   */
  @NonNull
  public final ViewAgencyHomePageList liveCourseView;

  @NonNull
  public final WxTextView onlineCourseName;

  private FragmentAgencyHomePageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ViewAgencyHomePageList liveCourseView, @NonNull WxTextView onlineCourseName) {
    this.rootView = rootView;
    this.liveCourseView = liveCourseView;
    this.onlineCourseName = onlineCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgencyHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyHomePageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens in the explicit addView
    // below. That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_agency_home_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyHomePageHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_course_view;
      // The assignment casts to ViewAgencyHomePageList, so a view of another type under this id
      // throws ClassCastException instead of reaching the missing-view path.
      ViewAgencyHomePageList liveCourseView = rootView.findViewById(id);
      if (liveCourseView == null) {
        break missingId;
      }

      id = R.id.online_course_name;
      WxTextView onlineCourseName = rootView.findViewById(id);
      if (onlineCourseName == null) {
        break missingId;
      }

      return new FragmentAgencyHomePageHeadBinding((LinearLayout) rootView, liveCourseView,
          onlineCourseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
