/*
 * Wraps the activity_edit_child_admin layout in one object that holds seventeen of its child views
 * in final fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each required id in a fixed order and calls the private constructor only when all of
 * them are found, so every instance refers to views from a single tree. If any id is absent, bind
 * throws instead of returning a partial binding. The root must be a ConstraintLayout, because bind
 * casts it to that type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityEditChildAdminBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to the view that bind found under the matching id; none is reassigned
   * or null on a built instance.
   */
  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ConstraintLayout clRange;

  @NonNull
  public final WxButton delButton;

  @NonNull
  public final WxButton ensureButton;

  @NonNull
  public final ImageView ivRightTo1;

  @NonNull
  public final ImageView ivRightTo2;

  @NonNull
  public final ImageView ivRightTo3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvLabelAuth;

  @NonNull
  public final TextView tvLabelMember;

  @NonNull
  public final TextView tvLabelRange;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final View viewBlock1;

  @NonNull
  public final View viewBlock2;

  /**
   * Only reached from bind after every lookup has succeeded, so the arguments are the found views
   * in the same order as the fields.
   */
  private ActivityEditChildAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuth, @NonNull ConstraintLayout clMember,
      @NonNull ConstraintLayout clRange, @NonNull WxButton delButton,
      @NonNull WxButton ensureButton, @NonNull ImageView ivRightTo1, @NonNull ImageView ivRightTo2,
      @NonNull ImageView ivRightTo3, @NonNull LinearLayout llBottom, @NonNull TextView tvAuth,
      @NonNull TextView tvLabelAuth, @NonNull TextView tvLabelMember,
      @NonNull TextView tvLabelRange, @NonNull TextView tvMember, @NonNull TextView tvRange,
      @NonNull View viewBlock1, @NonNull View viewBlock2) {
    this.rootView = rootView;
    this.clAuth = clAuth;
    this.clMember = clMember;
    this.clRange = clRange;
    this.delButton = delButton;
    this.ensureButton = ensureButton;
    this.ivRightTo1 = ivRightTo1;
    this.ivRightTo2 = ivRightTo2;
    this.ivRightTo3 = ivRightTo3;
    this.llBottom = llBottom;
    this.tvAuth = tvAuth;
    this.tvLabelAuth = tvLabelAuth;
    this.tvLabelMember = tvLabelMember;
    this.tvLabelRange = tvLabelRange;
    this.tvMember = tvMember;
    this.tvRange = tvRange;
    this.viewBlock1 = viewBlock1;
    this.viewBlock2 = viewBlock2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityEditChildAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditChildAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout's own root; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_edit_child_admin, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a failed lookup throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; findViewById searches rootView and its descendants,
   * so an id may sit at any depth, and a duplicated id yields the first view the search meets.
   */
  @NonNull
  public static ActivityEditChildAdminBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // The labeled block gives all seventeen lookups one throw site: a break skips the return and
    // falls through to the resource-name lookup, with id still holding the value set just before
    // the failed search.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // if both cl_member and tv_range are absent, for example, the error names cl_member.
      id = R.id.cl_auth;
      ConstraintLayout clAuth = rootView.findViewById(id);
      if (clAuth == null) {
        break missingId;
      }

      id = R.id.cl_member;
      ConstraintLayout clMember = rootView.findViewById(id);
      if (clMember == null) {
        break missingId;
      }

      id = R.id.cl_range;
      ConstraintLayout clRange = rootView.findViewById(id);
      if (clRange == null) {
        break missingId;
      }

      id = R.id.del_button;
      WxButton delButton = rootView.findViewById(id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      WxButton ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.iv_right_to1;
      ImageView ivRightTo1 = rootView.findViewById(id);
      if (ivRightTo1 == null) {
        break missingId;
      }

      id = R.id.iv_right_to2;
      ImageView ivRightTo2 = rootView.findViewById(id);
      if (ivRightTo2 == null) {
        break missingId;
      }

      id = R.id.iv_right_to3;
      ImageView ivRightTo3 = rootView.findViewById(id);
      if (ivRightTo3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_label_auth;
      TextView tvLabelAuth = rootView.findViewById(id);
      if (tvLabelAuth == null) {
        break missingId;
      }

      id = R.id.tv_label_member;
      TextView tvLabelMember = rootView.findViewById(id);
      if (tvLabelMember == null) {
        break missingId;
      }

      id = R.id.tv_label_range;
      TextView tvLabelRange = rootView.findViewById(id);
      if (tvLabelRange == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = rootView.findViewById(id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.view_block1;
      View viewBlock1 = rootView.findViewById(id);
      if (viewBlock1 == null) {
        break missingId;
      }

      id = R.id.view_block2;
      View viewBlock2 = rootView.findViewById(id);
      if (viewBlock2 == null) {
        break missingId;
      }

      // The cast happens only after all children are found; a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new ActivityEditChildAdminBinding((ConstraintLayout) rootView, clAuth, clMember,
          clRange, delButton, ensureButton, ivRightTo1, ivRightTo2, ivRightTo3, llBottom, tvAuth,
          tvLabelAuth, tvLabelMember, tvLabelRange, tvMember, tvRange, viewBlock1, viewBlock2);
    }
    // getResourceName turns the numeric id into its package-qualified name, ending in id/cl_range
    // when that lookup failed, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
