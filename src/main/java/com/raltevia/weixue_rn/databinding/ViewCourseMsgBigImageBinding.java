/*
 * Binds the seventeen views of the view_course_msg_big_image layout to typed fields, with the root
 * LinearLayout exposed both through getRoot and as itemLayout. The inflate methods inflate the
 * layout unattached, optionally add it to a parent, and hand the root to bind. bind walks the
 * child ids in a fixed order, stops at the first absent one and throws with its resource name;
 * only a complete set produces an instance. Sixteen of the views come from findViewById lookups,
 * while itemLayout is taken from the root itself.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewCourseMsgBigImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseIntro;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final LinearLayout courseTimeLayout;

  @NonNull
  public final WxTextView innerCourseAddress;

  @NonNull
  public final LinearLayout innerCourseLayout;

  @NonNull
  public final WxTextView innerCourseTime;

  /**
   * Same object as rootView, not a separate child, so changes made through it affect the whole
   * item.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout llPv;

  @NonNull
  public final ImageView openCourseIv;

  @NonNull
  public final WxTextView second;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final WxTextView time;

  @NonNull
  public final WxTextView tvPv;

  @NonNull
  public final WxTextView tvSectionNum;

  /**
   * rootView and itemLayout receive the same reference from bind.
   */
  private ViewCourseMsgBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressIcon, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseIntro, @NonNull WxTextView courseName,
      @NonNull LinearLayout courseTimeLayout, @NonNull WxTextView innerCourseAddress,
      @NonNull LinearLayout innerCourseLayout, @NonNull WxTextView innerCourseTime,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout llPv, @NonNull ImageView openCourseIv,
      @NonNull WxTextView second, @NonNull LinearLayout teacherLayout,
      @NonNull WxTextView teacherName, @NonNull WxTextView time, @NonNull WxTextView tvPv,
      @NonNull WxTextView tvSectionNum) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.courseImage = courseImage;
    this.courseIntro = courseIntro;
    this.courseName = courseName;
    this.courseTimeLayout = courseTimeLayout;
    this.innerCourseAddress = innerCourseAddress;
    this.innerCourseLayout = innerCourseLayout;
    this.innerCourseTime = innerCourseTime;
    this.itemLayout = itemLayout;
    this.llPv = llPv;
    this.openCourseIv = openCourseIv;
    this.second = second;
    this.teacherLayout = teacherLayout;
    this.teacherName = teacherName;
    this.time = time;
    this.tvPv = tvPv;
    this.tvSectionNum = tvSectionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseMsgBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build the root's LayoutParams from, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseMsgBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root even when attachToParent is true; with
    // true the inflater would return the parent, and bind would then be handed the parent instead
    // of this layout's root.
    View root = inflater.inflate(R.layout.view_course_msg_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseMsgBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup so the fall-through below can report it; the order
    // matters, because only the first missing view is ever reported.
    missingId: {
      id = R.id.address_icon;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_intro;
      WxTextView courseIntro = rootView.findViewById(id);
      if (courseIntro == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_time_layout;
      LinearLayout courseTimeLayout = rootView.findViewById(id);
      if (courseTimeLayout == null) {
        break missingId;
      }

      id = R.id.inner_course_address;
      WxTextView innerCourseAddress = rootView.findViewById(id);
      if (innerCourseAddress == null) {
        break missingId;
      }

      id = R.id.inner_course_layout;
      LinearLayout innerCourseLayout = rootView.findViewById(id);
      if (innerCourseLayout == null) {
        break missingId;
      }

      id = R.id.inner_course_time;
      WxTextView innerCourseTime = rootView.findViewById(id);
      if (innerCourseTime == null) {
        break missingId;
      }

      // The root layout itself serves as the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // By this point rootView has already been cast for itemLayout, so a root that is not a
      // LinearLayout throws ClassCastException before ll_pv and the later ids are checked, even if
      // one of them is missing.
      id = R.id.ll_pv;
      LinearLayout llPv = rootView.findViewById(id);
      if (llPv == null) {
        break missingId;
      }

      id = R.id.open_course_iv;
      ImageView openCourseIv = rootView.findViewById(id);
      if (openCourseIv == null) {
        break missingId;
      }

      id = R.id.second;
      WxTextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time;
      WxTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_pv;
      WxTextView tvPv = rootView.findViewById(id);
      if (tvPv == null) {
        break missingId;
      }

      id = R.id.tv_section_num;
      WxTextView tvSectionNum = rootView.findViewById(id);
      if (tvSectionNum == null) {
        break missingId;
      }

      // This cast cannot fail here, since the same cast already succeeded for itemLayout.
      return new ViewCourseMsgBigImageBinding((LinearLayout) rootView, addressIcon, courseImage,
          courseIntro, courseName, courseTimeLayout, innerCourseAddress, innerCourseLayout,
          innerCourseTime, itemLayout, llPv, openCourseIv, second, teacherLayout, teacherName, time, tvPv,
          tvSectionNum);
    }
    // id still holds the last value assigned before the break; e.g. with tv_pv missing, the
    // fourteen lookups before it succeed and the message names tv_pv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
