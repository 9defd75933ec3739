/*
 * Binds the views of the fragment_line_base_menu_course_list_head layout: a LinearLayout root
 * holding a RecyclerView under the brand_recycle ID, exposed as brandRecycle. The inflate
 * overloads inflate the layout and call bind, which finds the list and throws if it is absent.
 * Callers reach the list through the final field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentLineBaseMenuCourseListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandRecycle;

  private FragmentLineBaseMenuCourseListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView brandRecycle) {
    this.rootView = rootView;
    this.brandRecycle = brandRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineBaseMenuCourseListHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineBaseMenuCourseListHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here; the flag below
    // handles adding.
    View root = inflater.inflate(R.layout.fragment_line_base_menu_course_list_head, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineBaseMenuCourseListHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Only one child is required, so brand_recycle is the only ID this method can report.
      id = R.id.brand_recycle;
      RecyclerView brandRecycle = rootView.findViewById(id);
      if (brandRecycle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLineBaseMenuCourseListHeadBinding((LinearLayout) rootView, brandRecycle);
    }
    // Reached only when brand_recycle is missing under the given root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
