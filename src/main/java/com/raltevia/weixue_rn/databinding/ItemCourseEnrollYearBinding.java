/*
 * Binds the item_course_enroll_year layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind. bind resolves twelve child views by ID in a fixed order and
 * either returns a binding with every reference or throws naming the first absent ID. The result
 * is a set of final references to one inflated tree, read by callers through public fields and
 * getRoot. The fields include the custom types WxTextView and WxImageView alongside platform
 * widgets.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemCourseEnrollYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseTimeStart;

  @NonNull
  public final FrameLayout flCategory;

  @NonNull
  public final WxTextView jinping;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final WxImageView teacherAvatar;

  @NonNull
  public final WxTextView teacherExpand;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so the binding gives no widget-specific methods; a caller needing
   * more must cast it.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final WxTextView wangpai;

  private ItemCourseEnrollYearBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseTimeStart, @NonNull FrameLayout flCategory,
      @NonNull WxTextView jinping, @NonNull TextView offlineTv, @NonNull TextView onlineTv,
      @NonNull WxImageView teacherAvatar, @NonNull WxTextView teacherExpand,
      @NonNull TextView tvCategory, @NonNull TextView tvTitle, @NonNull View vLineBottom,
      @NonNull View vLineTop, @NonNull WxTextView wangpai) {
    this.rootView = rootView;
    this.courseTimeStart = courseTimeStart;
    this.flCategory = flCategory;
    this.jinping = jinping;
    this.offlineTv = offlineTv;
    this.onlineTv = onlineTv;
    this.teacherAvatar = teacherAvatar;
    this.teacherExpand = teacherExpand;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
    this.wangpai = wangpai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseEnrollYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseEnrollYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, then adds the root below. The
    // inflater therefore returns the layout's root, not the parent, and bind searches the right
    // tree. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_course_enroll_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseEnrollYearBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    // The twelve lookups run in field order, from course_time_start to wangpai. Each break leaves
    // the checks after it unrun, so a second missing view stays unreported until the first is
    // present.
    missingId: {
      id = R.id.course_time_start;
      WxTextView courseTimeStart = rootView.findViewById(id);
      if (courseTimeStart == null) {
        break missingId;
      }

      id = R.id.fl_category;
      FrameLayout flCategory = rootView.findViewById(id);
      if (flCategory == null) {
        break missingId;
      }

      id = R.id.jinping;
      WxTextView jinping = rootView.findViewById(id);
      if (jinping == null) {
        break missingId;
      }

      id = R.id.offline_tv;
      TextView offlineTv = rootView.findViewById(id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = rootView.findViewById(id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      WxImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_expand;
      WxTextView teacherExpand = rootView.findViewById(id);
      if (teacherExpand == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      // Typed as View, so a view of any class carrying this ID passes. Only a missing ID breaks
      // out.
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      id = R.id.wangpai;
      WxTextView wangpai = rootView.findViewById(id);
      if (wangpai == null) {
        break missingId;
      }

      // The root is not looked up by ID. It is cast here after all twelve children resolved, so a
      // root of another type fails with ClassCastException, not the missing-view exception.
      return new ItemCourseEnrollYearBinding((LinearLayout) rootView, courseTimeStart, flCategory,
          jinping, offlineTv, onlineTv, teacherAvatar, teacherExpand, tvCategory, tvTitle,
          vLineBottom, vLineTop, wangpai);
    }
    // Converts the stored ID into its resource name so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
