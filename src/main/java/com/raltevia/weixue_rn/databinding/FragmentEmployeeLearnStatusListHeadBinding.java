/*
 * Binds the header layout of an employee learning-status list, whose single required child is a
 * TopRecycleBrandView. The two inflate methods share one path: load the layout detached, attach it
 * to the parent only if asked, then bind. bind looks up the brand view and throws with its
 * resource name if the layout lacks it.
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
import com.raltevia.weixue_rn.vp.common.TopRecycleBrandView;

public final class FragmentEmployeeLearnStatusListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopRecycleBrandView brandView;

  private FragmentEmployeeLearnStatusListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TopRecycleBrandView brandView) {
    this.rootView = rootView;
    this.brandView = brandView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeLearnStatusListHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeLearnStatusListHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as this header's own root view.
    View root = inflater.inflate(R.layout.fragment_employee_learn_status_list_head, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeLearnStatusListHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here can only concern brand_view.
      id = R.id.brand_view;
      TopRecycleBrandView brandView = rootView.findViewById(id);
      if (brandView == null) {
        break missingId;
      }

      // The cast requires the header's top view to be a LinearLayout.
      return new FragmentEmployeeLearnStatusListHeadBinding((LinearLayout) rootView, brandView);
    }
    // Converts the stored ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
