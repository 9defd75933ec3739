/*
 * Binds the staff-group layout, whose root is a FrameLayout, to fifteen typed fields: an EditText,
 * two RecyclerViews, a WxButton and several TextViews and plain Views. Both inflate overloads
 * route through bind, which searches each id in turn and stops at the first absent one, throwing
 * with its resource name. Otherwise bind passes all the found views to the private constructor.
 * The fields are final, so a binding reflects only the view tree it was built from and must be
 * made again for a newly inflated tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityAddStaffGroupBinding implements ViewBinding {
  /**
   * The inflated root itself, not looked up by id; getRoot returns it so callers can set it as
   * content or add it to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxButton ensureButton;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvDepartAdd;

  @NonNull
  public final TextView tvDepartCount;

  @NonNull
  public final TextView tvDepartDelete;

  /**
   * Typed as a plain View despite the tv prefix, so TextView methods are not available on it
   * without a cast; bind looks it up without one.
   */
  @NonNull
  public final View tvDepartDivide;

  @NonNull
  public final TextView tvMemberAdd;

  @NonNull
  public final TextView tvMemberDelete;

  /**
   * Also a plain View, fetched in bind with no cast, so any view type under tv_member_divide
   * satisfies the lookup.
   */
  @NonNull
  public final View tvMemberDivide;

  @NonNull
  public final TextView tvStaffCount;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private ActivityAddStaffGroupBinding(@NonNull FrameLayout rootView,
      @NonNull WxButton ensureButton, @NonNull EditText etTitle, @NonNull ImageView ivRight,
      @NonNull LinearLayout llEdit, @NonNull RecyclerView rvDepartment,
      @NonNull RecyclerView rvMember, @NonNull TextView tvDepartAdd,
      @NonNull TextView tvDepartCount, @NonNull TextView tvDepartDelete,
      @NonNull View tvDepartDivide, @NonNull TextView tvMemberAdd,
      @NonNull TextView tvMemberDelete, @NonNull View tvMemberDivide,
      @NonNull TextView tvStaffCount, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ensureButton = ensureButton;
    this.etTitle = etTitle;
    this.ivRight = ivRight;
    this.llEdit = llEdit;
    this.rvDepartment = rvDepartment;
    this.rvMember = rvMember;
    this.tvDepartAdd = tvDepartAdd;
    this.tvDepartCount = tvDepartCount;
    this.tvDepartDelete = tvDepartDelete;
    this.tvDepartDivide = tvDepartDivide;
    this.tvMemberAdd = tvMemberAdd;
    this.tvMemberDelete = tvMemberDelete;
    this.tvMemberDivide = tvMemberDivide;
    this.tvStaffCount = tvStaffCount;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStaffGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStaffGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, because attaching through the inflater would make it
    // return the parent; the root is added below instead, so bind always receives the FrameLayout
    // root.
    View root = inflater.inflate(R.layout.activity_add_staff_group, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStaffGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported: with both
      // et_title and view_space absent, the message names et_title.
      id = R.id.ensure_button;
      WxButton ensureButton = (WxButton) rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = (LinearLayout) rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rv_department;
      // The cast throws ClassCastException, not the missing-view error, if rv_department exists
      // but is some other view type.
      RecyclerView rvDepartment = (RecyclerView) rootView.findViewById(id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = (RecyclerView) rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_depart_add;
      TextView tvDepartAdd = (TextView) rootView.findViewById(id);
      if (tvDepartAdd == null) {
        break missingId;
      }

      id = R.id.tv_depart_count;
      TextView tvDepartCount = (TextView) rootView.findViewById(id);
      if (tvDepartCount == null) {
        break missingId;
      }

      id = R.id.tv_depart_delete;
      TextView tvDepartDelete = (TextView) rootView.findViewById(id);
      if (tvDepartDelete == null) {
        break missingId;
      }

      id = R.id.tv_depart_divide;
      View tvDepartDivide = rootView.findViewById(id);
      if (tvDepartDivide == null) {
        break missingId;
      }

      id = R.id.tv_member_add;
      TextView tvMemberAdd = (TextView) rootView.findViewById(id);
      if (tvMemberAdd == null) {
        break missingId;
      }

      id = R.id.tv_member_delete;
      TextView tvMemberDelete = (TextView) rootView.findViewById(id);
      if (tvMemberDelete == null) {
        break missingId;
      }

      id = R.id.tv_member_divide;
      View tvMemberDivide = rootView.findViewById(id);
      if (tvMemberDivide == null) {
        break missingId;
      }

      id = R.id.tv_staff_count;
      TextView tvStaffCount = (TextView) rootView.findViewById(id);
      if (tvStaffCount == null) {
        break missingId;
      }

      id = R.id.view_space;
      // The last lookup; once it succeeds, every field the constructor needs is non-null.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a FrameLayout; binding a view of
      // another type fails here after all the child lookups have passed.
      return new ActivityAddStaffGroupBinding((FrameLayout) rootView, ensureButton, etTitle, ivRight,
          llEdit, rvDepartment, rvMember, tvDepartAdd, tvDepartCount, tvDepartDelete,
          tvDepartDivide, tvMemberAdd, tvMemberDelete, tvMemberDivide, tvStaffCount, viewSpace);
    }
    // Runs only after a break. The id still holds the failed lookup, and getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
