/*
 * Wraps the view_model_student layout in typed references. inflate builds the view tree from the
 * layout resource, can add it to a parent, and passes the root to bind. bind looks up each of the
 * sixteen child views by ID and hands them, with the root, to the private constructor. It stops at
 * the first ID it cannot find and throws a NullPointerException naming that ID, so a returned
 * binding never holds a null field. The binding keeps only final references and no other state.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * Every field is assigned once in the constructor, and the constructor is reached only through
 * bind after all lookups succeed.
 */
public final class ViewModelStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields ending in 1, 2 and 3 form three parallel sets: an avatar, a nickname, a course
   * count and an hours value each.
   */
  @NonNull
  public final WxUserHeadView avatar1;

  @NonNull
  public final WxUserHeadView avatar2;

  @NonNull
  public final WxUserHeadView avatar3;

  @NonNull
  public final WxTextView learningCourseNum1;

  @NonNull
  public final WxTextView learningCourseNum2;

  @NonNull
  public final WxTextView learningCourseNum3;

  @NonNull
  public final WxTextView learningHours1;

  @NonNull
  public final WxTextView learningHours2;

  @NonNull
  public final WxTextView learningHours3;

  @NonNull
  public final WxTextView lookAll;

  /**
   * These two containers are looked up separately from their children, so callers can act on the
   * second and third sets as whole blocks.
   */
  @NonNull
  public final LinearLayout modelStudent2Layout;

  @NonNull
  public final LinearLayout modelStudent3Layout;

  @NonNull
  public final WxTextView nickname1;

  @NonNull
  public final WxTextView nickname2;

  @NonNull
  public final WxTextView nickname3;

  @NonNull
  public final WxTextView titleArea;

  /**
   * Private, so every instance comes from bind and has already passed its null checks.
   */
  private ViewModelStudentBinding(@NonNull LinearLayout rootView, @NonNull WxUserHeadView avatar1,
      @NonNull WxUserHeadView avatar2, @NonNull WxUserHeadView avatar3,
      @NonNull WxTextView learningCourseNum1, @NonNull WxTextView learningCourseNum2,
      @NonNull WxTextView learningCourseNum3, @NonNull WxTextView learningHours1,
      @NonNull WxTextView learningHours2, @NonNull WxTextView learningHours3,
      @NonNull WxTextView lookAll, @NonNull LinearLayout modelStudent2Layout,
      @NonNull LinearLayout modelStudent3Layout, @NonNull WxTextView nickname1,
      @NonNull WxTextView nickname2, @NonNull WxTextView nickname3, @NonNull WxTextView titleArea) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.learningCourseNum1 = learningCourseNum1;
    this.learningCourseNum2 = learningCourseNum2;
    this.learningCourseNum3 = learningCourseNum3;
    this.learningHours1 = learningHours1;
    this.learningHours2 = learningHours2;
    this.learningHours3 = learningHours3;
    this.lookAll = lookAll;
    this.modelStudent2Layout = modelStudent2Layout;
    this.modelStudent3Layout = modelStudent3Layout;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.titleArea = titleArea;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, which is the view the layout
   * inflated as its top element.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without a parent to build LayoutParams from, and
   * its layout_width and layout_height attributes have no container to apply to.
   */
  @NonNull
  public static ViewModelStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModelStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams are built for the root, but attachToRoot is false.
    // This keeps inflate returning the layout's own root rather than the parent, which bind needs
    // to find the child views.
    View root = inflater.inflate(R.layout.view_model_student, parent, false);
    // parent is used only in this branch, so a null parent works only while attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example a list item view, as long as it is a
   * LinearLayout containing all sixteen IDs.
   */
  @NonNull
  public static ViewModelStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break from any null check jumps past the return to the lines after the block, with id
    // still holding the ID that failed. For example, if avatar1 and avatar2 are found but avatar3
    // is not, id stays R.id.avatar3 when the break is taken.
    missingId: {
      id = R.id.avatar1;
      WxUserHeadView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      WxUserHeadView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      WxUserHeadView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.learning_course_num1;
      WxTextView learningCourseNum1 = rootView.findViewById(id);
      if (learningCourseNum1 == null) {
        break missingId;
      }

      id = R.id.learning_course_num2;
      WxTextView learningCourseNum2 = rootView.findViewById(id);
      if (learningCourseNum2 == null) {
        break missingId;
      }

      id = R.id.learning_course_num3;
      WxTextView learningCourseNum3 = rootView.findViewById(id);
      if (learningCourseNum3 == null) {
        break missingId;
      }

      id = R.id.learning_hours1;
      WxTextView learningHours1 = rootView.findViewById(id);
      if (learningHours1 == null) {
        break missingId;
      }

      id = R.id.learning_hours2;
      WxTextView learningHours2 = rootView.findViewById(id);
      if (learningHours2 == null) {
        break missingId;
      }

      id = R.id.learning_hours3;
      WxTextView learningHours3 = rootView.findViewById(id);
      if (learningHours3 == null) {
        break missingId;
      }

      id = R.id.look_all;
      WxTextView lookAll = rootView.findViewById(id);
      if (lookAll == null) {
        break missingId;
      }

      id = R.id.model_student2_layout;
      LinearLayout modelStudent2Layout = rootView.findViewById(id);
      if (modelStudent2Layout == null) {
        break missingId;
      }

      id = R.id.model_student3_layout;
      LinearLayout modelStudent3Layout = rootView.findViewById(id);
      if (modelStudent3Layout == null) {
        break missingId;
      }

      id = R.id.nickname1;
      WxTextView nickname1 = rootView.findViewById(id);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.nickname2;
      WxTextView nickname2 = rootView.findViewById(id);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.nickname3;
      WxTextView nickname3 = rootView.findViewById(id);
      if (nickname3 == null) {
        break missingId;
      }

      id = R.id.title_area;
      WxTextView titleArea = rootView.findViewById(id);
      if (titleArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // every child lookup succeeded.
      return new ViewModelStudentBinding((LinearLayout) rootView, avatar1, avatar2, avatar3,
          learningCourseNum1, learningCourseNum2, learningCourseNum3, learningHours1,
          learningHours2, learningHours3, lookAll, modelStudent2Layout, modelStudent3Layout,
          nickname1, nickname2, nickname3, titleArea);
    }
    // getResourceName gives the full name in package:type/entry form, so the avatar3 case yields a
    // name ending in id/avatar3. It throws Resources.NotFoundException if the ID is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
