/*
 * Binds the view_collage_course_head layout. Its LinearLayout root also serves as the
 * collageHeadView field, and it holds six WxTextView price, count and name fields plus a
 * CollageProgressBarView. The inflate overloads create the tree and hand its root to bind. Bind
 * casts the root, then resolves the seven children by id in a fixed order and builds the binding.
 * If any child is absent, bind throws a NullPointerException that names the first missing id, and
 * no binding is returned.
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
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageProgressBarView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewCollageCourseHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the one getRoot returns: bind passes the cast root in both
   * positions, and no id lookup is made for it.
   */
  @NonNull
  public final LinearLayout collageHeadView;

  @NonNull
  public final WxTextView collageMaxPrice;

  @NonNull
  public final WxTextView collageMiniPrice;

  @NonNull
  public final WxTextView currentCoursePrice;

  @NonNull
  public final WxTextView miniNumPeople;

  @NonNull
  public final CollageProgressBarView progressBarView;

  @NonNull
  public final WxTextView teacherExpandName;

  @NonNull
  public final WxTextView totalCostOfCourse;

  private ViewCollageCourseHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collageHeadView, @NonNull WxTextView collageMaxPrice,
      @NonNull WxTextView collageMiniPrice, @NonNull WxTextView currentCoursePrice,
      @NonNull WxTextView miniNumPeople, @NonNull CollageProgressBarView progressBarView,
      @NonNull WxTextView teacherExpandName, @NonNull WxTextView totalCostOfCourse) {
    this.rootView = rootView;
    this.collageHeadView = collageHeadView;
    this.collageMaxPrice = collageMaxPrice;
    this.collageMiniPrice = collageMiniPrice;
    this.currentCoursePrice = currentCoursePrice;
    this.miniNumPeople = miniNumPeople;
    this.progressBarView = progressBarView;
    this.teacherExpandName = teacherExpandName;
    this.totalCostOfCourse = totalCostOfCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollageCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollageCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated LinearLayout rather than the
    // parent; attaching, if requested, happens afterward through addView.
    View root = inflater.inflate(R.layout.view_collage_course_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollageCourseHeadBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // The seven lookups run in this order, and the first null stops the rest. For example, if
      // both mini_num_people and teacher_expand_name are absent, the exception names only
      // mini_num_people.
      id = R.id.collage_max_price;
      WxTextView collageMaxPrice = rootView.findViewById(id);
      if (collageMaxPrice == null) {
        break missingId;
      }

      id = R.id.collage_mini_price;
      WxTextView collageMiniPrice = rootView.findViewById(id);
      if (collageMiniPrice == null) {
        break missingId;
      }

      id = R.id.current_course_price;
      WxTextView currentCoursePrice = rootView.findViewById(id);
      if (currentCoursePrice == null) {
        break missingId;
      }

      id = R.id.mini_num_people;
      WxTextView miniNumPeople = rootView.findViewById(id);
      if (miniNumPeople == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      // findViewById is generic, so if this id belongs to a view that is not a
      // CollageProgressBarView, the assignment throws ClassCastException instead of returning
      // null.
      CollageProgressBarView progressBarView = rootView.findViewById(id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.teacher_expand_name;
      WxTextView teacherExpandName = rootView.findViewById(id);
      if (teacherExpandName == null) {
        break missingId;
      }

      id = R.id.total_cost_of_course;
      WxTextView totalCostOfCourse = rootView.findViewById(id);
      if (totalCostOfCourse == null) {
        break missingId;
      }

      // The root appears twice: once as the private rootView and once as the public
      // collageHeadView.
      return new ViewCollageCourseHeadBinding((LinearLayout) rootView, rootView2,
          collageMaxPrice, collageMiniPrice, currentCoursePrice, miniNumPeople, progressBarView,
          teacherExpandName, totalCostOfCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
