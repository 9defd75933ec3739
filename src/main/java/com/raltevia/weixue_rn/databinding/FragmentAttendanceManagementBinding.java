/*
 * Holds references to the seven child views of the fragment_attendance_management layout: an
 * EditText, a WxButton, an ImageView, two TextViews, a LinearLayout and a WxViewPager. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each view by id in order and
 * builds the binding, or throws naming the first id it could not find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class FragmentAttendanceManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final WxButton ensureButton;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView planNum;

  @NonNull
  public final TextView studentEnrollNum;

  @NonNull
  public final LinearLayout studentEnrollNumLayout;

  @NonNull
  public final WxViewPager wxViewpager;

  /**
   * Private, so only bind can create an instance, and only after all seven lookups succeed; the
   * fields are set once here.
   */
  private FragmentAttendanceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull WxButton ensureButton,
      @NonNull ImageView ivClearText, @NonNull TextView planNum,
      @NonNull TextView studentEnrollNum, @NonNull LinearLayout studentEnrollNumLayout,
      @NonNull WxViewPager wxViewpager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ensureButton = ensureButton;
    this.ivClearText = ivClearText;
    this.planNum = planNum;
    this.studentEnrollNum = studentEnrollNum;
    this.studentEnrollNumLayout = studentEnrollNumLayout;
    this.wxViewpager = wxViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so parent only supplies layout
    // parameters; the explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attendance_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed local casts the result of findViewById, so a view found under the right id but of
   * another class throws ClassCastException.
   */
  @NonNull
  public static FragmentAttendanceManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the failing lookup; for example, a layout without plan_num breaks
    // after three views were found, and the message names plan_num.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      WxButton ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.plan_num;
      TextView planNum = rootView.findViewById(id);
      if (planNum == null) {
        break missingId;
      }

      id = R.id.student_enroll_num;
      TextView studentEnrollNum = rootView.findViewById(id);
      if (studentEnrollNum == null) {
        break missingId;
      }

      id = R.id.student_enroll_num_layout;
      LinearLayout studentEnrollNumLayout = rootView.findViewById(id);
      if (studentEnrollNumLayout == null) {
        break missingId;
      }

      id = R.id.wx_viewpager;
      WxViewPager wxViewpager = rootView.findViewById(id);
      if (wxViewpager == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all seven views are found, so a
      // wrong root type surfaces here and not as a missing view.
      return new FragmentAttendanceManagementBinding((LinearLayout) rootView, editSearch,
          ensureButton, ivClearText, planNum, studentEnrollNum, studentEnrollNumLayout,
          wxViewpager);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
