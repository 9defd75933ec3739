/*
 * Binds ten required child views of the activity_course_not_online layout, rooted in a
 * ConstraintLayout, to typed fields. inflate builds the layout and hands the root to bind. bind
 * finds each child by id in field order, and the first one missing ends the lookups with a
 * NullPointerException naming its id. Only after all ten succeed does bind cast the root and call
 * the private constructor, so every field of a built binding is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ActivityCourseNotOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * Typed LinearLayout, so the view under R.id.view must be a LinearLayout or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * viewBlockEt and viewLine are kept as plain View, so any view class under their ids is
   * accepted. Callers then get only View methods unless they cast.
   */
  @NonNull
  public final View viewBlockEt;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WxButton wBtnExit;

  @NonNull
  public final WxUserHeadView wxUser;

  private ActivityCourseNotOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llPoint, @NonNull RecyclerView recycleView,
      @NonNull TextView tvName, @NonNull TextView tvText, @NonNull LinearLayout view,
      @NonNull View viewBlockEt, @NonNull View viewLine, @NonNull WxButton wBtnExit,
      @NonNull WxUserHeadView wxUser) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llPoint = llPoint;
    this.recycleView = recycleView;
    this.tvName = tvName;
    this.tvText = tvText;
    this.view = view;
    this.viewBlockEt = viewBlockEt;
    this.viewLine = viewLine;
    this.wBtnExit = wBtnExit;
    this.wxUser = wxUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseNotOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseNotOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching happens only through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_not_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseNotOnlineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just searched, and
    // control falls to the throw.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view;
      // The generic findViewById result is cast to LinearLayout here, so a wrong view type fails
      // with ClassCastException before the null check.
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_block_et;
      View viewBlockEt = rootView.findViewById(id);
      if (viewBlockEt == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.w_btn_exit;
      WxButton wBtnExit = rootView.findViewById(id);
      if (wBtnExit == null) {
        break missingId;
      }

      id = R.id.wx_user;
      WxUserHeadView wxUser = rootView.findViewById(id);
      if (wxUser == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, not found by id. Any other root type throws
      // ClassCastException here.
      return new ActivityCourseNotOnlineBinding((ConstraintLayout) rootView, etContent, llPoint,
          recycleView, tvName, tvText, view, viewBlockEt, viewLine, wBtnExit, wxUser);
    }
    // Example: if et_content through view_block_et are found but view_line is missing, id is
    // R.id.view_line and that name is reported. w_btn_exit and wx_user are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
