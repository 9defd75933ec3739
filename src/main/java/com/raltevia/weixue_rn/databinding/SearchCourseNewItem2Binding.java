/*
 * Gives typed access to the sixteen child fields of R.layout.search_course_new_item2 and to its
 * LinearLayout root. The tree may come from either inflate overload or from a caller, but it
 * always passes through bind. bind looks up fifteen ids in order and stops at the first one that
 * is absent. The root itself is not looked up: it is stored both as rootView and as itemLayout. An
 * instance exists only after every lookup has succeeded, which is what lets all fields be marked
 * @NonNull.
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

public final class SearchCourseNewItem2Binding implements ViewBinding {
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
   * Not found by id; bind assigns the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout llPv;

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
   * Private and called only from bind, once all fifteen lookups are non-null.
   */
  private SearchCourseNewItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressIcon, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseIntro, @NonNull WxTextView courseName,
      @NonNull LinearLayout courseTimeLayout, @NonNull WxTextView innerCourseAddress,
      @NonNull LinearLayout innerCourseLayout, @NonNull WxTextView innerCourseTime,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout llPv, @NonNull WxTextView second,
      @NonNull LinearLayout teacherLayout, @NonNull WxTextView teacherName,
      @NonNull WxTextView time, @NonNull WxTextView tvPv, @NonNull WxTextView tvSectionNum) {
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
  public static SearchCourseNewItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached and its root has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseNewItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, which makes it return the inflated root rather than parent.
    // parent is still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.search_course_new_item2, parent, false);
    // Attaching here requires a non-null parent; with a null one, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups happen in a fixed order, and reordering them changes which id is named when several
   * are absent. findViewById checks rootView itself and then its descendants. The result is cast
   * to the local variable's type, so an id on a view of another class throws ClassCastException
   * instead.
   */
  @NonNull
  public static SearchCourseNewItem2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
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

      // The root is cast partway through the sequence: a root that is not a LinearLayout throws
      // ClassCastException here, before ll_pv and the ids after it are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.ll_pv;
      LinearLayout llPv = rootView.findViewById(id);
      if (llPv == null) {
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

      // Reached only after fifteen non-null lookups; rootView and itemLayout are passed as the
      // same object.
      return new SearchCourseNewItem2Binding((LinearLayout) rootView, addressIcon, courseImage,
          courseIntro, courseName, courseTimeLayout, innerCourseAddress, innerCourseLayout,
          innerCourseTime, itemLayout, llPv, second, teacherLayout, teacherName, time, tvPv,
          tvSectionNum);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:id/entry.
    // For example, a layout lacking both second and time reports id/second, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
