/*
 * Binds the fragment_normal_course_action_item layout, giving typed access to a GridView and a
 * NormalCourseView beneath a LinearLayout root. inflate creates the tree and delegates to bind.
 * bind requires both ids to be present and otherwise throws with the resource name of the first
 * missing one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public final class FragmentNormalCourseActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference; nothing here sets an adapter or contents on the
   * GridView.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final NormalCourseView normalCourseView;

  private FragmentNormalCourseActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView, @NonNull NormalCourseView normalCourseView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.normalCourseView = normalCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalCourseActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout parameters are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalCourseActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and then added by hand when asked. This needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_normal_course_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalCourseActionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // grid_view is checked first, so when both views are absent the message names grid_view.
      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.normal_course_view;
      NormalCourseView normalCourseView = rootView.findViewById(id);
      if (normalCourseView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a root of another class surfaces as
      // ClassCastException only after both lookups pass.
      return new FragmentNormalCourseActionItemBinding((LinearLayout) rootView, gridView,
          normalCourseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
