/*
 * Holds references to the views of a LinearLayout course row, mixing platform views with
 * WxTextView and WxImageView children. inflate builds the tree and passes the root to bind. bind
 * resolves thirteen children by ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. llRoot is not looked up: it is the root itself, so llRoot and getRoot
 * return the same object. On success every field is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemRecommendCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, set in bind from the root itself, so changes made through it affect
   * the whole row.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final WxTextView tvOptionCancel;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortClick;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final WxImageView wxIvCourseImage;

  @NonNull
  public final WxTextView wxTvCourseTitle;

  @NonNull
  public final WxTextView wxTvEnd;

  @NonNull
  public final WxTextView wxTvStart;

  @NonNull
  public final WxTextView wxTvStatus;

  @NonNull
  public final WxTextView wxTvTeacher;

  private ItemRecommendCourseListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSort, @NonNull RelativeLayout rlSort,
      @NonNull WxTextView tvOptionCancel, @NonNull TextView tvSort, @NonNull TextView tvSortClick,
      @NonNull View viewDivide, @NonNull WxImageView wxIvCourseImage,
      @NonNull WxTextView wxTvCourseTitle, @NonNull WxTextView wxTvEnd,
      @NonNull WxTextView wxTvStart, @NonNull WxTextView wxTvStatus,
      @NonNull WxTextView wxTvTeacher) {
    this.rootView = rootView;
    this.line = line;
    this.llRoot = llRoot;
    this.llSort = llSort;
    this.rlSort = rlSort;
    this.tvOptionCancel = tvOptionCancel;
    this.tvSort = tvSort;
    this.tvSortClick = tvSortClick;
    this.viewDivide = viewDivide;
    this.wxIvCourseImage = wxIvCourseImage;
    this.wxTvCourseTitle = wxTvCourseTitle;
    this.wxTvEnd = wxTvEnd;
    this.wxTvStart = wxTvStart;
    this.wxTvStatus = wxTvStatus;
    this.wxTvTeacher = wxTvTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_recommend_course_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCourseListBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups proceed in the order below. The first absent ID breaks out with id set to it, so
      // later IDs are not checked. For example, a missing rl_sort is reported even if
      // wx_tv_teacher is missing too.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // No ID lookup is needed because llRoot is the root. If the root is not a LinearLayout, this
      // cast throws ClassCastException before any further lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.tv_option_cancel;
      // Assignments to WxTextView, WxImageView and RelativeLayout cast the found view. A view of
      // another type under these IDs throws ClassCastException rather than taking the missing-ID
      // path.
      WxTextView tvOptionCancel = rootView.findViewById(id);
      if (tvOptionCancel == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_click;
      TextView tvSortClick = rootView.findViewById(id);
      if (tvSortClick == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.wx_iv_course_image;
      WxImageView wxIvCourseImage = rootView.findViewById(id);
      if (wxIvCourseImage == null) {
        break missingId;
      }

      id = R.id.wx_tv_course_title;
      WxTextView wxTvCourseTitle = rootView.findViewById(id);
      if (wxTvCourseTitle == null) {
        break missingId;
      }

      id = R.id.wx_tv_end;
      WxTextView wxTvEnd = rootView.findViewById(id);
      if (wxTvEnd == null) {
        break missingId;
      }

      id = R.id.wx_tv_start;
      WxTextView wxTvStart = rootView.findViewById(id);
      if (wxTvStart == null) {
        break missingId;
      }

      id = R.id.wx_tv_status;
      WxTextView wxTvStatus = rootView.findViewById(id);
      if (wxTvStatus == null) {
        break missingId;
      }

      id = R.id.wx_tv_teacher;
      WxTextView wxTvTeacher = rootView.findViewById(id);
      if (wxTvTeacher == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView is passed both as the root and as llRoot, so the two
      // fields share one instance.
      return new ItemRecommendCourseListBinding((LinearLayout) rootView, line, llRoot, llSort, rlSort,
          tvOptionCancel, tvSort, tvSortClick, viewDivide, wxIvCourseImage, wxTvCourseTitle, wxTvEnd,
          wxTvStart, wxTvStatus, wxTvTeacher);
    }
    // Only the break path reaches here. getResourceName turns the failing numeric ID into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
