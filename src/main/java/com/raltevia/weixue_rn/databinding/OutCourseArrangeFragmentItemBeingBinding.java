/*
 * Binds the out_course_arrange_fragment_item_being layout, whose root and eight bound children are
 * all LinearLayouts, to final fields. The inflate overloads turn the layout resource into a view
 * and pass its root to bind. bind walks the eight ids in a fixed order and returns a binding only
 * when every one resolves, so a holder can rely on all fields being non-null. Instances keep no
 * other state.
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

public final class OutCourseArrangeFragmentItemBeingBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; the eight public fields are views found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemBeingCheck;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemBeingEdit;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemBeingUser;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemCourseData;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemOutPaiEdit;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemOutPaiManger;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemOutPaiPractice;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemPublicLayout;

  private OutCourseArrangeFragmentItemBeingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout outCourseArrangeFragmentItemBeingCheck,
      @NonNull LinearLayout outCourseArrangeFragmentItemBeingEdit,
      @NonNull LinearLayout outCourseArrangeFragmentItemBeingUser,
      @NonNull LinearLayout outCourseArrangeFragmentItemCourseData,
      @NonNull LinearLayout outCourseArrangeFragmentItemOutPaiEdit,
      @NonNull LinearLayout outCourseArrangeFragmentItemOutPaiManger,
      @NonNull LinearLayout outCourseArrangeFragmentItemOutPaiPractice,
      @NonNull LinearLayout outCourseArrangeFragmentItemPublicLayout) {
    this.rootView = rootView;
    this.outCourseArrangeFragmentItemBeingCheck = outCourseArrangeFragmentItemBeingCheck;
    this.outCourseArrangeFragmentItemBeingEdit = outCourseArrangeFragmentItemBeingEdit;
    this.outCourseArrangeFragmentItemBeingUser = outCourseArrangeFragmentItemBeingUser;
    this.outCourseArrangeFragmentItemCourseData = outCourseArrangeFragmentItemCourseData;
    this.outCourseArrangeFragmentItemOutPaiEdit = outCourseArrangeFragmentItemOutPaiEdit;
    this.outCourseArrangeFragmentItemOutPaiManger = outCourseArrangeFragmentItemOutPaiManger;
    this.outCourseArrangeFragmentItemOutPaiPractice = outCourseArrangeFragmentItemOutPaiPractice;
    this.outCourseArrangeFragmentItemPublicLayout = outCourseArrangeFragmentItemPublicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutCourseArrangeFragmentItemBeingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutCourseArrangeFragmentItemBeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root instead of the parent, which bind needs;
    // the parent, when given, only supplies layout params here. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.out_course_arrange_fragment_item_being, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutCourseArrangeFragmentItemBeingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // The lookups run in this order and stop at the first miss, so only the earliest absent id is
    // reported and later ones are not checked. findViewById searches rootView and its descendants.
    missingId: {
      // Each step stores the id in the shared variable before the lookup, so that after a break it
      // still names the view that was not found.
      id = R.id.out_course_arrange_fragment_item_being_check;
      LinearLayout outCourseArrangeFragmentItemBeingCheck = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemBeingCheck == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_fragment_item_being_edit;
      LinearLayout outCourseArrangeFragmentItemBeingEdit = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemBeingEdit == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_fragment_item_being_user;
      LinearLayout outCourseArrangeFragmentItemBeingUser = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemBeingUser == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_fragment_item_course_data;
      LinearLayout outCourseArrangeFragmentItemCourseData = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemCourseData == null) {
        break missingId;
      }

      // If, say, the first four ids resolve but out_course_arrange_fragment_item_out_pai_edit does
      // not, the break leaves id set to that id and the remaining three lookups never run.
      id = R.id.out_course_arrange_fragment_item_out_pai_edit;
      LinearLayout outCourseArrangeFragmentItemOutPaiEdit = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemOutPaiEdit == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_fragment_item_out_pai_manger;
      LinearLayout outCourseArrangeFragmentItemOutPaiManger = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemOutPaiManger == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_fragment_item_out_pai_practice;
      LinearLayout outCourseArrangeFragmentItemOutPaiPractice = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemOutPaiPractice == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_fragment_item_public_layout;
      LinearLayout outCourseArrangeFragmentItemPublicLayout = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemPublicLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new OutCourseArrangeFragmentItemBeingBinding((LinearLayout) rootView,
          outCourseArrangeFragmentItemBeingCheck, outCourseArrangeFragmentItemBeingEdit,
          outCourseArrangeFragmentItemBeingUser, outCourseArrangeFragmentItemCourseData,
          outCourseArrangeFragmentItemOutPaiEdit, outCourseArrangeFragmentItemOutPaiManger,
          outCourseArrangeFragmentItemOutPaiPractice, outCourseArrangeFragmentItemPublicLayout);
    }
    // The id is turned into its full resource name in package:id/entry form so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
