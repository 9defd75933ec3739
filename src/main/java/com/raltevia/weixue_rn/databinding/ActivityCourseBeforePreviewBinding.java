/*
 * Binds the views of the activity_course_before_preview layout to typed final fields. inflate
 * loads the layout and passes its LinearLayout root to bind, which looks up nine required ids in a
 * fixed order and hands the views to the private constructor. A binding comes back only if all
 * nine are found; the first absent id is reported by name in the thrown exception.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;

public final class ActivityCourseBeforePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llPpt;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final RecyclerView recycleViewCourse;

  @NonNull
  public final RecyclerView recycleViewTool;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTotalPpt and wxViewPager use the app's own WxTextView and WxNoScrollViewPager types, so a
   * plain TextView or ViewPager under those ids makes bind throw ClassCastException.
   */
  @NonNull
  public final WxTextView tvTotalPpt;

  @NonNull
  public final WxNoScrollViewPager wxViewPager;

  /**
   * Called only by bind; four LinearLayout and two RecyclerView parameters sit next to each other,
   * so their order must match the call in bind or fields get swapped without a compile error.
   */
  private ActivityCourseBeforePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCourse, @NonNull LinearLayout llPpt,
      @NonNull LinearLayout llTool, @NonNull RecyclerView recycleViewCourse,
      @NonNull RecyclerView recycleViewTool, @NonNull TextView tvTitle,
      @NonNull WxTextView tvTotalPpt, @NonNull WxNoScrollViewPager wxViewPager) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llCourse = llCourse;
    this.llPpt = llPpt;
    this.llTool = llTool;
    this.recycleViewCourse = recycleViewCourse;
    this.recycleViewTool = recycleViewTool;
    this.tvTitle = tvTitle;
    this.tvTotalPpt = tvTotalPpt;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBeforePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBeforePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not the parent; attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_before_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBeforePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_ppt;
      LinearLayout llPpt = rootView.findViewById(id);
      if (llPpt == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      LinearLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.recycle_view_course;
      RecyclerView recycleViewCourse = rootView.findViewById(id);
      if (recycleViewCourse == null) {
        break missingId;
      }

      id = R.id.recycle_view_tool;
      RecyclerView recycleViewTool = rootView.findViewById(id);
      if (recycleViewTool == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_ppt;
      WxTextView tvTotalPpt = rootView.findViewById(id);
      if (tvTotalPpt == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxNoScrollViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      return new ActivityCourseBeforePreviewBinding((LinearLayout) rootView, llContent, llCourse,
          llPpt, llTool, recycleViewCourse, recycleViewTool, tvTitle, tvTotalPpt, wxViewPager);
    }
    // The resource name, not the raw int, goes into the message, so that case yields one ending in
    // id/recycle_view_tool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
