/*
 * Binds the room-management layout. inflate builds the tree from its resource and bind looks up
 * seventeen child views by id, each of which must exist. viewTop is a ConstraintLayout like the
 * root, but it is a child found by id, not the root reused. The constructor runs only after every
 * lookup succeeds, so a built binding holds no null field. The first absent view ends binding with
 * a NullPointerException that names it.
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
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentRoomManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WxUserHeadView headImage;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightTo;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llWaitList;

  @NonNull
  public final TextView tvAddCourse;

  @NonNull
  public final TextView tvCourseManage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewBlock2;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * A child found by id and distinct from rootView, even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Most parameters share the types TextView or View, so swapping two of them would still compile.
   * The argument order in bind's return must therefore match this parameter order exactly.
   */
  private FragmentRoomManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WxUserHeadView headImage, @NonNull ImageView ivRight, @NonNull ImageView ivRightTo,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llWaitList, @NonNull TextView tvAddCourse,
      @NonNull TextView tvCourseManage, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull View viewBlock,
      @NonNull View viewBlock2, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.ivRight = ivRight;
    this.ivRightTo = ivRightTo;
    this.llOnline = llOnline;
    this.llWaitList = llWaitList;
    this.tvAddCourse = tvAddCourse;
    this.tvCourseManage = tvCourseManage;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.viewBlock = viewBlock;
    this.viewBlock2 = viewBlock2;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from the inflater alone and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findViewById searches the whole subtree under rootView, so each view may be nested at any
    // depth and still be found.
    missingId: {
      id = R.id.head_image;
      WxUserHeadView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_to;
      ImageView ivRightTo = rootView.findViewById(id);
      if (ivRightTo == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_wait_list;
      LinearLayout llWaitList = rootView.findViewById(id);
      if (llWaitList == null) {
        break missingId;
      }

      id = R.id.tv_add_course;
      TextView tvAddCourse = rootView.findViewById(id);
      if (tvAddCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_manage;
      TextView tvCourseManage = rootView.findViewById(id);
      if (tvCourseManage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_1;
      TextView tvNumber1 = rootView.findViewById(id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      TextView tvNumber2 = rootView.findViewById(id);
      if (tvNumber2 == null) {
        break missingId;
      }

      // These lookups target plain View, so a widget of any class with the id satisfies them. The
      // typed lookups above cast on assignment, so a widget of the wrong class there fails with a
      // ClassCastException rather than the missing-view error.
      id = R.id.view_block;
      View viewBlock = rootView.findViewById(id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_block2;
      View viewBlock2 = rootView.findViewById(id);
      if (viewBlock2 == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_top;
      ConstraintLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentRoomManageBinding((ConstraintLayout) rootView, headImage, ivRight,
          ivRightTo, llOnline, llWaitList, tvAddCourse, tvCourseManage, tvDesc, tvName, tvNumber1,
          tvNumber2, viewBlock, viewBlock2, viewLine1, viewLine2, viewLine3, viewTop);
    }
    // If view_line_2 is absent, for example, id is R.id.view_line_2, the message ends with its
    // resource name, and view_line_3 and view_top are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
