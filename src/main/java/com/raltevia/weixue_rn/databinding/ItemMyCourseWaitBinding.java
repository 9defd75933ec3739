/*
 * Wraps an inflated item_my_course_wait layout rooted at a ConstraintLayout and exposes eight
 * descendant views as well as the root itself. inflate builds the tree and passes it to bind. bind
 * looks up each view by ID in turn and constructs the binding only when all are found. Otherwise
 * it throws with the missing view's resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

public final class ItemMyCourseWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final WxTextView curriculaTime;

  @NonNull
  public final EasySwipeMenuLayout easySwipeLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHead2;

  @NonNull
  public final TextView right;

  @NonNull
  public final SingleCourseItemView singleCourse;

  private ItemMyCourseWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout content,
      @NonNull WxTextView curriculaTime, @NonNull EasySwipeMenuLayout easySwipeLayout,
      @NonNull GridView gridView, @NonNull LinearLayout llHead, @NonNull LinearLayout llHead2,
      @NonNull TextView right, @NonNull SingleCourseItemView singleCourse) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.curriculaTime = curriculaTime;
    this.easySwipeLayout = easySwipeLayout;
    this.gridView = gridView;
    this.llHead = llHead;
    this.llHead2 = llHead2;
    this.right = right;
    this.singleCourse = singleCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCourseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCourseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams, and the view is attached by hand so the returned
    // view is the item root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_course_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCourseWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly here, so no lookup can fail. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before any child is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Each id assignment comes before its lookup, so a break leaves id naming the view that was
      // not found. For example, if content, curricula_time and easy_swipe_layout exist but
      // grid_view does not, the exception names grid_view.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.curricula_time;
      WxTextView curriculaTime = rootView.findViewById(id);
      if (curriculaTime == null) {
        break missingId;
      }

      id = R.id.easy_swipe_layout;
      EasySwipeMenuLayout easySwipeLayout = rootView.findViewById(id);
      if (easySwipeLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_head2;
      LinearLayout llHead2 = rootView.findViewById(id);
      if (llHead2 == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.single_course;
      SingleCourseItemView singleCourse = rootView.findViewById(id);
      if (singleCourse == null) {
        break missingId;
      }

      // The first two arguments are the same root object.
      return new ItemMyCourseWaitBinding((ConstraintLayout) rootView, constraintLayout, content,
          curriculaTime, easySwipeLayout, gridView, llHead, llHead2, right, singleCourse);
    }
    // Reached only through a break. Converts the failing ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
