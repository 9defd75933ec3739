/*
 * Ties the seven child views of the fragment_college_detail_item layout (a RatioCornerImageView,
 * five TextViews and a ShadowViewCard) to typed fields of one binding. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind, which must find every child before it
 * constructs the binding. The first lookup that returns null stops the chain and becomes a
 * NullPointerException naming that ID, so a caller gets either a binding with all seven fields set
 * or no binding at all.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.ShadowViewCard;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class FragmentCollegeDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioCornerImageView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final ShadowViewCard itemLayout;

  @NonNull
  public final TextView secondCourseName;

  @NonNull
  public final TextView studyNum;

  @NonNull
  public final TextView teacher;

  private FragmentCollegeDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioCornerImageView courseImage, @NonNull TextView courseName,
      @NonNull TextView courseNum, @NonNull ShadowViewCard itemLayout,
      @NonNull TextView secondCourseName, @NonNull TextView studyNum, @NonNull TextView teacher) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseNum = courseNum;
    this.itemLayout = itemLayout;
    this.secondCourseName = secondCourseName;
    this.studyNum = studyNum;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollegeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollegeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_college_detail_item, parent, false);
    // Attaching after inflation means bind always receives the inflated layout root rather than
    // the parent; attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollegeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of the seven lookups decides which ID is reported: with course_name and teacher
    // both absent, id is left at course_name when the chain breaks.
    missingId: {
      id = R.id.course_image;
      RatioCornerImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_num;
      TextView courseNum = rootView.findViewById(id);
      if (courseNum == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ShadowViewCard itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.second_course_name;
      TextView secondCourseName = rootView.findViewById(id);
      if (secondCourseName == null) {
        break missingId;
      }

      id = R.id.study_num;
      TextView studyNum = rootView.findViewById(id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      return new FragmentCollegeDetailItemBinding((LinearLayout) rootView, courseImage, courseName,
          courseNum, itemLayout, secondCourseName, studyNum, teacher);
    }
    // Reached only through a break, when id still holds the ID whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
