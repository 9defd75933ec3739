/*
 * Ties the fragment_company_brand_list_item layout to a binding holding its LinearLayout root, a
 * GridView and an InternalCourseLayout. inflate builds the tree and passes it to bind, which takes
 * the container straight from the root and looks up only grid_view and internal_course_view by ID.
 * A missing child ends in a NullPointerException naming its resource.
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
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;

public final class FragmentCompanyBrandListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final InternalCourseLayout internalCourseView;

  private FragmentCompanyBrandListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull GridView gridView,
      @NonNull InternalCourseLayout internalCourseView) {
    this.rootView = rootView;
    this.container = container;
    this.gridView = gridView;
    this.internalCourseView = internalCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_brand_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBrandListItemBinding bind(@NonNull View rootView) {
    int id;
    // No lookup is made for container, so a root that is not a LinearLayout fails with
    // ClassCastException before any ID is checked.
    missingId: {
      // The root layout itself serves as the container view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.internal_course_view;
      InternalCourseLayout internalCourseView = rootView.findViewById(id);
      if (internalCourseView == null) {
        break missingId;
      }

      return new FragmentCompanyBrandListItemBinding((LinearLayout) rootView, container, gridView,
          internalCourseView);
    }
    // id is the last ID assigned before the break, either grid_view or internal_course_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
